/*
 * Animator listener that turns an integer animated value from 0 to 100 into a 0.0 to 1.0 scale on
 * AnimatedRingView, then redraws the target view.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final float maxValue;
    public final AnimatedRingView owner;
    public final BitmapView target;

    public ProgressAnimatorListener(AnimatedRingView animatedRingView, BitmapView bitmapView) {
        this.owner = animatedRingView;
        // A fixed divisor of 100 treats the animated integer as a percentage.
        this.maxValue = 100.0f;
        this.target = bitmapView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // The animator must produce Integer values or the cast throws. For example, a value of 50
        // gives a scale of 50 / 100.0 = 0.5.
        this.owner.scale = ((Integer) valueAnimator.getAnimatedValue()).intValue() / this.maxValue;
        // Invalidates the target so it redraws with the new scale.
        this.target.invalidate();
    }
}
