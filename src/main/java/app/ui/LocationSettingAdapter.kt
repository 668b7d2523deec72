/*
 * Forwards in-app precise mode changes to the location service found through pluggableSpi, doing
 * nothing when the lookup yields null. get reports availability from
 * LocationController.LocationAvailability.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

class LocationSettingAdapter : InAppPreciseModeProvider {
    public override fun set(enable: Boolean) {
        (pluggableSpi(ILocationBaseServiceForMT::class.java) as ILocationBaseServiceForMT?)?.setInAppPreciseMode(enable)
    }

    public override fun get(): Int = LocationController.LocationAvailability.resolveLocationAvailability()
}
