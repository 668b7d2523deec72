/*
 * Waits for the delay derived from dispersionInfo, reruns the request through block(true) while
 * the coroutine is still active, reports the chosen result's code and message to
 * NetworkHelper.requestDispersion, and returns that result.
 */
package app.ui

import X.ApiResult
import X.DelayParamUtils
import X.NetworkHelper
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.DispersionGenericBlock(
    dispersionInfo: DispersionInfo,
    block: suspend (Boolean) -> Any,
    response: ApiResult<*>,
    onError: ((Exception) -> Unit)?
): ApiResult<*> {
    return try {
        // A missing delayParam means a zero delay, so the rerun starts at once.
        val delayMs = dispersionInfo.delayParam?.let { DelayParamUtils.getDelayMillis(it) } ?: 0L
        delay(delayMs)
        val dispersionResponse = if (isActive) {
            block(true) as ApiResult<*>
        } else {
            response
        }
        // A null or non-BaseResponse data fails this cast, so the catch passes the exception to
        // onError and returns the original response.
        val dispersionData = dispersionResponse.data as BaseResponse<*>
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
        response
    }
}
