/*
 * Reports task progress for a keyword without a delay, then caches the returned response, banner
 * list and task detail in IncentiveTaskManager and saves the response as JSON under the keyword.
 * Unlike the fetch job, its callback is required and no banners are prefetched. Every exit path
 * closes the trace opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveTaskResponse

class ReportIncentiveTaskJob(
    private val keyword: String,
    private val callback: Function1<Boolean, Unit>
) {

    suspend fun run() {
        TraceLogger.begin("SearchIncentiveTaskDataSource@a725.reportIncentiveTaskProcess\$1")
        // Request exceptions are captured here and handled after the success branch.
        val value = runCatching<IncentiveTaskResponse> {
            IncentiveTaskManager.getApiLazy().value.reportIncentiveTaskProcess(
                keyword,
                IncentiveTaskManager.getPageSizeLazy().value
            )
        }
        value.onSuccess { response ->
            val taskType = IncentiveTaskUtils.normalizeTaskType(response.taskDetail?.taskType)
            // A periodic task while SearchAutoPlayGate is off wipes all state and reports false;
            // the return exits run, so the trace is closed first.
            if (IncentiveTaskUtils.isPeriodicTask(taskType) && !SearchAutoPlayGate.isEnabled()) {
                IncentiveTaskManager.clearAll()
                IncentivePendantPolicy.notifyTaskDataUpdate()
                callback.invoke(false)
                TraceLogger.end("SearchIncentiveTaskDataSource@a725.reportIncentiveTaskProcess\$1")
                return
            }
            IncentiveTaskManager.setCachedResponse(response)
            IncentiveTaskManager.setCachedBannerList(response.bannerList)
            IncentiveTaskManager.setCachedTaskDetail(response.taskDetail)
            // Writes are read back, and any null among the three cached values clears the cache
            // and reports false.
            if (IncentiveTaskManager.getCachedResponse() == null ||
                IncentiveTaskManager.getCachedBannerList() == null ||
                IncentiveTaskManager.getCachedTaskDetail() == null
            ) {
                IncentiveTaskManager.clearCache()
                callback.invoke(false)
                TraceLogger.end("SearchIncentiveTaskDataSource@a725.reportIncentiveTaskProcess\$1")
                return
            }
            try {
                val string = GsonHelper2.toJson(response) ?: ""
                IncentiveTaskManager.saveTaskResponse(
                    IncentiveTaskManager,
                    keyword,
                    string
                )
                // True is reported only after the JSON save returns without throwing; a null JSON
                // result is saved as an empty string.
                callback.invoke(true)
            } catch (e: Exception) {
                ErrorReporter22.report(e)
            }
        }
        // Only a failed request reaches here; its message is appended to the log line, as "null"
        // when absent.
        val throwableOrNull = value.exceptionOrNull()
        if (throwableOrNull != null) {
            callback.invoke(false)
            val sb = StringBuilderUtils.newStringBuilder()
                .append("ReportIncentiveTaskProcess: ")
            EffectLogger4.log(
                "SearchIncentiveTaskCouponV2",
                StringBuilderUtils.toStr(sb.append(throwableOrNull.message)))
        }
        TraceLogger.end("SearchIncentiveTaskDataSource@a725.reportIncentiveTaskProcess\$1")
    }
}
