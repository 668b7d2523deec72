/*
 * Adapts a GestureDetector to a RecyclerView touch listener so that gestures over the list are
 * recognised while events pass through the intercept step. Requests to disallow interception are
 * ignored, and so are events passed to onTouchEvent.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureTouchListener2 implements RecyclerTouchListener4 {
    public final GestureDetector gestureDetector;

    /**
     * Ignored, so a child asking to stop interception does not change how this listener behaves.
     */
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public GestureTouchListener2(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    // Feeds every touch to the gesture detector; intercepts only when it consumes the event.
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
