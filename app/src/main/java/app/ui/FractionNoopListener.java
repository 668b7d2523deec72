/*
 * Shared animator update listener whose callback only reads the animated fraction on each frame
 * and keeps no result.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class FractionNoopListener implements ValueAnimator.AnimatorUpdateListener {
   public static final FractionNoopListener INSTANCE = new FractionNoopListener();

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      animator.getAnimatedFraction();
   }
}
