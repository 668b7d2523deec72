/*
 * Adapts a DiffRunnable's old and new lists to the item comparator configured on its owning
 * AdapterList. The first position indexes the old list and the second the new list. Null entries
 * are handled here before the comparator sees anything.
 */
package app.ui;

import lambda.DiffRunnable;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class DiffCallbackImpl extends DiffCallbackBase {
    public final DiffRunnable diffTask;

    public DiffCallbackImpl(DiffRunnable diffRunnable) {
        this.diffTask = diffRunnable;
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        Object obj = ListProtector.get((List) this.diffTask.oldList, i);
        Object obj2 = ListProtector.get((List) this.diffTask.newList, i2);
        if (obj != null && obj2 != null) {
            return ((AdapterList) this.diffTask.owner).config.itemComparator.areItemsTheSame(obj, obj2);
        }
        // Two nulls count as the same item; exactly one null is treated as impossible and throws.
        if (obj == null && obj2 == null) {
            return true;
        }
        throw new AssertionError();
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        Object obj = ListProtector.get((List) this.diffTask.oldList, i);
        Object obj2 = ListProtector.get((List) this.diffTask.newList, i2);
        // Two nulls have equal contents and one null does not, so the comparator only ever
        // receives non-null items.
        if (obj == null || obj2 == null) {
            return obj == null && obj2 == null;
        }
        return ((AdapterList) this.diffTask.owner).config.itemComparator.areContentsTheSame(obj, obj2);
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        Object obj = ListProtector.get((List) this.diffTask.oldList, i);
        Object obj2 = ListProtector.get((List) this.diffTask.newList, i2);
        // Either item being null throws before the comparator is asked for a payload.
        if (obj == null || obj2 == null) {
            throw new AssertionError();
        }
        return ((AdapterList) this.diffTask.owner).config.itemComparator.getChangePayload(obj, obj2);
    }

    @Override
    public final int getNewListSize() {
        return ((List) this.diffTask.newList).size();
    }

    @Override
    public final int getOldListSize() {
        return ((List) this.diffTask.oldList).size();
    }
}
