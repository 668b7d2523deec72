/*
 * Request interface for the recommend-feed endpoint; each call returns an Observable4 of the
 * response.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedModelResponse;
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedRequest;

public interface RecommendFeedService {

    /**
     * Points to the holder that builds implementations of this interface.
     */
    public static final RecommendFeedApiHolder Companion = RecommendFeedApiHolder.INSTANCE;

    @RequestPath("/api/v1/shop/recommend/feed/get")
    Observable4<CommonFeedModelResponse> fetchRecommendFeed(@EmptyMarkerAnnotation7 CommonFeedRequest commonFeedRequest);
}
