/*
 * Plain click handler for the perk-pack shipping banner on a single-SKU order cell. It logs
 * "perk_pack_shipping_saved" with the cell's tracking parameters, and opens the reward's banner
 * schema when present.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PurchaseRewardInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PerkPackShippingClickListener implements View.OnClickListener {
    public final USAggregationOrderSingleSkuCell cell;
    public final PurchaseRewardView holder;
    public final AggregationOrderVO orderVO;
    public final PurchaseRewardInfo reward;

    public PerkPackShippingClickListener(USAggregationOrderSingleSkuCell uSAggregationOrderSingleSkuCell, PurchaseRewardInfo purchaseRewardInfo, AggregationOrderVO aggregationOrderVO, PurchaseRewardView purchaseRewardView) {
        this.cell = uSAggregationOrderSingleSkuCell;
        this.reward = purchaseRewardInfo;
        this.orderVO = aggregationOrderVO;
        this.holder = purchaseRewardView;
    }

    /**
     * Unlike the throttled variant, repeated taps are not suppressed and the view argument is not
     * checked. Rank is the cached position plus one, so position 2 sends "3". The daInfo entries
     * are added after rank and can replace it. The route uses the reward holder's context rather
     * than the cell's item view.
     */
    @Override
    public final void onClick(View view) {
        EventTracker tracker = EventTracker.INSTANCE;
        HashMap<String, Object> trackParams = this.cell.getOrderSubmitViewModel().getTrackParams(false);
        AggregationOrderVO order = this.orderVO;
        trackParams.put("rank", String.valueOf(order.cachedPosition + 1));
        Map<String, String> daInfo = order.daInfo;
        if (daInfo != null) {
            trackParams.putAll(daInfo);
        }
        EventTracker.trackEvent(tracker, "perk_pack_shipping_saved", trackParams, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262140);
        String bannerSchema = this.reward.bannerSchema;
        if (bannerSchema != null) {
            SchemaRouter.buildRoute(this.holder.getContext(), bannerSchema, new LinkedHashMap(), false).open();
        }
    }
}
