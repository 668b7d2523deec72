/*
 * Handles the continue event on the identity-choice step. It logs a verify-choose page click and
 * then navigates onward. Three 0/1 flags come from the view model's response data, and the
 * entrance and onboarding type come from the view model as well.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIdentityFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class IdentityContinueAction<T> implements Consumer {
   public final PcsOnboardingIdentityFragment technologyChooseFragment;

   public IdentityContinueAction(PcsOnboardingIdentityFragment fragment) {
      this.technologyChooseFragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      PcsOnboardingIdentityFragment fragment = this.technologyChooseFragment;
      String showEntrance = fragment.getViewModel().getPageParams().getShowEntrance();
      // Each flag is 1 only when BooleanUtils.isTrue holds for the helper's result, and 0
      // otherwise.
      int inferredIndustry = BooleanUtils.isTrue(SmbOptInUtilKt.hasInferredIndustry(fragment.getViewModel().getResponseData())) ? 1 : 0;
      String onboardingType = fragment.getViewModel().getOnboardingType();
      OnboardingAnalytics.reportVerifyChoosePage(
         inferredIndustry,
         "click",
         BooleanUtils.isTrue(SmbOptInUtilKt.hasExistingVerification(fragment.getViewModel().getResponseData())) ? 1 : 0,
         showEntrance,
         onboardingType,
         BooleanUtils.isTrue(SmbOptInUtilKt.hasCompletedVerification(fragment.getViewModel().getResponseData())) ? 1 : 0,
         "verify"
      );
      // Navigation happens only after the event has been reported, and it passes no arguments and
      // no navigation options.
      NavHostFragment.findNavController(fragment).navigate(R.id.v9, null, null);
   }
}
