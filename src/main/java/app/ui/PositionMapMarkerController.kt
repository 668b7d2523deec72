/*
 * Manages a circle overlay around the clicked map point and handles the "find places nearby"
 * action. At most one circle is tracked in `marker`: `addMarker` removes the old one before
 * drawing, `onHide` removes it but keeps the reference, and `onExit` clears it. The nearby action
 * first checks whether the center is on the map. When neither precise-location switch is on, it
 * asks for a permission and stops. Otherwise it requests a precise location or logs a no-action
 * event.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS

class PositionMapMarkerController : MapModeListener {

  /**
   * Holds the only circle this controller draws; null before the first click and after exit.
   */
  var marker: Circle? = null

  override fun onExit(context: MapModeContext) {
    marker?.remove()
    marker = null
  }

  /**
   * The reference is kept, so a later `addMarker` or `onExit` calls `remove()` again on the same
   * circle.
   */
  override fun onHide(context: MapModeContext) {
    marker?.remove()
  }

  override fun addMarker(event: MapModeContext) {
    val mapListener = event.mapModeEvent?.mapModeListener ?: return
    val target = event.mapClickEvent ?: return
    val center = target.latLng ?: return
    val latitude = center.lat
    val longitude = center.lon
    // A point at exactly (0, 0) is treated as no location and draws nothing.
    if (latitude == 0.0 && longitude == 0.0) {
      return
    }

    marker?.remove()
    val circleOptions = CircleOptions()
    circleOptions.center = MapLatLng(latitude, longitude)
    circleOptions.radius = 1700.0
    circleOptions.lineWidth = 2.0f
    // A negative z-index places the circle beneath overlays drawn at a higher z-index.
    circleOptions.zIndex = -1.0f
    val context = event.context
    // Fill and stroke colors come from theme attributes only when a context exists and the
    // attribute resolves; otherwise the `CircleOptions` defaults remain.
    if (context != null) {
      resolveAttr(R.attr.zm, context)?.let {
        circleOptions.fillColor = it
      }
      resolveAttr(R.attr.c3, context)?.let {
        circleOptions.strokeColor = it
      }
    }
    marker = mapListener.addCircle(circleOptions)
  }

  override fun onFindPlacesNearbyClicked(
    context: MapModeContext,
    hostActivity: HostActivity,
    fragment: Fragment?,
  ) {
    "onFindPlacesNearbyClicked context.isCenterInMap：${context.isCenterInMap}"
    // When the center is not on the map, only `onNotCenterInMap` runs.
    if (context.isCenterInMap) {
      // With both precise-location switches off, this branch only deals with permissions and
      // always returns without requesting a location.
      if (!PreciseLocationHelper.isEnabled() && !SettingsHolder.isEnabled()) {
        val locationService = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        val isInAppPermission = locationService.isInAppLocationPermissionGranted()
        val isSystemPrecisePermission =
          locationService.isSystemPreciseLocationGranted(AppContextProvider.getContext())
        "onFindPlacesNearbyClicked not met exp isSystemPrecisePermission：${isSystemPrecisePermission},isInAppPermission:${isInAppPermission}"
        // System precise permission granted but in-app permission missing shows the in-app popup
        // instead of the system prompt.
        if (isSystemPrecisePermission && !isInAppPermission) {
          // show in-app location permission popup
          locationService.showInAppPermissionPopup(
            "map_mode",
            null,
            hostActivity,
            null,
            PoiMapTokenCerts.inappConvertPermissionCert,
            InAppPermissionClickListener(context),
            {},
            {},
            "click_show",
          )
          return
        }
        // show system location permission popup
        val extensionParams = ExtensionParams("map_mode", "click_show")
        locationService.requestSystemLocationPermission(
          "poi",
          "anchor",
          PoiMapTokenCerts.systemConvertPermissionCert,
          hostActivity,
          extensionParams,
          NearbyPermissionListener(context),
          true,
          true,
        )
        return
      }
      val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)
      // If the plugin service is unavailable the click does nothing.
      if (locationService != null) {
        // Under the settings switch, precise GPS is used only when `checkPreciseLocation` returns
        // `SUCCESS`; a null `ILocationServiceForLS` makes this false.
        val convertGPS =
          if (SettingsHolder.isEnabled()) {
            val locationServiceForLS = pluggableSpi(ILocationServiceForLS::class.java)
            locationServiceForLS?.checkPreciseLocation(
              hostActivity,
              PoiMapTokenCerts.precisePopupCert,
            ) == PermissionResult.SUCCESS
          } else {
            PreciseLocationHelper.isPreciseEnabled(
              hostActivity,
              PoiMapTokenCerts.precisePopupCert,
            )
          }
        if (convertGPS) {
          locationService.requestPreciseLocation(
            hostActivity,
            fragment,
            PoiMapTokenCerts.precisePopupCert,
            ExtensionParams("map_mode", "click_show"),
            MapFindPlacesCallback(context, hostActivity),
          )
        } else {
          // When precise location is not granted, only a "map_mode_click_no_action" event carrying
          // the activity and cert is logged.
          val cert = PoiMapTokenCerts.precisePopupCert
          "convertPreciseGPSPermissionExp needPromotePreciseWithCert:false, cert:${cert}"
          // send click_no_action event
          PoiDetailLocationScene.instance.logEvent("map_mode_click_no_action") { builder ->
            builder.builder
              .setActivity(hostActivity)
              .setCert(cert)
          }
        }
      }
    } else {
      context.onNotCenterInMap()
    }
  }

  override fun onInit() {}

}
