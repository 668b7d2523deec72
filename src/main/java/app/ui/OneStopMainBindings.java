/*
 * Given an Assembler, makes one nG2 call that pairs the held OneStopMainAssem with a new
 * PcsGenericLoadingExtraBinding, which sets PcsGenericLoadingAssem and R.id.p16 on its config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopMainAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopMainBindings extends BaseLambda implements Function1 {
          /**
           * Final and assigned only in the constructor, so every invoke uses the same host assem.
           */
          public final OneStopMainAssem assem;

          public OneStopMainBindings(OneStopMainAssem oneStopMainAssem) {
                    super(1);
                    this.assem = oneStopMainAssem;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.assem, new PcsGenericLoadingExtraBinding());
                    return Unit.INSTANCE;
          }
}
