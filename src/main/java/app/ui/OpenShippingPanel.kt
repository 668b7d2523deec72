/*
 * Opens the delivery panel for the current product and applies what the user picks. It first
 * resolves the sku, its price, the quantity and a copy of the tracking params, then builds
 * EnterParamForProductDetailPage and awaits the panel through fetchAfterDelay. If the result has a
 * selected logistic, it reports a logistics module show when the option differs from the old one.
 * It then stores the result in the view model and requests sku data again. An address change also
 * triggers a bill-info preload and clears the cart caches, and the view model's pendingTasks run
 * last.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSupply
import kotlin.jvm.internal.AwS532S0100000_5

internal class OpenShippingPanel(var helper: SeaShippingHelper, var context: Context, var sourcePage: String?) {
    suspend operator fun invoke() {
        TraceLogger.begin("SeaPdpShippingMgr@58d9.openShippingPanel\$1")
        // A sku chosen in the panel takes priority. When there is no panel state or its sku id is
        // empty, the product's first sku is used instead.
        val panelState: SkuPanelState? = helper.viewModel.skuPanelState
        var skuId: String? = null
        if (panelState != null) {
            skuId = panelState.skuId
        }
        val productQuantity: Int?
        if (StringParser.isNotEmpty(skuId)) {
            productQuantity = helper.viewModel.skuPanelState?.productQuantity
        } else {
            // No sku picked in the panel yet: fall back to the product's first sku
            skuId = null
            val pack: ProductPackStruct? = helper.viewModel.productPack
            if (pack != null) {
                val skus: List<SkuItem>? = pack.skus
                if (skus != null) {
                    val firstSku: SkuItem? = CollectionHelper.first(skus)
                    if (firstSku != null) {
                        skuId = firstSku.skuId
                    }
                }
            }
            // The quantity is known only when it comes from the panel. In the fallback case it
            // stays null and later becomes 1.
            productQuantity = null
        }
        var priceVal: String? = null
        var currency: String? = null
        val skuList: List<SkuItem>? = helper.viewModel.productPack?.skus
        if (skuList != null) {
            // The loop does not break, so if several items share the id, the price and currency of
            // the last match are kept. With no match, both stay null.
            for (skuItem in skuList) {
                if (skuItem.skuId.equals(skuId, false)) {
                    priceVal = skuItem.price?.realPrice?.priceVal
                    currency = skuItem.price?.realPrice?.currency
                }
            }
        }
        val enterParam: IPdpStarter.PdpEnterParam? = helper.viewModel.enterParam
        val trackParams = enterParam?.trackParams
        // The params are copied into a new LinkedHashMap, so the keys added below never change the
        // enter param's own trackParams. When trackParams is null, no map exists and every put
        // below is skipped.
        val linkedHashMap: LinkedHashMap<String, Any?>? = if (trackParams == null) null else LinkedHashMap(trackParams)
        if (linkedHashMap != null) {
            linkedHashMap.put("previous_page", "product_detail")
        }
        // The cache lookup key combines the quantity, sku id and resolved address id. Changing any
        // of the three misses entries made for the other values.
        val cacheKey = SkuCacheKeys.build(productQuantity, skuId, helper.viewModel.resolveAddressId())
        val cachedGoods = helper.viewModel.goodsDataCache.get(cacheKey)
        var pdpToLogisticListInfo: String? = cachedGoods?.pdpToLogisticListInfo
        // The cached goods entry is preferred. The product pack's logistic module meta is only the
        // fallback.
        if (pdpToLogisticListInfo == null) {
            pdpToLogisticListInfo = helper.viewModel.productPack?.pdpLogisticModule?.meta?.pdpToLogisticListInfo
            if (pdpToLogisticListInfo == null && linkedHashMap != null) {
                linkedHashMap.put("no_ship_to_addr", false)
            }
        }
        // Together with the branch above, no_ship_to_addr ends up false in every case where the
        // map exists. pdp_to_logistic_list_info is added only when a value was found.
        if (pdpToLogisticListInfo != null) {
            if (linkedHashMap != null) {
                linkedHashMap.put("pdp_to_logistic_list_info", pdpToLogisticListInfo)
            }
            if (linkedHashMap != null) {
                linkedHashMap.put("no_ship_to_addr", false)
            }
        }
        val productPack: ProductPackStruct? = helper.viewModel.productPack
        // skuSupply is looked up only when a product pack exists. It feeds the product and sku ids
        // used in the single-sku case.
        val skuSupply: SkuSupply? = if (productPack == null) null else SkuUtils.findTargetSkuWithSupply(productPack, skuId)?.skuSupply
        val logisticServiceId: String? = helper.viewModel.getLogisticServiceId()
        val deliverySelectResult: DeliveryPanelStarter.PackedDeliverySelectResult? = helper.viewModel.deliverySelectResult
        val selectedBuyerAddressId: String? = deliverySelectResult?.selectedBuyerAddressId
        val area: List<Region>? = deliverySelectResult?.selectedArea
        val productId: String
        // For a single-sku product, both ids come from skuSupply, and the product id falls back to
        // "" when skuSupply gives none. Otherwise the pack's productId is converted with toString,
        // which gives the text "null" for a null value.
        if (SkuUtils.hasSingleSku(helper.viewModel.productPack)) {
            val supplyProductId: String? = skuSupply?.productId
            if (supplyProductId == null) {
                productId = ""
            }
            else {
                productId = supplyProductId
            }
        } else {
            productId = helper.viewModel.productPack?.productId.toString()
        }
        var panelSkuId = ""
        if (SkuUtils.hasSingleSku(helper.viewModel.productPack)) {
            val supplySkuId: String? = skuSupply?.skuId
            if (supplySkuId != null) {
                panelSkuId = supplySkuId
            }
        } else {
            // Kotlin's toString on a null String? returns "null", so a missing sku id reaches the
            // panel as that text, not as "".
            panelSkuId = skuId.toString()
        }
        // For example, with panel quantity 3 the panel gets 3. In the first-sku fallback the
        // quantity is null, so it gets 1.
        val quantity: Int = productQuantity ?: 1
        var trackParamsJson: String? = null
        if (linkedHashMap != null) {
            trackParamsJson = JsonMapUtils6.toJson(linkedHashMap)
        }
        val enterParamForProductDetailPage = DeliveryPanelStarter.EnterParamForProductDetailPage(logisticServiceId, selectedBuyerAddressId, area, productId, panelSkuId, quantity, trackParamsJson, priceVal, currency)
        // The call suspends until the delivery panel returns a PackedDeliverySelectResult or null.
        val obj: DeliveryPanelStarter.PackedDeliverySelectResult? = helper.viewModel.fetchAfterDelay(SeaPdpOpenShippingPanelCoroutine(this.context, this.helper, enterParamForProductDetailPage, this.sourcePage), false) as DeliveryPanelStarter.PackedDeliverySelectResult?
        val packedDeliverySelectResult: DeliveryPanelStarter.PackedDeliverySelectResult
        // A null result is replaced with a result built from null and false arguments, so the
        // member accesses below never touch null.
        if (obj == null) {
            packedDeliverySelectResult = DeliveryPanelStarter.PackedDeliverySelectResult(null, null, null, null, null, null, false, null, null)
        }
        else {
            packedDeliverySelectResult = obj
        }
        val selectedLogistic: LogisticDTO? = packedDeliverySelectResult.selectedLogistic
        if (selectedLogistic != null) {
            val deliverySelectResult3: DeliveryPanelStarter.PackedDeliverySelectResult? = helper.viewModel.deliverySelectResult
            // The previous logistic comes from the stored delivery selection, falling back to the
            // product pack's logistic.
            var oldLogisticVO: LogisticDTO? = null
            if (deliverySelectResult3 != null) {
                oldLogisticVO = deliverySelectResult3.selectedLogistic
            }
            if (oldLogisticVO == null) {
                val oldPack: ProductPackStruct? = helper.viewModel.productPack
                oldLogisticVO = if (oldPack == null) null else oldPack.logistic
            }
            var isShippingChanged = true
            // The option counts as unchanged only when an old logistic exists and its text,
            // shipping fee and origin shipping fee all equal the new one's. With no old logistic,
            // it always counts as changed.
            if (oldLogisticVO != null && selectedLogistic.logisticText == oldLogisticVO.logisticText && selectedLogistic.shippingFee == oldLogisticVO.shippingFee && selectedLogistic.originShippingFee == oldLogisticVO.originShippingFee) {
                isShippingChanged = false
            }
            // Only report the logistics module when the shipping option actually changed
            if (isShippingChanged) {
                val pdpTracker = helper.viewModel.pdpTracker
                if (pdpTracker != null) {
                    val logisticItemVOFactory = LogisticItemFactory.create(selectedLogistic, this.context, null)
                    pdpTracker.reportModuleShow("logistics", true, SeaProductSelectShippingVO(logisticItemVOFactory, null, 12), MapUtilsKt.emptyMap(), null, null, null)
                }
            }
            // The address id is read before the new result is stored, so it can be compared with
            // the newly selected buyer address id.
            val previousAddressId: String? = helper.viewModel.resolveAddressId()
            val newAddressId: String? = packedDeliverySelectResult.selectedBuyerAddressId
            // The goods cache is cleared only when the new result is not equal to the stored one.
            // The cache keys include the address id, so old entries would not match a new
            // selection.
            if (packedDeliverySelectResult != helper.viewModel.deliverySelectResult) {
                helper.viewModel.goodsDataCache.entries.clear()
            }
            // The result must be stored before requestSkuData and resolveAddressId run again, so
            // they see the new selection.
            helper.viewModel.deliverySelectResult = packedDeliverySelectResult
            if (helper.viewModel.pdpTracker != null) {
                java.lang.Boolean.valueOf(helper.viewModel.productPack?.logistic?.reachable == true)
            }
            helper.viewModel.requestSkuData(false, true, null)
            // Address changes are compared by value. For example, null to "A" or "A" to "B" count
            // as changes, while "A" to "A" does not.
            if (previousAddressId != newAddressId) {
                val packState: SkuPanelState? = helper.viewModel.skuPanelState
                if (packState != null) {
                    val skuIds: Array<String>? = packState.checkedSkuIds
                    if (skuIds != null) {
                        val joinedSkuIds = SkuIdJoiner.join(skuIds)
                        val pack8: ProductPackStruct? = helper.viewModel.productPack
                        // Bill info is preloaded only when the checked sku ids, once joined, match
                        // a sku of the current product pack.
                        if (pack8 != null && pack8.skus != null && SkuIdMatcher.matchSku(joinedSkuIds, pack8.skus) != null) {
                            val bill = BillInfoPreloadManager
                            val viewModelScope = helper.viewModel.viewModelScope
                            val monitoredSeaTracker = helper.viewModel.pdpTracker
                            if (monitoredSeaTracker != null) {
                                monitoredSeaTracker.getLogger()
                            }
                            val sourceParam: IPdpStarter.PdpEnterParam? = helper.viewModel.enterParam
                            val sourcePageType: String?
                            val b: Any?
                            val map = sourceParam?.trackParams
                            if (map == null) {
                                b = null
                            }
                            else {
                                b = map.get("source_page_type")
                            }
                            // A missing trackParams map, a missing key or a non-String value all
                            // give a null source page type.
                            sourcePageType = b as? String
                            val preloadType: Int? = helper.viewModel.eventLogger.getConfig().preloadType
                            // These extra info values are tagged "address_change" for this
                            // preload.
                            val preloadPdpExtraInfo = PreloadPdpExtraInfo(0, 1, "address_change")
                            val orderPageParam = AwS532S0100000_5(this.helper, 678)
                            bill.launch(orderPageParam, viewModelScope, false, preloadPdpExtraInfo, sourcePageType, preloadType)
                        }
                    }
                }
                // Cart caches are cleared on every address change, even when no preload was
                // launched.
                PreloadCartInfoCacheManager.clearCaches()
            }
            // Pending tasks run only after a logistic was selected, once the new selection has
            // been stored and sku data requested.
            for (task in helper.viewModel.pendingTasks) {
                task.invoke()
            }
        }
        // The end label must match the begin label so the trace section closes.
        TraceLogger.end("SeaPdpShippingMgr@58d9.openShippingPanel\$1")
    }
}
