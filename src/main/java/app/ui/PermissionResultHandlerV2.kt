/*
 * Maps a coarse-plus-fine location permission result to service state, callbacks and popup
 * bookkeeping. All listener and dismiss reporting goes through one PermissionCallbackTracker that
 * combines the dismiss callback and the optional listener. Cases are checked in order: full grant,
 * rationale not allowed, fine rationale showable, then the precise-guide dialog. Each case that
 * acts records a popup show unless silent.
 */
package app.ui

import android.app.Activity
import kotlin.jvm.internal.AwS71S0210000_22

class PermissionResultHandlerV2(
    val dismissed: Boolean,
    val enabled: Boolean,
    val service: InAppLocationPermissionService,
    val silent: Boolean,
    val allowRationale: Boolean,
    val activity: Activity,
    val request: LocationExtras?,
    val allowDialog: Boolean,
    val listener: NearbyListener?,
    val callback: DismissCallback2,
) : PermissionCallback2 {
    override fun onPermissionResult(vararg permissionResults: PermissionResult2) {
        // The tracker is created before the early exit, so a dismissed or disabled request builds
        // it but never calls it.
        val state = PermissionCallbackTracker(callback, listener)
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
        // Called with true on a full grant and with false on the denial cases; the guide-dialog
        // case does not call it.
        val triggerLocation = AwS71S0210000_22(request, fine, service, 4)
        if (dismissed || !enabled) {
            return
        }
        // Full grant enables location in the service before notifying the tracker.
        if (coarse && fine) {
            service.setLocationEnabled(true)
            state.onGranted()
            triggerLocation(true)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
            return
        }
        // Here only coarse granted with fine refused reports onDenied(1); the trigger and show
        // record happen whatever the mix.
        if (!allowRationale) {
            if (coarse && !fine) {
                state.onDenied(1)
            }
            triggerLocation(false)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
            return
        }
        if (ViewUtils2.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            val from = request?.enterFrom
            val group = request?.groupId
            val trace = request?.traceId
            LocationPermissionHelper.logOpenSettings(from, group, trace)
            state.onDenied(1)
            triggerLocation(false)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
            return
        }
        // The tracker, not the raw listener, is passed to the guide popup, so its outcome also
        // reaches the dismiss callback through it.
        if (allowDialog) {
            val from = request?.enterFrom
            val group = request?.groupId
            val trace = request?.traceId
            service.showPreciseGuidePopup(activity, from, group, state, trace)
            if (!silent) {
                LocationSystemPopupFypConfig.policy.recordShow(true)
            }
        }
    }

    override fun onCanceled() {
    }
}
