/*
 * Single shared comparator for lists of ItemDiffWrapper, where both the identity check and the
 * content check also require equal selection flags.
 */
package app.ui;

public final class ItemDiffCallback extends ItemComparator {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        ItemDiffWrapper oldItem = (ItemDiffWrapper) oldValue;
        ItemDiffWrapper newItem = (ItemDiffWrapper) newValue;
        // A wrapper's contents match only when the item reports the same contents and the flag is
        // unchanged.
        return newItem.item.areContentsTheSame(oldItem.item) && newItem.selected == oldItem.selected;
    }

    @Override
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        ItemDiffWrapper oldItem = (ItemDiffWrapper) oldValue;
        ItemDiffWrapper newItem = (ItemDiffWrapper) newValue;
        // Because this check also compares the flag, a selection toggle fails both checks, not
        // just the content check.
        return newItem.item.areItemTheSame(oldItem.item) && newItem.selected == oldItem.selected;
    }
}
