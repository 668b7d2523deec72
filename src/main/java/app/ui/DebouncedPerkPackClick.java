/*
 * Throttled click handler for the perk-pack shipping banner on an aggregation order cell. It logs
 * a "perk_pack_shipping_saved" event with the cell's tracking parameters, then opens the reward's
 * banner schema if one exists.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PurchaseRewardInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DebouncedPerkPackClick extends ThrottledClickListener {
    public final USAggregationOrderCell cell;
    public final PurchaseRewardInfo reward;
    public final AggregationOrderVO orderVO;

    public DebouncedPerkPackClick(USAggregationOrderCell uSAggregationOrderCell, PurchaseRewardInfo purchaseRewardInfo, AggregationOrderVO aggregationOrderVO) {
        // Passes 700 as the interval to the ThrottledClickListener base.
        super(700L);
        this.cell = uSAggregationOrderCell;
        this.reward = purchaseRewardInfo;
        this.orderVO = aggregationOrderVO;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (view != null) {
            EventTracker tracker = EventTracker.INSTANCE;
            HashMap<String, Object> trackParams = this.cell.getOrderSubmitViewModel().getTrackParams(false);
            // Rank is one-based. A cached position of 0 is sent as "1".
            trackParams.put("rank", String.valueOf(this.orderVO.cachedPosition + 1));
            Map<String, String> daInfo = this.orderVO.daInfo;
            if (daInfo != null) {
                // The daInfo entries are merged after rank is set, so a "rank" key in daInfo
                // overrides the computed value.
                trackParams.putAll(daInfo);
            }
            EventTracker.trackEvent(tracker, "perk_pack_shipping_saved", trackParams, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262140);
            String bannerSchema = this.reward.bannerSchema;
            if (bannerSchema != null) {
                // The route opens only after the event is logged, and it uses the cell's item view
                // context with an empty extra-parameter map.
                SchemaRouter.buildRoute(this.cell.itemView.getContext(), bannerSchema, new LinkedHashMap(), false).open();
            }
        }
    }
}
