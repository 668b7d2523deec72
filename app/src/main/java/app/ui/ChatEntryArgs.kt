/*
 * Reads chat entry options from a Bundle and decides, once, whether entry came from chat, caching
 * that answer.
 */
package app.ui

import android.os.Bundle

class ChatEntryArgs(conversationBundle: Bundle) {
    val showEmojiPanel = conversationBundle.getBoolean("showEmojiPanel")
    val messageDraft = conversationBundle.getString("message_draft")
    val hint = "${conversationBundle.getCharSequence("hint")}"
    var cachedFromChat: Boolean? = null
    /**
     * The first call fixes the result in cachedFromChat, so later calls ignore their fromButton
     * argument.
     */
    fun isFromChat(fromButton: String?): Boolean {
        val result = cachedFromChat
        if (result != null) return result
        return when (fromButton) {
            "from_chat", "from_auto_message" -> true
            else -> false
        }.apply { cachedFromChat = this }
    }
}
