/*
 * Keeps an animator looping by starting it again each time it ends, until a cancel arrives.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorRestartListener extends AnimatorListenerAdapter {

    public boolean running = true;

    @Override
    public final void onAnimationCancel(Animator animation) {
        // On Android a cancel is followed by an end callback, so clearing the flag here keeps that
        // end from restarting the animator.
        this.running = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.running) {
            animation.start();
        }
    }
}
