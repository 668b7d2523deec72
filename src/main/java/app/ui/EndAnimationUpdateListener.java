/*
 * Watches a Lottie animation's progress and, once it reaches its end with shouldPlay set, hides
 * that view and starts the fragment's start and end Lottie animations in its place. The end
 * animation also receives a further update listener bound to the same fragment, so its own
 * progress is observed in turn.
 */
package app.ui;

import Y.AUListenerS267S0100000_34;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

public final class EndAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final boolean shouldPlay;
   public final LiveLottieView lottieView;
   public final EndIncentiveSettlementFragmentV2 fragment;

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // Acts only when the fraction has reached 1.0 and shouldPlay is true; every earlier frame,
      // and every frame when shouldPlay is false, does nothing.
      if (animator.getAnimatedFraction() >= 1.0F && this.shouldPlay) {
         LiveUtilsKt.setGone(this.lottieView);
         LiveLottieView startView = this.fragment.startLottie;
         // Either Lottie view on the fragment may be null; each is shown and played only when
         // present, independently of the other.
         if (startView != null) {
            LiveUtilsKt.setVisible(startView);
            startView.playAnimation();
         }

         EndIncentiveSettlementFragmentV2 settlement = this.fragment;
         LiveLottieView endView = settlement.endLottie;
         if (endView != null) {
            LiveUtilsKt.setVisible(endView);
            endView.playAnimation();
            endView.addAnimatorUpdateListener(new AUListenerS267S0100000_34(settlement, 7));
         }

      }
   }

   public EndAnimationUpdateListener(boolean shouldPlay, LiveLottieView lottieView, EndIncentiveSettlementFragmentV2 fragment) {
      this.shouldPlay = shouldPlay;
      this.lottieView = lottieView;
      this.fragment = fragment;
   }
}
