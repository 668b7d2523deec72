/*
 * Keeps the gallery layout manager's selected position and view in step with the snapped item.
 * While a scroll is in progress, onScrolled moves the selection as soon as the snap view changes
 * and defers the listener call by setting pendingScroll. When scrolling becomes idle,
 * onScrollStateChanged either dispatches for a newly snapped item or delivers the deferred
 * dispatch.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.guide.GalleryLayoutManager;

public final class GallerySnapListener extends ScrollListenerBase {

    public final GalleryLayoutManager layoutManager;
    public int scrollState;
    /**
     * Set when the selection changed during a non-idle scroll; it is cleared when the deferred
     * idle dispatch is made.
     */
    public boolean pendingScroll;

    public GallerySnapListener(GalleryLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        View snapView;

        scrollState = newState;
        // Only the idle state (0, RecyclerView.SCROLL_STATE_IDLE) is handled.
        if (newState == 0) {
            snapView = layoutManager.snapHelper.findSnapView(rv.getLayoutManager());
            if (snapView != null) {
                int pos = rv.getLayoutManager().getPosition(snapView);
                GalleryLayoutManager lm = layoutManager;
                int selected = lm.selectedPosition;
                // The snapped item differs from the selection: the old view is deselected, the new
                // one is selected, the position is stored and the listener is notified.
                if (pos != selected) {
                    View oldView = lm.selectedView;
                    if (oldView != null) {
                        oldView.setSelected(false);
                    }
                    layoutManager.selectedView = snapView;
                    snapView.setSelected(true);
                    GalleryLayoutManager lm2 = layoutManager;
                    lm2.selectedPosition = pos;
                    if (lm2.itemSelectListener != null) {
                        lm2.dispatchSelected(pos, snapView, rv);
                    }
                } else {
                    // The snapped item is already selected, so the change made during the scroll
                    // is dispatched once. For example, dragging from item 2 to 3 selects 3 and
                    // sets pendingScroll in onScrolled; on idle pos equals 3, so this branch
                    // dispatches 3.
                    if (lm.itemSelectListener != null && pendingScroll) {
                        pendingScroll = false;
                        lm.dispatchSelected(selected, snapView, rv);
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        View snapView = layoutManager.snapHelper.findSnapView(rv.getLayoutManager());
        if (snapView != null) {
            int pos = rv.getLayoutManager().getPosition(snapView);
            GalleryLayoutManager lm = layoutManager;
            if (pos != lm.selectedPosition) {
                View oldView = lm.selectedView;
                if (oldView != null) {
                    oldView.setSelected(false);
                }
                layoutManager.selectedView = snapView;
                snapView.setSelected(true);
                layoutManager.selectedPosition = pos;
                // If the scroll state is already idle the listener is notified at once; otherwise
                // the notification waits for the idle state.
                if (scrollState != 0) {
                    pendingScroll = true;
                } else {
                    GalleryLayoutManager lm2 = layoutManager;
                    if (lm2.itemSelectListener != null) {
                        lm2.dispatchSelected(lm2.selectedPosition, snapView, rv);
                    }
                }
            }
        }
    }
}
