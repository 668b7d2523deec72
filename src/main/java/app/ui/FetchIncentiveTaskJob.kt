/*
 * Waits two seconds, then fetches incentive task data for a keyword and scene and, on success,
 * fills IncentiveTaskManager's cached response, banner list and task detail. It then saves the
 * response as JSON under the keyword and prefetches the banners. The optional callback gets true
 * only after caching and saving succeed, and false on a gated periodic task, incomplete data, a
 * save error or a request failure. Every exit path closes the trace opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveTaskResponse
import kotlinx.coroutines.delay

class FetchIncentiveTaskJob(
    private val keyword: String,
    private val scene: IncentiveTaskEvent,
    private val callback: Function1<Boolean, Unit>?
) {

    suspend fun run() {
        TraceLogger.begin("SearchIncentiveTaskDataSource@a725.fetchIncentiveTask\$1")
        // Suspends the coroutine for 2000 ms before the request; it does not block a thread.
        delay(2000)
        // Any exception from the request is captured in result instead of escaping run, and is
        // handled after the success branch.
        val result = runCatching<IncentiveTaskResponse> {
            IncentiveTaskManager.getApiLazy().value.getIncentiveTaskData(
                8001,
                keyword,
                IncentiveTaskManager.getPageSizeLazy().value,
                scene.scene
            )
        }
        result.onSuccess {
            val taskType = IncentiveTaskUtils.normalizeTaskType(it.taskDetail?.taskType)
            // A periodic task while SearchAutoPlayGate is off wipes all manager state and notifies
            // the pendant policy. The return leaves run itself, so the trace must be closed here.
            if (IncentiveTaskUtils.isPeriodicTask(taskType) && !SearchAutoPlayGate.isEnabled()) {
                IncentiveTaskManager.clearAll()
                IncentivePendantPolicy.notifyTaskDataUpdate()
                callback?.invoke(false)
                TraceLogger.end("SearchIncentiveTaskDataSource@a725.fetchIncentiveTask\$1")
                return
            }
            IncentiveTaskManager.setCachedResponse(it)
            IncentiveTaskManager.setCachedBannerList(it.bannerList)
            IncentiveTaskManager.setCachedTaskDetail(it.taskDetail)
            // The cache is read back after writing; a response whose bannerList or taskDetail is
            // null fails this check, clears the cache and reports false.
            if (IncentiveTaskManager.getCachedResponse() == null ||
                IncentiveTaskManager.getCachedBannerList() == null ||
                IncentiveTaskManager.getCachedTaskDetail() == null
            ) {
                IncentiveTaskManager.clearCache()
                callback?.invoke(false)
                TraceLogger.end("SearchIncentiveTaskDataSource@a725.fetchIncentiveTask\$1")
                return
            }
            try {
                // A null JSON result is saved as an empty string.
                val toJson2 = GsonHelper2.toJson(it) ?: ""
                IncentiveTaskManager.saveTaskResponse(IncentiveTaskManager, keyword, toJson2)
                callback?.invoke(true)
                // Banner prefetch starts only after the callback has reported true.
                IncentiveTaskManager.prefetchBanners(IncentiveTaskManager.getCachedBannerList())
            } catch (e: Exception) {
                callback?.invoke(false)
                ErrorReporter22.report(e)
            }
        }
        // This is non-null only on request failure; a null message is appended as "null".
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            callback?.invoke(false)
            val sb = StringBuilderUtils.newStringBuilder()
                .append("FetchIncentiveTask: ")
            EffectLogger4.log(
                "SearchIncentiveTaskCouponV2",
                StringBuilderUtils.toStr(sb.append(throwable.message)))
        }
        TraceLogger.end("SearchIncentiveTaskDataSource@a725.fetchIncentiveTask\$1")
    }
}
