/*
 * Serializable chat label data; data-class equality and hashing use all four fields, including the
 * nullable style.
 */
package app.ui

import java.io.Serializable

/**
 * 会话标签展示材料
 */
data class ChatLabelItem(
        val displayText: String,
        val mobValue: String,
        val priority: Int,
        val uiConfig: ChatLabelStyle?
) : Serializable {
    /**
     * Log output shows the ChatListDecorationChatLabel prefix instead of the class name.
     */
    override fun toString(): String {
        return "ChatListDecorationChatLabel(displayText=$displayText, mobValue=$mobValue, priority=$priority, uiConfig=$uiConfig)"
    }

}
