/*
 * Drawable callback that redraws its owning span through the owner's InvalidateTask whenever the
 * drawable invalidates; scheduling and unscheduling are ignored.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DrawableCallback6 implements Drawable.Callback {
    public final ListenerSpan2 owner;

    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    }

    public DrawableCallback6(ListenerSpan2 owner) {
        this.owner = owner;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(Drawable drawable) {
        InvalidateTask task = this.owner.task;
        // With no task there is no view to redraw, so the invalidation is dropped; otherwise the
        // runnable is removed before being posted again.
        if (task != null) {
            HandlerHook.viewRemoveCallbacks(task.view, task.invalidateRunnable);
            HandlerHook.viewPost(task.view, task.invalidateRunnable);
        }
    }
}
