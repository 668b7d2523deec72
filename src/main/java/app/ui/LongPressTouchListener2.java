/*
 * Detects a long press by posting a runnable on the main looper ten seconds after a touch goes
 * down, and removing it when the touch lifts or is cancelled. The longPressed flag is reset on
 * each down. If something has set the flag by release time, the up or cancel event is consumed;
 * otherwise every event passes through.
 */
package app.ui;

import app.runnable.LongPressRunnable;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class LongPressTouchListener2 implements View.OnTouchListener {

    /**
     * Reset on ACTION_DOWN and read on release to decide whether the event is consumed.
     */
    public boolean longPressed;

    public final BPEAHandler handler;

    public final LongPressRunnable longPressRunnable;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Integer num;
        if (motionEvent != null) {
            num = Integer.valueOf(motionEvent.getAction());
        } else {
            num = null;
        }
        if (num != null) {
            // 0 is ACTION_DOWN; returning false lets the view's own handling still receive the
            // down.
            if (num.intValue() == 0) {
                this.longPressed = false;
                // Scheduled on ACTION_DOWN, cancelled on ACTION_UP or ACTION_CANCEL.
                ViewUtils5.postDelayed(10000L, this.handler, this.longPressRunnable);
                return false;
            } else if (num != null && (num.intValue() == 1 || num.intValue() == 3)) {
                // Removing the runnable on release means a touch shorter than ten seconds never
                // runs it.
                this.handler.removeCallbacks(this.longPressRunnable);
                if (this.longPressed) {
                    // Returning true from onTouch keeps the view's onTouchEvent from running, so
                    // no click follows a registered long press.
                    return true;
                }
                return false;
            }
        }
        // Null events and other actions, such as ACTION_MOVE, pass through unconsumed.
        return false;
    }

    public LongPressTouchListener2() {
        // Uses the main looper, so the runnable runs on the UI thread whichever thread built the
        // listener.
        BPEAHandler bPEAHandler = new BPEAHandler(Looper.getMainLooper());
        this.handler = bPEAHandler;
        this.longPressRunnable = new LongPressRunnable(this, 64);
    }
}
