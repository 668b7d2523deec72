/*
 * Forwards list change events to a RecyclerView adapter after shifting each position through the
 * index mapper, so events from a sub-list land on the matching adapter rows.
 */
package app.ui;

import X._15Xn;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerNotifier implements _15Xn {
    public final RecyclerAdapter<? extends RecyclerView.ViewHolder> adapter;
    public final RecyclerView recyclerView;
    public final IndexMapper mapper;

    public RecyclerNotifier(RecyclerAdapter<? extends RecyclerView.ViewHolder> recyclerAdapter, RecyclerView recyclerView, OffsetIndexMapper offsetIndexMapper) {
        this.adapter = recyclerAdapter;
        this.recyclerView = recyclerView;
        this.mapper = offsetIndexMapper;
    }

    @Override
    public final void LLJJIII(int position, int i, Object obj) {
        // Only the start position is shifted; the count and the payload pass through as given.
        this.adapter.notifyItemRangeChanged(this.mapper.mapIndex(position), i, obj);
    }

    @Override
    public final void LJLL(int position, int count) {
        int mapIndex = this.mapper.mapIndex(position);
        this.adapter.notifyItemRangeInserted(mapIndex, count);
        // An insert that maps to row 0 scrolls the list to the top, so the new items are shown
        // rather than added above the visible area.
        if (mapIndex == 0) {
            this.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void LJZI(int i, int i2) {
        // Both ends of a move are shifted by the same mapping.
        this.adapter.notifyItemMoved(this.mapper.mapIndex(i), this.mapper.mapIndex(i2));
    }

    @Override
    public final void LLILL(int i, int i2) {
        this.adapter.notifyItemRangeRemoved(this.mapper.mapIndex(i), i2);
    }
}
