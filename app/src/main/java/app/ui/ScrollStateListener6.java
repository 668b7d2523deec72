/*
 * Pauses and resumes image requests from the DraweeControllerFactory instance as a RecyclerView
 * scrolls: requests pause during fast drags and while settling after a fling, and resume on slow
 * drags and when the list goes idle. The touch slop, read once at construction, is the speed
 * threshold.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener6 extends RecyclerView.OnScrollListener {
    /**
     * Scaled touch slop in pixels for this context's display; during a drag, a per-event dy at or
     * above it counts as fast.
     */
    public final int touchSlop;

    public ScrollStateListener6(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            DraweeControllerFactory.getInstance().resumeRequests();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Direction doesn't matter: with a slop of 16, a dy of -20 gives 20 and pauses, while a dy
        // of 10 resumes.
        int absDy = Math.abs(dy);
        // While dragging, a per-frame dy below the touch slop counts as slow.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && absDy < this.touchSlop) {
            DraweeControllerFactory.getInstance().resumeRequests();
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && absDy >= this.touchSlop) {
            DraweeControllerFactory.getInstance().pauseRequests();
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            DraweeControllerFactory.getInstance().pauseRequests();
        }
    }
}
