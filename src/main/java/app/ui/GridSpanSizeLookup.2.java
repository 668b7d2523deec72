/*
 * Makes items of view type 1 span the whole grid row by returning the layout manager's span count,
 * and gives every other item one span.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpanSizeLookup extends SpanSizeLookup3 {
    public final StickerListAdapter2 adapter;
    public final RecyclerView.LayoutManager layoutManager;

    public GridSpanSizeLookup(StickerListAdapter2 stickerListAdapter2, RecyclerView.LayoutManager layoutManager) {
        this.adapter = stickerListAdapter2;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int i) {
        if (this.adapter.getItemViewType(i) == 1) {
            // The stored layout manager must be a GridLayoutManager, or this cast throws
            // ClassCastException.
            return ((GridLayoutManager) layoutManager).mSpanCount;
        }
        return 1;
    }
}
