/*
 * Assigns grid span sizes so the first item always takes two spans, and the last item also takes
 * two when spanLastItem is set; every other item takes one.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FirstAndLastSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final boolean spanLastItem;
    public final GridLayoutManager gridLayoutManager;

    public FirstAndLastSpanLookup(GridLayoutManager manager, boolean spanLastItem) {
        super();
        this.spanLastItem = spanLastItem;
        this.gridLayoutManager = manager;
    }

    @Override
    public final int getSpanSize(int position) {
        // Position 0 returns two before the last-item check, even when it is also the last item.
        if (position == 0) {
            return 2;
        }
        // The count is read from the manager on each call, so with 5 items position 4 spans two.
        if (spanLastItem && position == gridLayoutManager.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }
}
