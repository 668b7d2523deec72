/*
 * Zero-argument action whose only effect is to close the onboarding flow of the captured fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingRetryAction extends Lambda implements Function0<Unit> {
   public final PcsOnboardingFrontFragment fragment;

   public OnboardingRetryAction(PcsOnboardingFrontFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      // No reload or new request is started here; the fragment's closeOnboarding call is the whole
      // behavior.
      this.fragment.closeOnboarding();
      return Unit.INSTANCE;
   }
}
