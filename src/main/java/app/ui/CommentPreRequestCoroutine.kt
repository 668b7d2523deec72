/*
 * Runs one comment-list pre-request as a suspend call. It reports a comment_pre_request event,
 * issues the list request starting from a zero cursor, awaits it, and marks the returned list as a
 * pre-request hit. The whole body sits inside runCatching, so thrown errors come back as a failed
 * Result instead of propagating.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.feed.model.Aweme

import java.util.ArrayList

class CommentPreRequestCoroutine(
    private val enterFrom: String?,
    private val preRequestMethod: String?,
    private val awemeId: String?,
    private val count: Int,
    private val sourceTag: String?,
    private val aweme: Aweme?,
    private val awemeIdRef: IntHolder,
    private val isPreRequest: Boolean,
    private val countRef: IntHolder,
) {
    suspend operator fun invoke(): Result<CommentItemList?> {
        beginTrace("CommentPreRequestHelper@4e5c.getPreRequestTask\$1")
        val result = runCatching {
            // A null enterFrom is reported as an empty string in the event, but the raw nullable
            // value is what goes to commentList below.
            val enterFromStr = enterFrom ?: ""
            val eventParams = EventParams()
            eventParams.appendParam("enter_from", enterFromStr)
            eventParams.appendParam("pre_request_method", preRequestMethod)
            EventReporter.report(eventParams, "comment_pre_request")
            val request = commentList(
                awemeId,
                0L,
                count,
                sourceTag,
                0,
                0,
                aweme,
                enterFrom,
                ArrayList<String>(),
                null,
                getLongId(aweme),
                awemeIdRef.element,
                null,
                isPreRequest,
                countRef.element,
                false,
                null,
            )
            val items = await(request) as CommentItemList?

            items!!.hitPreRequest = true
            items.preRequestMethod = preRequestMethod
            items
        }
        endTrace("CommentPreRequestHelper@4e5c.getPreRequestTask\$1")
        return result
    }
}
