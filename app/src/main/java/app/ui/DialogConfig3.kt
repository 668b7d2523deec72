/*
 * Holds the text for a confirmation dialog: a caller-given title plus two fixed string resource
 * ids, one for the message and one for the confirm button. Equality, hashing and toString are
 * written by hand over all three fields.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class DialogConfig3(
    val title: String
) {
    val subtitle : Int = R.string.jis
    val confirmText : Int = R.string.jea

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DialogConfig3) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        return confirmText == other.confirmText
    }

    override fun hashCode(): Int = (title.hashCode() * 31 + subtitle) * 31 + confirmText

    override fun toString(): String =
        "DialogConfig(title=$title, subtitle=$subtitle, confirmText=$confirmText)"
}
