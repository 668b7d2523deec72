/*
 * Turns a permission result into a location outcome. It closes the dialog first; on a
 * fine-location grant it stores the grant and reports granted, and in every other case it reports
 * denied.
 */
package app.ui

import android.Manifest

class FineLocationResultCallback(
    val dialogHost: DialogCallbackBase,
    val locationController: LocationController3
) : PermissionRequestListener {

    override fun onRequest(request: PermissionRequestData) {
    }

    override fun onResult(vararg results: Pair<String, PermissionStatus4>) {
        // This is null when no pair names fine location, and that case goes to the denied branch.
        val fineResult = results.firstNotNullOfOrNull { pair ->
            pair.second.takeIf { pair.first == Manifest.permission.ACCESS_FINE_LOCATION }
        }
        dialogHost.dismiss()
        if (fineResult == PermissionStatus4.Granted) {
            locationController.apply {
                storage.setGranted(true)
                listener.onResult(PermissionResultData.grantedResult)
            }
        } else {
            locationController.listener.onResult(PermissionResultData.deniedResult)
        }
    }

}
