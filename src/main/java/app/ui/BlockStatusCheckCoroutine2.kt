/*
 * Checks whether the conversation's cached card holds a user recommendation and, if so, puts the
 * recommended users' ids into the view model's block status on the main thread, then notifies the
 * cache listeners. The trace span begun first is ended on each early return and at the end, so any
 * new exit path needs its own end call.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessageContent
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.UserRecommendationContent
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.FakeMessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Check block status for user recommendation message
 */
private suspend fun checkBlockStatus(viewModel: FakeMessageViewModel) {
    TraceLogger.begin("FakeMessageViewModel@29a6.checkBlockStatus\$1")
    val conversationId = viewModel.sessionInfo.conversationId
    val fakeMessageCacheInfo = ConversationContentsCache.parseConversationCard(conversationId)
    // Reads index 1 of the parsed card. A null cache result gives null, which the type check below
    // handles like any other non-recommendation content.
    val messageContent: FakeMessageContent? = fakeMessageCacheInfo?.get(1)
    
    // Check if content is UserRecommendationContent, if not, return directly
    if (messageContent !is UserRecommendationContent) {
        TraceLogger.end("FakeMessageViewModel@29a6.checkBlockStatus\$1")
        return
    }
    val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
        .getConversation(conversationId)
    if (conversation == null) {
        TraceLogger.end("FakeMessageViewModel@29a6.checkBlockStatus\$1")
        return
    }
    val userRecommendationResult = viewModel.buildRecommendation(messageContent, conversation)

    val users: Set<String?> =
        userRecommendationResult.userList?.map { it?.userId }?.toSet() ?: emptySet()

    // Only the block status update moves to the main dispatcher. The listeners are notified
    // afterwards, back on the caller's context.
    withContext(Dispatchers.Main) {
        viewModel.updateBlockStatus(users)
    }

    FakeMessageCache.listeners.forEach {
        it.onBlockStatusUpdate()
    }
    TraceLogger.end("FakeMessageViewModel@29a6.checkBlockStatus\$1")
}
