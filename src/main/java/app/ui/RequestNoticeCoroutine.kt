/*
 * Loads one page of follower notices and routes the outcome back into the view model. A successful
 * response goes to handleResponse. A failure becomes a FollowPageResponse carrying the error's
 * codes, which is stored in NoticeStore, logged and reported through checkResultStatus with no
 * response.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.api.MultiApiManager
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowPageResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * 请求消息通知
 */
internal suspend fun FollowerViewModel.requestNotice(
    page: Int,
    minTime: Long,
    maxTime: Long,
    minCursor: Long,
    maxCursor: Long,
    source: String,
    refreshType: RefreshType,
    oldList: List<DiffItem>,
) {
    // Requests 20 items and suspends on await; runCatching captures cancellation as well as
    // request errors.
    runCatching {
        MultiApiManager.getApi()
            .fetchFollowPage(
                notifyOnRefresh,
                page,
                20,
                minTime,
                maxTime,
                minCursor,
                tabType,
                ApiParams.defaults,
                maxCursor,
                source
            ).await()
    }.onSuccess { response ->
        handleResponse(response, refreshType)
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        // Cancellation was rethrown just above so the coroutine stops instead of being recorded as
        // an error. Other failures fill a blank response from the throwable.
        val errorResponse = FollowPageResponse(0, false, 0L, 0L, 0L, 0L, null, 0L, null, 0, "")
        errorResponse.status_code = ApiErrors.statusCodeOf(throwable)
        errorResponse.error_code = ApiErrors.errorCodeOf(throwable)
        errorResponse.status_msg = ApiErrors.statusMsgOf(throwable)
        errorResponse.extra = ApiErrors.extraOf(throwable)
        NoticeStore.instance.store(errorResponse)
        Logger.e("FollowerRefactor", "FollowerViewModel, requestNotice error", throwable)
        // A throwable that is not an Exception is passed on as null.
        checkResultStatus(refreshType, null, oldList, throwable as? Exception)
    }
}
