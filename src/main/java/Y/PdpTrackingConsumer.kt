/*
 * Marks the start of a product-info request: it stamps the performance tracker, stores the request
 * time in PdpDataLoader and then reports exposure data. Kinds 0 and 1 run the same steps and
 * differ only in the trace label and the coroutine class they launch, PdpFetchCoroutine or
 * PdpFetchCoroutine2. Two flags, read on each call, decide whether reporting runs inline or is
 * handed to that coroutine.
 */
package Y

import app.ui.Consumer2
import app.ui.PdpDataLoader
import app.ui.PdpFetchCoroutine
import app.ui.PdpFetchCoroutine2
import app.ui.PerfTrackerRegistry
import app.ui.PrefetchFlags
import app.ui.TraceLogger

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpSlowFuncOpt

import app.ui.CoroutineLauncher6
import app.ui.EmptyCoroutineScope

/** Product-info request start callbacks merged into one class; [kind] selects the one that runs. */
open class PdpTrackingConsumer(@JvmField var param: IPdpStarter.PdpEnterParam, @JvmField var productInfoData: Map<*, *>, @JvmField var logEnable: Boolean, @JvmField var reportType: Int, @JvmField val kind: Int) : Consumer2<Any?> {
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$source\$3")
                // Without a trackId or a registered tracker, the request-start mark is skipped,
                // but the rest of the branch still runs.
                val owner = param.trackId
                if (owner != null) {
                    val tracker = PerfTrackerRegistry.getTracker(owner)
                    if (tracker != null) {
                        val key = "t_request_start"
                        tracker.putCurrentTime(key, false)
                    }
                }
                val currentTime = System.currentTimeMillis()
                // lastRequestTime is shared state on PdpDataLoader, so each accepted event
                // overwrites the time stored by the previous request.
                PdpDataLoader.lastRequestTime = currentTime
                // enableLogOpt is compared to true, so only an explicit true turns it on; either
                // that flag or PrefetchFlags sends reporting to the coroutine.
                if (EcPdpSlowFuncOpt.getConfig().enableLogOpt == true || PrefetchFlags.isEnabled()) {
                    // The coroutine receives the same products, enter parameter, log flag and
                    // report type that the inline branch passes to reportExposure.
                    CoroutineLauncher6.launch(EmptyCoroutineScope.instance, null, null, PdpFetchCoroutine(productInfoData, param, logEnable, reportType, null), 3)
                } else {
                    val products = productInfoData
                    val enterParam = param.trackParams
                    val enableLog = logEnable
                    // On the inline path, exposure is reported on the calling thread before accept
                    // returns.
                    PdpDataLoader.reportExposure(reportType, products, enterParam, enableLog)
                }
                TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$source\$3")
                return
            }
            1 -> {
                TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfo\$source\$3")
                val owner = param.trackId
                if (owner != null) {
                    val tracker = PerfTrackerRegistry.getTracker(owner)
                    if (tracker != null) {
                        val key = "t_request_start"
                        tracker.putCurrentTime(key, false)
                    }
                }
                val currentTime = System.currentTimeMillis()
                PdpDataLoader.lastRequestTime = currentTime
                // This uses the same condition as kind 0; only the launched coroutine class
                // differs.
                if (EcPdpSlowFuncOpt.getConfig().enableLogOpt == true || PrefetchFlags.isEnabled()) {
                    CoroutineLauncher6.launch(EmptyCoroutineScope.instance, null, null, PdpFetchCoroutine2(productInfoData, param, logEnable, reportType, null), 3)
                } else {
                    val products = productInfoData
                    val enterParam = param.trackParams
                    val enableLog = logEnable
                    PdpDataLoader.reportExposure(reportType, products, enterParam, enableLog)
                }
                TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfo\$source\$3")
                return
            }
            else -> return
        }
    }
}
