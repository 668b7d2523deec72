/*
 * Runs the same delay-then-rerun flow for promotion requests and returns a BaseResponse directly.
 * After the dispersion delay it reruns block if the coroutine is active, and otherwise keeps the
 * given response. It reports that response's code and message along with url.
 */
package app.ui

import X.DelayParamUtils
import X.NetworkHelper
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.DispersionPromotionBlock(
    dispersionInfo: DispersionInfo,
    block: suspend (Boolean) -> Pair<BaseResponse<Any>, String>,
    response: BaseResponse<Any>,
    url: String?,
    onError: ((Exception) -> Unit)?
): BaseResponse<Any> {
    return try {
        val delayMs = dispersionInfo.delayParam?.let { DelayParamUtils.getDelayMillis(it) } ?: 0L
        delay(delayMs)
        // 检查协程是否仍然活跃
        val dispersionResponse = if (isActive) {
            // Only the response half of the returned pair is used, and the string is ignored.
            block(true).first
        } else {
            response
        }
        // 使用最终的响应进行上报
        NetworkHelper.requestDispersion(
            dispersionInfo.dispersionPath,
            dispersionResponse.code,
            url,
            dispersionResponse.message,
            true
        )
        dispersionResponse
    } catch (e: Exception) {
        // Any exception, including a cancellation thrown by delay, goes to onError, and the
        // unretried response is returned.
        onError?.invoke(e)
        response
    }
}
