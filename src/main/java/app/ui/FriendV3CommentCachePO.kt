/*
 * Every field has a default, so the no-argument form gives zero time, null id and list.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList

data class FriendV3CommentCachePO(
    val exposeTime: Long = 0,
    val requestId: String? = null,
    val sortByRec: Boolean = false,
    val commentList: CommentItemList? = null,
)
