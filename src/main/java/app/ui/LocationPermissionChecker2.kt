/*
 * Answers location questions for POI features: whether location permission is granted and whether
 * any location scenes are available. hasAvailableScenes reads from one of three sources, chosen by
 * which settings are enabled. These are the LS location service's permission result, the migrated
 * popup scenes, or the legacy POI scenes list.
 */
package app.ui

import android.content.Context
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS

object LocationPermissionChecker {

    @JvmStatic
    fun isLocationGranted(context: Context): Boolean {
        // The cast requires the registered ILocationService to be a LocationService2; anything
        // else throws ClassCastException.
        return (ServiceManager.get().getService(ILocationService::class.java) as LocationService2).checkPermission(0, context)
    }

    @JvmStatic
    fun hasAvailableScenes(context: Context, tokenCert: TokenCert): Boolean {
        val isEnabled = LsLocationSetting.isEnabled()
        if (isEnabled) {
            val lsService = pluggableSpi(ILocationServiceForLS::class.java)
            val permissionResult = lsService?.getPermissionResult(context, tokenCert)
            // A missing LS service gives null, which is not equal to SUCCESS, so the result is
            // false.
            return permissionResult == PermissionResult5.SUCCESS
        } else {
            val scenes = if (LocationPopupMigration.isLocationPopupMigrationEnabled()) {
                val locationService4 = LocationPopupManager.getService4()
                val scenesList = locationService4.getScenes()

                val changedScenes = !scenesList.isNullOrEmpty()
                val poiScenesExist = !LocationPopupManager.getPoiScenes().isEmpty()

                // Logs the emptiness of both the migrated and the legacy scene lists for
                // comparison. Only the migrated list is returned.
                locationService4.logMigrationCompare(
                    "poi",
                    "",
                    "getScenes",
                    changedScenes,
                    poiScenesExist
                )
                scenesList
            } else {
                LocationPopupManager.getPoiScenes()
            }

            return !(scenes.isNullOrEmpty())
        }
    }
}
