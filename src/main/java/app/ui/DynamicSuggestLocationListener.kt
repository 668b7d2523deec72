/*
 * Location callback that sends a received position to onSuccess as latitude and longitude, and
 * sends every other outcome to onFailure.
 */
package app.ui

import com.bytedance.i18n.location.api.LocationData

internal class DynamicSuggestLocationListener(
    private val onFailure: (() -> Unit)?,
    private val onSuccess: ((Double, Double) -> Unit)?
) : LocationListener2 {
    override fun onLocationReceived(data: LocationData) {
        // A zero coordinate counts as no location
        if (data.latitude == 0.0 || data.longitude == 0.0) {
            onFailure?.invoke()
        } else {
            // let returns Unit when onSuccess is set, so the elvis falls back to onFailure only
            // when onSuccess is null.
            onSuccess?.let { it(data.latitude, data.longitude) }
                ?: onFailure?.invoke()
        }
    }

    /**
     * Every error code and message ends as a plain failure.
     */
    override fun onError(code: Int, message: String?) {
        onFailure?.invoke()
    }
}
