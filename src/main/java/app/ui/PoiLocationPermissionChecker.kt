package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

class PoiLocationPermissionChecker {

    /**
     * Both the location service and the context are resolved on first use.
     */
    val locationService: ILocationBaseServiceForMT by lazy { getLocationBaseService() }
    private val context: Context by lazy { AppContextManager.INSTANCE.application }

    companion object {
        val instance by lazy { PoiLocationPermissionChecker() }
    }

    /**
     * With the system location service off, the result is NOT_GRANTED before any app permission is
     * checked.
     */
    fun getLocationPermission(): LocationPermission {
        val fineOpen = isLocationServiceOn()
        if (!fineOpen) {
            return LocationPermission.NOT_GRANTED
        }

        val coarseOpen = locationService.hasLocationPermission(context)
        val isReduce = locationService.isApproximateLocationOnly()
        val fullOpen = locationService.hasPreciseLocationPermission()

        // PRECISE needs location permission, precise permission and not approximate-only. Any
        // other mix with the service on gives COARSE, unless there is no app permission, which gives NOT_GRANTED.
        return if (!isReduce && fullOpen && coarseOpen) {
            return LocationPermission.PRECISE
        } else if (coarseOpen) {
            LocationPermission.COARSE
        } else {
            LocationPermission.NOT_GRANTED
        }
    }

    fun isLocationServiceOn(): Boolean {
        return LocationServiceChecker.isLocationServiceOn(context)
    }
}
