/*
 * Waits for a layout pass in which the list shows more than its first item, then detaches itself
 * from the view tree observer and asks the impression tracker to record the visible items.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutReadyWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public final SubSpaceImpressionTracker impressionTracker;

    public LayoutReadyWaiter(RecyclerView view, SubSpaceImpressionTracker tracker) {
        recyclerView = view;
        impressionTracker = tracker;
    }

    @Override
    public final void onGlobalLayout() {
        final RecyclerView view = this.recyclerView;
        RecyclerView.LayoutManager layout = view.getLayoutManager();
            LinearLayoutManager linearLayoutManager = layout instanceof LinearLayoutManager ? (LinearLayoutManager) layout : null;
            // An empty list (-1), a single visible item (0) or a non-linear layout manager all
            // leave it registered for the next layout pass.
            if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() > 0) {
                ViewUtils5.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
                impressionTracker.trackVisible(recyclerView);
            }
        }
}
