/*
 * Implements PoiCampaignRepository without state by passing each request and continuation to the
 * shared PoiCampaignApi.service and returning its result, either the value or a suspension marker.
 * The video list goes to fetchVideoListWithPoi and the POI list to fetchPoiListOnly.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.FetchVideoRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiCampaignApi;
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiListRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiListResponse;

public final class PoiCampaignRepositoryImpl implements PoiCampaignRepository {
   @Override
   public final Object fetchVideoList(FetchVideoRequest request, PoiSharedOnLoadMoreContinuation continuation) {
      return PoiCampaignApi.service.fetchVideoListWithPoi(request, continuation);
   }

   @Override
   public final Object fetchPoiList(PoiListRequest request, Continuation<? super PoiListResponse> continuation) {
      return PoiCampaignApi.service.fetchPoiListOnly(request, continuation);
   }
}
