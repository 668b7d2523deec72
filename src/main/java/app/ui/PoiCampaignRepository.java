/*
 * Declares two suspend-style calls, a video list tied to PoiSharedOnLoadMoreContinuation and a POI
 * list, and extends Operator2 so holders can return it.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.FetchVideoRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiListRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiListResponse;

public interface PoiCampaignRepository extends Operator2 {
    Object fetchVideoList(FetchVideoRequest request, PoiSharedOnLoadMoreContinuation continuation);

    Object fetchPoiList(PoiListRequest request, Continuation<? super PoiListResponse> continuation);
}
