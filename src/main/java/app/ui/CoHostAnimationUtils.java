/*
 * Animates a view's FrameLayout bottom margin from its current value to a target.
 * animateBottomMargin first checks the sign of the current margin to decide whether to run.
 * createMarginAnimator builds an int ValueAnimator between the two values, with a
 * ViewMarginUpdateListener bound to the target view.
 */
package app.ui;

import app.lambda.ViewMarginUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public final class CoHostAnimationUtils {
    public static final int INITIAL_MARGIN = 0;
    
    public static void animateBottomMargin(View animateView, int targetMargin, int duration, boolean animateToPositive) {
        if (animateView == null) {
            return;
        }
        
        // Assumes FrameLayout.LayoutParams; any other params type throws ClassCastException here.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) animateView.getLayoutParams();
        final int currentMargin = params.bottomMargin;
        
        // The animation is skipped when the margin is already on the target side. For example,
        // with animateToPositive true, a margin of -120 animates to targetMargin, while 0 does
        // nothing.
        if (animateToPositive) {
            // Only animate while the margin is still negative
            if (currentMargin < INITIAL_MARGIN) {
                // The started animator is not returned or stored, so this caller keeps no handle
                // to cancel it.
                final ValueAnimator animator = createMarginAnimator(animateView, currentMargin, targetMargin, duration);
                animator.start();
            }
        } else {
            // Only animate while the margin is not negative
            if (currentMargin >= INITIAL_MARGIN) {
                final ValueAnimator animator = createMarginAnimator(animateView, currentMargin, targetMargin, duration);
                animator.start();
            }
        }
    }
    
    public static ValueAnimator createMarginAnimator(final View targetView, 
                                                     int startValue, 
                                                     int endValue, 
                                                     int animDuration) {
        // Produces ints from startValue to endValue, for example -120 rising to 0 over
        // animDuration milliseconds.
        final ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(new ViewMarginUpdateListener(targetView, 116));
        animator.setDuration(animDuration);
        animator.setTarget(targetView);
        return animator;
    }
}
