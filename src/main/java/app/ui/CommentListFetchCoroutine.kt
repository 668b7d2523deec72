/*
 * Fetches one page of comments for the view model's current aweme inside a trace section. It casts
 * the operator to CommentListDataSource and sends a request built from the timestamp, ids and
 * position.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.lemon.comment.viewmodel.CommentListAssemVM

/**
 * 通过 operator 执行评论列表 fetchCommentList 的协程体（来自 CommentListAssemVM 的 lambda）。
 */
internal suspend fun fetchCommentListResponse(
    vm: CommentListAssemVM,
    timestampHolder: TimestampHolder,
    position: Int,
): Any? {
    TraceLogger3.beginTraceSection("CommentListAssemVM@3a88.fetchCommentList\$1\$1\$resp\$1")
    // The cast throws if the operator is another type. A null aweme sends null for both aid values
    // and for the author uid.
    val response = (vm.operatorHolder.value.operator as CommentListDataSource)
        .fetchCommentList(
            CommentListRequest(
                timestampHolder.millis,
                vm.aweme?.aid,
                vm.aweme?.aid,
                vm.aweme?.let { getAuthorUid(it) },
                position
            )
        )
    TraceLogger3.endTraceSection("CommentListAssemVM@3a88.fetchCommentList\$1\$1\$resp\$1")
    return response
}
