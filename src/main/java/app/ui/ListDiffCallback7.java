/*
 * Diff callback over two plain lists that delegates item, content and payload checks to the
 * differ's configured item callback. Null entries get special handling.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ListDiffCallback7 extends DiffCallbackBase2 {
    public final List<Object> oldList;
    public final List<Object> newList;
    public final AsyncDiffer<Object> differ;

    public ListDiffCallback7(List<Object> list, List<Object> list2, AsyncDiffer<Object> asyncDiffer) {
        this.oldList = list;
        this.newList = list2;
        this.differ = asyncDiffer;
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        // Items are read through ListProtector.get, not List.get.
        Object obj = ListProtector.get(this.oldList, i);
        Object obj2 = ListProtector.get(this.newList, i2);
        if (obj != null && obj2 != null) {
            return this.differ.config.itemCallback.areItemsTheSame(obj, obj2);
        }
        // Two nulls count as the same item, but a null paired with a non-null throws
        // AssertionError.
        if (obj == null && obj2 == null) {
            return true;
        }
        throw new AssertionError();
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        Object obj = ListProtector.get(this.oldList, i);
        Object obj2 = ListProtector.get(this.newList, i2);
        if (obj != null && obj2 != null) {
            return this.differ.config.itemCallback.areContentsTheSame(obj, obj2);
        }
        // Unlike areItemsTheSame, a single null here returns false instead of throwing.
        if (obj == null && obj2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        Object obj = ListProtector.get(this.oldList, i);
        Object obj2 = ListProtector.get(this.newList, i2);
        // Payloads are only requested for matched pairs; any null entry throws AssertionError.
        if (obj != null && obj2 != null) {
            return this.differ.config.itemCallback.getChangePayload(obj, obj2);
        }
        throw new AssertionError();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
