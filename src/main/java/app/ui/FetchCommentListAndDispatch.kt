/*
 * Loads a page of comments on the worker dispatcher and hands either the result or the failure to
 * the main thread. Both branches first close the network span and open the main-thread-switch
 * span, on the active page timer and on the refresh-specific monitor data. Delivery then goes one
 * of two ways. Either a suspend lambda runs on the main dispatcher and this function waits for it,
 * or a runnable is posted to viewModel.mainHandler and the function returns without waiting. The
 * trace begin and end calls bracket the whole fetch.
 */
package app.ui

import android.os.Message
import com.ss.android.ugc.aweme.comment.commentlist.util.CommentPageLoadTimer
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import app.lambdas.CommentListRunnable
import kotlin.coroutines.Continuation

suspend fun fetchCommentListAndDispatch(
    isRefresh: Boolean,
    viewModel: CommentListController,
    pageCounter: IntHolder,
    tag: String,
    fetchKey: String,
    params: CommentRequestParams,
    eventBox: ValueBox<CommentElement>,
    forceRefresh: Boolean,
    pageIndex: Int,
    awemeId: String,
    pageCount: Int,
    isFromCache: Boolean,
    commentParams: IntHolder,
    sortKey: String,
    resultContinuation: Continuation<ApiResult<CommentRequestParams>>
) {
    TraceLogger.begin("CommentSortListVM@b6be.fetchCommentList\$6")
    // The cast is inside runCatching, so a result that is not a CommentItemList also ends up in
    // the failure branch as a ClassCastException.
    val asyncResult = runCatching {
        CoroutineBuilders.runInContext(
            CoroutineDispatchers.workerDispatcher,
            FetchCommentListCoroutine(
                isRefresh,
                viewModel,
                pageCounter,
                tag,
                fetchKey,
                params,
                eventBox,
                forceRefresh,
                pageIndex,
                awemeId,
                pageCount,
                isFromCache,
                commentParams,
                null
            )
        ) as CommentItemList
    }

    // Message codes: 1001 delivers a loaded list, 1002 delivers a load failure
    val exception = asyncResult.exceptionOrNull()
    if (exception != null) {
        // A null active timer skips its span handoff; the monitor data below is updated either
        // way.
        val timer2 = CommentPageLoadTimer.activeTimer
        if (timer2 != null) {
            timer2.endSpan("duration_ttnet_call")
            timer2.spanCount = 0
            timer2.beginSpan("duration_sub_to_main_switch")
        }

        val perfMonitorData2 = CommentPerfMonitorUtil.getMonitorData(isRefresh)
        perfMonitorData2.endSpan("duration_ttnet_call")
        perfMonitorData2.spanCount = 0
        perfMonitorData2.beginSpan("duration_sub_to_main_switch")

        // The handler path is taken only when the low bit of the setting is set and this is a
        // refresh. Example: value 3 with isRefresh true posts a message, while value 2, or any
        // value with isRefresh false, runs the lambda on the main dispatcher.
        if (((CommentHandlerSetting.lazyValue.value as Number).toInt() and 1) <= 0 || !isRefresh) {
            CoroutineBuilders.runInContext(
                CoroutineDispatchers.mainDispatcher,
                CommentFetchErrorSuspendLambda(
                    viewModel,
                    exception,
                    isRefresh,
                    resultContinuation,
                    fetchKey,
                    pageIndex,
                    null
                )
            )
        } else {
            // Both codes are cleared so that a success or failure still queued from an earlier
            // fetch cannot run after this one; only the newest outcome stays pending.
            viewModel.mainHandler.removeMessages(1001)
            viewModel.mainHandler.removeMessages(1002)
            // A message built with a runnable runs that runnable when it is handled; its what code
            // exists so that removeMessages can find it.
            val message = Message.obtain(
                viewModel.mainHandler,
                CommentListRunnable(
                    viewModel,
                    isRefresh,
                    exception,
                    resultContinuation,
                    fetchKey,
                    pageIndex,
                    1
                )
            )
            message.what = 1002
            // The function returns right after posting, and the runnable receives
            // resultContinuation.
            HandlerProxy.sendMessage(viewModel.mainHandler, message)
        }
    } else {
        // This cannot throw here, since the exception was null.
        val commentItemList = asyncResult.getOrThrow()

        val timer = CommentPageLoadTimer.activeTimer
        if (timer != null) {
            timer.endSpan("duration_ttnet_call")
            timer.spanCount = 0
            timer.beginSpan("duration_sub_to_main_switch")
        }

        val perfMonitorData = CommentPerfMonitorUtil.getMonitorData(isRefresh)
        perfMonitorData.endSpan("duration_ttnet_call")
        perfMonitorData.spanCount = 0
        perfMonitorData.beginSpan("duration_sub_to_main_switch")

        // This is the same gate as in the failure branch: refreshes with the low bit set go
        // through the handler.
        if (((CommentHandlerSetting.lazyValue.value as Number).toInt() and 1) <= 0 || !isRefresh) {
            CoroutineBuilders.runInContext(
                CoroutineDispatchers.mainDispatcher,
                CommentFetchSuspendLambda(
                    viewModel,
                    commentItemList,
                    isRefresh,
                    tag,
                    fetchKey,
                    params,
                    awemeId,
                    sortKey,
                    resultContinuation,
                    commentParams,
                    pageIndex,
                    null
                )
            )
        } else {
            // Clears any queued result under either code before this success is posted.
            viewModel.mainHandler.removeMessages(1001)
            viewModel.mainHandler.removeMessages(1002)
            val message = Message.obtain(
                viewModel.mainHandler,
                CommentFetchRunnable(
                    viewModel,
                    commentItemList,
                    isRefresh,
                    tag,
                    fetchKey,
                    params,
                    awemeId,
                    sortKey,
                    resultContinuation,
                    commentParams,
                    pageIndex
                )
            )
            message.what = 1001
            HandlerProxy.sendMessage(viewModel.mainHandler, message)
        }
    }

    TraceLogger.end("CommentSortListVM@b6be.fetchCommentList\$6")
}
