/*
 * Loads the next page of first-level comments and reports it both to a paging continuation and to
 * the view model's state. In state 0 it dispatches the DEFAULT event and fetches from the page
 * cursor. It then sets label to 1 and returns the suspended marker if the fetch suspends. On a
 * Success load state it resumes the pager with the built items and any next cursor, appends the
 * items to the current list and refreshes the empty state. On any other state it resumes the pager
 * with an error and dispatches LOAD_MORE_ERR.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFirstlyCommentListResponse
import kotlin.jvm.functions.Function2

/**
 * Coroutine body that loads the next page of first-level comments and resumes the paging continuation.
 */
class FirstlyCommentLoadMoreContinuation(

    val model: BulletinCommentListViewModel,
    val cursor: PageCursor,
    continuation: Continuation<in ApiResult<PageCursor>>,
    completion: Continuation<in FirstlyCommentLoadMoreContinuation>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the fetch and 1 after it; other values throw.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    val continuation = continuation as Continuation<ApiResult<PageCursor>>

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, continuation2: Continuation<*>?): Continuation<Unit> {
        // Hands the same paging continuation to the new instance, so the copy resumes the caller's
        // pager.
        return FirstlyCommentLoadMoreContinuation(this.model, this.cursor, this.continuation, continuation2 as Continuation<in FirstlyCommentLoadMoreContinuation>?) as Continuation<Unit>
    }

    override fun invoke(obj: Any?, continuation2: Any?): Any? {
        return (create(obj, continuation2 as Continuation<*>?) as FirstlyCommentLoadMoreContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        var result = obj
        TraceLogger.begin("BulletinCommentListViewModel@38e.onFirstlyCommentListLoadMore$1")
        val coroutineSuspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED()
        val i = label
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(obj)
        }
        else {
            ResultUtils.throwOnFailure(obj)
            model.dispatchEvent(BulletinCommentEvent.DEFAULT, null)
            val operator = (model.userInfoDelegate.value as OperatorProvider).operator as BulletinCommentRepository
            val isCreator = model.isCreator.toString()
            val cursor4 = cursor.cursor
            label = 1
            // Asks for 20 items from cursor.cursor. Label is set first so that a resume goes
            // straight to result handling.
            result = operator.fetchReplies(cursor4, isCreator, 20, 0, this)
            if (result === coroutineSuspended) {
                TraceLogger.end("BulletinCommentListViewModel@38e.onFirstlyCommentListLoadMore$1")
                return coroutineSuspended
            }
        }
        val loadState = result as LoadState
        if (loadState is Success) {
            val bulletinFirstlyCommentListResponse = loadState.value as BulletinFirstlyCommentListResponse
            val buildItems = model.buildItems(bulletinFirstlyCommentListResponse.comments)
            // Only an explicit true counts as more pages; null or false ends paging with a plain
            // success.
            if (bulletinFirstlyCommentListResponse.hasMore == true) {
                // Next cursor is the response cursor, or 0 when null, paired with false, where the
                // fold loader passes true.
                continuation.resumeWith(ApiResult.Companion.`createWithDefaults$default`(ApiResult.Companion, null, PageCursor(NullableUnboxing.unboxIntOrZero(bulletinFirstlyCommentListResponse.cursor), false), buildItems, 1))
            }
            else {
                continuation.resumeWith(ApiResultSuccess(buildItems))
            }
            val state = model.state as BulletinCommentListState
            val items = state.commentListState.items()
            // Copies the current items, or starts empty if there are none, so setState receives a
            // new list with the page appended.
            val arrayList = if (items != null) ArrayList<DiffItem>(items) else ArrayList()
            arrayList.addAll(buildItems)
            model.setState { withItems(arrayList) }
            val bulletinCommentListViewModel = model
            val isEmpty = arrayList.isEmpty()
            val hasMore = bulletinFirstlyCommentListResponse.hasMore ?: false
            val hasFoldComment = bulletinFirstlyCommentListResponse.hasFoldComment ?: false
            // Emptiness is judged on the combined list. Null hasMore, hasFoldComment and
            // foldCommentCursor default to false, false and 0.
            bulletinCommentListViewModel.updateEmptyState(isEmpty, hasMore, NullableUnboxing.unboxIntOrZero(bulletinFirstlyCommentListResponse.foldCommentCursor), hasFoldComment)
        }
        else {
            continuation.resumeWith(ApiResultError(Exception()))
            model.dispatchEvent(BulletinCommentEvent.LOAD_MORE_ERR, null)
        }
        TraceLogger.end("BulletinCommentListViewModel@38e.onFirstlyCommentListLoadMore$1")
        return Unit
    }

}
