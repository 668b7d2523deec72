/*
 * Waits for the shared bill-info preload and fills a half-page order-submit view model from it.
 * This happens only when the model has no data, preloading is enabled and the response has shop
 * orders. Tracking and entry sources are recorded first, then the cache is sent to the current
 * fragment, and then the half-page state is built. No preload cost time is stored here.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.concurrent.CancellationException

suspend fun performPreviewForHalfPage(model: OrderSubmitAssemViewModel, cache: BillInfoCache, preloadFlag: Int?) {
    TraceLogger.begin("OspPreloadManager@7881.performPreviewForHalfPage\$1")
    val response = try {
        BillInfoPreloadManager.billInfoDeferred?.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) { TraceLogger.end("OspPreloadManager@7881.performPreviewForHalfPage\$1"); return }
    try {
        // Clearing the shared deferred unless the setting is on means each preload result is
        // awaited by one caller only.
        if (!SettingsManager.getInstance().getBooleanValue("ec_osp_deferred_null", false)) BillInfoPreloadManager.billInfoDeferred = null
        if (model.loadedData == null && model.preloadEnabled) {
            val shopOrders = response?.data?.newShopOrders
            if (CollectionUtils.isNotEmpty(shopOrders)) {
                model.trackParams?.put("is_preload", 1)
                // A value of 1 tags the cart source and 0 tags the PDP source; other values leave
                // both unset, and a missing source is tracked as an empty string.
                if (model.enterFrom == 1) {
                    model.trackParams?.put("cart_enter_source", cache.extraCartInfo?.enterSource ?: "")
                    model.moduleManager?.cartEnterSource = cache.extraCartInfo?.enterSource
                } else if (model.enterFrom == 0) {
                    model.trackParams?.put("pdp_enter_source", cache.extraPDPInfo?.enterSource ?: "")
                    model.moduleManager?.pdpEnterSource = cache.extraPDPInfo?.enterSource
                }
                // Dispatch comes after the tracking values are written, so they are already in
                // place when the fragment receives the cache.
                BillInfoPreloadManager.dispatchCacheResult(OrderSubmitFragment.currentFragment, cache, true, PreloadEnterType.PRELOADING, preloadFlag, null)
                val bi = response?.data
                OrderSubmitAssembler.prepareHalfPageState(bi, model)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // a failed preview is dropped silently
    }
    // This line is reached both after success and after a swallowed failure, but not after
    // cancellation.
    TraceLogger.end("OspPreloadManager@7881.performPreviewForHalfPage\$1")
}
