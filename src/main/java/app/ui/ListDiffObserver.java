/*
 * Collects the ids of list items touched by a diff between oldItems and newItems, reported through
 * position callbacks. Insertions read ids from the new list, removals from the old list and moves
 * from both, and all three add to dirtyIds. In-place changes add old-list ids to changedIds. Both
 * lists start empty, so ids are recorded only after they are assigned, and indexes past a list's
 * size are skipped instead of throwing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import X._15Xn;

public final class ListDiffObserver implements _15Xn {
    public final Set<String> dirtyIds;
    public final List<String> changedIds;
    public List<RecyclerItem> oldItems = new ArrayList();
    public List<RecyclerItem> newItems = new ArrayList();

    public ListDiffObserver(List<String> changedIds, Set<String> dirtyIds) {
        this.dirtyIds = dirtyIds;
        this.changedIds = changedIds;
    }

    // items inserted into the new list
    @Override
    public final void LJLL(int position, int count) {
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("onInserted: position:").append(position).append(", count:").append(count));
        int level = LogSettings.level;
        // For example, position 2 and count 3 visit new-list indexes 2, 3 and 4. With four new
        // items, only indexes 2 and 3 are recorded.
        for (int i = position; i < position + count; i++) {
            if (i < this.newItems.size()) {
                this.dirtyIds.add(ListProtector.get(this.newItems, i).biz().value);
            }
        }
    }

    // items removed from the old list
    @Override
    public final void LLILL(int position, int count) {
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("onRemoved: position:").append(position).append(", count:").append(count));
        int level = LogSettings.level;
        // Removed items exist only in the old list, so their ids are read from there.
        for (int i = position; i < position + count; i++) {
            if (i < this.oldItems.size()) {
                this.dirtyIds.add(ListProtector.get(this.oldItems, i).biz().value);
            }
        }
    }

    // item moved from one position to another
    @Override
    public final void LJZI(int position, int count) {
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("onMoved: fromPosition:").append(position).append(", toPosition:").append(count));
        int level = LogSettings.level;
        // The second argument here is the destination index, so the item is looked up in the old
        // list at its source and in the new list at its destination.
        if (position < this.oldItems.size()) {
            this.dirtyIds.add(ListProtector.get(this.oldItems, position).biz().value);
        }
        if (count < this.newItems.size()) {
            this.dirtyIds.add(ListProtector.get(this.newItems, count).biz().value);
        }
    }

    // items changed in place
    @Override
    public final void LLJJIII(int position, int count, Object obj) {
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("onChanged: position:").append(position).append(", count:").append(count));
        int level = LogSettings.level;
        // Changed ids go to the changedIds list, which can hold repeats, whereas dirtyIds, being a
        // Set, holds each id once.
        for (int i = position; i < position + count; i++) {
            if (i < this.oldItems.size()) {
                this.changedIds.add(ListProtector.get(this.oldItems, i).biz().value);
            }
        }
    }
}
