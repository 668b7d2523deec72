/*
 * Turns a coarse-plus-fine location permission result into service state, listener callbacks and
 * popup bookkeeping. It reads both granted flags and then takes the first matching case: both
 * granted, rationale not allowed, fine rationale showable, or precise-guide dialog allowed. Each
 * case that acts records a popup show unless silent.
 */
package app.ui

import android.app.Activity
import kotlin.jvm.internal.AwS71S0210000_22

class PermissionResultHandler6(
    val dismissed: Boolean,
    val enabled: Boolean,
    val service: InAppLocationPermissionService,
    val callback: NearbyListener?,
    val silent: Boolean,
    val allowRationale: Boolean,
    val activity: Activity,
    val request: LocationExtras?,
    val allowDialog: Boolean,
) : PermissionCallback2 {
    override fun onPermissionResult(vararg permissionResults: PermissionResult2) {
        // A permission absent from the results counts as refused, and only the first entry for
        // each permission is read.
        var coarse = false
        for (result in permissionResults) {
            if (result.permission == "android.permission.ACCESS_COARSE_LOCATION") {
                coarse = result.isGranted
                break
            }
        }
        var fine = false
        for (result in permissionResults) {
            if (result.permission == "android.permission.ACCESS_FINE_LOCATION") {
                fine = result.isGranted
                break
            }
        }
        // Built before the early exit; later cases call it with true on a full grant and with
        // false on the denial cases.
        val triggerLocation = AwS71S0210000_22(request, fine, service, 5)
        // A dismissed or disabled request stops here, with no callback, trigger or show record.
        if (dismissed || !enabled) {
            return
        }
        if (coarse && fine) {
            service.setLocationEnabled(true)
            val listener = callback
            if (listener != null) {
                listener.onGranted()
            }
            triggerLocation(true)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
            return
        }
        // In this case onDenied(1) fires only when coarse is granted and fine is refused; if both
        // are refused there is no listener call, but the trigger still runs with false.
        if (!allowRationale) {
            if (coarse && !fine) {
                val listener = callback
                if (listener != null) {
                    listener.onDenied(1)
                }
            }
            triggerLocation(false)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
            return
        }
        // When the system would show a fine-location rationale, the open-settings event is logged
        // and the request is treated as denied.
        if (ViewUtils2.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            val from = request?.enterFrom
            val group = request?.groupId
            val trace = request?.traceId
            LocationPermissionHelper.logOpenSettings(from, group, trace)
            val listener = callback
            if (listener != null) {
                listener.onDenied(1)
            }
            triggerLocation(false)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
            return
        }
        // This is reached only when fine is refused and no rationale is shown. The guide popup
        // receives the raw callback, and the trigger is not called here.
        if (allowDialog) {
            val from = request?.enterFrom
            val group = request?.groupId
            val trace = request?.traceId
            service.showPreciseGuidePopup(activity, from, group, callback, trace)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
        }
    }

    override fun onCanceled() {
    }
}
