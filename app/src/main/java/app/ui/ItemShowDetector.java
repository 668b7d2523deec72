/*
 * Reports each item once, the first time it becomes completely visible in a RecyclerView laid out
 * by a LinearLayoutManager. On every scroll callback it walks the range of completely visible
 * positions, asks the provider for the item at each one, and passes items it has not seen before,
 * with their position, to the listener. Seen items are kept for the detector's whole lifetime, so
 * an item that scrolls away and comes back is not reported again.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ItemShowDetector<T> extends RecyclerView.OnScrollListener {
    public final ItemProvider2<T> itemProvider;
    public final ItemShownListener<T> itemShownListener;
    /**
     * Items already reported. Membership is tested with contains, so it depends on the items'
     * equals and costs a linear scan that grows with every new item.
     */
    public final List<T> shownItems;

    public ItemShowDetector(ItemProvider2<T> itemProvider, ItemShownListener<T> itemShownListener) {
        this.itemProvider = itemProvider;
        this.itemShownListener = itemShownListener;
        this.shownItems = new ArrayList<>();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, including none at all, falls through to the exception at the
        // end.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition <= findLastCompletelyVisibleItemPosition) {
                    // Walks positions from first to last inclusive. For example, first 3 and last
                    // 5 visit 3, 4 and 5, then return when the index equals last.
                    while (true) {
                        T item = this.itemProvider.getItem(findFirstCompletelyVisibleItemPosition);
                        // A null item is neither reported nor remembered, so the same position can
                        // still be reported later once the provider returns an item for it.
                        if (item != null && !this.shownItems.contains(item)) {
                            this.shownItems.add(item);
                            ItemShownListener<T> itemShownListener2 = this.itemShownListener;
                            // With no listener the item is still recorded as shown, so it will not
                            // be reported even if a listener is expected later.
                            if (itemShownListener2 != null) {
                                itemShownListener2.onItemShown(findFirstCompletelyVisibleItemPosition, item);
                            }
                        }
                        if (findFirstCompletelyVisibleItemPosition == findLastCompletelyVisibleItemPosition) {
                            return;
                        }
                        findFirstCompletelyVisibleItemPosition++;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            // Thrown from the first scroll event, not at construction, so a wrong layout manager
            // only shows up once the list scrolls.
            throw new IllegalArgumentException("ItemShowDetector Only support LinearLayoutManager");
        }
    }
}
