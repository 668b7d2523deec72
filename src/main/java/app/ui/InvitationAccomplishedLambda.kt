/*
 * Sends one invitation record to the repository and reports the result to a step tracker, which is
 * looked up again by the id from registerRequest at each step. The tracker is started before the
 * request, and every outcome is recorded after it: zero status, nonzero status, or a thrown
 * exception.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingRequest
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingResponse
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsSharedViewModel

class InvitationAccomplishedLambda(
    private val campaignId: String,
    private val inviteeId: String,
    private val inviterId: String,
    private val viewModel: MyMomentsSharedViewModel,
) {
    public suspend operator fun invoke() {
        val invite_success_api = NetworkErrorRegistry.registerRequest(
            "ttls_rd_add_poi_campaign_experience_track",
            "invite_success_api",
            null
        )
        NearbyStepTracker.getTracker(invite_success_api).start()
        try {
            val request = MyMomentsInvitingRequest(10000, campaignId, inviteeId, inviterId)
            val response: MyMomentsInvitingResponse
            // Both casts throw ClassCastException if the state holds another type, and the catch
            // below records that like any other failure.
            val holder = viewModel.stateDelegate.value as OperatorHolder
            val repository = holder.operator as MyMomentsRepository
            response = repository.postInvitationData(request)
            if (response.statusCode != 0) {
                val tracker = NearbyStepTracker.getTracker(invite_success_api)
                // A nonzero status such as 5 becomes the event name net_server_5 before the
                // failure is ignored.
                tracker.setEventName("net_server_${response.statusCode}")
                tracker.ignoreFailure()
            } else {
                NearbyStepTracker.getTracker(invite_success_api).bindView(null)
            }
        } catch (e: Exception) {
            val tracker = NearbyStepTracker.getTracker(invite_success_api)
            tracker.onError(e)
            tracker.ignoreFailure()
        }
    }
}
