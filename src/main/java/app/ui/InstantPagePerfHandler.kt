package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuNativeFormAssem

/**
 * Handler for instant page performance data.
 *
 * On an "instant_page_perf" event, extracts perf_data and forwards it to the SkuNativeFormAssem.
 */
class InstantPagePerfHandler(
    private val assem: PcsServiceSkuNativeFormAssem,
) : Function3<Any?, Any?, Map<String, Any?>?, Unit> {

    /**
     * Only "instant_page_perf" is handled, and type is ignored. A null map or a missing perf_data
     * entry returns without recording.
     */
    override fun invoke(eventName: Any?, type: Any?, data: Map<String, Any?>?) {
        when (eventName) {
            "instant_page_perf" -> {
                val params = data ?: return
                val perfData = params["perf_data"] as String? ?: return
                // Exceptions from recording never reach the caller.
                try {
                    assem.recordPerfData(perfData)
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
        }
    }
}
