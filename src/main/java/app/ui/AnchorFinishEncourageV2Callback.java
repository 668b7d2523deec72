/*
 * Success handler for the V2 finish-encourage query. It sets
 * FinishEncourageUtils.encourageV2QueryState to 2. When the data holds a non-empty container list,
 * it stores that list and sets liveJourneyV2AbEnabled to true.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import alrelin.api.anchor_data.AnchorFinishEncourageV2Response;

public final class AnchorFinishEncourageV2Callback<T> implements Consumer {
    public static final AnchorFinishEncourageV2Callback INSTANCE = new AnchorFinishEncourageV2Callback<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourageV2$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        FinishEncourageUtils.encourageV2QueryState = 2;
        Object data = baseResponse.data;
        if (data != null) {
            // If data is present but the list is empty, neither the containers nor the flag
            // changes, so their earlier values remain.
            if (!((AnchorFinishEncourageV2Response.Data) data).containers.isEmpty()) {
                FinishEncourageUtils.finishEncourageContainers = ((AnchorFinishEncourageV2Response.Data) baseResponse.data).containers;
                FinishEncourageUtils.liveJourneyV2AbEnabled = true;
            }
        } else {
            FinishEncourageUtils.liveJourneyV2AbEnabled = false;
        }
        TraceLogger.end("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourageV2$1");
    }
}
