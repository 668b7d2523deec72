/*
 * Fetches the feed status for the current user, toUid, conversation and scene, then writes it into
 * the view model's state with defaults for missing fields.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedStatusResponse
import com.ss.android.ugc.aweme.vibefeed.viewmodel.VibeFeedUser

/**
 * 从服务端拉取当前会话的 VibeFeed 投喂状态，并更新到 UI。
 */
suspend fun VibeFeedConsumeViewModel.fetchFeedStatus() {
    TraceLogger.begin("VibeFeedConsumeViewModel@bb27.fetchFeedStatus\$1")

    // The cast throws ClassCastException if the operator is not an IVibeFeedStatusService.
    val statusService = statsOperatorHolder.operator as IVibeFeedStatusService

    // With no conversation, an empty conversation id is sent.
    val feedStatus: VibeFeedStatusResponse? = statusService.getVibeFeedStatus(
        fromUid = getCurrentUserId(),
        toUid = toUid,
        conversationId = conversation?.conversationId ?: "",
        chatScene = scene
    )

    // On a non-success response the state stays unchanged, and the end marker is still emitted so
    // the begin and end markers stay paired.
    if (!isSuccessResponse(feedStatus)) { TraceLogger.end("VibeFeedConsumeViewModel@bb27.fetchFeedStatus\$1"); return }

    // 筛选出已被全部访问过的用户
    val visitFinishedUsers: List<VibeFeedUser> = feedStatus?.visitFinishedUsers?.filter {
        // A user is kept only if its userId is in visitFinishedUids, so a null uid list drops
        // every user.
        feedStatus.visitFinishedUids?.contains(it.userId) ?: false
    } ?: emptyList()

    setState {
        // Each null maps to false, an empty string or 0; the count is stored as text, so 12
        // becomes "12".
        copy(
            visitFinishedUsers = visitFinishedUsers,
            isVisitFinished = feedStatus?.isVisitFinished ?: false,
            prefFeedVideosCount = (feedStatus?.prefFeedVideosCount ?: 0).toString(),
            feedTitle = feedStatus?.feedTitle ?: "",
            mediaShowBgUrlLight = feedStatus?.mediaShowBgUrlLight ?: "",
            mediaShowBgUrlDark = feedStatus?.mediaShowBgUrlDark ?: "",
            rateLimitOff = feedStatus?.rateLimitOff ?: false,
            rateLimitLeftMsg = feedStatus?.rateLimitLeftMsg ?: ""
        )
    }

    TraceLogger.end("VibeFeedConsumeViewModel@bb27.fetchFeedStatus\$1")
}
