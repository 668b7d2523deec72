/*
 * Posts the invitation record for the inviter, POI and aid through the view model's repository. It
 * reports the outcome to a tracking session registered under the campaign experience names. Trace
 * calls enclose the work.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsInvitingRequest
import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel

/** Coroutine: ViewModel — records invitation completion. */
public class InvitationAccomplishedCoroutine(
    private val inviterId: String,
    private val poiId: String,
    private val aid: String,
    private val viewModel: AddLocationVideoViewModel,
) : suspend (Any?) -> Unit {
    public override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("AddLocationVideoViewModel@c89f.onInvitationAccomplished$1")
        val session = NetworkErrorRegistry.registerRequest("ttls_rd_add_poi_campaign_experience_track", "invite_success_api", null)
        NearbyStepTracker.getSession(session).start()
        try {
            val response = viewModel.repository.operator.postInvitationData(MyMomentsInvitingRequest(RequestSeed.from(10000), inviterId, poiId, aid))
            // Only a non-null status of 0 counts as success. Any other status, for example 3,
            // renames the session event to net_server_3 and marks the failure as ignored.
            if (response.statusCode != null && response.statusCode == 0) {
                NearbyStepTracker.getSession(session).bindView(null)
            } else {
                val errSession = NearbyStepTracker.getSession(session)
                errSession.setEventName(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("net_server_").append(response.statusCode)))
                errSession.ignoreFailure()
            }
        } catch (e: Exception) {
            val errSession = NearbyStepTracker.getSession(session)
            errSession.onError(e)
            errSession.ignoreFailure()
        }
        TraceLogger.end("AddLocationVideoViewModel@c89f.onInvitationAccomplished$1")
    }
}
