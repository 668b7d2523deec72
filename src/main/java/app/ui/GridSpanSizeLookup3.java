/*
 * Chooses the grid span for each adapter position: ordinary list items take one column, while
 * header rows, positions past the items, and EmptyPlaceholderItem entries span every column.
 * Example with 2 headers, 5 items and 3 columns: position 1 gets 3, position 4 gets 1, position 7
 * gets 3.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup3 extends SpanSizeResolver {
    public final CommentRecyclerView adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup3(CommentRecyclerView adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        // Despite its name this is the item index: the position minus the header count, negative
        // for header rows.
        int headerCount = position - this.adapter.getHeaderCount();
        if (headerCount < 0 || headerCount >= this.adapter.getState().itemCount() || !(this.adapter.getState().getItem(headerCount) instanceof EmptyPlaceholderItem)) {
            // Reached for an item that is not a placeholder, or for a position outside the items;
            // only in-range positions get a single column.
            if (position >= this.adapter.getHeaderCount() && position < this.adapter.getHeaderCount() + this.adapter.getState().itemCount()) {
                return 1;
            }
            return this.layoutManager.getSpanCount();
        }
        return this.layoutManager.getSpanCount();
    }
}
