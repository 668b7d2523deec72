/*
 * Toggles a summary item's sub-item rows between expanded and collapsed on each click. The flag
 * for each item type lives in the shared map OrderSummaryUtils.expandedStates, so all listeners
 * for the same type read and write one value. A click reads the flag, tracks it, swaps the arrow
 * icon, rebinds the items layout with either the sub-items or null, and stores the flipped flag.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class BillItemToggleClickListener extends BaseClickListener {
    public final SummaryCellHolder item;
    public final SummaryRowHolder headerRow;
    public final SummaryRowHolder arrowRow;
    public final USOrderSummaryCell cell;
    public final OrderSummaryCellAdapter adapter;
    public final Map params;

    public BillItemToggleClickListener(SummaryCellHolder item, SummaryRowHolder headerRow, SummaryRowHolder arrowRow, USOrderSummaryCell cell, OrderSummaryCellAdapter adapter, Map params) {
        super(700L);
        this.item = item;
        this.headerRow = headerRow;
        this.arrowRow = arrowRow;
        this.cell = cell;
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public final void onThrottledClick(View it) {
        if (it != null) {
            OrderSummaryUtils utils = OrderSummaryUtils.INSTANCE;
            Map<Integer, Boolean> expandedMap = OrderSummaryUtils.expandedStates;
            Integer itemType = this.item.itemType;
            Boolean expanded = expandedMap.get(itemType);
            // Clicks do nothing until the map holds an entry for this item type, because this
            // method only flips an existing flag and never adds one.
            if (expanded != null) {
                boolean value = expanded.booleanValue();
                // The tracker gets the state from before the toggle.
                EventDispatcher3.dispatch(this.headerRow.expandView, new ClickEventBuilder(), new SeeMoreTrackerA(this.params, value, this.adapter));
                int iconRes = R.raw.icon_chevron_down;
                List<BillItem> billItemList = null;
                // Example: if the flag is false, the row gets the up chevron and the sub-item
                // list. If it is true, the row gets the down chevron and a null list.
                if (!value) {
                    iconRes = R.raw.icon_chevron_up;
                    billItemList = this.item.subItems;
                }
                this.arrowRow.arrowIcon.setIconRes(iconRes);
                LinearLayout layout = this.headerRow.itemsLayout;
                View subLeft = this.headerRow.subItemsAnchor;
                OrderSubmitAssemViewModel vm = this.cell.getOrderSubmitViewModel();
                Fragment fragment = this.cell.getFragment();
                String str = this.adapter.trackSource;
                // Calling getClass on INSTANCE only forces a null check on it before the static
                // call.
                utils.getClass();
                OrderSummaryUtils.bindBillItems(layout, subLeft, billItemList, vm, fragment, str, null);
                Integer key = this.item.itemType;
                // Written after the rebind, so the stored flag matches what is now shown. A false
                // flag becomes true once the sub-items are bound.
                expandedMap.put(key, Boolean.valueOf(!value));
            }
        }
    }
}
