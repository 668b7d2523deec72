/*
 * Schedules a delayed hide of an explore feed cell once an animation ends normally. A cancel sets
 * a flag, because Android still calls onAnimationEnd after onAnimationCancel, and the flag makes
 * that end callback return early.
 */
package app.ui;

import runnables.ExploreCellHideRunnable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;

public final class CellAnimationEndListener extends AnimatorListenerAdapter {
    public final ExploreFeedCell cell;
    public final GradientDrawable drawable;
    public final ViewGroup group;
    /**
     * Set on cancel and never cleared here, so once set, every later end callback on this instance
     * returns early.
     */
    public boolean cancelled;

    public CellAnimationEndListener(ExploreFeedCell cell, GradientDrawable drawable, ViewGroup group) {
        this.cell = cell;
        this.drawable = drawable;
        this.group = group;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            return;
        }
        ExploreFeedCell target = cell;
        ExploreCellHideRunnable task = new ExploreCellHideRunnable(target, drawable, group, 3);
        // The task is stored on the cell before it is posted, so the cell holds a reference to the
        // task that is about to run.
        target.pendingHideTask = task;
        // The delay is in milliseconds: the hide runs 3 s after the animation ends, and it is
        // posted on the cell's item view.
        HandlerHook.viewPostDelay(target.itemView, task, 3000L);
    }

}
