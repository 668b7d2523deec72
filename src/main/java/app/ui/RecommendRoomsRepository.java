/*
 * Forwards recommended-room requests to the IMultiTopLivePageApi service found through the service
 * locator. Both branches make the same call. When isArchOpt is on,
 * MultiTopLiveDataManager.INSTANCE is read first, so the JVM initialises that class before the
 * request is sent.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendRoomsReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendRoomsResp;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting;
import com.ss.android.ugc.aweme.toplive.util.multi.IMultiTopLivePageApi;

public final class RecommendRoomsRepository implements RecommendRoomsApi {
    @Override
    public final Object getRecommendRooms(RecommendRoomsReq recommendRoomsReq, SuspendContinuation<? super ExtraBaseResponse<RecommendRoomsResp.ResponseData>> continuation) {
        if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.isArchOpt()) {
            // Touching the data manager makes sure it is initialised first.
            MultiTopLiveDataManager manager = MultiTopLiveDataManager.INSTANCE;
            return ServiceLocator12.getInstance().findService(IMultiTopLivePageApi.class).getRecommendRooms(recommendRoomsReq, continuation);
        }
        return ServiceLocator12.getInstance().findService(IMultiTopLivePageApi.class).getRecommendRooms(recommendRoomsReq, continuation);
    }
}
