/*
 * Turns follow-status changes from the relation service into FollowButtonUIUpdate values on the
 * model's followEvents, with a trace section around the whole collection and another around each
 * item.
 */
package app.ui

import androidx.lifecycle.asFlow
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profilerec.vm.ProfileRecViewModel

class FlowStateObserver(private val model: ProfileRecViewModel) {
    suspend fun run() {
        TraceHelper.begin("ProfileRecViewModel@54bb.observeFollowStateUpdatesFromRelationService${'$'}1")
        // The relation observable becomes a flow through asFlow, and the outer trace section ends
        // only after collectFlow returns.
        FlowUtils2.collectFlow(RelationManager.relationHolder.get().relationObservable.asFlow()) {
            TraceHelper.begin("ProfileRecViewModel@54bb.observeFollowStateUpdatesFromRelationService${'$'}1${'$'}1")
            // Null statuses and statuses with no userId are skipped, so no button update is
            // emitted for them.
            val status = it as FollowStatus?
            if (status != null) {
                val userId = status.userId
                if (userId != null) {
                    model.followEvents.emit(FollowButtonUIUpdate(userId, status.followStatus))
                }
            }
            TraceHelper.end("ProfileRecViewModel@54bb.observeFollowStateUpdatesFromRelationService${'$'}1${'$'}1")
        }
        TraceHelper.end("ProfileRecViewModel@54bb.observeFollowStateUpdatesFromRelationService${'$'}1")
    }
}
