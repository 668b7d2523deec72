/*
 * Preloads the first page of feed items and reports the outcome through MultiGuestLogger as
 * success, empty or error, with duration measured from the caller's startTime. A nonzero status,
 * or status 0 with null data, is reported as an error carrying the status code. Any exception
 * other than cancellation is converted by MultiLiveEnterHelper.toErrorInfo and reported the same
 * way. Trace begin and end markers bracket the work.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveParmasConfigSetting
import java.util.concurrent.CancellationException

/**
 * startTime must be in System.currentTimeMillis units, because each report subtracts it from the
 * current time; a start 800 ms before the reply gives duration 800.
 */
suspend fun preLoadFeedItems(startTime: Long) {
    TraceLogger.begin("MultiTopLiveDataManagerV2@19bb.preLoadFeedItems$1")
    try {
        // Offset 0 asks for the first page. The cast throws for any other response type, and the
        // generic catch then reports it as an error.
        val resp = MultiTopLiveDataManager.fetchFeedItems(
            offset = 0,
            scene = MultiTopLiveDataManager.getPreloadKey(),
            liveEnterFromBundle = null,
            isPreload = true
        ) as BaseListResponse<*>
        LiveLogger.info(
            "MultiTopLiveDataManagerV2",
            "preload result: ${resp.data?.size}"
        )
        // A local copy lets the null check below smart-cast data for isNotEmpty.
        val data = resp.data
        // When status is 0 but data is null, control falls to the error branch, not the empty
        // branch.
        if (resp.statusCode == 0 && data != null) {
            if (data.isNotEmpty()) {
                MultiGuestLogger.reportLiveCardRequestResult(
                    LiveCardRequestResultLoggerParams(
                        method = MultiGuestTopLiveParmasConfigSetting.getFeedCardEnterMethodV2(),
                        source = "preload",
                        duration = System.currentTimeMillis() - startTime,
                        callSite = "MultiTopLiveDataManagerV2#preLoadFeedItems, resp.data.isNotEmpty",
                        result = "success",
                        logId = resp.statusMessage
                    )
                )
            } else {
                // Reached when status is 0 and the list has zero items.
                MultiGuestLogger.reportLiveCardRequestResult(
                    LiveCardRequestResultLoggerParams(
                        method = MultiGuestTopLiveParmasConfigSetting.getFeedCardEnterMethodV2(),
                        source = "preload",
                        duration = System.currentTimeMillis() - startTime,
                        callSite = "MultiTopLiveDataManagerV2#preLoadFeedItems, !resp.data.isNotEmpty",
                        result = "empty",
                        logId = resp.statusMessage,
                        errorMsg = if (resp.data == null) "response.data is null" else "response.data is empty"
                    )
                )
            }
        } else {
            // Also reached with status 0 and null data, in which case errorCode is "0".
            MultiGuestLogger.reportLiveCardRequestResult(
                LiveCardRequestResultLoggerParams(
                    method = MultiGuestTopLiveParmasConfigSetting.getFeedCardEnterMethodV2(),
                    source = "preload",
                    duration = System.currentTimeMillis() - startTime,
                    callSite = "MultiTopLiveDataManagerV2#preLoadFeedItems, resp.statusCode != 0",
                    result = "error",
                    logId = resp.statusMessage ?: "",
                    errorCode = resp.statusCode.toString(),
                    errorMsg = resp.error?.message ?: ""
                )
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is neither reported nor swallowed. The end
        // trace call below is not reached on this path.
        throw e
    } catch (e: Exception) {
        // Maps any other exception, including a failed cast, to a log id, code and message for the
        // same error report.
        val errorInfo = MultiLiveEnterHelper.toErrorInfo(e)
        MultiGuestLogger.reportLiveCardRequestResult(
            LiveCardRequestResultLoggerParams(
                method = MultiGuestTopLiveParmasConfigSetting.getFeedCardEnterMethodV2(),
                source = "preload",
                duration = System.currentTimeMillis() - startTime,
                callSite = "MultiTopLiveDataManagerV2#preLoadFeedItems, catch Exception",
                result = "error",
                logId = errorInfo.logId ?: "",
                errorCode = errorInfo.errorCode.toString(),
                errorMsg = errorInfo.errorMsg
            )
        )
        LiveLogger.error("MultiTopLiveDataManagerV2", "preLoadFeedItems catch Exception", e)
    }
    // Reached after success, empty, error and caught exceptions, but not after a rethrown
    // cancellation.
    TraceLogger.end("MultiTopLiveDataManagerV2@19bb.preLoadFeedItems$1")
}
