/*
 * Coordinates the POI quiz map: picks one of three PoiQuizView states from location permissions
 * and settings, holds the last fetched location and the map view model, and recentres the map.
 * selectState runs at construction and may run again. Location fetches go through
 * LocationPermissionManager and return via LocationFetchCallback, which stores location before
 * calling back.
 */
package app.ui

import android.content.Context
import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizMapVM
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

class PoiQuizLocationController(val context: Context?) {

    /**
     * Order matters: selectState indexes this array, 0 start view, 1 marker, 2 map overlay.
     */
    val states = arrayOf<PoiQuizView>(
        PoiQuizViewImpl(),
        MarkerState(),
        MapOverlayState()
    )

    /**
     * A separate PoiQuizViewImpl; since selectState compares classes, choosing states[0] keeps
     * this instance instead of swapping in states[0].
     */
    var currentState: PoiQuizView = PoiQuizViewImpl()

    var location: LocationData? = null
    var mapVM: PoiQuizMapVM? = null

    init {
        selectState()
    }

    fun selectState() {
        val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)

        val isEsGray = locationService?.isLocationEnabled(AppContextProvider.getContext()) == true
        val isPlaceReportUser = locationService?.isPreciseLocationEnabled() ?: false

        // Checked top-down: overlay needs the poi/quiz permission plus both service flags,
        // otherwise coarse permission alone gives the marker state. Example: permission held,
        // location enabled but precise off falls through to the coarse check.
        val newState = when {
            LocationPermissionManager.hasPermission("poi", "quiz") && isEsGray && isPlaceReportUser -> states[2]  // MapOverlayState
            PermissionUtils.hasPermission(ApplicationHolder.getApplication(), "android.permission.ACCESS_COARSE_LOCATION") -> states[1]  // MarkerState
            else -> states[0]  // Start view
        }

        // Only switch when the state type actually changes
        if (currentState::class.java != newState::class.java) {
            // The old state gets onExit before replacement, and the new one gets onDismiss, not
            // onEnter.
            currentState.onExit(this)
            currentState = newState
            currentState.onDismiss()
        }
    }

    fun moveToUserLocation() {
        // The cached location is used only if a projection exists too; otherwise it fetches afresh
        // and moves the map on the result if a projection is present by then.
        location?.let {
            val latLng = LatLng2(it.latitude, it.longitude)
            val mapController = mapVM?.mapProjection

            if (mapController != null) {
                moveMap(latLng, mapController)
                return
            }
        }
        fetchLocation({}, { data ->
            mapVM?.mapProjection?.let { map ->
                moveMap(LatLng2(data.latitude, data.longitude), map)
            }
        })
    }

    fun fetchLocation(done: () -> Unit, onResult: (LocationData) -> Unit) {
        PoiQuizMonitor.logger.logEvent("poi_quiz_fetch_location", null)
        LocationPermissionManager.forwardLocationRequest(
            "poi", "quiz",
            PoiQuizCerts.LOCATION, PoiQuizCerts.FALLBACK,
            LocationFetchCallback(done, this, onResult),
            -1L
        )
    }

    fun moveMap(latLng: LatLng2, map: MapController) {
        // Keeps the current zoom level and only animates the centre.
        val currentZoom = map.getCurrentZoom()
        val options = MapAnimationOptions().apply {
            animate = true
            callback = {
            }
        }
        map.animateTo(latLng, currentZoom, options)
    }

    fun showQuizToast(
        context: HostActivity,
        list: List<PoiQuizToastModel>,
        kind: LocationRequestType,
        function: () -> Unit
    ) {
        val requestToast = { granted: Boolean? ->
            currentState.onPermissionResult(granted, this, context, list, function)
        }
        PoiQuizToastHelper.showToast(context, list, kind, requestToast)
    }

    companion object {
        @JvmStatic
        fun hasLocationService(): Boolean {
            val locationService = pluggableSpi(ILocationService::class.java) as LocationService?
            return locationService?.isAvailable(0, AppContextProvider.getContext()) == true
        }
    }
}
