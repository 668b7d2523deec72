/*
 * Shows the nearby location permission popup for a pull-refresh or scroll source. When the
 * settings check is on, a location permission check that does not return success ends the flow by
 * calling onDone instead of showing anything. Otherwise the popup is shown from the fragment's
 * activity with a callback that receives the source, fragment and onDone.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS

object NearbyPopupLauncher {

    @JvmField
    var popupShown = false

    @JvmStatic
    fun showPopup(source: PermissionSource, fragment: Fragment?, onDone: (() -> Unit)?) {
        val cert = TokenCert.Companion.with("bpea-nearby-popup-double-column_popup_android")
        // When the check is enabled, the popup is only shown if the location service reports success
        if (SettingsHolderCz.isEnabled()) {
            val serviceForLS = pluggableSpi(
                ILocationServiceForLS::class.java
            )
            var result: Any? = null
            // A missing location service leaves result null, which counts as not successful.
            if (serviceForLS != null) {
                var context: Context? = null
                if (fragment != null) {
                    context = fragment.context
                }
                result = serviceForLS.checkLocationPermission(context, cert)
            }
            if (result != LocationResult.SUCCESS) {
                if (onDone != null) {
                    onDone.invoke()
                }
                return
            }
        }
        // Any source other than PULL_REFRESH is tagged scroll_show.
        val params = ExtensionParams(
            "nearby_tab",
            if (source == PermissionSource.PULL_REFRESH) "refresh_show" else "scroll_show"
        )
        // With a null fragment nothing is shown and onDone is not called.
        if (fragment != null) {
            val activity = fragment.requireActivity()
            if (activity != null) {
                LocationPermissionManager.showPermissionPopup(
                    "Content Discovery",
                    "Nearby",
                    cert,
                    activity,
                    fragment,
                    params,
                    PullRefreshPermissionCallback(source, fragment, onDone)
                )
            }
        }
    }
}
