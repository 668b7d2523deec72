/*
 * Toggles a bill item's sub items between open and closed when its row is clicked. Each click
 * reads the item's flag from the static OrderSummaryUtils.expandedStates map, keyed by item type.
 * It then records a see-more event with the flag as it was, swaps the chevron on the secondary
 * holder, and rebinds the item holder's container with either the sub items or null. Last, it
 * stores the negated flag. Because the map is static, every listener for the same item type shares
 * one flag.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillExpandClickListener extends ThrottledClickListener7 {
    public final SummaryItemHolder itemHolder;
    public final SummaryItemHolder secondaryHolder;
    public final Map extraParams;
    public final USHalfPageOrderSummaryFragment fragment;
    public final SummaryDataB summaryData;
    public final SummaryBillItem summaryState;

    public BillExpandClickListener(SummaryBillItem summaryState, SummaryItemHolder itemHolder, SummaryItemHolder secondaryHolder, USHalfPageOrderSummaryFragment fragment, SummaryDataB summaryData, Map extraParams) {
        super(700L);
        this.summaryState = summaryState;
        this.itemHolder = itemHolder;
        this.secondaryHolder = secondaryHolder;
        this.fragment = fragment;
        this.summaryData = summaryData;
        this.extraParams = extraParams;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (view != null) {
            OrderSummaryUtils utils = OrderSummaryUtils.INSTANCE;
            utils.getClass();
            Map<Integer, Boolean> map = OrderSummaryUtils.expandedStates;
            Integer num = summaryState.itemType;
            Boolean bool = (Boolean) ((LinkedHashMap) map).get(num);
            // An item type with no entry in the map gets no response: no event, no icon change and
            // no rebinding.
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                View view2 = itemHolder.clickArea;
                ViewEventBinder3.bindEvent(view2, new ActionMarker3(), new SeeMoreTrackerB(extraParams, booleanValue, summaryData));
                List<BillItem> list = null;

                // Example: when the flag is false, the up chevron is shown and subItems are bound.
                // When it is true, the down chevron is shown and null is bound in their place.
                int iconRes  = R.raw.icon_chevron_down;
                if (!booleanValue) {
                    iconRes = R.raw.icon_chevron_up;
                    list = summaryState.subItems;
                }

                secondaryHolder.chevron.setIconRes(iconRes);

                SummaryItemHolder holder = itemHolder;

                utils.getClass();
                OrderSummaryUtils.bindSummaryState(holder.container, holder.detailView, list, fragment.getViewModel48(), fragment, this.summaryData.sourceKey, this.extraParams);
                // The flag is flipped only after binding, so the event above carries the value
                // from before the click. A false flag becomes true here, and the next click takes
                // the null branch.
                map.put(summaryState.itemType, Boolean.valueOf(!booleanValue));
            }
        }
    }
}
