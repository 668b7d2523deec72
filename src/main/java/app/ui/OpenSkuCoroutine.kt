/*
 * Opens the product SKU flow for a PdpViewModel inside a coroutine, bracketed by a trace section.
 * When the experiment gate is on, it increments the stock-remind counter in the shared coupon
 * state, records a has_video flag in the module params, and then passes every argument, packaged
 * in an OpenSkuLambda, to loadWithDelay.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import java.util.concurrent.CancellationException

internal suspend fun openSkuCoroutine(
    vm: PdpViewModel,
    isRetry: Boolean,
    productId: Long,
    sourceParams: HashMap<String, Any?>,
    requestParams: Map<String, Any?>,
    enterSource: Int,
    sourceExtra: String?,
    anchorView: View,
    biz: String?,
    ignoreRecommend: Boolean,
    isReturnFromAddress: Boolean,
    onLogin: SkuCallback<Boolean, String, Any, ExceptionUX?, Unit>,
): Unit {
    TraceSection.begin("PdpViewModel@209a.openSku\$1")
    if (PdpExperimentGate.isEnabled()) {
        CouponParamsProvider.state = CouponParamsProvider.state.copy(
            stockRemind = CouponParamsProvider.state.stockRemind + 1,
        )
    }
    // The flag is 1 only when a product pack exists, its cover resolves to non-null, and Wi-Fi
    // autoplay is on; a null productPackStruct gives 0.
    val hasVideo = if (vm.productPackStruct?.let { PdpHeaderBuilder.resolveCover(it) } != null &&
        SeaVideoConfigHelper.isWifiAutoPlay()) 1 else 0
    try {
        ModuleRegistry2.moduleParams.put("has_video", hasVideo)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it still reaches the coroutine, while any other failure is
        // dropped.
        throw e
    } catch (e: Throwable) {
        // Errors while recording the flag are ignored.
    }
    vm.loadWithDelay(
        openSku = OpenSkuLambda(
            vm,
            isRetry,
            productId,
            sourceParams,
            requestParams,
            enterSource,
            sourceExtra,
            anchorView,
            biz,
            ignoreRecommend,
            isReturnFromAddress,
            onLogin,
            null,
        ),
        isRetry = isRetry,
    )
    TraceSection.end("PdpViewModel@209a.openSku\$1")
}
