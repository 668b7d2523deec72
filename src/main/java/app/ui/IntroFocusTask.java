/*
 * Runs as a traced task that moves focus to the intro title input and then shows its
 * animation-state helper. The helper is fetched before focus is requested, and if there is no
 * helper only the show call is skipped.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIntroFragment;

import p4.ViewTouchHelper;

public final class IntroFocusTask implements Runnable {
   public final PcsOnboardingIntroFragment technologyIntroFragment;

   public IntroFocusTask(PcsOnboardingIntroFragment fragment) {
      this.technologyIntroFragment = fragment;
   }

   @Override
   public final void run() {
      TraceSection.begin("PcsOnboardingIntroFragment@b6a5.initView$2");

      try {
         View input = ((OnboardingIntroBinding)this.technologyIntroFragment.getBinding()).title;
         AnimationStateListener stateListener = ViewTouchHelper.getAnimationState(input);
         input.requestFocus();
         if (stateListener != null) {
            stateListener.listener.show(8);
         }
      } catch (Throwable e) {
         // Ignorable errors are swallowed so that the closing trace call still runs; all other
         // errors are rethrown.
         if (!ThrowableFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PcsOnboardingIntroFragment@b6a5.initView$2");
   }
}
