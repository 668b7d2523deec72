/*
 * A CommentInfoData variant with a fixed title and an optional Aweme. Instances are equal when
 * their Aweme values are equal, and a null Aweme hashes to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

// Represents the low end related information.
class CommentLowEndInfoData(val aweme: Aweme?) : CommentInfoData() {

    override val title: String
        get() = "Low End Info"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentLowEndInfoData) return false

        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int {
        return aweme?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CommentLowEndInfoData(aweme=$aweme)"
    }
}
