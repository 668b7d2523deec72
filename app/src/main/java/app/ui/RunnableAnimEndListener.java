/*
 * Runs a supplied Runnable each time an observed animation ends. A null Runnable makes the end
 * callback do nothing.
 */
package app.ui;

import android.animation.Animator;

public final class RunnableAnimEndListener extends app.ui.BaseAnimatorListener {
    public final Runnable endRunnable;

    public RunnableAnimEndListener(Runnable runnable) {
        this.endRunnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.endRunnable != null)
            this.endRunnable.run();
    }
}
