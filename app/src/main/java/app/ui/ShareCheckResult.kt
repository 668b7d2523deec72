/*
 * Reports whether a share check passed, with its status, message resource and optional permission
 * grant status.
 */
package app.ui

data class ShareCheckResult(
    val checkPass: Boolean,
    val errorStatus: ErrorStatus,
    val errorMsgRes: Int,
    val permissionGrantStatus: Int?
)
