/*
 * Handles the result of a location lookup for the edit screen. A success with both coordinates
 * stops locating, sets the map target and requests an address update whose callback keeps the
 * coordinates and finish flag. Any other result reports an error and stores the finish flag in
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel

class LocationUpdateAction2(
    private val value: AddressEditViewModel,
    private val key: String?,
    private val finishActivity: Boolean
) {
    operator fun invoke(success: Boolean, info: LocationInfo2?, errorMsg: String?) {
        val latitude = info?.latitude
        val longitude = info?.longitude
        // A success that has a null coordinate takes the failure path.
        if (success && latitude != null && longitude != null) {
            var currentAddress = MapTarget(lat = latitude, lon = longitude)
            value.locating = false
            value.setTarget(currentAddress, true)
            // The callback receives the key and the finish flag, so the later step can still close
            // the activity.
            value.updateAddress(
                "address",
                AddressEditViewModel.currentAddress(value),
                "address",
                null,
                null,
                AddressEditCallback(value, key, latitude, longitude, finishActivity)
            )
            return
        }
        value.reportError(key, 0, errorMsg = errorMsg)
        value.setState { copy(finishOnLocateFailed = finishActivity) }
        EcLogger.log { "get current location failed" }
    }
}
