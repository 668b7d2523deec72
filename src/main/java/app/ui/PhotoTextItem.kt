/*
 * Search result item pairing a text with its post, an optional cid and a flag for showing source
 * text. equals and hashCode compare all four fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class PhotoTextItem(
    override val text: String,
    override val aweme: Aweme,
    override val cid: Long?,
    override val showSourceText: Boolean,
) : SearchItem {
    /**
     * The cid field is printed under the label keyMoment.
     */
    override fun toString(): String = "PhotoTextItem(text=$text, aweme=$aweme, keyMoment=$cid, showSourceText=$showSourceText)"

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + aweme.hashCode()
        // A null cid contributes 0 at this step, so it hashes the same as a cid whose own hash is
        // 0.
        result = 31 * result + (cid?.hashCode() ?: 0)
        result = 31 * result + showSourceText.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoTextItem) return false
        if (text != other.text) return false
        if (aweme != other.aweme) return false
        if (cid != other.cid) return false
        if (showSourceText != other.showSourceText) return false
        return true
    }

}
