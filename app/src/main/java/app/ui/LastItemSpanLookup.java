/*
 * Gives the last grid item two spans when spanLastItem is set; every other position, and every
 * position when the flag is off, spans one.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LastItemSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final boolean spanLastItem;
    public final GridLayoutManager gridLayoutManager;

    public LastItemSpanLookup(GridLayoutManager manager, boolean spanLastItem) {
        super();
        this.spanLastItem = spanLastItem;
        this.gridLayoutManager = manager;
    }

    @Override
    public final int getSpanSize(int position) {
        // The count is read from the manager at call time, so with 3 items only position 2 spans
        // two.
        if (spanLastItem && position == gridLayoutManager.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }
}
