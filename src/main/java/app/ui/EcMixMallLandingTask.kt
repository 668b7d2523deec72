/*
 * Shows the popup fragment over the given fragment when the popup service is available, then
 * clears the route's pending landing.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.ug.popup.service.IEcUgPopupService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

suspend fun startLandingDeeplink(fragment: Fragment, routeState: RouteOpenState) {
    TraceLogger.begin("EcMixMallDiversionAction@fdbe.startLandingDeeplink\$5")
    val service = pluggableSpi(IEcUgPopupService::class.java)
    if (service != null) {
        service.showPopupFragment(fragment, "", true, false, null, null, false)
    }
    // This is cleared even when no popup service is found.
    routeState.pendingLanding = null
    TraceLogger.end("EcMixMallDiversionAction@fdbe.startLandingDeeplink\$5")
}
