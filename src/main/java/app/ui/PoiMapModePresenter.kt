package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS36S0310000_22
import kotlin.jvm.internal.AwS549S0100000_22

class PoiMapModePresenter : MapDetailCallback {
    var marker: PoiCollectionRemover? = null
    override fun onPanelRestored(controller: PoiMapDetailController) {
        marker?.remove()
        marker = null
    }
    override fun onFragmentDetached(controller: PoiMapDetailController, host: HostActivity, fragment: Fragment?) {
        if (PreciseLocationHelper.isEnabled() || LocationServiceSwitch.isEnabled()) {
            checkPreciseLocation(host, fragment, AwS549S0100000_22(controller, 2891))
            return
        }
        pluggableSpi(ILocationBaseServiceForMT::class.java)?.let { service ->
            val hasCachedDeny = service.hasCachedDeny()
            // Without a cached deny, the in-app popup is shown before the system request
            if (service.needPrompt(AppContextHolder20.appContext()) && !hasCachedDeny) {
                service.showInAppPermissionPopup(
                    "map_mode",
                    null as Fragment?,
                    host,
                    null as HostActivity?,
                    PoiMapTokenCerts.inappConvertPermissionCert,
                    AwS549S0100000_22(controller, 2892),
                    AFwS200S0000000_22.`get$arr$`(694),
                    AFwS200S0000000_22.`get$arr$`(695),
                    "map_mode_find_places"
                )
                return
            }
            service.requestSystemPermission(
                "poi",
                "anchor",
                PoiMapTokenCerts.systemConvertPermissionCert,
                host,
                ExtensionParams("map_mode", "map_mode_find_places"),
                FindPlacesListener(controller),
                true,
                true
            )
        }
    }

    override fun addMarker(controller: PoiMapDetailController) {
        val mapVm = controller.mapVm ?: return
        val poiMap = mapVm.mapController ?: return
        val state = controller.nearbyState ?: return
        val nearbyRequestParams = state.latLon ?: return
        val latitude = nearbyRequestParams.lat
        val longitude = nearbyRequestParams.lon
        if (latitude == 0.0 && longitude == 0.0) {
            return
        }
        marker?.remove()
        marker = poiMap.addPoiMarker(PoiMapMetrics().apply {
            pageRef = GeoPoint(latitude, longitude)
            radius = 1700.0
            latitudeScore = 2.0f
            longitudeScore = -1.0f
            val context = controller.context
            if (context != null) {
                ThemeAttrResolver2.resolveAttr(R.attr.zm, context)?.let {
                    fillColor = it
                }
                ThemeAttrResolver2.resolveAttr(R.attr.c3, context)?.let {
                    strokeColor = it
                }
            }
        })
    }

    override fun clearMarker(controller: PoiMapDetailController?) {
        marker?.remove()
    }

    override fun onFindPlaces(controller: PoiMapDetailController, host: HostActivity, fragment: Fragment?) {
        if (controller.useCameraBounds) {
            if (PreciseLocationHelper.isEnabled() || LocationServiceSwitch.isEnabled()) {
                checkPreciseLocation(host, fragment, AwS549S0100000_22(controller, 2893))
                return
            }
            pluggableSpi(ILocationBaseServiceForMT::class.java)?.let { service ->
                val hasCachedDeny = service.hasCachedDeny()
                // Without a cached deny, the in-app popup is shown before the system request
                if (service.needPrompt(AppContextHolder20.appContext()) && !hasCachedDeny) {
                    service.showInAppPermissionPopup(
                        "map_mode",
                        null as Fragment?,
                        host,
                        null as HostActivity?,
                        PoiMapTokenCerts.inappConvertPermissionCert,
                        AwS549S0100000_22(controller, 2894),
                        AFwS200S0000000_22.`get$arr$`(696),
                        AFwS200S0000000_22.`get$arr$`(697),
                        "map_mode_find_places"
                    )
                    return
                }
                service.requestSystemPermission(
                    "poi",
                    "anchor",
                    PoiMapTokenCerts.systemConvertPermissionCert,
                    host,
                    ExtensionParams("map_mode", "map_mode_find_places"),
                    NearbyRefreshListener(controller),
                    true,
                    true
                )
            }
        } else {
            controller.reloadPois()
        }
    }

    override fun onReset() {
    }

    companion object {
        @JvmStatic
        fun checkPreciseLocation(
            host: HostActivity,
            fragment: Fragment?,
            listener: (() -> Unit)?
        ) {
            val svc = pluggableSpi(ILocationBaseServiceForMT::class.java) ?: return
            var hasPreciseLocation = false
            if (LocationServiceSwitch.isEnabled()) {
                pluggableSpi(ILocationServiceForLS::class.java)?.let { ilocationServiceForLS ->
                    hasPreciseLocation = ilocationServiceForLS.checkPermission(host, PoiMapTokenCerts.precisePopupCert) == PermissionResult5.SUCCESS
                }
            } else {
                hasPreciseLocation = PreciseLocationHelper.isPreciseGranted(host, PoiMapTokenCerts.precisePopupCert)
            }
            if (hasPreciseLocation) {
                svc.showPrecisePermissionPopup(host, fragment, PoiMapTokenCerts.precisePopupCert, ExtensionParams("map_mode", "click_show"), PreciseLocationCallback(host, listener))
                return
            }
            PoiDetailLocationScene.instance.logEvent("map_mode_click_no_action", AwS36S0310000_22(host, PoiMapTokenCerts.precisePopupCert, null, 4))
        }
    }
}
