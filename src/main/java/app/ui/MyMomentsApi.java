/*
 * Declares the moments network calls as methods that take a request and a continuation and return
 * Object, the Java form of Kotlin suspend functions. Three methods take a specific continuation
 * class. postInvitationData takes any continuation for MyMomentsInvitingResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomenetsHighlightVideoRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingResponse;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsMainRequest;
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsVideoListRequest;

public interface MyMomentsApi extends Operator2 {
   Object fetchMainData(MyMomentsMainRequest request, MyMomentsSendRequestContinuation continuation);

   Object fetchAddLocationVideos(MyMomentsVideoListRequest request, AddLocationSendRequestContinuation continuation);

   Object fetchHighlightsVideo(MyMomenetsHighlightVideoRequest request, QueryHighlightsLambda continuation);

   Object postInvitationData(MyMomentsInvitingRequest request, Continuation<? super MyMomentsInvitingResponse> continuation);
}
