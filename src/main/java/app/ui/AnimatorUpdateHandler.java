/*
 * Update listener that passes each animated float value, with two fixed flags, to the timer
 * pendant's layout method.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final TimerPendantView target;

    public final boolean keepOpen;

    public final boolean animate;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast assumes a float animator such as ValueAnimator.ofFloat; an int animator would
        // throw ClassCastException.
        float f = ((Float) animator.getAnimatedValue()).floatValue();
        this.target.updateLayoutForProgress(f, this.keepOpen, this.animate);
    }

    public AnimatorUpdateHandler(TimerPendantView timerPendantView, boolean onUpdate, boolean animator) {
        this.target = timerPendantView;
        this.keepOpen = onUpdate;
        this.animate = animator;
    }
}
