/*
 * Carries the avatar, author name and three integer styling values for a repost title as one
 * immutable value whose equality and hash cover all five properties.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

class ShareRepostTitleUIState(
    val avatar: UrlModel?,
    val authorName: String,
    val textColor: Int,
    val textFont: Int,
    val bottomMargin: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareRepostTitleUIState) return false
        if (avatar != other.avatar) return false
        if (authorName != other.authorName) return false
        if (textColor != other.textColor) return false
        if (textFont != other.textFont) return false
        if (bottomMargin != other.bottomMargin) return false
        return true
    }

    /**
     * Int properties add their raw value. With a null avatar, an authorName hashing to 0,
     * textColor 1, textFont 2 and bottomMargin 3, the steps give 0, 0, 1, 33 and then 31*33+3 =
     * 1026.
     */
    override fun hashCode(): Int {
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + authorName.hashCode()
        result = 31 * result + textColor
        result = 31 * result + textFont
        result = 31 * result + bottomMargin
        return result
    }

    override fun toString(): String {
        return "ShareRepostTitleUIState(avatar=$avatar, authorName=$authorName, textColor=$textColor, textFont=$textFont, bottomMargin=$bottomMargin)"
    }
}
