/*
 * Sends a follow-status change caused by a user action to the view model. It builds a
 * FollowButtonUIUpdate from the creator's id and the action's integer status, then emits it
 * through the view model's shownCreatorIds inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel

class FollowButtonStateUpdateContinuation(
    private val viewModel: FollowCreatorsViewModel,
    private val creator: CreatorData,
    private val action: FollowActionRequest,
) {
    suspend fun execute() {
        TraceSection.begin("FollowCreatorsViewModel@bf59.updateFollowButtonStateFromUserAction\$1")
        val updates = this.viewModel.shownCreatorIds
        val update = FollowButtonUIUpdate(creator.id, this.action.statusInt)
        updates.emit(update)
        TraceSection.end("FollowCreatorsViewModel@bf59.updateFollowButtonStateFromUserAction\$1")
    }
}
