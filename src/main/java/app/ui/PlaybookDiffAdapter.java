/*
 * Diff callback that compares an old and a new list by position. Items implementing
 * PlaybookComparable decide identity and content themselves. For other items, identity never
 * matches and content matches only by reference. A null list counts as size 0.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PlaybookDiffAdapter extends DiffCallbackBase {
    public final List<?> newList;
    public final List<?> oldList;

    public PlaybookDiffAdapter(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldPos, int newPos) {
        // Both sides must be PlaybookComparable; a mixed or plain pair falls back to reference
        // equality.
        if ((ListProtector.get(this.oldList, oldPos) instanceof PlaybookComparable) && (ListProtector.get(this.newList, newPos) instanceof PlaybookComparable)) {
            return ((PlaybookComparable) ListProtector.get(this.oldList, oldPos)).isSameContent(ListProtector.get(this.newList, newPos));
        }
        return ListProtector.get(this.oldList, oldPos) == ListProtector.get(this.newList, newPos);
    }

    @Override
    public final boolean areItemsTheSame(int oldPos, int newPos) {
        if ((ListProtector.get(this.oldList, oldPos) instanceof PlaybookComparable) && (ListProtector.get(this.newList, newPos) instanceof PlaybookComparable)) {
            return ((PlaybookComparable) ListProtector.get(this.oldList, oldPos)).isSameItem(ListProtector.get(this.newList, newPos));
        }
        // Pairs that are not both PlaybookComparable are never reported as the same item, even
        // when they are the same object.
        return false;
    }

    @Override
    public final int getNewSize() {
        List<?> list = this.newList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final int getOldSize() {
        List<?> list = this.oldList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
