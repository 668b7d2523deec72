/*
 * Touch listener that reacts only to the first press: it posts a delayed runnable on the target
 * icon view and then runs its action.
 */
package app.ui;

import app.runnable.DelayedTouchRunnable;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedTouchListener implements View.OnTouchListener {
    public final Function0<Unit> action;
    public final long delayMillis;
    public final DelayedTouchRunnable delayedRunnable;
    /**
     * Starts true and is cleared on the first handled press, after which further presses are
     * ignored while it stays false.
     */
    public boolean pending;
    public final View targetView;

    public DelayedTouchListener(long j, TuxIconView tuxIconView, Function0 function0) {
        this.targetView = tuxIconView;
        this.delayMillis = j;
        this.action = function0;
        this.pending = true;
        this.delayedRunnable = new DelayedTouchRunnable(this, 6);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN; moves, ups and null events are skipped.
        if (motionEvent != null && motionEvent.getAction() == 0 && this.pending) {
            this.pending = false;
            // The runnable is posted before the action runs and fires after delayMillis.
            HandlerHook.viewPostDelay(this.targetView, this.delayedRunnable, this.delayMillis);
            this.action.invoke();
        }
        // Returns true for every event, so the view consumes all touches, including ignored ones.
        return true;
    }
}
