/*
 * Immutable view state holding a comment, diggCount, outCid and display start time.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class SearchDetailCommentState(
    val comment: Comment? = null,
    val diggCount: Int = 0,
    val outCid: String? = null,
    val startShowTime: Long = 0
) : ViewState
