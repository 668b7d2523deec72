/*
 * Wraps a location permission prompt as a popup with priority 210 and hands it to
 * InAppLocationPermissionService when it runs. createRequest builds a popup context only when the
 * activity is a HostActivity. execute picks the new-API flow when FeatureGateZetaTwo is on, and
 * the legacy flow with the popup policy otherwise. In both flows, each outcome lambda is wrapped
 * together with the dismiss callback before it is passed on.
 */
package app.ui

import android.app.Activity
import com.bytedance.bpea.basics.Cert
import kotlin.jvm.internal.AwS416S0200000_22

class LocationPermissionTask(
    val helper: InAppLocationPermissionService,
    val enterFrom: String,
    val requestId: String,
    val activity: Activity,
    val cert: Cert,
    val source: String,
    val policy: KevaPopupPolicy?,
    val onGranted: () -> Unit,
    val onRejected: () -> Unit,
    val onSilent: () -> Unit,
) : BasePopup() {
    override fun getPriority(): Int {
        return 210
    }

    override fun createRequest(): PopupContext? {
        // Any other activity type yields null, so no popup context exists for it.
        val host = activity as? HostActivity ?: return null
        return PopupContext(activity, host, null)
    }

    override fun execute(request: PopupContext?, callback: DismissCallback2) {
        // The new flow has no silent-allowed outcome, so onSilent can be reached only through the
        // legacy call below.
        if (FeatureGateZetaTwo.isEnabled()) {
            helper.handleLocationPermissionNewApi(
                enterFrom = enterFrom,
                requestId = requestId,
                activity = activity,
                cert = cert,
                onGranted = AwS416S0200000_22(callback, onGranted, 152),
                onRejected = AwS416S0200000_22(callback, onRejected, 153),
                source = source,
            )
            return
        }
        // The legacy flow also takes the optional popup policy and uses three wrapped outcomes
        // instead of two.
        helper.handleLocationPermissionLegacy(
            enterFrom = enterFrom,
            requestId = requestId,
            activity = activity,
            policy = policy,
            cert = cert,
            onGranted = AwS416S0200000_22(callback, onGranted, 154),
            onSilentAllowed = AwS416S0200000_22(callback, onSilent, 155),
            onRejected = AwS416S0200000_22(callback, onRejected, 156),
            source = source,
        )
    }
}
