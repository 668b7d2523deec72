/*
 * Waits for the shared bill-info preload and, for a combined-SKU order, fills an empty view model
 * that allows preloading from the response. It marks the preload in tracking, stores the elapsed
 * cost, sends the cache to the current fragment and builds the combined-SKU state. Unlike the
 * other previews, it records no entry source.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import java.util.concurrent.CancellationException

suspend fun performPreviewForCombinedSku(model: OrderSubmitAssemViewModel, startTime: Long, cache: BillInfoCache, preloadFlag: Int?) {
    TraceLogger.begin("OspPreloadManager@7881.performPreviewForCombinedSku\$1")
    val response = try {
        BillInfoPreloadManager.billInfoDeferred?.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) { TraceLogger.end("OspPreloadManager@7881.performPreviewForCombinedSku\$1"); return }
    try {
        // Unless the setting is on, the deferred is cleared so that the next await cannot reuse
        // it.
        if (!SettingsManager.getInstance().getBooleanValue("ec_osp_deferred_null", false)) BillInfoPreloadManager.billInfoDeferred = null
        if (model.loadedData == null && model.preloadEnabled) {
            val shopOrders = response?.data?.newShopOrders
            if (CollectionUtils.isNotEmpty(shopOrders)) {
                model.trackParams?.put("is_preload", 1)
                // Elapsed time is counted from the caller's start time, before the state is
                // prepared.
                ModuleManager.preloadCostTime = System.currentTimeMillis() - startTime
                BillInfoPreloadManager.dispatchCacheResult(OrderSubmitFragment.currentFragment, cache, true, PreloadEnterType.PRELOADING, preloadFlag, null)
                val bi = response?.data
                OrderSubmitAssembler.prepareCombinedSkuState(bi, model)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation bypasses the trace end, and other failures fall through to it.
        throw e
    } catch (e: Throwable) {
        // a failed preview is dropped silently
    }
    TraceLogger.end("OspPreloadManager@7881.performPreviewForCombinedSku\$1")
}
