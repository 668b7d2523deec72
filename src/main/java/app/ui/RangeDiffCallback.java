/*
 * Diff callback over windows of two paged storages. Each window has its own size, and each index
 * is shifted before lookup.
 */
package app.ui;

import X._191b;

public final class RangeDiffCallback extends DiffCallbackBase2 {
    public final _191b oldList;
    public final int oldOffset;
    public final _191b newList;
    public final ItemComparator comparator;
    public final int oldSize;
    public final int newSize;

    public RangeDiffCallback(_191b pagedStorage, int i, _191b pagedStorage2, ItemComparator itemComparator, int i2, int i3) {
        this.oldList = pagedStorage;
        this.oldOffset = i;
        this.newList = pagedStorage2;
        this.comparator = itemComparator;
        this.oldSize = i2;
        this.newSize = i3;
    }

    @Override
    public final int getNewListSize() {
        return this.newSize;
    }

    @Override
    public final int getOldListSize() {
        return this.oldSize;
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        // Old indexes are shifted by oldOffset. New indexes are shifted by the new storage's LL
        // field; for example, index 2 with an oldOffset of 10 reads old entry 12.
        Object obj = this.oldList.get(i + this.oldOffset);
        _191b pagedStorage = this.newList;
        Object obj2 = pagedStorage.get(i2 + pagedStorage.LL);
        // The same reference, both null included, matches without calling the comparator.
        if (obj == obj2) {
            return true;
        }
        // A single null never matches, so the comparator only ever sees non-null items.
        if (obj == null || obj2 == null) {
            return false;
        }
        return this.comparator.areItemsTheSame(obj, obj2);
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        Object obj = this.oldList.get(i + this.oldOffset);
        _191b pagedStorage = this.newList;
        Object obj2 = pagedStorage.get(i2 + pagedStorage.LL);
        if (obj == obj2) {
            return true;
        }
        if (obj == null || obj2 == null) {
            return false;
        }
        return this.comparator.areContentsTheSame(obj, obj2);
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        Object obj = this.oldList.get(i + this.oldOffset);
        _191b pagedStorage = this.newList;
        Object obj2 = pagedStorage.get(i2 + pagedStorage.LL);
        // Any null entry gives a null payload instead of calling the comparator.
        if (obj == null || obj2 == null) {
            return null;
        }
        return this.comparator.getChangePayload(obj, obj2);
    }
}
