package app.ui

import X._01ih
import X._038c
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import java.io.Serializable

/**
 * Comment pre-request data holder.
 * 
 * <p>Stores the time of a comment pre-request and the task that yields the comment item list.</p>
 * 
 * @property requestTime Timestamp when the pre-request was initiated
 * @property commentListTask Task that yields the CommentItemList result
 */
data class CommentPreRequestData(
    val requestTime: Long,
    val commentListTask: _038c<_01ih<CommentItemList>>?
) : Serializable
