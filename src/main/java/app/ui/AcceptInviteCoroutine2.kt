/*
 * Accepts a shared-feed invite for a conversation, marks that feed as started and reports the
 * outcome through a Boolean callback. The operator's acceptFeed call runs inside runCatching, so a
 * thrown exception becomes a failed Result instead of escaping. On a success response, the shared
 * states map, the state controller and the per-user Keva store are updated in that order. Then the
 * accept event is reported and the callback gets true.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedEntranceViewModel

/**
 * Accept invite.
 */
suspend fun VibeFeedEntranceViewModel.acceptInvite(
    inviteFrom: String?,
    conversationId: String?,
    toUserSecUid: String?,
    feedScene: MutualFeedScene,
    callback: ((Boolean) -> Unit)?
) {
    // Returns without invoking the callback when either id is null.
    if (conversationId == null) {
        return
    }
    if (toUserSecUid == null) {
        return
    }
    runCatching {
        operatorHolder.getValue().getOperator()
            .acceptFeed(inviteFrom, toUserSecUid, conversationId, feedScene)
    }.let {
        val feedResponse = it.getOrNull()
        if (it.isSuccess) {
            if (isSuccessResponse(feedResponse)) {
                val feedCreateTime = feedResponse?.feedCreateTime

                val stateController = VibeFeedStateController.instance
                val states = VibeFeedStateController.vibeFeedStates
                val state = VibeFeedState.STARTED
                states.put(conversationId, state)
                VibeLog.logInfo(
                    "VibeFeedStateController",
                    "updateFromAccept, vibeFeedState:$states feedCreateTime: $feedCreateTime"
                )
                stateController.updateState(state, conversationId)
                // The create time is kept under a key that includes the conversation id, and a
                // missing create time is stored as 0.
                VibeFeedStateController.getKeva(getCurrentUserId() ?: "")
                    .storeLong("feed_create_timestamp_$conversationId", feedCreateTime ?: 0L)

                VibeInviteEventReporter.reportAcceptResult(conversationId, "accept", feedScene)
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
                return@let
            }
        }
        // Only reached with an error when the call threw, because a non-success response has
        // already answered false and left the let block.
        if (it.exceptionOrNull() != null) {
            VibeLog.logError("VibeFeedEntranceViewModel", "accept invite error")
            callback?.invoke(false)
        }
    }
}
