/*
 * Runs one create info fetch, copies its response into CreateInfoCache, then hands the outcome to
 * the listener on the main thread and logs a success or failure event with its duration.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateInfoCacheRequest(
    private val sourceKey: String,
    private val forceRefresh: Boolean,
    private val startTime: Long,
    private val listener: CreateInfoListener?,
) {

    internal suspend fun requestCreateInfoFromTools() {
        TraceLogger.begin("CreateInfoCache@cc22.requestCreateInfoFromTools$1")
        val data: CreateInfoResult? =
            ScopeRunner.execute(CreateInfoFetchTask(sourceKey, forceRefresh))
        // The cache is overwritten before any outcome check, so a failed or empty fetch leaves
        // cachedInfo and the flags null, and hasAnchorIncentive false.
        CreateInfoCache.cachedInfo = data?.response
        CreateInfoCache.showShoppingManage = data?.response?.showShoppingManage
        CreateInfoCache.hasAnchorIncentive = (data?.response?.newAnchorIncentiveBannerData != null)
        CreateInfoCache.specialModeType = data?.response?.liveGoLivePageContainer?.specialModeType
        when {
            // An error wins over a response carried in the same result.
            data != null && data.throwable != null -> {
                val throwable = data.throwable
                if (throwable != null) {
                    val failureTask = CreateInfoFailureTask(listener, throwable)
                    // withContext suspends until the failure task has run on the main thread, so
                    // the event is logged only after the listener is told.
                    withContext(Dispatchers.Main, failureTask)
                    CreateInfoCache.reportResult(
                        0,
                        data.endTime - startTime,
                        throwable.message ?: "fetch error",
                    )
                }
            }

            data == null || data.response == null -> {
                // Without a result there is no endTime, so the duration is measured up to now.
                CreateInfoCache.reportResult(
                    0,
                    SystemClock.elapsedRealtime() - startTime,
                    "no data",
                )
            }

            else -> {
                val applyTask = CreateInfoApplyTask(listener, data.response)
                withContext(Dispatchers.Main, applyTask)
                CreateInfoCache.reportResult(1, data.endTime - startTime, "")
            }
        }
        TraceLogger.end("CreateInfoCache@cc22.requestCreateInfoFromTools$1")
    }

}
