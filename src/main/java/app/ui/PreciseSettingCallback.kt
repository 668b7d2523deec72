/*
 * Receives the result of the fine-permission request that PreciseLocationToggle makes on API 31
 * and above. A grant sets the toggle field and the in-app precise flag to true, notifies listeners
 * and sets the q5s status text. A denial or failure changes nothing, so preciseEnabled keeps the
 * false value set before the request. The view is used only for its context.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

class PreciseSettingCallback(val view: View) : PermissionCallback5 {
    override fun onGranted() {
        PreciseLocationToggle.preciseEnabled = true
        val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)
        (locationService as? ILocationBaseServiceForMT)?.setInAppPrecise(true)
        InAppConversionPopupConfig.instance.notifyChanged()
        // The string is read from the view's context, so it follows that context's resources.
        val accurateLocationStatusText = view.context.getString(R.string.q5s)
        PreciseLocationToggle.statusText = accurateLocationStatusText
    }

    override fun onDenied(result: Int, message: String?) {
    }

    override fun onFailed(exception: Int) {
    }

}
