/*
 * Sets the impression tracker's data-changed mark whenever adapter items are inserted or changed
 * within a range. A full change notification leaves the mark alone.
 */
package app.ui;

public final class ImpressionDataObserver extends AdapterChangeObserver {
    public final ViewImpressionTracker2 tracker;

    @Override
    public final void onChanged() {
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        this.tracker.dataChanged = true;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        this.tracker.dataChanged = true;
    }

    public ImpressionDataObserver(ViewImpressionTracker2 viewImpressionTracker2) {
        this.tracker = viewImpressionTracker2;
    }
}
