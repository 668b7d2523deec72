/*
 * Diff callback over two MynaElement lists, held by reference. Items match when ListProtector.get
 * returns the same reference from both lists, and contents match when the two itemKey fields
 * compare equal with ==. Both sizes are read straight from the lists.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.tiktok.myna.render.render.MynaElement;

import java.util.List;

public final class ElementDiffCallback extends DiffCallbackBase2 {
    public final List<MynaElement> oldList;
    public final List<MynaElement> newList;

    @Override
    public final boolean areItemsTheSame(int oldIndex, int newIndex) {
        // This is a reference comparison, not equals, so an equal but rebuilt element counts as a
        // different item.
        return ListProtector.get(oldList, oldIndex) == ListProtector.get(newList, newIndex);
    }

    @Override
    public final boolean areContentsTheSame(int oldIndex, int newIndex) {
        MynaElement oldElement = ListProtector.get(oldList, oldIndex);
        MynaElement newElement = ListProtector.get(newList, newIndex);
        return oldElement.itemKey == newElement.itemKey;
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    public ElementDiffCallback(List<MynaElement> list, List<MynaElement> list2) {
        super();
        this.oldList = list;
        this.newList = list2;
    }
}
