/*
 * Scroll listener that keeps a snapping gallery's selection in step with the item its snap helper
 * would centre. It reads and writes state on the shared layout manager: the selected view, the
 * current position, the snap helper and the selection callback. Whenever the snapped view's
 * position differs from the current position, it clears the old view's selected flag, marks the
 * new view, and stores its position. While a scroll is in progress, reporting to the callback is
 * deferred through a pending flag. The callback fires when the state returns to zero. If the state
 * is already zero, it fires at once.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.profile.business.ur.socialavatar.review.BackgroundGalleryLayoutManager;

public final class BackgroundGalleryScrollListener extends ScrollListenerBase {
    /**
     * Holds the selection state and callback that this listener reads and updates.
     */
    public final BackgroundGalleryLayoutManager galleryLayoutManager;
    /**
     * Set when the selection changed mid-scroll and has not yet been reported; cleared only when
     * the idle check reports it.
     */
    public boolean pendingCallback;
    /**
     * Last state passed to onScrollStateChanged; zero counts as idle and starts at zero.
     */
    public int scrollState;

    public BackgroundGalleryScrollListener(BackgroundGalleryLayoutManager manager) {
        this.galleryLayoutManager = manager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View centerView = this.galleryLayoutManager.snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Integer centerViewPosition = layoutManager != null ? Integer.valueOf(layoutManager.getPosition(centerView)) : null;
            int currentPosition = this.galleryLayoutManager.currentPosition;
            // A null position, from a missing layout manager, is also treated as a selection
            // change.
            if (centerViewPosition == null || centerViewPosition.intValue() != currentPosition) {
                View selectedView = this.galleryLayoutManager.selectedView;
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                this.galleryLayoutManager.selectedView = centerView;
                centerView.setSelected(true);
                if (centerViewPosition != null) {
                    this.galleryLayoutManager.currentPosition = centerViewPosition.intValue();
                }
                // Example: current position 2, drag brings position 3 to the centre; position
                // becomes 3, the callback waits, and the flag is set.
                if (this.scrollState != 0) {
                    int logLevel = LogConfig.level;
                    // Still scrolling: report the selection once the scroll settles
                    this.pendingCallback = true;
                    return;
                }
                BackgroundGalleryLayoutManager manager = this.galleryLayoutManager;
                GallerySelectionCallback selectionCallback = manager.selectionCallback;
                if (selectionCallback != null) {
                    selectionCallback.onItemSelected(manager.currentPosition);
                }
            }
        }
        int logLevel = LogConfig.level;
        // Builds the scroll-delta log text from a pooled builder and returns the builder to the
        // pool.
        StringBuilderPool.release(StringBuilderPool.obtain().append("onScrolled: dx:").append(dx).append(",dy:").append(dy));
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.scrollState = newState;
        int logLevel = LogConfig.level;
        StringBuilderPool.release(StringBuilderPool.obtain().append("onScrollStateChanged: ").append(newState));
        // Only an idle state finalises the selection; other state changes just record the new
        // state.
        if (this.scrollState == 0) {
            View centerView = this.galleryLayoutManager.snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (centerView == null) {
                Logger3.debug("BackgroundGalleryLayoutManager", "onScrollStateChanged: snap null");
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Integer centerViewPosition = layoutManager != null ? Integer.valueOf(layoutManager.getPosition(centerView)) : null;
            int currentPosition = this.galleryLayoutManager.currentPosition;
            // Selection already matches the snapped view, as after the example above; report it
            // once if a mid-scroll change is pending.
            if (centerViewPosition != null && centerViewPosition.intValue() == currentPosition) {
                BackgroundGalleryLayoutManager manager = this.galleryLayoutManager;
                GallerySelectionCallback selectionCallback = manager.selectionCallback;
                if (selectionCallback != null && this.pendingCallback) {
                    this.pendingCallback = false;
                    selectionCallback.onItemSelected(manager.currentPosition);
                    return;
                }
                return;
            }
            // The list settled on an item that onScrolled did not catch, so select it and report
            // it immediately.
            View selectedView = this.galleryLayoutManager.selectedView;
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            this.galleryLayoutManager.selectedView = centerView;
            centerView.setSelected(true);
            if (centerViewPosition != null) {
                this.galleryLayoutManager.currentPosition = centerViewPosition.intValue();
            }
            BackgroundGalleryLayoutManager manager = this.galleryLayoutManager;
            GallerySelectionCallback selectionCallback2 = manager.selectionCallback;
            if (selectionCallback2 != null) {
                selectionCallback2.onItemSelected(manager.currentPosition);
            }
        }
    }
}
