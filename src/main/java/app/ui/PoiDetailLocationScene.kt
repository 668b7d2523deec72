/*
 * An event-logging scene named poi_detail_location.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object PoiDetailLocationScene : EventLogger() {
    val NAME = "poi_detail_location"

    /**
     * Lazy, so the service lookup runs on first access and not when the object initializes.
     */
    val locationService by lazy {
        pluggableSpi(ILocationBaseServiceForMT::class.java)
    }

    override fun getSceneName(): String {
        return NAME
    }
}
