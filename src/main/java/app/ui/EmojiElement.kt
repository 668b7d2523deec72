/*
 * Wraps one Emoji as an ElementItem3 value whose equality, hash and string form all come from that
 * emoji alone, so wrappers of equal emojis compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji

class EmojiElement(private val emoji: Emoji) : ElementItem3 {
    fun getEmoji(): Emoji = emoji

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiElement) return false
        val otherElement = other
        return emoji == otherElement.emoji
    }

    override fun hashCode(): Int = emoji.hashCode()

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("EmojiElement(emoji=")
        sb.append(emoji)
        sb.append(')')
        return sb.toString()
    }
}
