/*
 * Forwards down, scroll and fling events from a GestureDetector to handler.callbacks, handing back
 * the callbacks' result for down and scroll. Single tap up, long press and show press are ignored.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureForwarder2 implements GestureDetector.OnGestureListener {
    public final GestureHandlers handler;

    public GestureForwarder2(GestureHandlers gestureHandlers) {
        this.handler = gestureHandlers;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return this.handler.callbacks.onDown(motionEvent);
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // The events and velocities are dropped, and the fling is always reported as consumed.
        this.handler.callbacks.onFling();
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Only the current event and the scroll distances are passed on; the event where the
        // scroll started is dropped.
        return this.handler.callbacks.onScroll(motionEvent2, f, f2);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }
}
