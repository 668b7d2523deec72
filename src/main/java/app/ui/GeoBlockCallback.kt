/*
 * Runs a popup show task only when geo-blocking allows it. launch reports whether the business is
 * blocked; blocked cases go to the compliance service and stop there. Otherwise the method resumes
 * the PiP feed and invokes the task. dismiss reports the model's error code to the geo-blocking
 * service.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingService
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService

class GeoBlockCallback(
    @JvmField val model: PopupModel
) : PopupLauncher {
    override fun prepare() {
    }

    override fun launch(map: Map<*, *>, task: PopupShowTask) {
        val geoService = pluggableSpi(IGeoBlockingService::class.java)
        // A missing business entry is checked as an empty string.
        val business: String = map["business"] as String? ?: ""

        if (geoService != null) {
            if (geoService.isGeoBlocked(business)) {
                geoService.reportResult(
                    1,
                    model.errorCode.toString(),
                    business,
                    "geo_block_ready_to_display"
                )
                ComplianceServiceProvider.getComplianceBusinessService().onGeoBlockReady()
                // Blocked cases skip resuming the feed and never invoke the task.
                return
            } else {
                geoService.reportResult(
                    0,
                    model.errorCode.toString(),
                    business,
                    "success"
                )
            }
        }
        // This point is also reached when no geo-blocking service is available.
        pluggableSpi(IPipFeedService::class.java)?.let { service ->
            service.resumeFeed()
        }
        task.invoke()
    }

    override fun dismiss() {
        pluggableSpi(IGeoBlockingService::class.java)?.onBlockDismissed(model.errorCode.toString())
    }
}
