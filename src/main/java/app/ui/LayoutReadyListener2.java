/*
 * Global layout listener that waits until the list has laid out beyond its first item, then
 * unregisters itself and reports the visible posts a single time.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutReadyListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public final PostExposureTracker postExposureTracker;

    public LayoutReadyListener2(RecyclerView view, PostExposureTracker tracker) {
        recyclerView = view;
        postExposureTracker = tracker;
    }

    @Override
    public final void onGlobalLayout() {
        final RecyclerView view = this.recyclerView;
        RecyclerView.LayoutManager layout = view.getLayoutManager();
            LinearLayoutManager linearLayoutManager = layout instanceof LinearLayoutManager ? (LinearLayoutManager) layout : null;
            // Requires a LinearLayoutManager and a last visible position above 0; until then,
            // including an empty list (-1) or one showing only item 0, the listener stays
            // registered.
            if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() > 0) {
                ViewUtils5.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
                postExposureTracker.reportVisiblePosts(recyclerView);
            }
        }
}
