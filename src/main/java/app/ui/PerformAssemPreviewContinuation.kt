/*
 * Awaits the shared bill-info preload and uses its response to fill an order-submit view model
 * that has no data yet and has preloading enabled. Before the model is filled, the cached result
 * goes to the current fragment and tracking parameters and entry sources are recorded. The preload
 * type then decides how the model is filled: the full response is applied directly, or submit
 * state is built through OrderSubmitAssembler. Cancellation is rethrown, and any other failure
 * ends the preview quietly.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import java.util.concurrent.CancellationException

suspend fun performAssemPreview(
    model: OrderSubmitAssemViewModel, cache: BillInfoCache,
    preloadFlag: Int?, startTime: Long, powerList: PowerList
) {
    TraceLogger.begin("OspPreloadManager@7881.performAssemPreview\$1")
    // With no stored deferred the response is null, and the work below then depends on the
    // shop-order list being judged non-empty.
    val response = try {
        BillInfoPreloadManager.billInfoDeferred?.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // A failed await ends the trace here and returns, so none of the model, fragment or
        // tracking state is touched.
        TraceLogger.end("OspPreloadManager@7881.performAssemPreview\$1"); return
    }
    try {
        // Unless this setting is on, the shared deferred is cleared after one use, so later
        // callers see null instead of awaiting the same result.
        if (!SettingsManager.getInstance().getBooleanValue("ec_osp_deferred_null", false)) {
            BillInfoPreloadManager.billInfoDeferred = null
        }
        // Only an empty model is filled, so data that is already loaded is never replaced by the
        // preload.
        if (model.loadedData == null && model.preloadEnabled) {
            val shopOrders = response?.data?.newShopOrders
            if (CollectionUtils.isNotEmpty(shopOrders)) {
                BillInfoPreloadManager.dispatchCacheResult(
                    OrderSubmitFragment.currentFragment,
                    cache, true, PreloadEnterType.PRELOADING, preloadFlag, null
                )
                model.trackParams?.put("is_preload", 1)
                // An enterFrom of 1 records the cart entry source, 0 records the PDP entry source,
                // and any other value records neither.
                if (model.enterFrom == 1) {
                    model.trackParams?.put("cart_enter_source", cache.extraCartInfo?.enterSource ?: "")
                    model.moduleManager?.cartEnterSource = cache.extraCartInfo?.enterSource
                } else if (model.enterFrom == 0) {
                    model.trackParams?.put("pdp_enter_source", cache.extraPDPInfo?.enterSource ?: "")
                    model.moduleManager?.pdpEnterSource = cache.extraPDPInfo?.enterSource
                }
                // Measured from the caller's start time, so a start at 1000 and a finish at 1250
                // stores 250 ms.
                ModuleManager.preloadCostTime = System.currentTimeMillis() - startTime
                // a full-data preload feeds the response straight into the view model
                val preloadType = cache.preloadType ?: PreloadType4.PRELOAD_API
                if (preloadType == PreloadType4.PRELOAD_FULL_DATA_API
                    && PreloadPdpSettingsHolder.isFullDataPreloadEnabled()) {
                    val manager = model.moduleManager
                    manager?.preloadStatus = 3
                    manager?.markStage("api_done_full_data_preload", false)
                    model.applyPreloadResponse(response)
                    // A preload hit is reported only while the monitor holds a current entry.
                    if (PreloadTaskManager.monitor.getCurrent() != null) {
                        PreloadTaskManager.reportPreloadHit(preloadType.name, "ec_pdp_to_osp_preload", "api", "", true)
                    }
                } else {
                    val bi = response?.data
                    OrderSubmitAssembler.prepareSubmitState(bi, model, powerList)
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing cancellation skips the trace end below, so the trace stays open on that path.
        throw e
    } catch (e: Throwable) {
        // a failed preview is dropped silently
    }
    TraceLogger.end("OspPreloadManager@7881.performAssemPreview\$1")
}
