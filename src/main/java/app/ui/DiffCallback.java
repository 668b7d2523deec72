/*
 * Adapts the position-based diff callback to the item-based DiffItemCallback held in the differ's
 * config. Each method reads the items at the given positions from the SubmitListRunnable's oldList
 * and newList through ListProtector.get, and the sizes come directly from those lists. Null
 * handling differs per method: contents and identity checks treat two nulls as equal. A single
 * null makes contents unequal, but it raises AssertionError for identity and for payload.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

/**
 * DiffCallbackBase的继承类DiffCallback
 */
public final class DiffCallback extends DiffCallbackBase {

    public DiffCallback(SubmitListRunnable submitTask) {
        this.submitTask = submitTask;
    }

    public final SubmitListRunnable submitTask;

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean equals;
        Object oldItem = ListProtector.get(submitTask.oldList, oldItemPosition);
        Object newItem = ListProtector.get(submitTask.newList, newItemPosition);
        // Only a non-null pair reaches the user callback, so item implementations never see null
        // arguments.
        if (oldItem != null && newItem != null) {
            equals = submitTask.asyncListDiffer.config.itemCallback.areContentsTheSame(oldItem, newItem);
            return equals;
        }
        // Reached when at least one item is null. Two nulls count as the same contents; exactly
        // one null counts as different.
        equals = oldItem == null && newItem == null;
        return equals;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = ListProtector.get(submitTask.oldList, oldItemPosition);
        Object newItem = ListProtector.get(submitTask.newList, newItemPosition);
        // Unlike areContentsTheSame, a mismatch where only one side is null is treated as
        // impossible and fails hard.
        if (oldItem == null || newItem == null) {
            if (oldItem == null && newItem == null) {
                return true;
            }
            throw new AssertionError();
        }
        return submitTask.asyncListDiffer.config.itemCallback.areItemsTheSame(oldItemPosition, newItemPosition, oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = ListProtector.get(submitTask.oldList, oldItemPosition);
        Object newItem = ListProtector.get(submitTask.newList, newItemPosition);
        // Any null item, including both being null, ends in AssertionError.
        if (oldItem != null && newItem != null) {
            return this.submitTask.asyncListDiffer.config.itemCallback.getChangePayload(oldItemPosition, newItemPosition, oldItem, newItem);
        }
        throw new AssertionError();
    }

    @Override
    public final int getNewListSize() {
        return this.submitTask.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.submitTask.oldList.size();
    }
}
