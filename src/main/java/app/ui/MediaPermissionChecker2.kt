/*
 * Turns the per-permission results of a media permission request into one of two outcomes: the
 * granted callback or the fallback callback, both optional. On Android 14 and later the decision
 * starts from the result for the partial "user selected" visual media permission. If that is
 * granted, the request succeeds. If it is permanently denied or not permitted, the full image or
 * video permissions chosen by requestType are checked instead. Any other state goes to the
 * fallback. On older versions the permissions given to the constructor are checked directly.
 * Cancellation produces no callback.
 */
package app.ui

import android.content.pm.PackageManager
import android.os.Build

class MediaPermissionChecker2(
    val callback: PermissionResultCallback?,
    val requestType: SelectRequest,
    val fallbackCallback: MediaPermissionCallback2?,
    val permissions : Array<String>
) : RequestListener2 {

    override fun onPermissionResult(vararg results : PermissionResult2) {
        // This local shadows the constructor property, so later unqualified uses of `permissions`
        // mean the names taken from the results.
        val permissions = results.map { it.permission }.toTypedArray()
        // These grant codes line up by index with the permission names above, so both arrays keep
        // the order of the results.
        val grantResults = results.map { if (it.isGranted()) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
            .toIntArray()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // If no result names this permission, partialResult is null, the when falls to else,
            // and control ends in the fallback below.
            val partialResult = results.find { it.permission == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" }
            when (partialResult?.state) {
                PermissionState2.GRANTED -> {
                    ToolsLog.info(
                        AutoPickLogTag.MEDIA_PERMISSION, "MediaPermissionChecker",
                        "requestMediaPermission(>34): onPermissionGranted 1"
                    )
                    callback?.onResult(
                        PermissionResult.GRANTED_AFTER_REQUEST,
                        permissions,
                        grantResults
                    )
                    return
                }
                // The partial permission was refused, but the full media permissions may still be
                // held, so they are rechecked before giving up.
                PermissionState2.DENIED_PERMANENT,PermissionState2.THIS_OPERATION_NOT_PERMITTED -> {
                    val requiredPermissions = when (requestType) {
                        SelectRequest.IMAGE -> arrayOf("android.permission.READ_MEDIA_IMAGES")
                        SelectRequest.VIDEO -> arrayOf("android.permission.READ_MEDIA_VIDEO")
                        SelectRequest.IMAGE_AND_VIDEO -> arrayOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO"
                        )
                    }
                    // The decision rests on the permissions required by requestType, not on the
                    // results received. For example, IMAGE_AND_VIDEO needs both images and video.
                    if (MediaPermissionChecker.allPermissionsGranted(requiredPermissions)) {
                        ToolsLog.info(
                            AutoPickLogTag.MEDIA_PERMISSION, "MediaPermissionChecker",
                            "requestMediaPermission(>34): onPermissionGranted 2"
                        )
                        callback?.onResult(
                            PermissionResult.GRANTED_AFTER_REQUEST,
                            requiredPermissions,
                            grantResults
                        )
                    } else {
                        //跳转权限弹窗
                        ToolsLog.info(
                            AutoPickLogTag.MEDIA_PERMISSION, "MediaPermissionChecker",
                            "requestMediaPermission(>34): onPermissionDenied 1"
                        )
                        // The fallback gets the required permissions, not the names from the
                        // results.
                        fallbackCallback?.onResult(grantResults, requiredPermissions)
                    }
                    return
                }
                else -> {
                }
            }
            ToolsLog.info(
                AutoPickLogTag.MEDIA_PERMISSION,
                "MediaPermissionChecker",
                "requestMediaPermission(>34): onPermissionDenied 2"
            )
            // This is reached for a partial state other than the ones handled above, or when there
            // is no partial result at all.
            fallbackCallback?.onResult(grantResults, permissions)
        } else {
            // `this.` is needed because the local `permissions` hides the constructor array.
            if (MediaPermissionChecker.allPermissionsGranted(
                    this.permissions
                )
            ) {
                ErrorLogHelper.logResult(
                    AutoPickLogTag.MEDIA_PERMISSION,
                    "MediaPermissionChecker",
                    "requestMediaPermission(<34): onPermissionGranted",
                    null
                )
                callback?.onResult(
                    PermissionResult.GRANTED_AFTER_REQUEST,
                    permissions,
                    grantResults
                )
            } else {
                ErrorLogHelper.logResult(
                    AutoPickLogTag.MEDIA_PERMISSION,
                    "MediaPermissionChecker",
                    "requestMediaPermission(<34): onPermissionDenied",
                    null
                )
                //跳转权限弹窗
                fallbackCallback?.onResult(grantResults, permissions)
            }
        }
    }


    /**
     * A cancelled request calls neither callback.
     */
    override fun onCanceled() {
    }
}
