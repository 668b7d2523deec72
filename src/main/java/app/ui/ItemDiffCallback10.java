/*
 * Supplies RecyclerView diffing with two snapshots of items: oldList holds the previous submission
 * and newList the current one. Sizes come straight from the lists. Each pairwise check is
 * delegated to the old item's DiffItem3 method, called with the new item at the given position.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class ItemDiffCallback10<T extends DiffItem3<T>> extends DiffCallbackBase2 {

    public final List<T> oldList = new ArrayList<>();
    public final List<T> newList = new ArrayList<>(EmptyList2.INSTANCE);

    public ItemDiffCallback10(int i) {
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    /**
     * Shifts the snapshots: the current newList is copied into oldList first, and only then is
     * newList replaced. Reversing these steps would lose the previous snapshot.
     */
    public final void swapLists(List<T> newItems) {
        this.oldList.clear();
        this.oldList.addAll(this.newList);
        this.newList.clear();
        this.newList.addAll(newItems);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = ListProtector.get(this.oldList, oldItemPosition);
        T newItem = ListProtector.get(this.newList, newItemPosition);
        // Identity is decided by the old item, not the new one.
        return oldItem.isItemSame(newItem);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = ListProtector.get(this.oldList, oldItemPosition);
        T newItem = ListProtector.get(this.newList, newItemPosition);
        return oldItem.isContentSame(newItem);
    }
}
