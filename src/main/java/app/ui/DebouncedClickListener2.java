/*
 * Base click listener that ignores clicks while enabled is false. An accepted click clears
 * enabled, posts resetRunnable on the view after intervalMillis, and then runs the subclass's
 * onDebouncedClick.
 */
package app.ui;

import app.lambda.ResetClickRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public abstract class DebouncedClickListener2 implements View.OnClickListener {
    public boolean enabled = true;
    public final long intervalMillis;
    public final ResetClickRunnable resetRunnable = new ResetClickRunnable(this, 46);

    public DebouncedClickListener2(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        if (enabled) {
            // Cleared before the post and the callback, so a second click made during
            // onDebouncedClick is already ignored.
            enabled = false;
            HandlerHook.viewPostDelay(view, resetRunnable, intervalMillis);
            onDebouncedClick(view);
        }
    }

    /**
     * Uses a 300 millisecond delay for the posted runnable.
     */
    public DebouncedClickListener2() {
        this(300L);
    }
}
