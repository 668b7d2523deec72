/*
 * Passes every touch a RecyclerView sees to a GestureDetector, only to observe gestures. It never
 * intercepts, so item views and scrolling still get every event.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureRecyclerTouchListener extends ItemTouchListener {

    public final GestureDetector gestureDetector;

    public GestureRecyclerTouchListener(GestureDetector gestureDetector) {
        super();
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // A null detector is allowed, and then the touches are simply not observed.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }

        return false;
    }
}
