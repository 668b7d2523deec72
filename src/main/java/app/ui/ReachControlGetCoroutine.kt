/*
 * Launches a coroutine that runs fetchReachControl on ioDispatcher as an async job stored in
 * controlRequestJob, awaits it, and hands the response and the caller's arguments to
 * handleReachControl. When ContextProvider.shouldSkip() is true, any failure propagates; otherwise
 * non-cancellation throwables are sent to ErrorReporter.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 触达控制服务查询
 */
suspend fun CustomDotVMV2.reachControlGet(
    scope: CoroutineScope,
    reachFlag: Boolean,
    dotType: CustomDotType,
    resumeState: ShopTabReachReqExtraBodyParams?,
    paramMap: Map<String, Any>,
) = scope.launch {
    if (ContextProvider.shouldSkip()) {
        // 该条件下不捕获异常，直接抛出
        controlRequestJob = async(context = ioDispatcher) {
            fetchReachControl(dotType)
        }
        val shopResponse = controlRequestJob?.await()

        handleReachControl(shopResponse, reachFlag, dotType, resumeState, paramMap)
        return@launch
    }
    try {
        controlRequestJob = async(context = ioDispatcher) {
            fetchReachControl(dotType)
        }
        val shopResponse = controlRequestJob?.await()

        handleReachControl(shopResponse, reachFlag, dotType, resumeState, paramMap)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of reporting it as an error.
        throw e
    } catch (e: Throwable) {
        ErrorReporter.report(e)
    }
}
