/*
 * Handles a bridge call that sends a page log through IPdpCardBridgeService. It copies the
 * caller's params and adds BtmSDK report params when a btm is given without a btm_show_id. It then
 * gets the mall-landing perf tracker service, either through the plugin path with a creation
 * report or through EcServiceRegistry, and passes it the same params. The completion block
 * receives an empty SendPageLogResult at the end.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.service.IPdpCardBridgeService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.MallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IMallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

@BridgeMethod
class PdpCardPageLogMethod : BridgeMethodBase3() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2) {
        val sendPageLogParams = model as SendPageLogParams

        val context = IBridgeSdkContext?.findService(ArgumentFragment::class.java)
        val originUrl = OriginUrlResolver.resolveOriginUrl(this)
        val eventName = sendPageLogParams.eventName
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
        // The btm fields are added to a new map, so the caller's map is left unchanged; null
        // params give an empty copy.
        params.putAll(sendPageLogParams.params.orEmpty())
        val previousPageBtm = params["btm"] as? String
        // Runs only when btm is non-empty and btm_show_id is absent, empty or not a string. Null
        // values from BtmSDK are skipped, so they never replace existing entries.
        if (previousPageBtm.isNonEmpty() && (params["btm_show_id"] as? String).isNullOrEmpty()) {
            val previousFinder = IBridgeSdkContext?.findService(PageFinder::class.java)
            // A registered PageFinder is preferred; otherwise a finder is built from the bridge
            // view.
            BtmSDK.createReportParams(previousPageBtm, (previousFinder) ?: PageFinder.via(IBridgeSdkContext?.getView())).forEach { (key, value) ->
                if (value != null)
                    params[key] = value
            }
        }
        ServiceManager.get().getService(IPdpCardBridgeService::class.java).sendPageLog(context, eventName, params)
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            EcServiceRegistry.loader.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = MallLandingPerfTrackerDependencyService.createIMallLandingPerfTrackerDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportCreate(elapsedRealtime, 1, IMallLandingPerfTrackerDependencyService::class.java.name, service?.javaClass?.name, service != null)
        } else {
            EcServiceRegistry.loader.ensureLoaded()
            service = EcServiceRegistry.services.getService(IMallLandingPerfTrackerDependencyService::class.java)
        }
        (service as? IMallLandingPerfTrackerDependencyService)?.onLandingFinished(originUrl, eventName, params, 1)
        val result = ResultModelFactory.create(SendPageLogResult::class.java, null) as XBaseResultModel
        // Success is reported only after the calls made return without throwing.
        block.onSuccess(result, "")
    }
}
