/*
 * Given an Assembler, makes one nG2 call with the held PcsOnboardingStatefulStepFragment and a new
 * PcsGenericLoadingThirdBinding, which names PcsGenericLoadingAssem with R.id.n1m.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStatefulStepFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsOnboardingStepBindings extends BaseLambda implements Function1 {
          /**
           * Set only by the constructor; a null fragment is stored as is and reaches nG2
           * unchanged.
           */
          public final PcsOnboardingStatefulStepFragment fragment;

          public PcsOnboardingStepBindings(PcsOnboardingStatefulStepFragment pcsOnboardingStatefulStepFragment) {
                    super(1);
                    this.fragment = pcsOnboardingStatefulStepFragment;
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an Assembler makes this cast throw
                    // ClassCastException.
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.fragment, new PcsGenericLoadingThirdBinding());
                    return Unit.INSTANCE;
          }
}
