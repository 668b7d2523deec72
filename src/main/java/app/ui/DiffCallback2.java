/*
 * Diff callback that compares an adapter's old item list with its new one. The sizes come from the
 * two lists. Each identity or content check fetches the items at the given positions and delegates
 * to the adapter's areItemsTheSame or areContentsTheSame.
 */
package app.ui;

import java.util.List;

public final class DiffCallback2 extends DiffCallbackBase {

    public final List oldList;

    public final List newList;

    public final DiffListAdapter adapter;

    /**
     * @param oldList The old item list.
     * @param newList The new item list.
     * @param adapter The adapter comparing the items.
     */
    public DiffCallback2(List oldList, List newList, DiffListAdapter adapter) {
        super();
        this.oldList = oldList;
        this.newList = newList;
        this.adapter = adapter;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The adapter decides identity, so each subclass defines what counts as the same item
        // across the two lists.
        return adapter.areItemsTheSame(ListUtils17.getOrNull(oldItemPosition, oldList),
                ListUtils17.getOrNull(newItemPosition, newList));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return adapter.areContentsTheSame(ListUtils17.getOrNull(oldItemPosition, oldList),
                ListUtils17.getOrNull(newItemPosition, newList));
    }
}
