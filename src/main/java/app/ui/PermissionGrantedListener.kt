/*
 * Records a granted permission result, then runs the supplied action.
 */
package app.ui

class PermissionGrantedListener(
    private val context: TimePortalContext,
    private val onGranted: () -> Unit
) : PermissionGrantCallback {
    override fun onGrantResult(result: PermissionResult, permissions: Array<String>, grantResults: IntArray) {
        // Tracking happens before onGranted runs.
        TimePortalTracker.trackResult(context, 1)
        onGranted()
    }
}
