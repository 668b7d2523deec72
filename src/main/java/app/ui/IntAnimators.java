/*
 * Makes a 150 ms integer animator with a symmetric ease-in-out curve whose updates drive the given
 * view.
 */
package app.ui;

import app.ui.anim.IntAnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;

public final class IntAnimators {
   public static final ValueAnimator createIntAnimator(int from, int to, View view) {
      // The view becomes visible even when no animation is made; equal endpoints return null, so
      // callers must check.
      ViewUtils5.setVisibility(0, view);
      if (from == to) {
         return null;
      } else {
         ValueAnimator animator = ValueAnimator.ofInt(new int[]{from, to});
         animator.setDuration(150L);
         animator.setInterpolator(InterpolatorFactory.createCubicBezier(0.83F, 0.0F, 0.17F, 1.0F));
         animator.addUpdateListener(new IntAnimatorUpdateListener(view, 37));
         return animator;
      }
   }
}
