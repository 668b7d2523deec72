package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pauses image requests while the list moves fast and resumes them when it slows or stops. Only
 * vertical movement counts.
 */
public class ScrollStateListener6 extends RecyclerView.OnScrollListener {
    public final int touchSlop;

    public ScrollStateListener6(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is idle.
        if (i == 0) {
            DraweeControllerFactory.getInstance().resumeRequests();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int abs = Math.abs(i2);
        // State 1 is dragging. A per-frame dy below the touch slop counts as slow.
        if (recyclerView.getScrollState() == 1 && abs < this.touchSlop) {
            DraweeControllerFactory.getInstance().resumeRequests();
        } else if (recyclerView.getScrollState() == 1 && abs >= this.touchSlop) {
            DraweeControllerFactory.getInstance().pauseRequests();
        } else if (recyclerView.getScrollState() == 2) {
            DraweeControllerFactory.getInstance().pauseRequests();
        }
    }
}
