/*
 * Span lookup for a GridLayoutManager that makes each wrapper-owned row span the full grid and
 * asks the previous lookup about every other row, at positions shifted back by the header count;
 * without a previous lookup a body row spans 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpanLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;
    public final HeaderFooterAdapter headerFooterAdapter;
    public final RecyclerView.LayoutManager layoutManager;

    public GridSpanLookup2(HeaderFooterAdapter headerFooterAdapter, RecyclerView.LayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        super();
        this.headerFooterAdapter = headerFooterAdapter;
        this.layoutManager = layoutManager;
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public final int getSpanSize(int position) {
        if (HeaderFooterAdapter.isWrapperViewType(headerFooterAdapter.getItemViewType(position))) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            GridLayoutManager.SpanSizeLookup lookup = spanSizeLookup;
            if (lookup != null) {
                // For example, with a header shown, outer position 5 is asked as inner position 4.
                return lookup.getSpanSize(position - headerFooterAdapter.getHeaderCount());
            }
        }
        return 1;
    }
}
