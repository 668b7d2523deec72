/*
 * Reports whether the location anchor can be used. The poi/anchor permission, the app's location
 * permission and enabled location services must all hold. Both service checks run before the
 * permission-manager check.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object PoiLocationUtils {

    @JvmStatic
    fun isLocationAnchorEnabled(): Boolean {
        // A missing service gives null, which is not equal to true, so that check counts as false.
        val localLocationService =
            pluggableSpi(ILocationBaseServiceForMT::class.java)
                ?.hasLocationPermission(AppContextHolder20.getContext()) == true
        val localLocationService2 =
            pluggableSpi(ILocationBaseServiceForMT::class.java)?.isLocationEnabled() == true

        return LocationPermissionManager.hasPermission("poi", "anchor") &&
                localLocationService && localLocationService2
    }
}
