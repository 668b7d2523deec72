/*
 * Assembler lambda that, when invoked, registers two bindings for one board scenery fragment: ZF2
 * with a HierarchyDataLambda over that fragment, then mG2 with a new BoardSceneryAssemBinder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.BoardSceneryFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda that registers BoardSceneryFragment in Assembler
 */
public final class BoardSceneryRegistrar extends Lambda implements Function1<Assembler, Unit> {

    /**
     * Captured target for both calls, set once in the constructor.
     */
    public final BoardSceneryFragment fragment;

    public BoardSceneryRegistrar(BoardSceneryFragment fragment) {
        // Arity 1 matches invoke's single Assembler argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        assembler.ZF2(fragment, new HierarchyDataLambda(fragment));
        assembler.mG2(fragment, new BoardSceneryAssemBinder());
        return Unit.INSTANCE;
    }
}
