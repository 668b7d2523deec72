/*
 * Implements MixMallTrackReporter by handing out fixed extra parameters, the shared preload key
 * lists and a dispatcher, and by sending one ad event to several host services. reportAdEvent
 * obtains three dependency services in turn. A service built through a plugin factory has its
 * creation timed and reported to ServiceCreateMonitor. The event goes to the landing perf tracker,
 * then to MallEventReporter, then to SAAS reporting for card and product events. Last, it goes to
 * track verification, but only when boeCanUse is true.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.EcMallUgDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.MallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventGroup
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEventParams
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IEcMallUgDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IMallLandingPerfTrackerDependencyService
import org.json.JSONObject

/**
 * Mix mall track reporter: forwards events to the landing perf tracker, the mall event reporter
 * and, in BOE environments, to the track event verifier.
 */
class MixMallTrackHandler : MixMallTrackReporter {
    /**
     * Returned by getExtraParams. It is built once per handler, so every call returns the same map
     * instance.
     */
    @JvmField
    val extraParams: Map<String, Any> = mapOf(
        "EVENT_ORIGIN_FEATURE" to "TEMAI",
        "rd_mix_page" to 1,
        "mall_event_version" to 3540
    )

    /**
     * Read from MixMallPreloadLists once, when the handler is created, and returned as is by
     * getPreloadKeys.
     */
    @JvmField
    val preloadKeys: List<String> = MixMallPreloadLists.preloadKeys

    @JvmField
    val uniquePreloadKeys: List<String> = MixMallPreloadLists.uniquePreloadKeys

    @JvmField
    val dispatcher: MixMallTrackDispatcher = MixMallTrackDispatcher

    override fun getDispatcher(): MixMallTrackDispatcher = dispatcher
    /**
     * Null when the state carries no track data, so callers must cope with a missing app log map.
     */
    override fun getAppLog(state: TrackState): Map<String, ECMixMallTrackEventGroup>? = state.trackData?.appLog
    override fun getPreloadKeys(): List<String> = preloadKeys
    override fun getUniquePreloadKeys(): List<String> = uniquePreloadKeys
    override fun getAdParams(params: ECMMKCustomTrackParams): Map<String, Any?> = params.appLogParams
    override fun getExtraParams(): Map<String, Any> = extraParams

    override fun reportAdEvent(
        context: ContainerController,
        eventName: String,
        map: Map<String, Any>,
        params: ECMixMallTrackEventParams,
        customParams: ECMMKCustomTrackParams
    ) {
        // Services come from the monster plugin when it is enabled, otherwise from the service manager
        val perfTrackerService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.initializer.ensureInit()
            // Start time for the creation measurement sent to ServiceCreateMonitor below, taken
            // from the monotonic elapsedRealtime clock.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            perfTrackerService =
                MallLandingPerfTrackerDependencyService.createIMallLandingPerfTrackerDependencyServicebyMonsterPlugin(false)
            // Sends the start time, the interface name, the created class name (null when the
            // factory gave null) and whether creation succeeded.
            ServiceCreateMonitor.report(
                elapsedRealtime,
                1,
                IMallLandingPerfTrackerDependencyService::class.java.name,
                perfTrackerService?.javaClass?.name,
                perfTrackerService != null
            )
        } else {
            HostServiceManager.initializer.ensureInit()
            perfTrackerService = HostServiceManager.instance.getService(IMallLandingPerfTrackerDependencyService::class.java)
        }
        // If neither path produced a service, this cast throws and reportAdEvent ends before any
        // reporter sees the event. The same holds for the two later casts.
        val mallLandingPerfDep = perfTrackerService as IMallLandingPerfTrackerDependencyService
        // The safe cast gives null for any non-String value, including the emptyMap default if
        // getValue hands it back, so onLandingMallAndInsert may receive a null schema.
        val extraRouteSchema = context.data().getValue(
            "extra_route_schema",
            StorageScope.NATIVE,
            emptyMap()
        ) as? String
        mallLandingPerfDep.onLandingMallAndInsert(extraRouteSchema, eventName, map, 2)
        // org.json copies the event map into a new JSONObject for the mall reporter, while the
        // other services are passed the map itself.
        MallEventReporter.reportEvent(eventName, JSONObject(map))
        // Only these four show or click event names also trigger SAAS reporting. Any other name
        // falls through with no effect.
        when (eventName) {
            "tiktokec_card_show", "tiktokec_card_click", "tiktokec_product_show", "tiktokec_product_click" -> ShopUiComponent.reportSAAS()
        }
        val appService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceManager.initializer.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            appService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                appService?.javaClass?.name,
                appService != null
            )
        } else {
            HostServiceManager.initializer.ensureInit()
            appService = HostServiceManager.instance.getService(IApplicationDependencyService::class.java)
        }
        val appDep = appService as IApplicationDependencyService
        // When boeCanUse is false, the mall UG service is never created or looked up.
        if (appDep.boeCanUse()) {
            val ecMallService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceManager.initializer.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                ecMallService = EcMallUgDependencyService.createIEcMallUgDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(
                    elapsedRealtime,
                    1,
                    IEcMallUgDependencyService::class.java.name,
                    ecMallService?.javaClass?.name,
                    ecMallService != null
                )
            } else {
                HostServiceManager.initializer.ensureInit()
                ecMallService = HostServiceManager.instance.getService(IEcMallUgDependencyService::class.java)
            }
            val ecMallDep = ecMallService as IEcMallUgDependencyService
            ecMallDep.verifyTrackEvent(eventName, map)
        }
    }
}
