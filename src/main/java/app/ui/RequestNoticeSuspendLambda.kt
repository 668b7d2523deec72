/*
 * Runs one notice page request for a NoticeViewModel. It stores the next page's parameters on the
 * model, appends supported notices to the model's list and posts a state for the request type.
 * Refresh requests also update the stored read times and end with resetNotices.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.notification.open.component.viewmodel.NoticeViewModel
import kotlin.coroutines.Continuation

/**
 * Always fetches with isLoadMore=true. The continuation is resumed on every path, with an error
 * result when the fetch throws.
 */
suspend fun requestNotice(model: NoticeViewModel, param: LoadMoreRequestParam, continuation: Continuation<ApiResult<Boolean>>, requestType: FilterType5) {
    TraceLogger.begin("NoticeViewModel@a89a.request\$1")
    try {
        val items = NoticeItemsRepository.fetchNoticeItems(model.pageType, true, param)
        if (items != null) {
            // On refresh, lastLoadTime and loadCount take the response's common read times before
            // pendingRequest is built, so the next request sends them as its two first-read times.
            if (requestType == RefreshNoticeTrigger) {
                model.lastLoadTime = items.commonLastReadTime
                model.loadCount = items.commonLastReadTimeForFriends
            }

            model.pendingRequest = LoadMoreRequestParam(items.maxTime, items.minTime, model.lastLoadTime, model.loadCount, items.cursor, items.hasMore)
            // New rows are added to the current list object when one exists, so a load-more
            // extends it; otherwise a new list is started.
            val noticeDiffItemList = model.noticesLiveData.value ?: ArrayList<DiffItem2>()
            val itemList = items.items
            if (itemList != null) {
                for (noticee in itemList) {
                    // 模板通知统一视为 -10000 类型，其余类型暂不支持
                    val hasItemType = if (noticee.templateNotice != null) -10000 else noticee.type
                    // Only notices with a templateNotice become rows; every other type is logged
                    // and skipped.
                    if (hasItemType == -10000) {
                        noticeDiffItemList.add(MusNoticeItem2(noticee))
                    } else {
                        Log.w("NoticeViewModel", "itemType:${hasItemType} is not support")
                    }
                }
                if (model.pendingRequest?.hasMore ?: false){
                    continuation.resumeWith(Result.success(ApiResult.createWithDefaults(hasMore = true)))
                } else {
                    continuation.resumeWith(Result.success(ApiResult.successEmpty()))
                }
                model.noticesLiveData.postValue(noticeDiffItemList)
                model.postNotice(requestType, ErrorNoticeState)
                if (requestType == RefreshNoticeTrigger) {
                    model.resetNotices()
                }
                TraceLogger.end("NoticeViewModel@a89a.request\$1")
                return
            }
        }
        // Reached when no group matches or its items are null; in the latter case pendingRequest
        // has already been updated.
        model.postNotice(requestType, LoadingNoticeState)
        continuation.resumeWith(Result.success(ApiResult.successEmpty()))
    } catch (e: Throwable) {
        NoticeExtKt80.blackDenseRegionValue
        Logger3.error("NoticeViewModel", "fetch notice data error", e)
        model.postNotice(requestType, IdleNoticeState)
        // Throwables that are not Exceptions are wrapped, so the failure result always holds an
        // Exception.
        continuation.resumeWith(Result.success(ApiResult.failure(e as? Exception ?: Exception(e))))
    }
    TraceLogger.end("NoticeViewModel@a89a.request\$1")
}
