/*
 * Runs one BillInfo preload through the view model and resumes the given continuation with the
 * result. After the request call returns, global plugins are told about it along with the flow
 * type read from the request. Any Throwable along the way is reported and the continuation is
 * resumed with null instead.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 尝试执行预加载请求，结果回传给 [continuation]；出错时上报并回传 null。
 */
internal suspend fun tryPreloadBillInfo(
    viewModel: BillInfoViewModel,
    requestArg: CacheKeyGenerator,
    callback: DialogData?,
    sku: Int?,
    cartExtra: PreloadCartExtraInfo?,
    pdpExtra: PreloadPdpExtraInfo?,
    preloadType: PreloadType,
    signal: RequestSignal?,
    continuation: Continuation<BillInfoResponse?>,
) {
    try {
        // The view model call returns the response that is later passed to both the plugins and
        // the continuation.
        val preloadJob = viewModel.requestPreloadBillInfo(cartExtra, preloadType, pdpExtra, requestArg, signal, callback, sku)
        // 从请求参数中读取 flowType
        val flowType = when (requestArg) {
            is PreloadBillInfoRequest -> requestArg.flowType
            is BillInfoRequest -> requestArg.flowType
            else -> null
        }
        // Plugins are notified before the continuation resumes, so the caller gets the result only
        // after this loop.
        OspGlobalPluginRunner.forEachPluginSafely {
            onPreloadTriggeredNearClose(preloadJob, flowType)
        }
        continuation.resume(preloadJob)
    } catch (e: Throwable) {
        // The report wraps only the message of the caught Throwable, not the Throwable itself.
        reportErr(
            ErrorCode.ERR23,
            RuntimeException("tryPreloadBillInfo excetpion: ${e.message}"),
            PaymentTracker.typePaymentClick
        )
        continuation.resume(null)
    }
}
