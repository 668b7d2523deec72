/*
 * Relays each data-change callback to the wrapped RecyclerView adapter's matching notify method,
 * passing positions, counts and payloads through unchanged. Views attached to that adapter
 * therefore refresh whenever this observer is told of a change.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

// Forwards data change events to the given adapter
public final class MaterialAdapterObserver extends AdapterDataObserver {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public MaterialAdapterObserver(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // This is the coarse signal: with no positions known, the adapter rebinds all of its
        // visible items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The payload is passed on so the adapter can do a partial rebind of the changed rows.
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        // Positions refer to the list as it was before the removal.
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Moves a single item; both positions refer to the list as it was before the move.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
