/*
 * Turns one MotaResult of a digg request into local state, callbacks and monitoring. Optimistic
 * successes apply the requested status locally and call back with true. Server successes call back
 * with false and report the response through the API monitor, DiggErrorReporter and logMonitor
 * with success 1. Errors sync the opposite status, call onError and report with success 0. Other
 * results are only logged. syncDiggStatus updates the aweme service and broadcasts a
 * likeStatusChange event.
 */
package app.ui

import android.util.Log
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

/**
 * Handles the outcome of a digg/favorite action, updating local state and
 * reporting monitoring data.
 */
class DiggResultHandler(
    private val result: MotaResult<CollectResponseHolder>,
    private val monitor: FeedDiggMonitor,
    private val awemeId: String,
    private val status: Int,
    private val callback: ThreeArgCallback<String, Int, Boolean, Unit>?,
    private val params: Map<String, String>,
    private val enterFrom: String,
    private val startTime: Long,
    private val onError: ((String, Exception) -> Unit)?
) {
    fun handle() {
        when (result) {
            is MotaSuccess -> {
                val response = result.data
                if (MutationUtils.getMode(result.context) == DataSourceEnum.Optimistic) {
                    // Optimistic result: sync the new digg status right away
                    syncDiggStatus(awemeId, status)
                    callback?.invoke(awemeId, status, true)
                } else {
                    // The server path does not call syncDiggStatus. It only reports, and it passes
                    // false to mark a non-optimistic result.
                    callback?.invoke(awemeId, status, false)
                    // Server response
                    val baseResponse = response.response
                    monitor.apiMonitor.markEnd()
                    monitor.apiMonitor.fillResponse(baseResponse)
                    monitor.apiMonitor.report()
                    val paramAwemeId = params["aweme_id"]
                    val diggType = params["type"]
                    // A missing type param falls back to "0", so the report uses digg type 0.
                    DiggErrorReporter.reportResponse(
                        CastIntegerProtector.parseInt(diggType ?: "0"),
                        baseResponse,
                        paramAwemeId
                    )
                    // retryCount is 0 when REQUEST_INFO is absent or not a MotaNetRespInfo. cost
                    // is the elapsed time, e.g. start 1000 and now 1450 give 450 ms.
                    monitor.logMonitor(
                        status, success = 1,
                        retryCount = (result.context.get(MotaExtra.REQUEST_INFO)?.value as? MotaNetRespInfo)?.retryCount ?: 0,
                        enterFrom = enterFrom,
                        cost = System.currentTimeMillis() - startTime
                    )
                }
            }
            is MotaError -> {
                // Unwraps ThrowableWrapperException to report the underlying cause. The revert
                // below maps status 1 to 0 and any other status to 1.
                val error = (result.error as? ThrowableWrapperException)?.e ?: result.error
                // The request failed, so the opposite status is synced
                syncDiggStatus(awemeId, if (status == 1) 0 else 1)
                // A throwable that is not an Exception reaches onError as a new empty Exception.
                onError?.invoke(awemeId, error as? Exception ?: Exception())
                monitor.apiMonitor.reportError(
                    ErrorCodeMapper.map(AppContextHolder.getContext(), error)
                )
                // Unlike the success path, a missing aweme_id is reported as an empty string
                // rather than null.
                val paramAwemeId = params["aweme_id"] ?: ""
                val diggType = params["type"]
                DiggErrorReporter.reportError(
                    CastIntegerProtector.parseInt(diggType ?: "0"),
                    paramAwemeId,
                    error
                )
                monitor.logMonitor(
                    status, success = 0,
                    retryCount = (result.context.get(MotaExtra.REQUEST_INFO)?.value as? MotaNetRespInfo)?.retryCount ?: 0,
                    enterFrom = enterFrom,
                    cost = System.currentTimeMillis() - startTime
                )
            }
            else -> {
                Log.d("VideoDiggRepository", "else ignore")
            }
        }
    }

    private fun syncDiggStatus(awemeId: String, status: Int) {
        // Skipped when no IAwemeService implementation is available.
        pluggableSpi(IAwemeService::class.java)?.updateDiggStatus(status, awemeId)
        try {
            // The event carries the current time and a JSON payload with awemeId and status. A
            // failure while building or posting it is swallowed below.
            val json = JSONObject()
            json.put("awemeId", awemeId)
            json.put("status", status)
            EventCenter.post(CenterEvent(System.currentTimeMillis(), JsonEventData(json), "likeStatusChange"))
        } catch (e: Exception) {
            // broadcasting the status change is best effort
        }
    }
}
