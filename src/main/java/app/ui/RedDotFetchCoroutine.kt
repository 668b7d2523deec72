/*
 * Fetches a chat entrance's red-dot status inside a trace section, stores it per chat and pushes
 * it into the view model state.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedEntranceViewModel
import kotlin.jvm.internal.AwS29S0001000_19

class RedDotFetchCoroutine(
    private val targetUserId: String?,
    private val viewModel: VibeFeedEntranceViewModel,
    private val chatId: String?
) {
    suspend fun fetchEntranceRedDot() {
        TraceLogger.begin("VibeFeedEntranceViewModel@aaa3.fetchEntranceRedDot\$1")
        // Each early return closes the trace section itself, so begin and end stay paired, and
        // nothing is fetched without both user ids.
        val userId = getCurrentUserId() ?: run {
            TraceLogger.end("VibeFeedEntranceViewModel@aaa3.fetchEntranceRedDot\$1")
            return
        }
        val targetUserId = targetUserId ?: run {
            TraceLogger.end("VibeFeedEntranceViewModel@aaa3.fetchEntranceRedDot\$1")
            return
        }

        // Either cast throws if the holder or operator has another type.
        val operator = (viewModel.operatorHolder.value as OperatorHolder4).operator as VibeFeedStatusRepositoryApi
        val status = operator.fetchStatus(
            userId = userId,
            targetUserId = targetUserId,
            chatId = chatId.toString(),
            checkpoint = EntranceScene2.SCENE_PREVIEW,
            conversationScene = viewModel.scene
        )
        // Only a status of exactly 1 is stored as true.
        VibeFeedStateController.storeRedDotStatus(
            ConversationAction.CHAT_PAGE,
            chatId ?: "",
            status == 1
        )
        // Reducer that writes the fetched red dot status into the view model state
        viewModel.setState(AwS29S0001000_19(status, 19))
        TraceLogger.end("VibeFeedEntranceViewModel@aaa3.fetchEntranceRedDot\$1")
    }
}
