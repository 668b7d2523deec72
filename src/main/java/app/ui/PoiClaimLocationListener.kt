/*
 * Handles location results for the POI claim list and forwards coordinates to it on the main
 * thread. Both the success and error callbacks go through locate, which posts a
 * PoiClaimLocationRunnable. That runnable carries the coordinates and whether coarse location
 * permission is granted.
 */
package app.ui

import android.Manifest
import androidx.lifecycle.Lifecycle
import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimPoiListAssem
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

class PoiClaimLocationListener(
    val poiListAssem: PoiClaimPoiListAssem
) : LocationListener {

    override fun onLocationSuccess(locationData: LocationData) {
        locate(locationData.latitude, locationData.longitude)
        PoiClaimMonitor.logEvent("fetch_location_success", null)
    }

    override fun onError(code: Int, message: String?) {
        // Failure still drives the list forward, using 0.0 for both latitude and longitude.
        locate(0.0, 0.0)
        PoiClaimMonitor.logEvent("fetch_location_fail") {
            this["error_code"] = code
            this["error_message"] = message
        }
    }

    fun locate(latitude: Double, longitude: Double) {
        // Nothing is posted once the list's lifecycle is destroyed.
        if (poiListAssem.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // This is false when the location service is unavailable, because a null result is not
        // equal to true.
        val isPermissionEnabled = pluggableSpi(ILocationService::class.java)
            ?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == true
        ViewUtil.postRunnable(
            MainThreadHandler.get(),
            PoiClaimLocationRunnable(poiListAssem, latitude, longitude, isPermissionEnabled)
        )
    }
}
