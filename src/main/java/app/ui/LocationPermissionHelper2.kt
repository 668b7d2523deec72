/*
 * Answers whether location access is granted, choosing where to ask according to a switch.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS

object LocationPermissionHelper2 {
    fun hasLocationPermission(): Boolean {
        val iLocationServiceForLS: ILocationServiceForLS?

        if (LocationServiceSwitch.isEnabled()) {
            // With the switch on, the pluggable location service is asked. If that service is
            // absent, the status is null, which is not SUCCESS, so the result is false.
            iLocationServiceForLS = pluggableSpi(
                ILocationServiceForLS::class.java,
            ) as ILocationServiceForLS?
            val checkPermission =
                iLocationServiceForLS?.checkPermission(PoiRevisitConstants.POPUP_TOKEN_CERT)
            return checkPermission == LocationPermissionStatus.SUCCESS
        } else {
            return LocationPopupManager.isSceneEnabled(
                PoiRevisitConstants.SCENE_KEY,
                PoiRevisitConstants.SCENE_TYPE,
            )
        }
    }
}
