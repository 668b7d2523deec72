/*
 * Checks the camera and audio permissions, requests only the missing ones, and posts one combined
 * readiness flag between matching trace calls.
 */
package app.ui

suspend fun AITheaterProfileIntroPermissionComponent.checkPermissionReady() {
    ITrace.begin("AITheaterProfileIntroPermissionComponent@a34a.checkPermissionReady$1")
    val missingPermissions = ArrayList<String>()
    val cameraGranted = PermissionHelper.isGrant("android.permission.CAMERA")
    if (!cameraGranted) {
        missingPermissions.add("android.permission.CAMERA")
    }

    val audioGranted = PermissionHelper.isGrant("android.permission.RECORD_AUDIO")
    if (!audioGranted) {
        missingPermissions.add("android.permission.RECORD_AUDIO")
    }

    // When both are already granted, request is never called; otherwise the list holds one or two
    // permissions, such as only RECORD_AUDIO.
    permissionGrantedEvent.postValue(cameraGranted && audioGranted || request(*missingPermissions.toTypedArray()) == PermissionState.GRANTED)
    ITrace.end("AITheaterProfileIntroPermissionComponent@a34a.checkPermissionReady$1")
}
