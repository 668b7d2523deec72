/*
 * Refreshes the product page data for the SKU currently checked in the SKU panel, using a per-key
 * cache of SKU info. It matches the checked ids to a SKU and builds a cache key from quantity,
 * resolved id, SKU id and address id. On a cache miss it fetches the product again, and
 * applyFetched stores a PackSkuInfoCache under that key. It then reads the cached entry, resolves
 * unavailable info and a merged logistic module, and builds an updated copy of the current product
 * struct. Finally it records the delivery flag and pushes the new state. Every return path closes
 * the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelectionOption
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import kotlin.jvm.internal.AwS61S0500000_18
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Bound to one view model whose state it both reads and updates; it is invoked as a suspend
 * lambda.
 */
class FetchSkuInfoSeaCoroutine(
    private val viewModel: PdpViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("SeaPdpRefreshFeatureKt@75ee.fetchSkuInfoSea\$2")
        val model = viewModel
        // Each early return ends the trace section first, so the begin and end calls stay paired.
        val state = model.skuPanelState ?: return Unit.also {
            TraceSection.end("SeaPdpRefreshFeatureKt@75ee.fetchSkuInfoSea\$2")
        }
        val checkedSkuIds = state.checkedSkuIds ?: return Unit.also {
            TraceSection.end("SeaPdpRefreshFeatureKt@75ee.fetchSkuInfoSea\$2")
        }
        val s1 = SkuArrayHelper.join(checkedSkuIds)
        val struct = model.productPackStruct
        // The item is null when there is no product struct, no SKU list, or no SKU matching the
        // joined checked ids.
        val item: SkuItem? = if (struct == null) null else struct.skus
            ?.let {
                SkuMatcher.findSku(s1, it)
            }
        val dh = ObjectRef<String?>()
        val result = model.deliverySelectResult
        // Prefers the buyer's selected address and falls back to the product's default address id.
        // It is held in an ObjectRef so that applyFetched records the same value that went into
        // the key.
        dh.element = result?.selectedBuyerAddressId ?: model.productPackStruct?.defaultAddressId
        // Quantity defaults to 1 when the panel state or its quantity is missing.
        val intValue = model.skuPanelState?.productQuantity ?: 1
        val i1 = SkuIdResolver.resolve(model.productPackStruct, model.skuPanelState)

        val selected = item?.skuId
        val element: String? = dh.element
        val s: String = SkuKeyBuilder.build(
            intValue,
            i1,
            selected,
            element
        ) ?: return Unit.also {
            TraceSection.end("SeaPdpRefreshFeatureKt@75ee.fetchSkuInfoSea\$2")
        }
        // The key is built before this check, but without a matching SKU nothing is fetched or
        // applied.
        if (item == null) return Unit.also {
            TraceSection.end("SeaPdpRefreshFeatureKt@75ee.fetchSkuInfoSea\$2")
        }
        // A cache hit skips the network request and goes straight to reading the entry.
        if (!model.dataSource.cache.containsKey(s)) {
            val param = model.enterParam
            if (param != null) {
                // These writes go into the enter param's own requestParams map, so later requests
                // built from the same param also carry them.
                model.skuPanelState?.skuId?.let { skuId ->
                    param.requestParams["selected_sku_id"] = skuId
                }
                val nextRequestScenes = model.productPackStruct?.nextRequestScenes
                // The scene is null when the product has no next request scenes, and
                // SelectionOption receives that null.
                val s3 = nextRequestScenes?.let { ss ->
                    PdpLoadCallbackHelper.nextScene(ss, SceneRequest.PDP_REFRESH)
                }
                val option = SelectionOption(
                    model.skuPanelState?.productQuantity,
                    model.getLogisticsServiceId(),
                    s3
                )
                param.requestParams["select_option"] = option
                val b = false
                val s4 = model.deliverySelectResult?.selectedBuyerAddressId
                val fetched = PdpRequestExecutor.fetch(
                    param,
                    b,
                    s4,
                    null,
                    PdpParamsBuilder()
                )
                // The cache is filled only if the fetched struct has a SKU with the same id as
                // item; otherwise the lookup below finds nothing and the method ends.
                applyFetched(model, fetched, item, dh, s)
            }
        }
        val gr = model.dataSource.get(s) ?: return Unit.also {
            TraceSection.end("SeaPdpRefreshFeatureKt@75ee.fetchSkuInfoSea\$2")
        }
        val dh2 = ObjectRef<ProductUnavailableInfo?>()
        val integer = gr.skuStatus
        // Only SKU status 3 looks up unavailable info, taken from the current struct's common
        // config; any other status leaves dh2 null.
        if (integer != null && integer == 3) {
            val integer1 = gr.unavailableInfoId
            dh2.element = if (integer1 == null) {
                null
            } else {
                model.productPackStruct?.skuCommonConfig
                    ?.getUnavailableInfo(integer1)
            }
        }
        val struct2 = gr.productPackStruct
        // Null when the cached entry has no struct or its struct has no logistic module; otherwise
        // the fetched module is copied with the current struct's return policy module.
        val module: PDPLogisticModule? = if (struct2 != null && struct2.pdpLogisticModule != null) {
            val pdpReturnPolicyModule = model.productPackStruct?.pdpLogisticModule
                ?.pdpReturnPolicyModule
            // The last argument marks which fields keep their current values
            struct2.pdpLogisticModule?.let {
                PDPLogisticModule.copyWith(it, pdpReturnPolicyModule, 223)
            }
        } else {
            null
        }
        val struct1 = model.productPackStruct
        val struct3 = gr.productPackStruct
        // Null when the view model has no current struct. Otherwise the current struct is copied
        // with promotion labels, SKUs, payment modules and protocol from the cache entry.
        // Promotion discounts keep the current value when the entry has none.
        val updated: ProductPackStruct? = if (struct1 == null) {
            null
        } else {
            ProductPackStruct.copyWith(
                struct1,
                null,
                gr.promotionLabels,
                null,
                if (struct3 == null) null else struct3.skus,
                null,
                null,
                null,
                if (gr.promotionDiscounts == null) {
                    struct1.promotionDiscounts
                } else {
                    gr.promotionDiscounts
                },
                null,
                null,
                null,
                null,
                module,
                if (struct3 == null) null else struct3.pdpPaymentModule,
                gr.seaCciPaymentModule,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                gr.godaProtocol,
                null,
                null,
                null,
                null,
                -1153,
                -524289,
                -8,
                -524289,
            )
        }
        // The delivery flag goes into the tracker's extra params; any failure here is reported and
        // does not stop the state update.
        if (module != null) {
            try {
                val deliveryFlag = module.pdpShippingModule?.meta?.deliveryFlag
                if (deliveryFlag != null) {
                    val map = model.eventTracker?.extraParams
                    map?.put("delivery_flag", deliveryFlag)
                }
            } catch (e: Throwable) {
                ErrorReporter19.report("update DELIVERY_FLAG failed")
            }
        }
        // The state is pushed last, after the tracker params have been updated.
        model.setState(AwS61S0500000_18(model, updated, gr, dh2, gr, 5))
        TraceSection.end("SeaPdpRefreshFeatureKt@75ee.fetchSkuInfoSea\$2")
        return Unit
    }

    /**
     * Scans the fetched SKUs for those whose id equals item's id and has a non-null id. For each
     * match it merges the price's daInfo into the tracker's extra params and stores a cache entry
     * under key s. If several SKUs match, the last put wins.
     */
    private fun applyFetched(
        model: PdpViewModel,
        struct: ProductPackStruct?,
        item: SkuItem,
        dh: ObjectRef<String?>,
        s: String,
    ) {
        // A null fetch result leaves the cache untouched.
        val struct = struct ?: return
        val skus = struct.skus
        skus?.forEach { item1 ->
            if (item1.skuId == item.skuId) {
                item1.skuId?.let { sid ->
                    val z = model.eventTracker
                    item1.price?.let { price ->
                        val daInfo = price.daInfo
                        if (daInfo != null && z != null) {
                            try {
                                val map = JsonUtils3.toMap(daInfo)
                                if (map != null) {
                                    z.extraParams.putAll(map)
                                }
                            } catch (cancel: CancellationException) {
                                // Cancellation is rethrown so the coroutine can still be
                                // cancelled, while any other parse failure is ignored.
                                throw cancel
                            } catch (_: Throwable) {
                            }
                        }
                    }
                    val logistic = struct.logistic
                    val logisticsServiceId = logistic?.logisticsServiceId
                    val baseInfo = struct.baseInfo
                    val showFreeShippingTag = baseInfo?.showFreeShippingTag
                    val promotionLabels = struct.promotionLabels
                    val pdpLogisticModule = struct.pdpLogisticModule
                    val meta = pdpLogisticModule?.meta
                    val pdpToLogisticListInfo = meta?.pdpToLogisticListInfo
                    val godaProtocol = struct.godaProtocol
                    val promotionDiscounts = struct.promotionDiscounts
                    val seaCciPaymentModule = struct.seaCciPaymentModule
                    val skuNextRequestScenes = item1.skuNextRequestScenes
                    // The entry records the address id from dh, which is the same id used to build
                    // key s.
                    val gr = PackSkuInfoCache(
                        sid,
                        dh.element,
                        item1.skuStatus,
                        struct.shipping,
                        item1.bottomAreaId,
                        item1.unavailableInfoId,
                        pdpLogisticModule?.pdpShippingModule,
                        promotionLabels,
                        null,
                        struct.staticSellingPoints,
                        null,
                        pdpLogisticModule?.pdpReturnPolicyModule,
                        struct.returnPolicy,
                        true,
                        godaProtocol,
                        struct,
                        item1.buyButton,
                        logisticsServiceId,
                        showFreeShippingTag,
                        pdpToLogisticListInfo,
                        promotionDiscounts,
                        seaCciPaymentModule,
                        null,
                        skuNextRequestScenes,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -188738176,
                        1,
                    )
                    model.dataSource.put(s, gr)
                }
            }
        }
    }
}
