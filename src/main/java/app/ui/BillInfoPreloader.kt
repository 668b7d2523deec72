/*
 * Runs the shared preload steps for BillInfo and leaves only the network call to each subclass.
 * launchPreload checks the skip rules, computes a flow type, builds a cache key from it and
 * returns early when no key comes back or one is already cached for that sku. Otherwise it writes
 * a PRELOADING entry tagged with the request kind, then starts requestBillInfo in a coroutine
 * after the given delay. The resulting Deferred is stored in the single
 * PdpRequestLauncher.pendingRequest, so each launch replaces the previous one there.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * ClassName: BillInfoPreloader
 * Description: BillInfo 预加载策略模板类。提供统一的预加载流程：
 * 前置检查 → genCacheKey → 缓存检查 → PRELOADING 写入 → async 发起 requestBillInfo。
 * 由 [PdpRequestLauncher] 选用 (PreloadBillInfoStrategy / BillInfoFetchStrategy)。
 * 子类通过 [requestBillInfo] 自定义请求逻辑。
 */
abstract class BillInfoPreloader {

    /**
     * 执行预加载。fire-and-forget 模式，不阻塞调用方。
     *
     * @param request        请求参数，用于生成缓存 key
     * @param preloadDelay   发起请求前的延迟（毫秒）
     * @param sku            透传给缓存的标记
     */
    fun launchPreload(
        request: CacheKeyGenerator,
        scope: CoroutineScope,
        viewModel: BillInfoViewModel,
        preloadDelay: Long = 0L,
        sku: Int? = null,
        cartExtra: PreloadCartExtraInfo? = null,
        pdpExtra: PreloadPdpExtraInfo? = null,
        source: String? = null,
        skuNum: Int? = null,
    ) {
        val arg = request
        // The request is passed as a lambda, so the config only builds it on demand; the same
        // pattern is used for the flow type below.
        val isIgnored = OspPreloadConfig.shouldSkipPreload(skuNum, source) { request }
        val isAllowed = OspPreloadConfig.isAllowed
        // With no PDP info the SKU origin defaults to -1 for the flow type calculation.
        val fromSkuValue = pdpExtra?.fromSkuValue ?: -1
        val flowType = OrderTrackingHelper.autoFlowType(source, fromSkuValue, skuNum, { request }, 0, null)

        // Skipping needs both flags true; if either is false the preload continues.
        if (isIgnored && isAllowed) {
            return
        }
        // Combined SKU 商品不走 Combined SKU 流程时不预加载
        if (flowType != FlowType.COMBINED_SKU_FLOW.value && pdpExtra?.type == SkuMode.COMBINED_SKU.value) {
            return
        }
        // The key depends on the flow type, so the same request under another flow gives a
        // different entry.
        val origKey = arg.genCacheKey(flowType)
        // 缓存重复判断
        if (origKey == null || OspCacheManager.hasCacheEntry(sku, origKey)) {
            // A null key also ends the preload, so nothing is written and no request starts.
            return
        }
        // Only PreloadBillInfoRequest maps to PRELOAD_API; every other generator, BillInfoRequest
        // included, is tagged PRELOAD_FULL_DATA_API.
        val type = when (arg) {
            is PreloadBillInfoRequest -> PreloadType.PRELOAD_API
            else -> PreloadType.PRELOAD_FULL_DATA_API
        }

        // 写入 PRELOADING 标记
        OspCacheManager.put(
            origKey,
            BillInfoCache(PreloadEnterType.PRELOADING, null, type, extraCartInfo = cartExtra, extraPDPInfo = pdpExtra),
            sku
        )
        // The placeholder is already in the cache while this coroutine waits, for example 3000 ms
        // for a delay of 3000; the call gets a null callback and the same type written above.
        PdpRequestLauncher.pendingRequest = scope.async {
            delay(preloadDelay)
            requestBillInfo(viewModel, arg, null, sku, cartExtra, pdpExtra, source, skuNum, type)
        }
    }

    /**
     * 实际发起 BillInfo 请求。
     */
    abstract suspend fun requestBillInfo(
        vm: BillInfoViewModel,
        request: CacheKeyGenerator?,
        callback: DialogData?,
        sku: Int?,
        cartExtra: PreloadCartExtraInfo?,
        pdpExtra: PreloadPdpExtraInfo?,
        source: String?,
        skuNum: Int?,
        preloadType: PreloadType,
    ): BillInfoResponse?
}
