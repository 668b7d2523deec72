/*
 * Fetches the first 20 comments for one video in a suspend call. The list API is read from the
 * view model's operator holder, and the aweme and event type come from the video item params.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.exposedcmt.FypExposedCommentVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import java.util.ArrayList

class FypExposedCommentFetchCoroutine(
    private val viewModel: FypExposedCommentVM,
    private val awemeId: String,
    private val params: VideoItemParams,
) {
    suspend operator fun invoke(): Any? {
        beginTrace("FypExposedCommentVM@7d93.onBind\$3\$1\$resp\$1")
        // Both casts are unchecked at compile time; if the holder's value or its operator has
        // another type, a ClassCastException is thrown out of invoke.
        val listApi = (viewModel.operatorHolder.value as OperatorHolder4<*>).operator as CommentListApi
        val response = listApi.listComment(
            awemeId,
            0L,
            20,
            "",
            0,
            0,
            params.getAweme(),
            params.mEventType,
            ArrayList<String>(),
            null,
            getLongId(params.getAweme()),
            32,
            null,
            false,
            null,
            false,
            null,
        )
        endTrace("FypExposedCommentVM@7d93.onBind\$3\$1\$resp\$1")
        return response
    }
}
