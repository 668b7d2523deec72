/*
 * Opens a landing deeplink as a popup over the mall fragment inside a coroutine and records the
 * running job in RouteOpenState. Calling it again first cancels the job from the previous call.
 * The popup service receives the fragment, the URL, and whether flag is non-zero. It also gets the
 * route's open-config switch, a RouteOpenCallback22 carrying the caller's callback, and an overlay
 * tracker on the same RouteOpenState. A true result reports close_success events.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import com.ss.android.ugc.aweme.ecommerce.mall.settings.LandingPopupOptExperiment
import com.ss.android.ugc.aweme.ecommerce.ug.popup.service.IEcUgPopupService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

class LandingDeeplinkLauncher(
    private val routeOpenState: RouteOpenState,
    private val scopeProvider: () -> CoroutineScope,
    private val fragment: ShopMallMixFragment,
    private val flag: Int,
    private val params: Map<String, Any?>,
    private val eventLogger: EventLogger22,
    private val routeListener: RouteLifecycleListener,
    private val launchParams: MallLaunchParams,
) {
    operator fun invoke(deeplinkUrl: String, callback: (Boolean) -> Unit) {
        // Cancel the previous landing job before starting a new one
        val existingJob = this.routeOpenState.job
        if (existingJob != null) {
            existingJob.cancel(null)
        }

        val scope = this.scopeProvider()
        // The job is stored before the popup is shown, so a later call can cancel it while the
        // popup is still open.
        this.routeOpenState.job = CoroutineLauncher6.launch(
            scope = scope,
            context = null,
            start = CoroutineStart.DEFAULT,
        ) {
            TraceSection.begin("EcMixMallDiversionAction@fdbe.startLandingDeeplink\$2\$1")

            val popupService = pluggableSpi(IEcUgPopupService::class.java)
            val success: Boolean? = popupService?.showPopupFragment(
                this@LandingDeeplinkLauncher.fragment,
                deeplinkUrl,
                this@LandingDeeplinkLauncher.flag != 0,
                this@LandingDeeplinkLauncher.routeOpenState.openConfig.enabled,
                RouteOpenCallback22(
                    callback,
                    this@LandingDeeplinkLauncher.routeOpenState,
                    this@LandingDeeplinkLauncher.eventLogger,
                    this@LandingDeeplinkLauncher.routeListener,
                    this@LandingDeeplinkLauncher.launchParams,
                    deeplinkUrl,
                ),
                OverlayTrackerImpl(this@LandingDeeplinkLauncher.routeOpenState),
                LandingPopupOptExperiment.get().enableAwaitFinishOpt,
            )

            // Cleared only after showPopupFragment returns; if it throws, including on
            // cancellation, the field keeps its value until the next invoke replaces it.
            this@LandingDeeplinkLauncher.routeOpenState.job = null

            // Report a successful close of the landing popup
            if (success == true) {
                // A false result, or null from a missing popup service, counts as not closed and
                // reports nothing.
                PageEventFactory.createEvent("half_screen", "close", 0L, params, 4).report(
                    "close_success", true, null, null, null, null
                )
                MallEventTracker.trackEvent("close_success", null, null, null, null, 30)
            }

            TraceSection.end("EcMixMallDiversionAction@fdbe.startLandingDeeplink\$2\$1")
        }
    }
}
