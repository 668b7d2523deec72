/*
 * Reports which recharge items are fully visible, each time a list with a grid layout scrolls.
 * Every onScrolled call first builds prefix counts over the adapter's items, so that each diamond
 * or payment channel item maps to its rank among items of those two types. It then walks the
 * completely visible positions in order. Those items go to onSelectionChanged with their rank, a
 * diamond count and a flag that is true for payment channels, while RechargeSuccessEvent2 items go
 * to onDisappear. Nothing is reported when the layout manager is not a GridLayoutManager, or when
 * the adapter or its item list is null.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ExposureScrollListener5 extends ScrollListenerBase {
    public final WalletTabAdapter source;
    public final EmptyTag3 emptyTag;
    public final ListActionCallback callback;

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so this cast always succeeds and
            // gives access to the completely-visible position lookups.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            if (linearLayoutManager == null) {
                return;
            }
            final int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            final int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            final WalletTabAdapter source = this.source;
            if (source == null) {
                return;
            }
            final List<StyledItem> items = source.items;
            if (items == null) {
                return;
            }
            // array[i] counts the diamond and payment channel items before position i
            final int[] array = new int[items.size() + 1];
            final int size = items.size();
            // The prefix array is rebuilt on every scroll event, at the cost of one pass over all
            // items.
            for (int i = 0; i < size; ++i) {
                final Object styledItem = ListProtector.get(items, i);
                final int increment = (styledItem instanceof RechargeDiamondItemData || styledItem instanceof PaymentChannelItem) ? 1 : 0;
                // Example: for items [header, diamond, channel, diamond], array becomes
                // [0,0,1,2,3], so the diamond at position 3 gets index array[3]=2, its zero-based
                // rank among counted items.
                array[i + 1] = array[i] + increment;
            }
            // The range includes both ends; when first is after last, nothing is reported.
            if (firstCompletelyVisibleItemPosition <= lastCompletelyVisibleItemPosition) {
                int position = firstCompletelyVisibleItemPosition;
                while (true) {
                    final StyledItem item = ListUtils17.getItem(position, items);
                    if (item == null) {
                        // A null item ends the whole scan, so later visible positions go
                        // unreported for this scroll.
                        return;
                    }
                    if (item instanceof RechargeDiamondItemData || item instanceof PaymentChannelItem) {
                        final int index = array[position];
                        final ListActionCallback callback = this.callback;
                        // Payment channel items keep a count of 0; only diamond items carry their
                        // own count.
                        int count = 0;
                        if (item instanceof RechargeDiamondItemData) {
                            final RechargeDiamondItemData rechargeDiamondItemData = (RechargeDiamondItemData)item;
                            if (rechargeDiamondItemData != null) {
                                count = rechargeDiamondItemData.count;
                            }
                        }
                        // The third argument is true exactly when the item is a
                        // PaymentChannelItem.
                        callback.onSelectionChanged(index, count, item instanceof PaymentChannelItem);
                    }
                    else if (item instanceof RechargeSuccessEvent2) {
                        callback.onDisappear((RechargeSuccessEvent2)item);
                    }
                    // Stops after the last completely visible position has been handled.
                    if (position == lastCompletelyVisibleItemPosition) {
                        return;
                    }
                    ++position;
                }
            }
        }
    }

    public ExposureScrollListener5(final WalletTabAdapter source, final EmptyTag3 emptyTag, final WalletRechargeBodyPresenter callback) {
        this.source = source;
        this.emptyTag = emptyTag;
        this.callback = callback;
    }
}
