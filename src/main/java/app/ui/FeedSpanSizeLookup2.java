/*
 * Span rule for a grid whose adapter puts header rows before the items of its state. Header rows,
 * rows past the last item, HeaderItem entries and VibeDiggHistoryItem entries of type DATE_TITLE
 * span the full width. Every other item takes one column.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class FeedSpanSizeLookup2 extends SpanSizeLookup3 {
    public final CommentRecyclerView adapter;
    public final int fullSpan;

    public FeedSpanSizeLookup2(int i, CommentRecyclerView commentRecyclerView) {
        this.adapter = commentRecyclerView;
        this.fullSpan = i;
    }

    @Override
    public final int getSpanSize(int i) {
        List items = this.adapter.getState().getItems();
        int headerCount = this.adapter.getHeaderCount();
        // Positions are adapter positions. With headerCount 2 and 5 items, positions 0 and 1 are
        // headers, 2 to 6 map to items 0 to 4, and 7 onward fall past the items.
        if (i < headerCount) {
            return this.fullSpan;
        }
        if (i >= headerCount + items.size()) {
            return this.fullSpan;
        }
        DiffItem diffItem = (DiffItem) ListProtector.get(items, i - headerCount);
        if (diffItem instanceof HeaderItem) {
            return this.fullSpan;
        }
        return ((diffItem instanceof VibeDiggHistoryItem) && ((VibeDiggHistoryItem) diffItem).type == FeedItemType2.DATE_TITLE) ? this.fullSpan : 1;
    }
}
