/*
 * Holds one comment's digg count, avatar, text and digged flag as a value type, so two states are
 * equal exactly when all four fields match and then produce the same hash.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

class SearchOutReachCommentUiState(
    val diggCount: Int,
    val avatar: UrlModel?,
    val text: String,
    val isDigged: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOutReachCommentUiState) return false
        if (text != other.text) return false
        if (avatar != other.avatar) return false
        if (isDigged != other.isDigged) return false
        return diggCount == other.diggCount
    }

    /**
     * The hash mixes the same four fields that equals compares, so equal states hash alike; a null
     * avatar contributes 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + ViewUtils5.hashBoolean(isDigged)
        result = 31 * result + diggCount
        return result
    }

    override fun toString(): String {
        return "SearchOutReachCommentUIState(text=$text, avatar=$avatar, isDigged=$isDigged, diggCount=$diggCount)"
    }
}
