/*
 * Success handler for the finish-encourage query. It casts the result to BaseResponse, sets
 * FinishEncourageUtils.encourageQueryState to 2, and copies showAnchorFinishEncouragePage into
 * lopAbMatched, or sets it to false when the response has no data. EndIncentiveQueryErrorHandler
 * sets the same two fields on failure.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData;

public final class AnchorFinishEncourageCallback<T> implements Consumer {
    public static final AnchorFinishEncourageCallback INSTANCE = new AnchorFinishEncourageCallback<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourage$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        FinishEncourageUtils.encourageQueryState = 2;
        Object data = baseResponse.data;
        if (data != null) {
            FinishEncourageUtils.lopAbMatched = ((AnchorFinishEncourageData) data).showAnchorFinishEncouragePage;
        } else {
            FinishEncourageUtils.lopAbMatched = false;
        }
        TraceLogger.end("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourage$1");
    }
}
