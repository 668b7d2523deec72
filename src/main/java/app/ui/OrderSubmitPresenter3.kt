/*
 * Implements the order-submit handler against the view model returned by viewModel(). Its main
 * method turns the view model's bill info and the state's addon data into one
 * OrderShopRequestParam per available main order, each holding that order's packed SKUs plus the
 * selected addon SKUs tied to it. Addon SKU keys are first grouped by main order id, and each
 * group is removed once its main order is processed. The groups that remain become extra params at
 * the end. It also passes submit errors to OrderSubmitHelper and handles payment methods that the
 * deeplink config does not support.
 */
package app.ui

import android.content.Context
import com.bytedance.android.bcm.api.model.BcmParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonSkuMainOrder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice

/**
 * Order submission presenter.
 *
 * Checks the payment method, builds shop request params and handles submit errors.
 */
open class OrderSubmitPresenter3 : BaseComponent2<OrderSubmitAssemViewModel>(), OrderSubmitAssemHandler {

    companion object {
        /**
         * Base BTM key for each packed SKU's chain string. SKUs with a positive skuIndex get a
         * versioned key built from it instead.
         */
        private const val BTM_KEY = "c3646.d09279"
    }

    final override fun isSubmitting(): Boolean {
        // The result comes straight from the same AwaitingPaymentDismissConfig flag that
        // clearCachedOrder consults.
        return AwaitingPaymentDismissConfig.shouldDismissAwaitingPayment()
    }

    /**
     * Handles a payment method that the deeplink config does not support.
     */
    final override fun clearCachedOrder() {
        val vm = viewModel()
        val paymentMethodInfo = vm.paymentInfo?.paymentMethodInfo
        // paymentMethodId is null when payment info or its method info is missing, and that null
        // is passed to the config check unchanged.
        val paymentMethodId = paymentMethodInfo?.id
        val isSupported = EcPaymentDeeplinkConfigs.isPaymentMethodSupported(paymentMethodId)
        if (!isSupported) {
            // When the dismiss config is off, an unsupported method is reported only through state
            // code 212 and the refresh flag is left alone.
            if (!AwaitingPaymentDismissConfig.shouldDismissAwaitingPayment()) {
                vm.setState(ConstantHolder.getStateCode(212))
                return
            }
            // When the dismiss config is on, no state is set and the holder is only marked as
            // needing a refresh. A supported method changes nothing at all.
            val h = vm.stateHolder
            h.needRefresh = true
        }
    }

