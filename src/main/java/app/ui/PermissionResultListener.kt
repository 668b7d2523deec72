/*
 * Implements PermissionCallback2 with the handler chosen by kind, and the two stored fields change
 * role per kind. In kind 0, onGranted and onDenied are Function0 callbacks for grant and refusal.
 * In kinds 1 and 2, onGranted is the Activity used for a dialog and onDenied is a
 * Function1<Boolean, Unit> that receives the outcome. In kind 3, onDenied runs on grant and
 * onGranted runs on refusal. Kinds 0 to 2 look only at the first result, kind 3 scans every entry
 * for RECORD_AUDIO, and cancellation does nothing for any kind.
 */
package app.ui

import android.app.Activity

/**
 * Runtime permission callback; kind selects the handler.
 * kind = 0 -> notifyGranted
 * kind = 1 -> notifyFirstResult
 * kind = 2 -> notifyFirstResultWithSettings
 * kind = 3 -> notifyAudioPermission
 */
class PermissionResultListener : PermissionCallback2 {
    @JvmField
    var onGranted: Any?
    @JvmField
    var onDenied: Any?
    @JvmField
    val kind: Int

    constructor(onGranted: Any?, onDenied: Any?, kind: Int) {
        this.onGranted = onGranted
        this.onDenied = onDenied
        this.kind = kind
    }

    override fun onPermissionResult(vararg permissions: PermissionResult2) {
        when (kind) {
            0 -> notifyGranted(*permissions)
            1 -> notifyFirstResult(*permissions)
            2 -> notifyFirstResultWithSettings(*permissions)
            3 -> notifyAudioPermission(*permissions)
        }
    }

    override fun onCanceled() {
        when (kind) {
            0 -> cancelGranted()
            1 -> cancelFirstResult()
            2 -> cancelFirstResultWithSettings()
            3 -> cancelAudioPermission()
        }
    }

    private fun notifyGranted(vararg permissions: PermissionResult2) {
        // An empty array, or a first state other than GRANTED, runs onDenied. For example,
        // [DENIED_PERMANENT] calls onDenied once and never onGranted.
        if (permissions.isNotEmpty() && permissions[0].state === PermissionState.GRANTED) {
            (onGranted as Function0<kotlin.Unit>).invoke()
        } else {
            (onDenied as Function0<kotlin.Unit>).invoke()
        }
    }

    private fun notifyFirstResult(vararg permissions: PermissionResult2) {
        var state = ArrayUtils.firstOrNull<PermissionResult2>(permissions)
            ?.state
        // A null from firstOrNull, or a null state, falls back to THIS_OPERATION_NOT_PERMITTED.
        // The callback then receives false and no dialog is shown.
        if (state == null) {
            state = PermissionState.THIS_OPERATION_NOT_PERMITTED
        }
        when (state) {
            PermissionState.GRANTED -> (onDenied as Function1<Boolean, kotlin.Unit>).invoke(true)
            PermissionState.THIS_OPERATION_NOT_PERMITTED -> (onDenied as Function1<Boolean, kotlin.Unit>).invoke(false)
            // On permanent denial, the camera-denied dialog is shown on the Activity held in
            // onGranted before false is reported.
            PermissionState.DENIED_PERMANENT -> {
                val activity = onGranted as Activity
                PermissionHelper.showCameraDeniedDialog(activity)
                (onDenied as Function1<Boolean, kotlin.Unit>).invoke(false)
            }
        }
    }

    private fun notifyFirstResultWithSettings(vararg permissions: PermissionResult2) {
        // Requires at least one result, because permissions[0] is read directly with no fallback
        // for an empty array.
        val state = permissions[0].state
        when (state) {
            PermissionState.GRANTED -> (onDenied as Function1<Boolean, kotlin.Unit>).invoke(true)
            PermissionState.THIS_OPERATION_NOT_PERMITTED -> (onDenied as Function1<Boolean, kotlin.Unit>).invoke(false)
            // Same flow as notifyFirstResult, except that permanent denial shows the settings
            // dialog instead of the camera-denied one.
            PermissionState.DENIED_PERMANENT -> {
                val activity = onGranted as Activity
                PermissionHelper.showSettingsDialog(activity)
                (onDenied as Function1<Boolean, kotlin.Unit>).invoke(false)
            }
        }
    }

    private fun notifyAudioPermission(vararg permissions: PermissionResult2) {
        for (p in permissions) {
            if (p.permission == "android.permission.RECORD_AUDIO") {
                // GRANTED invokes the function stored in onDenied, and both refusal states invoke
                // the one in onGranted. Each RECORD_AUDIO entry causes one call, and there are
                // none if it is absent.
                when (p.state) {
                    PermissionState.GRANTED -> (onDenied as Function0<kotlin.Unit>).invoke()
                    PermissionState.THIS_OPERATION_NOT_PERMITTED -> (onGranted as Function0<kotlin.Unit>).invoke()
                    PermissionState.DENIED_PERMANENT -> (onGranted as Function0<kotlin.Unit>).invoke()
                }
            }
        }
    }

    private fun cancelGranted() {}
    private fun cancelFirstResult() {}
    private fun cancelFirstResultWithSettings() {}
    private fun cancelAudioPermission() {}
}
