/*
 * Adapts a no-argument lambda to the permission grant callback.
 */
package app.ui

class PermissionGrantedCallback(private val onGranted: () -> Unit) : PermissionGrantCallback {
    override fun onPermissionResult(result: PermissionResult, permissions: Array<String>, grantResults: IntArray) {
        // Runs for any result.
        onGranted.invoke()
    }
}
