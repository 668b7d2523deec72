/*
 * RecyclerView touch listener that ignores both the touch events it receives and any
 * disallow-intercept request.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpRecyclerTouchListener implements RecyclerTouchListener4 {

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Answers true for every event, whatever the view or motion.
        return true;
    }
}
