/*
 * Callback that, given an Assembler, assembles the captured onboarding fragment using a selector
 * lambda.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingAssemblerInstaller extends Lambda implements Function1<Assembler, Unit> {
   public final PcsOnboardingFrontFragment fragment;

   public OnboardingAssemblerInstaller(PcsOnboardingFrontFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke(Assembler assembler) {
      // A new AssemSelectorLambda is created on each call, so no selector state is shared between
      // assemblies.
      assembler.assemble(this.fragment, new AssemSelectorLambda());
      return Unit.INSTANCE;
   }
}
