/*
 * Serializable pair of a CharSequence and an emoji flag, with equality defined over both fields.
 */
package app.ui

import java.io.Serializable

data class ChatListDecorationPreviewContent(val content: CharSequence, val isCheckEmoji: Boolean) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatListDecorationPreviewContent) return false
        // Equality follows the CharSequence's own equals, so a String and a StringBuilder with the
        // same text are unequal.
        if (content != other.content) return false
        return isCheckEmoji == other.isCheckEmoji
    }
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + isCheckEmoji.hashCode()
        return result
    }
    override fun toString(): String = "ChatListDecorationPreviewContent(content=$content, isCheckEmoji=$isCheckEmoji)"
}
