package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel

/**
 * Asks the chat list API to pin the bot's conversation to the top and returns its result.
 */
internal suspend fun pinBotChatToTopInterceptor(
    model: BotDetailViewModel,
    activity: Activity
): Any? {
    TraceLogger.begin("BotDetailViewModel@6175.tryPinBotChatToTop\$1\$intercepted\$1")
    // The conversation is read when this runs on the background context, not when the toggle
    // started.
    val result = ChatListApiHolder.getApi()
        .pinConversationToTop(model.conversation.value as Conversation3, activity)
    TraceLogger.end("BotDetailViewModel@6175.tryPinBotChatToTop\$1\$intercepted\$1")
    return result
}
