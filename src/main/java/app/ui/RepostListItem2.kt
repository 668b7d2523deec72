/*
 * Wraps one repost entry (item id, upvote data and UI state) as a DiffItem2, so list diffing can
 * tell whether two entries share a key, whether their shown content differs, and which fields
 * changed for a partial rebind. The key test comes from isSameKey, which subclasses may override.
 * The content check and the change payload are final and read only fields of uiState.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

// 数据模型
open class RepostListItem2(
    val itemId: String,
    val upvoteStruct: UpvoteStruct,
    val uiState: RepostUiState
) : DiffItem2 {
    val extra = ExtraParams2()

    /**
     * Two items share a key when their itemId strings are equal; every other field is ignored
     * here.
     */
    open fun isSameKey(item: RepostListItem2): Boolean {
        return this.itemId == item.itemId
    }

    /**
     * True only when the keys match and the like flag, like count, content, creation time and
     * publish state are all equal; user and text extras are not compared in this check.
     */
    final override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is RepostListItem2) return false
        return isSameKey(other) &&
                other.uiState.isUserLiked == this.uiState.isUserLiked &&
                other.uiState.likeCount == this.uiState.likeCount &&
                other.uiState.content == this.uiState.content &&
                other.uiState.createTime == this.uiState.createTime &&
                other.uiState.publishState == this.uiState.publishState
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * Returns null for items that are not reposts; otherwise it sets one flag per field. The user
     * is compared by uid only, so a null user on both sides counts as unchanged.
     */
    final override fun getChangePayload(other: DiffItem2): Any? {
        if (other !is RepostListItem2) return null
        return RepostItemDiff(
            contentChanged = this.uiState.content != other.uiState.content,
            likeChanged = this.uiState.isUserLiked != other.uiState.isUserLiked,
            likeCountChanged = this.uiState.likeCount != other.uiState.likeCount,
            userChanged = this.uiState.user?.uid != other.uiState.user?.uid,
            textExtraChanged = this.uiState.textExtras != other.uiState.textExtras,
            createTimeChanged = this.uiState.createTime != other.uiState.createTime,
            publishStateChanged = this.uiState.publishState != other.uiState.publishState
        )
    }
}
