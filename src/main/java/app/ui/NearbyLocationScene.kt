/*
 * An event-logging scene named nearby_location that also holds the location service, which is
 * looked up when the object initializes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object NearbyLocationScene : EventLogger() {
    val NAME = "nearby_location"
    val service = pluggableSpi(ILocationBaseServiceForMT::class.java)
    override fun getSceneName(): String {
        return NAME
    }
}
