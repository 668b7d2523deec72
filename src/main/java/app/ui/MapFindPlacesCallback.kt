/*
 * Handles the result of a location permission popup opened from map mode. A grant switches to map
 * mode and refreshes nearby places, while setup, certificate or limit failures are logged as a
 * no-action click.
 */
package app.ui

import kotlin.jvm.internal.AwS36S0310000_22

class MapFindPlacesCallback(
    val action: MapModeEvent,
    val activity: HostActivity
) : PopupEventListener3 {
    override fun onShow(popupRequest: PermissionRequestData) {

    }

    override fun onResult(result: PermissionResultData) {
        when (result.resultType) {
            PermissionStatus4.Granted -> {
                action.showMapMode()
                action.refreshNearby()
            }
            PermissionStatus4.NotInitialized,
            PermissionStatus4.CertInvalid,
            PermissionStatus4.OverLimit -> {
                PoiDetailLocationScene.instance.logEvent(
                    "map_mode_click_no_action",
                    AwS36S0310000_22(activity, PoiMapTokenCerts.precisePopupCert, result.resultType, 4)
                )
            }
            else -> {

            }
        }

    }
}
