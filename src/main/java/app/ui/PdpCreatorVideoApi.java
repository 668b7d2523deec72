/*
 * Declares two suspend HTTP endpoints for creator videos on a product page, one for video detail
 * and one for recommend cards. Each takes a parameter map and delivers a wrapped response through
 * its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendListResponse;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.VideoDetailResponse;

import java.util.Map;

public interface PdpCreatorVideoApi {
    /**
     * PdpCreatorVideoRepository builds this interface from the RETROFIT instance on this holder.
     */
    public static final OecApiRetrofitHolder Companion = OecApiRetrofitHolder.INSTANCE;

    /**
     * Returns the video detail response for the parameters in the map.
     */
    @ApiPath("/api/v1/shop/pdp_creator_video/video_detail")
    Object fetchVideoDetail(@EmptyMarkerAnnotation7 Map<String, Object> map, SuspendContinuation<? super Response<VideoDetailResponse>> continuation);

    @ApiPath("/api/v1/shop/pdp_creator_video/recommend_card")
    Object fetchRecommendCard(@EmptyMarkerAnnotation7 Map<String, Object> map, SuspendContinuation<? super Response<RecommendListResponse>> continuation);
}
