/*
 * Given an Assembler, registers three child bindings against the held BoardSceneryAssem, in this
 * order: SceneryCropPictureBinding and SceneryLayoutSelectorBinding through nG2, then
 * SceneryBtmOperationBinding through mG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.BoardSceneryAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSceneryBindings extends BaseLambda implements Function1 {
          /**
           * Set once by the constructor and never checked for null; every call to invoke passes it
           * unchanged as the first argument.
           */
          public final BoardSceneryAssem assem;

          public BoardSceneryBindings(BoardSceneryAssem boardSceneryAssem) {
                    super(1);
                    this.assem = boardSceneryAssem;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.assem, new SceneryCropPictureBinding());
                    assembler.nG2(this.assem, new SceneryLayoutSelectorBinding());
                    assembler.mG2(this.assem, new SceneryBtmOperationBinding());
                    return Unit.INSTANCE;
          }
}
