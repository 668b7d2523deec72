/*
 * On each repeat of a ValueAnimator, pauses it, rewinds its play time to zero, sets the configured
 * start delay and resumes it. Other Animator subclasses are ignored.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class RepeatDelayListener extends AnimatorListenerAdapter {
    public final long repeatDelay;

    /**
     * Given in milliseconds, the unit ValueAnimator.setStartDelay takes.
     */
    public RepeatDelayListener(long repeatDelay) {
        this.repeatDelay = repeatDelay;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        ValueAnimator valueAnimator = (animator instanceof ValueAnimator) ? (ValueAnimator) animator : null;
        if (valueAnimator != null) {
            valueAnimator.pause();
            valueAnimator.setCurrentPlayTime(0);
            valueAnimator.setStartDelay(repeatDelay);
            valueAnimator.resume();
        }
    }
}
