/*
 * Supplies the onboarding title by reading a string resource through the captured fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;

import kotlin.jvm.functions.Function0;

public final class OnboardingTitleProvider extends Lambda implements Function0<String> {
   public final PcsOnboardingFrontFragment fragment;

   public OnboardingTitleProvider(PcsOnboardingFrontFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final String invoke() {
      // Fragment.getString needs the fragment attached to a context and throws
      // IllegalStateException otherwise.
      return this.fragment.getString(com.ss.android.ugc.tiktok.lite.R.string.xfv);
   }
}
