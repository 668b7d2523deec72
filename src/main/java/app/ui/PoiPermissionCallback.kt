/*
 * Receives the outcome of one location permission request, logs it with the composed cert token
 * and forwards it to PoiPermissionReporter. The manager is held weakly, and every handler does
 * nothing once the manager has been collected. The float-notice scene is treated differently: a
 * grant there is recorded in GpsFrequencyStore, while denials or cancels there are never reported
 * as denied.
 */
package app.ui

import java.lang.ref.WeakReference

class PoiPermissionCallback(
    val managerRef: WeakReference<PoiPermissionManager>,
    val scene: String,
    val certToken: String
) : LocationPermissionResultCallback {
    override fun onGranted() {
        if (managerRef.get() != null) {
            PoiPermissionScene.logger.log("request_location_permission_result", ResultParamsBuilder(
                null, null, true, certToken
            ))
            PoiPermissionReporter.instance.onGranted()
            if (scene == "poi_detail_float_notice") {
                GpsFrequencyStore.instance.record()
            }
        }
    }
    override fun onDenied(denyType: Int, message: String?) {
        if (managerRef.get() != null) {
            PoiPermissionScene.logger.log("request_location_permission_result", ResultParamsBuilder(
                denyType, message, false, certToken
            ))
            // Only deny types 1 and 3 count as a reported denial; every other type is just logged.
            if (listOf(1, 3).contains(denyType) && scene != "poi_detail_float_notice") {
                PoiPermissionReporter.instance.reportDenied()
            }
        }
    }
    /**
     * The dialog type goes into the log's first slot, and the denial is reported whatever that
     * type is.
     */
    override fun onCanceled(dialogType: Int) {
        if (managerRef.get() != null) {
            PoiPermissionScene.logger.log("request_location_permission_result", ResultParamsBuilder(
                dialogType, null, false, certToken
            ))
            if (scene != "poi_detail_float_notice") {
                PoiPermissionReporter.instance.reportDenied()
            }
        }
    }
}
