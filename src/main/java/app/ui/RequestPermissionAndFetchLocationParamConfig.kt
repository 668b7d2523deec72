/*
 * Optional callbacks for loading, denied permission, failed location and a located LatLng2.
 */
package app.ui

data class RequestPermissionAndFetchLocationParamConfig(
    var onLoading: (() -> Unit)? = null,
    val onDenyPermission: (() -> Unit)? = null,
    var onLocateFailed: (() -> Unit)? = null,
    var onLocateSuccess: ((LatLng2) -> Unit)? = null,
)
