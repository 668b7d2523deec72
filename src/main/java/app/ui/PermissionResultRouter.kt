/*
 * Routes a permission request result to the export callback or a denial handler.
 */
package app.ui

class PermissionResultRouter(
    private val activity: HostActivity,
    private val exportCallback: PermissionRequestCallback,
    private val onPermissionDenied: (Array<String>, IntArray) -> Unit
) : PermissionRequestCallback {

    override fun onRequestPermissionsResult(grantResults: IntArray, permissions: Array<String>) {
        // Rechecks live permission state rather than grantResults; an empty permission array
        // counts as granted.
        if (PermissionHelper2.allPermissionsGranted(permissions, activity)) {
            exportCallback.onRequestPermissionsResult(grantResults, permissions)
        } else {
            onPermissionDenied.invoke(permissions, grantResults)
        }
    }
}
