/*
 * Holds the display state of one repost row: author, like flag and count, text with its extras,
 * creation time and publish state, plus a highlight flag. Equality, hashing and toString are
 * written out by hand and cover every field. That includes needHighlight, which is declared
 * outside the constructor.
 */
package app.ui

import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User

class RepostUiState(
    val user: User?,
    var isUserLiked: Boolean = false,
    var likeCount: Int = 0,
    val content: String = "",
    val textExtras: List<TextExtraStruct>? = null,
    val createTime: Long = 0,
    val publishState: PublishState = PublishState.NONE,
) {
    var needHighlight: Boolean = false

    override fun toString(): String {
        return "UiState(user=$user, needHighlight=$needHighlight, isUserLiked=$isUserLiked, likeCount=$likeCount, content=$content, textExtras=$textExtras, createTime=$createTime, publishState=$publishState)"
    }

    /**
     * Two states are equal only when all eight fields match; textExtras uses list equality, and a
     * null user equals only a null user.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostUiState) return false

        if (user != other.user) return false
        if (needHighlight != other.needHighlight) return false
        if (isUserLiked != other.isUserLiked) return false
        if (likeCount != other.likeCount) return false
        if (content != other.content) return false
        if (textExtras != other.textExtras) return false
        if (createTime != other.createTime) return false
        if (publishState != other.publishState) return false

        return true
    }

    /**
     * Combines the same eight fields as equals using the multiply-by-31 scheme, with null fields
     * contributing 0, so equal states hash alike; the Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = user?.hashCode() ?: 0
        result = 31 * result + needHighlight.hashCode()
        result = 31 * result + isUserLiked.hashCode()
        result = 31 * result + likeCount
        result = 31 * result + content.hashCode()
        result = 31 * result + (textExtras?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + publishState.hashCode()
        return result
    }
}
