/*
 * Forwards list change events to a RecyclerView adapter after shifting each position through an
 * index mapper, so list positions can differ from adapter positions by a fixed offset. Counts and
 * payloads pass through unchanged; only positions are mapped.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ListUpdateNotifier implements ListChangeCallback {
    public final RecyclerAdapter<? extends RecyclerView.ViewHolder> adapter;
    public final RecyclerView recyclerView;
    public final IndexMapper2 indexMapper;

    public ListUpdateNotifier(RecyclerAdapter recyclerAdapter, RecyclerView rv, OffsetIndexMapper2 mapper) {
        adapter = recyclerAdapter;
        recyclerView = rv;
        indexMapper = mapper;
    }

    @Override
    public void onInserted(int position, int count) {
        int index = indexMapper.mapIndex(position);
        adapter.notifyItemRangeInserted(index, count);
        // Scrolls to the top only when the mapped insert lands at adapter position 0. With offset
        // 1, inserting at list position 0 maps to 1, so no scroll happens.
        if (index == 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(indexMapper.mapIndex(position), count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Both ends of the move are mapped, so with offset 1 a move from 0 to 2 is reported as a
        // move from 1 to 3.
        adapter.notifyItemMoved(indexMapper.mapIndex(fromPosition), indexMapper.mapIndex(toPosition));
    }

    @Override
    public void onChanged(int position, int count, Object o) {
        adapter.notifyItemRangeChanged(indexMapper.mapIndex(position), count, o);
    }
}
