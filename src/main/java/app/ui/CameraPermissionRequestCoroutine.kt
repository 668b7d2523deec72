/*
 * Requests the camera permission between matching trace begin and end calls, and reacts only to a
 * grant or a permanent denial.
 */
package app.ui

suspend fun AITheaterProfileIntroPermissionComponent.requestCameraPermission() {
    ITrace.begin("AITheaterProfileIntroPermissionComponent@a34a.sceneActions$1\$1\$1")
    when (request("android.permission.CAMERA")) {
        PermissionState.GRANTED -> {
            // Camera alone is not enough: the posted value is the audio permission's state.
            permissionGrantedEvent.postValue(PermissionHelper.isGrant("android.permission.RECORD_AUDIO"))
        }
        PermissionState.DENIED_PERMANENT -> {
            PermissionSettingUtils.openAppSettings(activity, "android.permission.CAMERA")
        }
        else -> {
        }
    }

    ITrace.end("AITheaterProfileIntroPermissionComponent@a34a.sceneActions$1\$1\$1")
}
