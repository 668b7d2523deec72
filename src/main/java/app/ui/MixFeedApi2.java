/*
 * POST endpoint declarations for a mixed feed: fetching feed data and writing impressions. Each
 * call exists in two forms, a fixed path with a typed request, or a path given by the caller with
 * a loose map. FACTORY exposes the client used to build implementations.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedRequest;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedResponse;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.WriteImpressionRequest;

import java.util.Map;

public interface MixFeedApi2 {
    public static final OecApiClient FACTORY = OecApiClient.INSTANCE;

    /**
     * The whole relative path comes from the str argument and the map carries the parameters.
     */
    @HttpPost("{path}")
    Observable4<CommonFeedResponse> fetchFeedByPath(@EmptyMarkerAnnotation7 Map<String, Object> map, @PathParam(encoded = true, value = "path") String str);

    @HttpPost("/api/v1/shop/recommend/feed/generic_feed")
    Observable4<CommonFeedResponse> fetchGenericFeed(@EmptyMarkerAnnotation7 CommonFeedRequest commonFeedRequest);

    @HttpPost("/api/v1/shop/recommend/impression/write")
    Observable4<Response<Object>> writeImpression(@EmptyMarkerAnnotation7 WriteImpressionRequest writeImpressionRequest);

    @HttpPost("{path}")
    Observable4<Response<Object>> writeImpressionByPath(@EmptyMarkerAnnotation7 Map<String, Object> map, @PathParam(encoded = true, value = "path") String str);
}
