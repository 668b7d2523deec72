/*
 * An immutable permission outcome holding the overall status, dialog stage, optional snapshot and
 * per-permission statuses; the shared constants cover plain in-app grant and denial.
 */
package app.ui

data class PermissionResultData(
    val resultType: PermissionStatus,
    val stage: DialogAction,
    val extras: StatusSnapshot? = null,
    val results: List<Pair<String, PermissionStatus>>? = null
) {
    companion object {
        val grantedResult = PermissionResultData(PermissionStatus.Granted, DialogAction.InApp)
        val deniedResult = PermissionResultData(PermissionStatus.Denied, DialogAction.InApp)
    }
}
