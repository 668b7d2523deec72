/*
 * Reports visible items to the impression tracker once scrolling stops after real movement.
 * onScrolled sets a local flag and clears the tracker's data-changed mark; the idle callback then
 * refreshes and reports visible items and resets the flag.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ImpressionScrollListener extends ScrollListenerBase {
    public boolean scrolled;
    public final ViewImpressionTracker2 tracker;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView's idle state; the flag keeps a list that went idle without
        // moving from reporting again.
        if (i == 0 && this.scrolled) {
            this.tracker.updateVisibleItems();
            this.tracker.reportVisibleItems();
            this.scrolled = false;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        this.scrolled = true;
        this.tracker.dataChanged = false;
    }

    public ImpressionScrollListener(ViewImpressionTracker2 viewImpressionTracker2) {
        this.tracker = viewImpressionTracker2;
    }
}
