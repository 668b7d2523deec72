/*
 * Holds the state of a pending long press: a runnable posted on a main-looper handler, a copy of
 * the press event and a flag. It also keeps a fixed 300 ms timeout and a slop distance. reset
 * cancels the runnable, recycles the held event and clears the flag.
 */
package app.ui;

import Y.ARunnableS119S0100000_34;

import android.os.Looper;
import android.view.MotionEvent;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongPressTimer {
    public final Function1<MotionEvent, Unit> callback;
    public final float slopDistance;
    public final BPEAHandler handler;
    public ARunnableS119S0100000_34 longPressRunnable;
    public MotionEvent pendingEvent;
    public float pressSlop;
    public long pressTime;
    public boolean isPressPending;
    public final long timeoutMs;

    /**
     * Each field is nulled after use, so a second reset neither removes nor recycles anything
     * again.
     */
    public final void reset() {
        ARunnableS119S0100000_34 runnable = this.longPressRunnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        this.longPressRunnable = null;
        MotionEvent motionEvent = this.pendingEvent;
        if (motionEvent != null) {
            motionEvent.recycle();
        }
        this.pendingEvent = null;
        this.isPressPending = false;
    }

    public LongPressTimer(float slopDistance, Function1 callback) {
        this.timeoutMs = 300;
        this.slopDistance = slopDistance;
        this.callback = callback;
        // Bound to the main looper, so posted runnables run on the main thread whichever thread
        // builds the timer.
        this.handler = new BPEAHandler(Looper.getMainLooper());
    }
}
