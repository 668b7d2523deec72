/*
 * AnimationHandle over an Animator that may be null. start, isRunning and cancel forward to the
 * animator when it is present, and cancel also tells the agent the animation is finished.
 * listenerAttacher exposes listener registration through AnimatorListenerAttacher.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorWrapper implements AnimationHandle {
    public final GameDropsShortCardAgent agent;
    public final Animator animator;

    public AnimatorWrapper(Animator animator, GameDropsShortCardAgent gameDropsShortCardAgent) {
        this.animator = animator;
        this.agent = gameDropsShortCardAgent;
    }

    @Override
    public final void cancel() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        // Runs even when there is no animator, so the agent is told to finish whether or not
        // anything was playing.
        this.agent.finishAnimation();
    }

    @Override
    public final boolean isRunning() {
        Animator animator = this.animator;
        if (animator != null) {
            return animator.isRunning();
        }
        // With no animator, nothing can be running.
        return false;
    }

    @Override
    public final Function1<Animator.AnimatorListener, Unit> listenerAttacher() {
        return new AnimatorListenerAttacher(this.animator);
    }

    @Override
    public final void start() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.start();
        }
    }
}
