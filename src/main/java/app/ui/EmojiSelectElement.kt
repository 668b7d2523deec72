/*
 * Wraps one Emoji as an AliveButtonListener whose equality and hash depend only on the emoji; it
 * never equals an EmojiElement holding the same emoji, because equals checks for this exact class.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji

class EmojiSelectElement(private val emoji: Emoji) : AliveButtonListener {
    fun getEmoji(): Emoji = emoji

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiSelectElement) return false
        val otherEmoji = other
        return emoji == otherEmoji.emoji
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
