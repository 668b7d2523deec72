/*
 * Supplies list sizes and pairwise comparisons for diffing an old list against a new one, under
 * the DiffCallbackBase2 contract. Items and contents both match only when the two positions hold
 * the very same object.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ListDiffCallback3 extends DiffCallbackBase2 {
    public final List oldList;
    public final List newList;
    
    public ListDiffCallback3(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }
    
    @Override
    public final int getOldListSize() {
        return oldList.size();
    }
    
    @Override
    public final int getNewListSize() {
        return newList.size();
    }
    
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // This is reference equality, so an equal but separately built object counts as a
        // different item. For example, if old[0] and new[1] are one instance, (0, 1) matches.
        return ListProtector.get(oldList, oldItemPosition) == ListProtector.get(newList, newItemPosition);
    }
    
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ListProtector.get(oldList, oldItemPosition) == ListProtector.get(newList, newItemPosition);
    }
}
