/*
 * Adapts an old and a new list to the diff callback contract, delegating each comparison of two
 * non-null entries to the item callback held in config.asyncConfig. Entries are read through
 * ListProtector.get, and null entries are handled per method: two nulls match, while a single null
 * either throws or compares unequal.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ListDiffCallback2 extends DiffCallbackBase2 {

    public final List<Object> oldList;
    public final List<Object> newList;
    public final DiffConfigHolder<Object> config;

    public ListDiffCallback2(List<Object> oldList, List<Object> newList, DiffConfigHolder<Object> config) {
        this.oldList = oldList;
        this.newList = newList;
        this.config = config;
    }

    @Override
    public final boolean areItemsTheSame(int i, int j) {
        Object oldItem = ListProtector.get(oldList, i);
        Object newItem = ListProtector.get(newList, j);
        // Both entries being non-null is the only path that reaches the item callback.
        if (oldItem!=null) {
            if (newItem!=null) {
                return config.asyncConfig.diffCallback.areItemsTheSame(oldItem, newItem);
            }
        }
        else if (newItem==null) {
            return true;
        }
        // Reached when exactly one entry is null; for example, old null and new non-null throws
        // here rather than returning false.
        throw new AssertionError();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = ListProtector.get(oldList, oldItemPosition);
        Object newItem = ListProtector.get(newList, newItemPosition);
        if (oldItem!=null) {
            if (newItem!=null) {
                return config.asyncConfig.diffCallback.areContentsTheSame(oldItem, newItem);
            }
        }
        else if (newItem==null) {
            return true;
        }
        // Unlike areItemsTheSame, a single null entry yields false instead of an AssertionError.
        return false;
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = ListProtector.get(oldList, oldItemPosition);
        Object newItem = ListProtector.get(newList, newItemPosition);
        // Any null entry throws here, including two nulls, which the other comparison methods
        // treat as equal.
        if (oldItem!=null) {
            if (newItem!=null) {
                return config.asyncConfig.diffCallback.getChangePayload(oldItem, newItem);
            }
            else {
                throw new AssertionError();
            }
        }
        else {
            throw new AssertionError();
        }
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }
}
