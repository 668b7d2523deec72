/*
 * Shared animator state for an expand/collapse effect: show and hide ValueAnimators built only
 * when first needed, a visibleState flag and a configurable duration. animateHide first ends any
 * running animation, then builds the animator held in showAnimator if needed and starts it. The
 * listeners it attaches cast this to ViewExpandAnimator, so only that subclass can run it without
 * a ClassCastException.
 */
package app.ui;

import app.listeners.AnimatorListenerWrapper;
import app.listeners.AnimatorUpdateListenerWrapper;

import android.animation.ValueAnimator;

public abstract class ExpandAnimatorBase {
    public ValueAnimator hideAnimator;
    public ValueAnimator showAnimator;
    /**
     * animateHide returns early when this is 0, and IntermediateContainer.refresh returns early
     * when it is 1.
     */
    public int visibleState;
    /**
     * A value of 0 falls back to a 200 ms default when an animator is built.
     */
    public int duration;

    /**
     * end() jumps a running animator to its final value and fires its end listeners, so a new
     * animation never starts on top of an unfinished one.
     */
    public final void cancelAnimations() {
        ValueAnimator valueAnimator = this.showAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            ValueAnimator valueAnimator2 = this.showAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.end();
            }
        }
        ValueAnimator valueAnimator3 = this.hideAnimator;
        if (valueAnimator3 != null && valueAnimator3.isRunning()) {
            ValueAnimator valueAnimator4 = this.hideAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.end();
            }
        }
    }

    public final void animateHide() {
        cancelAnimations();
        if (this.visibleState == 0) {
            return;
        }
        // The animator is built only on the first call and reused afterwards, so a duration change
        // made later is not applied to it.
        if (this.showAnimator == null) {
            ValueAnimator showAnimator = new ValueAnimator();
            this.showAnimator = showAnimator;
            showAnimator.setFloatValues(0.0f, 1.0f);
            ValueAnimator valueAnimator = this.showAnimator;
            if (valueAnimator != null) {
                int i = this.duration;
                if (i == 0) {
                    i = 200;
                }
                valueAnimator.setDuration(i);
            }
            ValueAnimator valueAnimator2 = this.showAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.setInterpolator(new CubicBezierInterpolator2(0.32f, 0.94f, 0.6f, 1.0f));
            }
            ValueAnimator valueAnimator3 = this.showAnimator;
            if (valueAnimator3 != null) {
                // The update and end listeners are handed this object cast to ViewExpandAnimator,
                // each with its own integer code.
                valueAnimator3.addUpdateListener(new AnimatorUpdateListenerWrapper((ViewExpandAnimator) this, 7));
            }
            ValueAnimator valueAnimator4 = this.showAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.addListener(new AnimatorListenerWrapper((ViewExpandAnimator) this, 6));
            }
        }
        ValueAnimator valueAnimator5 = this.showAnimator;
        if (valueAnimator5 != null) {
            valueAnimator5.start();
        }
    }
}
