/*
 * Animator listener that, when the animation ends and its CountDownAnimationHelper is not paused,
 * reports success or failure through the helper's onFinish callback. On success it also replaces
 * any pending TickRunnable and posts a new one after 300 on the helper's main handler. The
 * helper's paused flag, tickRunnable slot and mainHandler are state shared with this listener.
 */
package app.ui;

import Y.TickRunnable;

import android.animation.Animator;
import android.os.Handler;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final CountDownAnimationHelper owner;
    public final boolean success;
    public final String tag;

    public AnimationEndListener(CountDownAnimationHelper helper, boolean success, String tag) {
        this.owner = helper;
        this.success = success;
        this.tag = tag;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A paused helper gets neither the callback nor a new tick.
        if (this.owner.paused)
            return;
        if (!this.success) {
            this.owner.onFinish.invoke(Boolean.FALSE);
            return;
        }
        this.owner.onFinish.invoke(Boolean.TRUE);

        TickRunnable tickRunnable = this.owner.tickRunnable;
        // Removing the earlier runnable stored in this slot keeps it from also running once the
        // new one is posted.
        if (tickRunnable != null)
            ((Handler) this.owner.mainHandler.getValue()).removeCallbacks(tickRunnable);

        TickRunnable newTickRunnable = new TickRunnable(this.owner, this.tag, 19);
        // The new runnable is stored before it is posted so the next successful end can find and
        // remove it.
        this.owner.tickRunnable = newTickRunnable;
        ViewUtils5.postDelayed(300L, (Handler) this.owner.mainHandler.getValue(), newTickRunnable);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
