/*
 * Links the breath lottie animation of a TimerPendantView to exposure events: a dismiss pauses it
 * and an expose resumes it.
 */
package app.ui;

import android.view.View;

/**
 * Expose callback listener for the breath lottie that pauses/resumes
 * the animation when the pendant is dismissed/exposed.
 */
public final class BreathLottieExposeListener extends TouchPointEventListener2 {
   public final TimerPendantView pendant;

   public BreathLottieExposeListener(final TimerPendantView pendant) {
      this.pendant = pendant;
   }

   @Override
   public void onDismiss(final long duration) {
      TimerPendantView timerPendantView = this.pendant;
      // 0 is View.VISIBLE, so an animation that is invisible or gone is left alone on both paths.
      if (timerPendantView.getBreathLottieView().getVisibility() == 0) {
         timerPendantView.getBreathLottieView().pauseAnimation();
      }
   }

   @Override
   public void onExpose(final View view, final String key) {
      TimerPendantView timerPendantView = this.pendant;
      if (timerPendantView.getBreathLottieView().getVisibility() == 0) {
         timerPendantView.getBreathLottieView().resumeAnimation();
      }
   }
}
