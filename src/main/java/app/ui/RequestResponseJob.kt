/*
 * Schedules a delayed dispersion request. It passes the caller's taskName, path, block and error
 * callback to NetworkHelper.launchDispersion, with retry enabled and no separate dispersion error
 * handler.
 */
package app.ui

import X.ApiCall
import X.DelayParamUtils
import X.ErrorCallback
import X.NetworkHelper
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits for the dispersion delay, then launches the dispersion request if the scope is still active.
 */
suspend fun CoroutineScope.RequestResponseJob(
    dispersionInfo: DispersionInfo,
    taskName: String,
    dispersionPath: Int,
    onSuccessDispersion: (Boolean) -> Pair<ApiCall<BaseResponse<Any>>, String>,
    onError: ErrorCallback<BaseResponse<Any>>
) {
                // Without a delayParam the delay is 0 ms, so the launch follows immediately if the
                // scope is active.
                val delayMs = dispersionInfo.delayParam?.let { DelayParamUtils.getDelayMillis(it) } ?: 0L
                delay(delayMs)
                // 检查协程是否仍然活跃，如果已关闭则不执行分散请求
                if (isActive) {
                    // This function returns Unit and reports nothing itself, so outcomes reach the
                    // caller only through the callbacks handed to launchDispersion.
                    NetworkHelper.launchDispersion(
                        taskName = taskName,
                        dispersionPath = dispersionPath,
                        shouldRetryCallback = true,
                        onErrorDispersion = null,
                        block = onSuccessDispersion,
                        onError = onError,
                    )
    }
}
