/*
 * Lets a generic item comparator diff lists of DiffItem by passing both the identity check and the
 * content check to the old item.
 */
package app.ui;

public final class ItemDiffCallback extends ItemComparator {
    @Override
    public final boolean areContentsTheSame(Object old_data, Object new_data) {
        DiffItem old_ = (DiffItem) old_data;
        DiffItem new_ = (DiffItem) new_data;
        // Both arguments must be DiffItem, or the cast throws.
        return old_.areContentsTheSame(new_);
    }

    @Override
    public final boolean areItemsTheSame(Object old_data, Object new_data) {
        DiffItem old_ = (DiffItem) old_data;
        DiffItem new_ = (DiffItem) new_data;
        return old_.areItemTheSame(new_);
    }
}
