/*
 * Holds the state of the precise-location toggle and its status text as singleton fields.
 * PreciseSettingCallback writes these fields too. toggle reacts to a click: it logs the current
 * system and in-app precision, then either turns in-app precise off or, to turn it on, requests
 * permission or sets the flag, depending on API level and granted permissions. refreshStatus
 * recomputes both fields from the current permissions and the in-app setting of the MT service.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.View
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object PreciseLocationToggle {
    /**
     * Shared with PreciseSettingCallback, which sets it to true after a successful fine-permission
     * grant.
     */
    var preciseEnabled: Boolean = false
    var statusText: CharSequence? = null

    fun toggle(view: View) {
        // The target state is the inverse of the field, so a currently true field leads to the
        // disable branch.
        val newState = !preciseEnabled
        val context = view.context
        val isAccessFineLocationGranted =
            PermissionChecker4.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        val service = pluggableSpi(ILocationBaseServiceForMT::class.java)
        val isPreciseInApp = (service as? ILocationBaseServiceForMT)?.isInAppPrecise() == true
        val params = LinkedHashMap<String, String>()
        params["enter_from"] = "location_services_setting"
        params["system_is_precise"] = if (isAccessFineLocationGranted) "1" else "0"
        params["inapp_is_precise"] = if (isPreciseInApp) "1" else "0"
        // The event is tracked before any state changes, so its parameters describe the state
        // before the toggle.
        EventTracker43.trackEventAll("toggle_precise_location", params)
        if (!newState) {
            // Taken when preciseEnabled was true; both the local field and the service's in-app
            // flag end up false, then listeners are notified.
            preciseEnabled = false
            val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)
            (locationService as? ILocationBaseServiceForMT)?.setInAppPrecise(false)
            InAppConversionPopupConfig.instance.notifyChanged()
        } else {
            val isAccessCoarseLocationGranted =
                PermissionChecker4.hasPermission(view.context, "android.permission.ACCESS_COARSE_LOCATION")
            val token = TokenCert.with("bpea-location_precise_setting_request_permission")
            // Without a host activity the method returns after tracking, and nothing is changed.
            val hostActivity = TuxDialogHelper.findHostActivity(view.context) ?: return
            if (Build.VERSION.SDK_INT >= 31) {
                // On API 31 and above, coarse-only means the user chose approximate location. Fine
                // permission is requested and preciseEnabled stays false until
                // PreciseSettingCallback reports a grant.
                if (isAccessCoarseLocationGranted && !isAccessFineLocationGranted) {
                    preciseEnabled = false
                    val locationService =
                        pluggableSpi(ILocationBaseServiceForMT::class.java)
                    (locationService as? ILocationBaseServiceForMT)?.requestLocationPermission(
                        "poi",
                        "add_location",
                        token,
                        hostActivity,
                        ExtensionParams(enterFrom = "location_services_setting"),
                        PreciseSettingCallback(view),
                        true,
                        true
                    )
                } else {
                    // Fine is already granted, or neither permission is held. The in-app flag is
                    // set to true without updating preciseEnabled.
                    val locationService =
                        pluggableSpi(ILocationBaseServiceForMT::class.java)
                    (locationService as? ILocationBaseServiceForMT)?.setInAppPrecise(true)
                    InAppConversionPopupConfig.instance.notifyChanged()
                }
            } else {
                // Below API 31, fine permission is requested only when coarse is held without
                // fine. In every case preciseEnabled is set to true at once, without waiting for
                // the request's result.
                if (!isAccessFineLocationGranted) {
                    if (isAccessCoarseLocationGranted) {
                        val locationService =
                            pluggableSpi(ILocationBaseServiceForMT::class.java)
                        (locationService as? ILocationBaseServiceForMT)?.requestLocationPermission(
                            "poi",
                            "add_location",
                            token,
                            hostActivity,
                            null,
                            LocationPermissionFallback(),
                            true,
                            true
                        )
                    }
                }
                preciseEnabled = true
                val locationService =
                    pluggableSpi(ILocationBaseServiceForMT::class.java)
                (locationService as? ILocationBaseServiceForMT)?.setInAppPrecise(true)
                InAppConversionPopupConfig.instance.notifyChanged()
            }
        }
    }

    /**
     * Recomputes the toggle state from permissions and overwrites fields only on the branches that
     * assign them.
     */
    fun refreshStatus(context: Context) {
        val isAccessCoarseLocationGranted =
            PermissionChecker4.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
        val isAccessFineLocationGranted =
            PermissionChecker4.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above: coarse without fine sets the field to false with the q5r text.
            // Fine with coarse copies the in-app flag with the q5s text. Neither permission, or
            // fine alone, leaves both fields as they were.
            if (!isAccessFineLocationGranted) {
                if (isAccessCoarseLocationGranted && !isAccessFineLocationGranted) {
                    preciseEnabled = false
                    statusText = context.getString(R.string.q5r)
                }
            } else {
                if (isAccessCoarseLocationGranted) {
                    val locationService =
                        pluggableSpi(ILocationBaseServiceForMT::class.java)
                    preciseEnabled = (locationService as? ILocationBaseServiceForMT)?.isInAppPrecise() ?: false
                    statusText = context.getString(R.string.q5s)
                }
            }
            val findRegionService =
                pluggableSpi(ILocationBaseServiceForMT::class.java)
            // Approximate-only overrides whatever status text was chosen above.
            if ((findRegionService as? ILocationBaseServiceForMT)?.isApproximateOnly() == true) {
                statusText = context.getString(R.string.y02)
            }
        } else {
            // Below API 31, either permission copies the in-app flag with the q5s text. Fine
            // without coarse then forces preciseEnabled to false.
            if (isAccessCoarseLocationGranted || isAccessFineLocationGranted) {
                val locationService =
                    pluggableSpi(ILocationBaseServiceForMT::class.java)
                preciseEnabled = (locationService as? ILocationBaseServiceForMT)?.isInAppPrecise() ?: false
                statusText = context.getString(R.string.q5s)
                if (!isAccessCoarseLocationGranted) {
                    preciseEnabled = false
                    context.getString(R.string.q5r)
                }
            } else {
                preciseEnabled = false
                statusText = context.getString(R.string.q5r)
            }
            val findRegionService =
                pluggableSpi(ILocationBaseServiceForMT::class.java)
            val base = findRegionService as? ILocationBaseServiceForMT
            // The text is also overridden when exactly one permission is granted and it is coarse.
            // For example, [COARSE] gives y02, while [COARSE, FINE] keeps the earlier text.
            if (base?.isApproximateOnly() == true || base?.grantedPermissions()
                    ?.let { it.size == 1 && it.contains("android.permission.ACCESS_COARSE_LOCATION") } == true
            ) {
                statusText = context.getString(R.string.y02)
            }
        }
    }
}
