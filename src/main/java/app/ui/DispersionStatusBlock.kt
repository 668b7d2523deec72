/*
 * Runs the status-response variant of the dispersion retry. After the delay it reruns block while
 * the coroutine is active, and otherwise falls back to taskResult. It reports the code and message
 * of the chosen StatusResponse and returns that result.
 */
package app.ui

import X.ApiResult
import X.DelayParamUtils
import X.NetworkHelper
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercebase.network.StatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.DispersionStatusBlock(
    dispersionInfo: DispersionInfo,
    block: suspend (Boolean) -> ApiResult<StatusResponse<Any>>,
    taskResult: ApiResult<StatusResponse<Any>>,
    onError: ((Exception) -> Unit)?
): ApiResult<StatusResponse<Any>> {
    return try {
        val delayMs = dispersionInfo.delayParam?.let { DelayParamUtils.getDelayMillis(it) } ?: 0L
        delay(delayMs)
        val dispersionResponse = if (isActive) {
            // The rerun result fully replaces taskResult, and block always receives true here.
            block(true)
        } else {
            taskResult
        }
        // Null data or data that is not a StatusResponse throws here, so the catch reports the
        // exception to onError and returns taskResult.
        val dispersionData = dispersionResponse.data as StatusResponse<*>
        NetworkHelper.requestDispersion(
            dispersionInfo.dispersionPath,
            dispersionData.code,
            null,
            dispersionData.message,
            true
        )
        dispersionResponse
    } catch (e: Exception) {
        onError?.invoke(e)
        taskResult
    }
}
