/*
 * When an animation ends, moves the combo controller's animPhase to 2 and starts its countdown
 * with a stored delay and runnable.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.animation.Animator;

public final class DelayedRunnableAnimListener extends app.ui.BaseAnimatorListener {
    public final ComboController controller;
    public final Runnable endRunnable;
    public final long delay;

    public DelayedRunnableAnimListener(ComboController controller, ARunnableS98S0100000_13 endRunnable, long delay) {
        this.controller = controller;
        this.endRunnable = endRunnable;
        this.delay = delay;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The phase is set before startCountDown runs, so anything that call reads from animPhase
        // already sees 2.
        controller.animPhase = 2;
        controller.startCountDown(delay, endRunnable);
    }
}
