/*
 * Maps an enter-from label to a chat event type. "chat_video_detail" and "link_auto_message" give
 * CHAT; anything else goes to QuickMessageEnterFromParser.
 */
package app.ui

object ChatTypeResolver2 {
    @JvmStatic
    fun resolveChatType(enterFrom: String?): ChatEventType2 {
        if (enterFrom == "chat_video_detail" || enterFrom == "link_auto_message") {
            return ChatEventType2.CHAT
        }
        return QuickMessageEnterFromParser.parseEnterFrom(enterFrom)
    }
}
