/*
 * Overrides three view client callbacks, with the behavior picked by type. Type 0 keeps the base
 * timing setup and turns the other two callbacks into no-ops. Types 1, 3 and 4 only log a warning
 * on timing setup. Type 2 asks the e-commerce service to prefetch PDP resources when the server
 * timing update flag arrives. Every other case defers to the base class.
 */
package app.ui

import com.zenlafen.tasm.LynxViewClient
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class PdpLynxViewClient(val type: Int) : LynxViewClient() {

    override fun onTimingSetup(timingInfo: MutableMap<String, Any>?) {
        when (type) {
            0 -> super.onTimingSetup(timingInfo)
            1, 3, 4 -> DebugLogger4.logWarn("PdpLynxCardHolder, onTimingSetup")
            else -> super.onTimingSetup(timingInfo)
        }
    }

    override fun LJJIIZ(
        flag: String?,
        timingInfo: MutableMap<String, Any>?,
        updateTiming: MutableMap<String, Any>?
    ) {
        when (type) {
            0 -> Unit
            2 -> {
                // Only this flag starts the prefetch, which uses the region from the app context;
                // the timing maps are not passed on.
                if (flag == "_update_timing_from_server") {
                    ServiceManager.get().getService(IECommerceService::class.java)
                        .prefetchPdpResource(
                            "",
                            AppContextHolder.getAppContext().getRegion(),
                            10,
                            true,
                            null
                        )
                }
            }

            else -> super.LJJIIZ(flag, timingInfo, updateTiming)
        }
    }

    override fun LJIIJ() {
        when (type) {
            0 -> Unit
            else -> super.LJIIJ()
        }
    }

}
