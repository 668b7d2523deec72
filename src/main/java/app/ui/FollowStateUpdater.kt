/*
 * Applies one follow-status update from the relation service: it syncs the matching creator's
 * selection in the view model, then emits a button-update event.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import com.ss.android.ugc.aweme.profile.model.FollowStatus

internal class FollowStateUpdater(private val model: FollowCreatorsViewModel) {
    suspend fun update(status: FollowStatus?) {
        TraceLogger.begin("FollowCreatorsViewModel@bf59.observeFollowStateUpdatesFromRelationService$1\$1")
        status?.let {
            // A null status or null userId ends the block, so no selection change and no event.
            val userId = it.userId ?: return@let
            val followStatus = it.followStatus
            // If the creator state is null or no creator has this id, the selection is skipped but
            // the event is still emitted.
            model.creatorsMutableState?.value?.currentCreatorList
                ?.firstOrNull { creator -> creator.id == userId }
                ?.let { creator ->
                    val request = when (followStatus) {
                        -1, 0 -> FollowActionRequest.TO_FOLLOW
                        // Codes map as: -1, 0 and unknown codes to TO_FOLLOW, 1 and 2 to
                        // FOLLOWING, 4 to REQUESTED; e.g. status 2 gives FOLLOWING.
                        1, 2 -> FollowActionRequest.FOLLOWING
                        4 -> FollowActionRequest.REQUESTED
                        else -> FollowActionRequest.TO_FOLLOW
                    }
                    model.updateSelection(creator, request)
                }
            model.followEvents.emit(FollowButtonUIUpdate2(userId, it.followStatus))
        }
        TraceLogger.end("FollowCreatorsViewModel@bf59.observeFollowStateUpdatesFromRelationService$1\$1")
    }
}
