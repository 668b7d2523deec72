/*
 * Given an Assembler, makes one nG2 call with the held OneStopSheetFragment and a new
 * OneStopMainBinding, which names OneStopMainAssem with R.id.y4l.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopSheetFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopSheetFragmentBindings extends BaseLambda implements Function1 {
          public final OneStopSheetFragment fragment;

          public OneStopSheetFragmentBindings(OneStopSheetFragment oneStopSheetFragment) {
                    super(1);
                    this.fragment = oneStopSheetFragment;
          }

          @Override
          public final Object invoke(Object o) {
                    // A new OneStopMainBinding is made on each call, so no binding object is
                    // shared between invocations.
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.fragment, new OneStopMainBinding());
                    return Unit.INSTANCE;
          }
}