    /**
     * Build shop request params for order creation.
     */
    final override fun buildShopRequestParams(state: OrderSubmitState): List<OrderShopRequestParam> {
        val vm = viewModel()
        val result = ArrayList<OrderShopRequestParam>()
        // Without bill info there is nothing to build, so an empty list is returned.
        val data = vm.billInfo ?: return result

        // Maps a main order id to its addon SKU keys, keeping insertion order. Entries are removed
        // as main orders consume them, so the groups left at the end belong to main orders that
        // were not processed below.
        val addonMainOrderMap = LinkedHashMap<String, MutableList<String>>()

        // In the ADDON scene type, or when addon products are picked inside the shop group, the
        // map stays empty. The two addon-merging steps below use the negation of this same
        // condition, so they are skipped too.
        if (state.addonOrderInfo?.addonSceneType == AddonSceneType.ADDON.value ||
            state.addonOrderInfo?.addonUIConfig?.selectProductInShopGroup == true) {
            // skip
        } else {
            buildAddonMainOrderMap(state, addonMainOrderMap)
        }

        val shopOrders = data.newShopOrders
        if (shopOrders != null) {
            for (shopOrder in shopOrders) {
                val mainOrders = shopOrder.mainOrderInfos
                if (mainOrders != null) {
                    for (mainOrder in mainOrders) {
                        // An unavailable main order yields no request param, and its addon group
                        // is not removed, so it is handled by the final pass instead.
                        if (mainOrder.isMainOrderAvailable) {
                            val list = ArrayList<CreateOrderSku>()
                            // idx counts packed SKUs within this main order only. It is passed to
                            // buildSkuTrackInfo before being incremented, so the first SKU gets 0.
                            var idx = 0
                            val packed = mainOrder.packedSkus
                            if (packed != null) {
                                for (p in packed) {
                                    // In the cart scene (cartSceneType 1) or cart mode, each SKU
                                    // keeps its own entrance info. Otherwise every SKU gets the
                                    // same entrance text taken from the track params.
                                    val entrance = if (vm.cartSceneType == 1 || vm.isCartMode) {
                                        p.entranceInfo
                                    } else {
                                        vm.getEntranceText(vm.trackParams)
                                    }
                                    val skuTrack = vm.buildSkuTrackInfo(idx, state.addonOrderInfo?.isSelectedAll, entrance, p)
                                    val key = p.bcmStandardTrack?.chainParam

                                    val index = p.skuIndex
                                    var baseKey = BTM_KEY
                                    // A skuIndex of 0 or less uses BTM_KEY as is. For example,
                                    // index 2 builds a versioned key from BtmInfo(BTM_KEY, 2),
                                    // whose suffix is null.
                                    if (index > 0) {
                                        baseKey = BcmTracker2.buildVersionedKey(BtmInfo(BTM_KEY, index))
                                    }
                                    val bcmTracker = vm.bcmTracker
                                    // The first chain string comes from the BTM key plus the SKU's
                                    // standard-track chain param, when that param is present.
                                    var chain = bcmTracker.getChainString(
                                        baseKey,
                                        if (key != null) BcmParamsCompanion.fromMap(key) else null
                                    )

                                    val skuId = p.skuId
                                    if (skuId != null) {
                                        val params2 = BcmParams()
                                        state.addonOrderInfo?.addonSceneType?.let {
                                            params2.put("osp_addon_scene", it)
                                        }
                                        // A non-empty chain string looked up by skuId replaces the
                                        // BTM-based one. The addon scene type is put into its
                                        // params only when it is set.
                                        val elemChain = vm.bcmTracker.getChainStringByKey(skuId, params2)
                                        if (StringUtils3.isNotEmpty(elemChain)) {
                                            chain = elemChain
                                        }
                                    }

                                    idx++
                                    list.add(
                                        CreateOrderSku(
                                            p.productId ?: "",
                                            p.skuId ?: "",
                                            p.skuAmount ?: 1,
                                            p.price ?: SkuPrice(null, null, null, null, null, null, null, null, 15, 14, 11, 12, false, null, null, null),
                                            if (vm.cartSceneType == 1 || vm.isCartMode) {
                                                // Cart flows keep each SKU's own chain key, and
                                                // other flows use the view model's default chain key
                                                // for every SKU.
                                                p.chainKey
                                            } else {
                                                vm.defaultChainKey
                                            },
                                            skuTrack,
                                            p.cartItemId,
                                            IPdpStarter.fromParams(vm.trackParams),
                                            p.userRight,
                                            p.sourceInfo,
                                            vm.trackParams?.get("author_id").toString(),
                                            p.bundleId,
                                            p.aggregationKey,
                                            p.aggregationCount,
                                            p.productPlatformLevel1,
                                            p.channelReserveKey,
                                            chain,
                                            p.platformLinkInfo,
                                            p.snsInfo,
                                            OrderItemIndexer.findInsurance(p.skuId, vm.insuranceInfoMap, p.hasInsurance()),
                                            null,
                                            vm.userVirtualInfoRepo.getUserVirtualInfo(p.skuId, p.hasInsurance()),
                                        )
                                    )
                                }
                            }

                            // Addon SKUs are merged into this main order's list only when the skip
                            // condition above did not apply, that is, only when the group map was
                            // built.
                            if (state.addonOrderInfo?.addonSceneType != AddonSceneType.ADDON.value &&
                                state.addonOrderInfo?.addonUIConfig?.selectProductInShopGroup != true
                            ) {
                                val addonInfo = state.addonOrderInfo
                                if (addonInfo != null) {
                                    val map = addonInfo.addonMainOrderMap
                                    // Keeps only the addon entries whose mainOrderId matches this
                                    // main order. If the addon map is null, filtered is null and
                                    // no addon SKU is added.
                                    val filtered = map?.let { m ->
                                        val r = LinkedHashMap<String, AddonSkuMainOrder>()
                                        for ((k, v) in m) {
                                            if (v.mainOrderId == mainOrder.mainOrderId) {
                                                r[k] = v
                                            }
                                        }
                                        r
                                    }

                                    for (sku in addonInfo.skuInfos) {
                                        val key = sku.skuKey
                                        if (key != null && filtered?.containsKey(key) == true) {
                                            // An addon SKU is added only when its key is in the
                                            // filtered map and selectedMap maps it to true. A SKU
                                            // without createOrderSku is skipped.
                                            if (addonInfo.selectedMap?.containsKey(key) == true &&
                                                addonInfo.selectedMap?.get(key) == true
                                            ) {
                                                val createOrder = sku.createOrderSku
                                                if (createOrder != null) {
                                                    // Each SKU is built from its click data and then
                                                    // copied with a chain string found by its key, if
                                                    // the tracker returns a non-empty one.
                                                    val created = OrderItemIndexer.createSkuFromClick(createOrder, sku, vm)
                                                    val tracked = OrderSkuHelper.attachTrackingInfo(created, key, vm.bcmTracker)
                                                    list.add(tracked)
                                                }
                                            }
                                        }
                                    }

                                    // Removing this main order's group stops the final pass from
                                    // adding the same addon SKUs a second time.
                                    mainOrder.mainOrderId?.let { idStr ->
                                        addonMainOrderMap.remove(idStr)
                                    }
                                }
                            }

                            val sellerId = shopOrder.sellerId ?: ""
                            val warehouseId = mainOrder.warehouseId ?: ""
                            val logistics = mainOrder.logistics
                            var pickupType = 0
                            // pickupType is the delivery option of the logistics entry that
                            // matches the selected service id. It stays 0 when logistics is null,
                            // when no entry matches, or when the matching entry has no delivery
                            // option.
                            if (logistics != null && logistics.firstOrNull { it.logisticsServiceId == mainOrder.selectedLogisticsServiceId } != null) {
                                pickupType = logistics.firstOrNull { it.logisticsServiceId == mainOrder.selectedLogisticsServiceId }?.deliveryOption ?: 0
                            }
                            val serviceId = mainOrder.selectedLogisticsServiceId ?: ""
                            // Track info is looked up by seller id, with a missing seller id
                            // treated as an empty string, and the result may be null.
                            val trackInfo = vm.sellerWarehouseMap[shopOrder.sellerId ?: ""]

                            // One param is added per available main order, even when its SKU list
                            // is empty.
                            result.add(
                                OrderShopRequestParam(
                                    list,
                                    sellerId,
                                    warehouseId,
                                    pickupType,
                                    serviceId,
                                    trackInfo,
                                    vm.phoneCredit,
                                    null,
                                )
                            )
                        }
                    }
                }
            }
        }

        // Addon skus whose main order was not matched above
        if (state.addonOrderInfo?.addonSceneType != AddonSceneType.ADDON.value &&
            state.addonOrderInfo?.addonUIConfig?.selectProductInShopGroup != true
        ) {
            // Each leftover entry pairs a main order id with its addon SKU keys. The first key
            // picks the AddonSkuMainOrder that supplies the warehouse, delivery option and service
            // id.
            state.addonOrderInfo?.let { addon ->
                for (entry in addonMainOrderMap) {
                    val firstKey = entry.value.firstOrNull()
                    val addonOrders = addon.addonMainOrderMap
                    if (addonOrders != null) {
                        val order = addonOrders[firstKey]
                        // A group whose first key has no addon order is skipped entirely.
                        if (order != null) {
                            val safeOrder = order
                            val prodList = ArrayList<CreateOrderSku>()
                            for (sku in addon.skuInfos) {
                                val skuKey = sku.skuKey
                                // SKUs are chosen by membership in this group's key list and by
                                // the same selectedMap check used in the per-main-order merge.
                                if (skuKey != null && entry.value.contains(skuKey)) {
                                    if (addon.selectedMap?.containsKey(skuKey) == true &&
                                        addon.selectedMap?.get(skuKey) == true
                                    ) {
                                        val createOrder = sku.createOrderSku
                                        if (createOrder != null) {
                                            val created = OrderItemIndexer.createSkuFromClick(createOrder, sku, vm)
                                            val tracked = OrderSkuHelper.attachTrackingInfo(created, skuKey, vm.bcmTracker)
                                            prodList.add(tracked)
                                        }
                                    }
                                }
                            }
                            // A group that yields no SKUs adds no param. Otherwise the seller id
                            // comes from the first addon SKU whose key equals the group's first
                            // key, and track info is null, unlike the main-order params.
                            if (ListUtils.isNotEmpty(prodList)) {
                                val filteredSkus = addon.skuInfos.filter { it.skuKey == firstKey }
                                val sellerId = filteredSkus.firstOrNull()?.sellerId ?: ""
                                val warehouseId = safeOrder.warehouseId ?: ""
                                val deliveryOption = safeOrder.deliveryOption ?: 0
                                val serviceId = safeOrder.logisticsServiceId ?: ""

                                result.add(
                                    OrderShopRequestParam(
                                        prodList,
                                        sellerId,
                                        warehouseId,
                                        deliveryOption,
                                        serviceId,
                                        null,
                                        vm.phoneCredit,
                                        null,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Main-order params come first, in bill order. They are followed by the leftover addon
        // groups, in the order their main order ids were first inserted.
        return result
    }

    override fun handleSubmitError(
        context: Context?,
        response: CreateOrderResponse2?,
        throwable: Throwable?,
        startTime: Long,
        orderId: String?,
        errorCode: Int?,
    ) {
        val vm = viewModel()
        // All handling is delegated, with every argument and the current view model passed along
        // unchanged.
        OrderSubmitHelper.handleError(context, response, throwable, startTime, orderId, errorCode, vm)
    }

    // ==================== Private helpers ====================

    private fun buildAddonMainOrderMap(
        state: OrderSubmitState,
        target: LinkedHashMap<String, MutableList<String>>,
    ) {
        // Nothing is added when the addon info or its main-order map is missing.
        val addonInfo = state.addonOrderInfo ?: return
        val addonList = addonInfo.addonMainOrderMap ?: return
        // Groups SKU keys by main order id in iteration order, skipping entries without a
        // mainOrderId. For example, entries k1→A, k2→B and k3→A give A=[k1, k3] and B=[k2].
        for ((skuKeyRaw, addonOrder) in addonList) {
            val mainOrderId = addonOrder.mainOrderId ?: continue
            val existing = target[mainOrderId]
            if (existing != null) {
                existing.add(skuKeyRaw)
            } else {
                target[mainOrderId] = ArrayList<String>().apply { add(skuKeyRaw) }
            }
        }
    }
}
