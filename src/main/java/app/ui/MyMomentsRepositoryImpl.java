/*
 * Implements MyMomentsApi by passing each request and continuation unchanged to the shared
 * PoiCampaignApi.service. Each service method it calls has its own name: main data goes to
 * fetchMyMomentsMainData and add-location videos to fetchAddLocationData. The class holds no
 * fields, so every call depends only on its arguments and the service.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomenetsHighlightVideoRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingResponse;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsMainRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsVideoListRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiCampaignApi;

public final class MyMomentsRepositoryImpl implements MyMomentsApi {
   /**
    * The returned Object is the service's result, either the value or a suspension marker, passed
    * back to the caller as is.
    */
   @Override
   public final Object fetchMainData(MyMomentsMainRequest request, MyMomentsSendRequestContinuation continuation) {
      return PoiCampaignApi.service.fetchMyMomentsMainData(request, continuation);
   }

   @Override
   public final Object fetchAddLocationVideos(MyMomentsVideoListRequest request, AddLocationSendRequestContinuation continuation) {
      return PoiCampaignApi.service.fetchAddLocationData(request, continuation);
   }

   @Override
   public final Object fetchHighlightsVideo(MyMomenetsHighlightVideoRequest request, QueryHighlightsLambda continuation) {
      return PoiCampaignApi.service.fetchMyMomentsHighlightsVideo(request, continuation);
   }

   @Override
   public final Object postInvitationData(MyMomentsInvitingRequest request, Continuation<? super MyMomentsInvitingResponse> continuation) {
      return PoiCampaignApi.service.postInvitationData(request, continuation);
   }
}
