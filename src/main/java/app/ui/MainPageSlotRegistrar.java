/*
 * Deferred action: it captures an Assembler and a main page fragment, and only when invoked calls
 * mG2 with a new NbnSlotConfigAlt for that fragment.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the nbn slot to the main page fragment when invoked.
 */
public final class MainPageSlotRegistrar extends Lambda implements Function0<Unit> {

    public final Assembler assembler;
    public final MainPageFragment fragment;

    public MainPageSlotRegistrar(Assembler assembler, MainPageFragment fragment) {
        // Arity 0, since invoke takes no arguments; both inputs come from fields.
        super(0);
        this.assembler = assembler;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        assembler.mG2(fragment, new NbnSlotConfigAlt());
        return Unit.INSTANCE;
    }
}
