/*
 * Scrolls a host's RecyclerView to the first element whose title matches a given string.
 * scrollToItem scans items in order and compares each title using u.LJIJ with true. On the first
 * match it scrolls a LinearLayoutManager to that position at offset 0; no match, or another layout
 * manager, leaves the list as it is.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.text.u;

public final class ItemScrollListener implements ItemScrollCallback {
    public final List<RegionElementItem> items;
    public final RecyclerHost2 recyclerHost;

    public ItemScrollListener(List<RegionElementItem> list, RecyclerHost2 recyclerhost2) {
        this.items = list;
        this.recyclerHost = recyclerhost2;
    }

    @Override
    public final void scrollToItem(String str) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            // Only the first match counts: the method returns right after it, even when the layout
            // manager is not linear.
            if (u.LJIJ(ListProtector.get(this.items, i).title, str, true)) {
                RecyclerView.LayoutManager layoutManager = this.recyclerHost.getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    if (linearLayoutManager != null) {
                        // Offset 0 puts the item at the list's start edge rather than merely
                        // bringing it into view.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
