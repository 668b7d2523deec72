package app.ui

import android.app.Activity

/**
 * Asks the chat list API to pin [conversation] to the top and returns its result.
 */
internal suspend fun pinChatToTopInterceptor(
    conversation: Conversation3,
    activity:     Activity
): Any? {
    TraceLogger.begin("BasePinToTopActionKt@e22.tryPinChatToTop\$1\$intercepted\$1")
    val api    = ChatListApiHolder.getApi()
    // The result is returned untyped; callers cast it to Boolean, and only true stops the toggle.
    val result = api.pinConversationToTop(conversation, activity)
    TraceLogger.end("BasePinToTopActionKt@e22.tryPinChatToTop\$1\$intercepted\$1")
    return result
}
