/*
 * Declares two fetches for top buyer and top viewer ranking data; each takes a continuation and
 * returns Object, so the call can finish at once or suspend and resume through that continuation.
 */
package app.ui;

import com.bytedance.android.live.base.model.roomcomponents.OnlineRankListResponse;
import com.bytedance.android.livesdk.rank.impl.api.EcomTopBuyerData;

public interface AudienceRankingDataSource {
    public Object fetchTopBuyerRankingData(CoroutineContinuation<? super ExtraBaseResponse<EcomTopBuyerData>> continuation);

    public Object fetchTopViewerRankingData(CoroutineContinuation<? super ExtraBaseResponse<OnlineRankListResponse>> continuation);
}
