/*
 * Keeps the countdown timer and animator that are running now, so that both can be stopped with a
 * single call.
 */
package app.ui;

import android.animation.Animator;

public final class CountdownHolder {
    public static final int DEFAULT = 0;
    public CountdownTimer timer;
    public Animator animator;

    /**
     * Cancels the animator and then the timer, skipping either one if it is null, and nulls both
     * fields so a later cancel or restart finds no old reference.
     */
    public final void cancel() {
        Animator currentAnimator = this.animator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        this.animator = null;
        CountdownTimer countdownTimer = this.timer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        this.timer = null;
    }
}
