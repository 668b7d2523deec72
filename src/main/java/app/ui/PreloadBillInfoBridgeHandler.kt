/*
 * Answers a web bridge call that either clears the OSP cache or starts a cart-side BillInfo
 * preload. It first resolves the activity stack service, either through a timed plugin-created
 * path or through the service loader. It preloads only when the top activity is a SparkActivity,
 * using that activity's lifecycle scope or FallbackScope. The strategy is picked from the request
 * type, with sku fixed at 1 and cart info built from the page name and source. Each path that
 * returns ends by sending the callback an empty success result, including when both switches are
 * off.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

class PreloadBillInfoBridgeHandler : PreloadOspBridgeMethod() {
    override fun handle(
        params: OspPreloadParams,
        callback: CompletionBlock<PreloadOspResult>,
        type: BridgeContext
    ) {
        val isJsbPreloadEnable = JsbPreloadSettings.isEnabled()
        val isGlobalGateOpen = OspPreloadGate.isAvailable()
        if (isJsbPreloadEnable || isGlobalGateOpen) {
            // Clearing the cache skips the preload entirely; the call still gets the success reply
            // at the end.
            if (params.clearCache == true) {
                // 清除缓存
                OspCacheManager.clear(1)
            } else {
                // The plugin path times creation and reports the interface name, the created class
                // name and whether creation succeeded.
                val service: IECommerceHostService? = if (MonsterPluginSwitch.isEnabled()) {
                    EcomServiceRegistry.ensureInit()
                    val startTime = SystemClock.elapsedRealtime()
                    val created = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                    ServiceCreateMonitor.report(
                        startTime,
                        1,
                        IActivityStackDependencyService::class.java.name,
                        created?.javaClass?.name,
                        created != null
                    )
                    created
                } else {
                    EcomServiceRegistry.ensureInit()
                    // Both branches call ensureInit first, so the registry is ready before a
                    // service is looked up.
                    EcomServiceRegistry.serviceLoader.getService(IActivityStackDependencyService::class.java)
                }
                // 仅在顶层页面为 Spark 容器时预加载
                val topActivity =
                    (service as? IActivityStackDependencyService)?.getTopActivity() as? SparkActivity ?: run {
                        // A missing service or a non-Spark top activity replies here and returns,
                        // so the final reply is never sent twice.
                        callback.onSuccess(XModelFactory.create(PreloadOspResult::class.java, null), "")
                        return
                    }
                val request = { params.asRequest() }
                // The scope is used as soon as a preload launches, so it belongs to the top
                // activity when one is found.
                val scope = LifecycleOwnerUtil.findLifecycleOwner(topActivity)?.lifecycleScope ?: FallbackScope
                val source = params.source
                val cartExtra = PreloadCartExtraInfo(params.pageName, source)
                // The switches are read again here, and these second readings decide both the
                // launch and the plugin notice.
                val isPreloadEnabled = JsbPreloadSettings.isEnabled()
                val isGateOpen = OspPreloadGate.isAvailable()
                if ((isPreloadEnabled || isGateOpen) && ActivityDialogHelper.isPreloadAllowed()) {
                    val arg = request()
                    if (isPreloadEnabled && arg != null) {
                        // Each source is recorded and its count raised, for example from 1 to 2 on
                        // a second call from the same source.
                        if (source != null) {
                            // 记录预加载来源及其次数
                            OspCacheManager.preloadSources.add(source)
                            val counts = OspCacheManager.preloadSourceCounts
                            counts[source] = (counts[source] ?: 0) + 1
                        }
                        val vm = OrderSubmitTracker.obtain(PdpRequestLauncher.orderKey)
                        // The choice here follows the request class, unlike startPreload, which
                        // picks by flow type.
                        val strategy = if (arg is BillInfoRequest) {
                            PdpRequestLauncher.fetchStrategy
                        } else {
                            PdpRequestLauncher.preloadStrategy
                        }
                        // No delay is used; PDP info, source and skuNum stay null, so
                        // launchPreload computes the flow type with a SKU origin of -1.
                        strategy.launchPreload(arg, scope, vm, 0L, 1, cartExtra)
                    }
                    // Plugins get the request even when it is null or when only the gate is open.
                    if (isGateOpen) {
                        OspGlobalPluginRunner.forEachPluginSafely {
                            onCartPreload(cartExtra, arg)
                        }
                    }
                }
            }
        }
        // Reached after clearing, after a preload, and when both switches are off.
        callback.onSuccess(XModelFactory.create(PreloadOspResult::class.java, null), "")
    }
}
