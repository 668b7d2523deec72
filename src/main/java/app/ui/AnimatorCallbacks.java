/*
 * Bridges Animator lifecycle events to four optional runnables and keeps the animated view's state
 * in step with ComponentAnimationUtils. Each event runs its runnable first, when present, then
 * restores the view; end and cancel also return its height to WRAP_CONTENT and drop pending what-2
 * messages from the shared handler.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * startAnimation的animationListener
 */
public final class AnimatorCallbacks implements Animator.AnimatorListener {
    public final Runnable startCallback;
    public final View view;
    public final Runnable endCallback;
    public final Runnable cancelCallback;
    public final Runnable repeatCallback;

    @Override
    public final void onAnimationCancel(Animator animator) {
        Runnable runnable = this.cancelCallback;
        if (runnable != null) {
            runnable.run();
        }

        // Cancel cleans up like end, so a cancelled animation leaves the view visible at
        // WRAP_CONTENT height rather than a partial one.
        ComponentAnimationUtils.resetView(this.view, true);
        ComponentAnimationUtils.handler.removeMessages(2);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Runnable runnable = this.endCallback;
        if (runnable != null) {
            runnable.run();
        }
        ComponentAnimationUtils.resetView(this.view, true);
        ComponentAnimationUtils.handler.removeMessages(2);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Runnable runnable = this.repeatCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Runnable runnable = this.startCallback;
        if (runnable != null) {
            runnable.run();
        }

        // Makes the view visible again after startAnimation set it to GONE; the layout height is
        // not touched here.
        ComponentAnimationUtils.resetView(this.view, false);
    }


    /**
     * Arguments are the start runnable, the view, then the end, cancel and repeat runnables; any
     * runnable may be null.
     */
    public AnimatorCallbacks(Runnable runnable, View view, Runnable runnable2,
                             Runnable runnable3, Runnable runnable4) {
        this.startCallback = runnable;
        this.view = view;
        this.endCallback = runnable2;
        this.cancelCallback = runnable3;
        this.repeatCallback = runnable4;
    }
    // On start m: (runnable.run, ComponentAnimationUtils.resetView(view,false))
    // On end m: (runnable.run, ComponentAnimationUtils.resetView(view,true))
    // On cancel m: (runnable.run, ComponentAnimationUtils.resetView(view,true))
    // On repeat: (runnable.run())
}
