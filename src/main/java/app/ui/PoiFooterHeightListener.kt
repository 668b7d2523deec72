/*
 * Runs when the footer height is reported. If the POI experiment is on, location services are
 * enabled and a user is logged in, it records the page finder and asks the state holder for
 * location, using the notice variant when permission is already granted. Any exception is reported
 * as a POI detail location error instead of propagating.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

class PoiFooterHeightListener(private val fragment: PoiDetailSlashFragment) : ProgressCallback8 {
    override fun onProgress(height: Int) {
        // the message is built but not logged
        "onFooterHeightChanged ${height}"
        val stateHolder = fragment.getStateHolder2()
        val params = fragment.getDetailParams()
        try {
            // Without a context this counts as no permission.
            val isValidLocationAvailable = fragment.context?.let {
                ServiceManager.get()
                    .getService(ILocationService::class.java).hasLocationPermission(0, it)
            } ?: false
            val isPoiInventoryIdAvailable =
                PoiEnableExperiment.isEnabled() && ServiceManager.get().getService(ILocationService::class.java).isLocationEnabled()
            val isAccountLoggedIn: Boolean =
                PoiCommonUtils.isTrue(pluggableSpi(IAccountService::class.java)?.userService()?.isLogin())
            // Returns quietly when either check fails, so nothing is requested or reported.
            if (!isPoiInventoryIdAvailable || !isAccountLoggedIn) {
                return
            }
            // Set before either request so that the state holder already has it.
            stateHolder.pageFinder = PageFinder.via(fragment)
            if (isValidLocationAvailable) {
                stateHolder.requestLocationWithNotice(fragment, height, params)
            } else {
                stateHolder.requestLocation(fragment, height, params)
            }
        } catch (e: Exception) {
            LocalServiceErrorMonitor.reportErrorCode(
                ErrorCode26.POI_DETAIL_LOCATION,
                "request_permission",
                null,
                e
            )
        }
    }
}
