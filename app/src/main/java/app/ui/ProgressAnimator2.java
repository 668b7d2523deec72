/*
 * Wraps a ValueAnimator that counts integers from fromProgress to toProgress.
 * ProgressAnimationController sets the duration and the update listener on the exposed animator
 * after construction.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ProgressAnimator2 {
    public final ValueAnimator animator;

    public ProgressAnimator2(int fromProgress, int toProgress, long duration) {
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(fromProgress, toProgress);
        this.animator = valueAnimatorOfInt;
    }
}
