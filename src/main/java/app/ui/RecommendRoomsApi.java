/*
 * Operator that fetches recommended rooms as a suspending call, giving back the response data
 * wrapped in ExtraBaseResponse through the continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendRoomsReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendRoomsResp;

public interface RecommendRoomsApi extends Operator2 {
    Object getRecommendRooms(RecommendRoomsReq recommendRoomsReq, SuspendContinuation<? super ExtraBaseResponse<RecommendRoomsResp.ResponseData>> continuation);
}
