/*
 * Records a permission request's stage, its wall-clock time and optional status extras.
 */
package app.ui

data class PermissionRequestData(
    val stage: DialogAction6,
    val time: Long = System.currentTimeMillis(),
    val extras: StatusSnapshot? = null
) {
    /**
     * These shared presets keep the timestamp taken when the companion object first initializes,
     * not the time of each request.
     */
    companion object {
        val system = PermissionRequestData(DialogAction6.System)
        val openSettings = PermissionRequestData(DialogAction6.OpenSettings)
        val inApp = PermissionRequestData(DialogAction6.InApp)
    }
}
