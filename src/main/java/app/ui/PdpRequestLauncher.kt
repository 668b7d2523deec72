/*
 * Starts BillInfo preloads from the product page and sends cached results on as events.
 * startPreload needs at least one switch plus ActivityDialogHelper approval, builds the request
 * once, and launches one of its two strategies only when the JSB setting is on. It also notifies
 * global plugins when the gate is open. dispatchCacheResult wraps a cache entry and its cart or
 * PDP info in a PreloadResultAction. It then either dispatches that through the listener or
 * commits a PreloadEvent directly.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * ClassName: PdpRequestLauncher
 * Description: BillInfo 预加载统一入口。负责预加载判断、策略选择与预加载结果事件派发。
 */
object PdpRequestLauncher {
    /** 最近一次发起的预加载请求。 */
    var pendingRequest: Deferred<BillInfoResponse?>? = null

    /** 获取 [BillInfoViewModel] 时使用的 key。 */
    val orderKey by lazy { "ecom.order.submit.tracker.config.key" }

    /** 预加载请求策略。 */
    val preloadStrategy: BillInfoPreloader = PreloadBillInfoStrategy()
    /** 正常拉取策略。 */
    val fetchStrategy: BillInfoPreloader = BillInfoFetchStrategy()

    /**
     * 派发预加载缓存结果事件。
     *
     * 有 listener 时经 listener 派发；否则仅在带有购物车或 PDP 附加信息时直接提交。
     */
    fun dispatchCacheResult(
        listener: DialogData?,
        cache: BillInfoCache,
        isRequestPacked: Boolean,
        enterType: PreloadEnterType,
        skuNum: Int?,
        hasCache: Boolean?,
    ) {
        val cartInfo = cache.extraCartInfo
        val pdpInfo = cache.extraPDPInfo
        val action = PreloadResultAction(cache, enterType, isRequestPacked, skuNum, hasCache, cartInfo, pdpInfo)
        // With a listener the action always goes out through EventDispatcher, whatever extra info
        // the entry carries.
        if (listener != null) {
            EventDispatcher.dispatch(listener, PreloadEvent(), action)
        } else {
            // Without a listener, an entry with neither cart nor PDP info produces no event.
            if (pdpInfo != null || cartInfo != null) {
                val event: BaseEvent = PreloadEvent()
                event.commiting(action)
                event.setContainCallback(false)
            }
        }
    }

    /**
     * 按 flowType 选择策略启动预加载，并在全局插件开关打开时通知插件。
     */
    fun startPreload(
        requestFactory: () -> CacheKeyGenerator?,
        scope: CoroutineScope,
        isRequestPacked: Boolean,
        pdpExtra: PreloadPdpExtraInfo?,
        source: String?,
        flowType: Int?,
    ) {
        val isJsbPreloadEnable = PreloadSettings.isOspPreloadEnabled()
        val isGlobalGateOpen = OspPreloadGate.isAvailable()
        // If both switches are off the method returns, and if either is on ActivityDialogHelper
        // must still allow it.
        if (isJsbPreloadEnable || isGlobalGateOpen) {
            if (!ActivityDialogHelper.isPreloadAllowed()) return
        } else {
            return
        }
        val arg = requestFactory()

        // The gate alone never starts a request; it only reaches the plugin loop below.
        if (isJsbPreloadEnable && arg != null) {
            val vm = OrderSubmitTracker.obtain(orderKey)
            // 配置中的延迟单位为秒
            val delaySeconds = if (isRequestPacked) {
                // Settings give seconds: a packed request uses singleSkuDelayTime or 3; otherwise
                // the current config value, then the JSB value, then 0.
                JsbPreloadSettings.config().singleSkuDelayTime ?: 3
            } else {
                PreloadSettings.currentConfig().multiSkuDelayTime
                    ?: JsbPreloadSettings.config().multiSkuDelayTime
                    ?: 0
            }
            // For example the default of 3 seconds becomes 3000 ms.
            val preloadDelay = 1000L * delaySeconds
            if (flowType != null) {
                // Flow types 2 and 3 use the preload strategy and 1 the fetch strategy; any other
                // value, like null, launches nothing. The sku stays null and skuNum is fixed at 0.
                when (flowType) {
                    2, 3 -> preloadStrategy
                    1 -> fetchStrategy
                    else -> null
                }?.launchPreload(
                    arg,
                    scope,
                    vm,
                    preloadDelay,
                    pdpExtra = pdpExtra,
                    source = source,
                    skuNum = 0,
                )
            }
        }

        // Plugins are told even when the request is null or no strategy ran.
        if (isGlobalGateOpen) {
            OspGlobalPluginRunner.forEachPluginSafely {
                onBuyStart(source, pdpExtra, arg)
            }
        }
    }
}
