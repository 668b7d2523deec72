/*
 * Turns an AddonOrder into an AddonOrder2 by mapping each packed SKU to a SkuInfoVO and copying
 * the order-level fields across. For every SKU, the entrance info JSON is parsed, may be given the
 * SKU's request_id, and is serialized again. When the first shop order has a first main order, the
 * SKU also gets an OrderShopDigest, a CreateOrderSku and a main product id. The CreateOrderSku's
 * entrance info is parsed again, tagged with two fixed keys and cut down to the keys listed in
 * OrderConfigProvider's config before it is stored. The object holds no state between calls.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonOrder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object AddonOrderConverter {
    /**
     * Builds one SkuInfoVO per packed SKU, in packedSkus order, and wraps them with the order's
     * own fields; a null or empty packedSkus gives an empty skuInfos list. traceId is set on every
     * SKU, while orderType, chainKey, channelSource and the entrance-form flags are only used when
     * a first main order exists.
     */
    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun buildAddonOrders(
            addonOrders: AddonOrder,
            orderType: Int,
            entranceInfoJson: String?,
            shopOrders: List<ShopOrderNew>?,
            channelSource: String?,
            entranceInfoFormVersion: Int?,
            isForceEntranceInfoForm: Boolean,
            chainKey: String?,
            traceId: String?
    ): AddonOrder2 {
        var skuInfos = mutableListOf<SkuInfoVO>()

        addonOrders.packedSkus?.forEach { packedSku ->
            val skuId = packedSku.skuId
            val picUrl = packedSku.image
            val name = packedSku.productName
            val skuSpec = packedSku.salePropsStr
            // Null when price or realPrice is null; priceVal and currency below follow the same
            // chain.
            val priceForDisplay = packedSku.price?.realPrice?.getPriceStr()
            val lowStockWarning = packedSku.lowStockWarning
            val quantity = OspDataMapper.getQuantity(packedSku)
            val quantityLimit = OspDataMapper.getQuantityLimit(packedSku)
            val activityInfo = packedSku.activityInfo
            val promotionLogos = packedSku.promotionLogos
            val purchaseNotice = packedSku.purchaseNotice
            val userRight = packedSku.userRight
            val minBuyQuantity = packedSku.minBuyQuantity
            val promotionLimitQuantity = packedSku.promotionLimitQuantity
            val sellerId = packedSku.sellerId
            val promotionView = packedSku.promotionView
            val isSingleSku = packedSku.isSingleSku
            val displayType = packedSku.displayType
            val productRating = packedSku.productRating
            val salesVolume = packedSku.salesVolume
            val packedSKUSaleProps = packedSku.packedSKUSaleProps
            val bizType = packedSku.bizType
            val isAddonFreeShipping = packedSku.isAddonFreeShipping
            val discount = packedSku.price?.discount
            val extra = packedSku.extra
            val addonSkuFreeShippingDesc = packedSku.price?.pFandPriceDesc
            val uniqueKey = packedSku.uniqueKey
            val addonProductPromotionInfoList = packedSku.addonProductPromotionInfoList
            val comboSubSkuExpression = packedSku.comboSubSkuExpression

            // Several fields are renamed on the way: activityInfo becomes sourceInfo, isSingleSku
            // becomes isSingleSkuAddOn, price.discount becomes shipPriceDisplay, extra becomes
            // packedSkuExtra and pFandPriceDesc becomes freeShippingDesc.
            val skuInfoVO = SkuInfoVO(
                    skuId = skuId,
                    quantity = quantity,
                    picUrl = picUrl,
                    name = name,
                    skuSpec = skuSpec,
                    priceForDisplay = priceForDisplay,
                    quantityLimit = quantityLimit,
                    lowStockWarning = lowStockWarning,
                    sourceInfo = activityInfo,
                    promotionLogos = promotionLogos,
                    purchaseNotice = purchaseNotice,
                    userRight = userRight,
                    minBuyQuantity = minBuyQuantity,
                    promotionLimitQuantity = promotionLimitQuantity,
                    sellerId = sellerId,
                    promotionView = promotionView,
                    isSingleSkuAddOn = isSingleSku,
                    displayType = displayType,
                    productRating = productRating,
                    salesVolume = salesVolume,
                    packedSkuSaleProps = packedSKUSaleProps,
                    bizType = bizType,
                    isAddonFreeShipping = isAddonFreeShipping,
                    shipPriceDisplay = discount,
                    packedSkuExtra = extra,
                    freeShippingDesc = addonSkuFreeShippingDesc,
                    uniqueKey = uniqueKey,
                    addonProductPromotionInfoList = addonProductPromotionInfoList,
                    comboSubSkuExpression = comboSubSkuExpression
            ).apply {
                originalPrice = packedSku.price?.originalPrice
                originalPriceVal = packedSku.price?.originalPriceVal
                originalPriceColor = packedSku.price?.originalPriceColor
                originalPriceFont = packedSku.price?.originalPriceFont
                discountColor = packedSku.price?.discountColor
                discountFont = packedSku.price?.discountFont
                frontLoadDiscount = packedSku.price?.frontLoadDiscount
                productId = packedSku.productId
                priceVal = packedSku.price?.realPrice?.getPriceVal()
                currency = packedSku.price?.realPrice?.getCurrency()
                singlePriceItem = packedSku.singlePrice
                // Null when extra is null or lacks the key; this requestId is read later when the
                // BUY_MORE entrance info is built, so it must be set first.
                requestId = packedSku.extra?.get("request_id")
                recParams = packedSku.extra?.get("rec_params")
                fypTraceId = traceId
                bcmStandardTrack = packedSku.bcmStandardTrack
            }

            // A null entranceInfoJson gives an empty LinkedHashMap; the string is parsed again for
            // each SKU.
            val entranceInfo =
                    entranceInfoJson?.let { JsonMapUtils.parseMap(it) } ?: linkedMapOf()
            // Copying into a new LinkedHashMap keeps the parsed order and lets request_id be added
            // without touching the parsed map.
            val finalEntranceInfoMap = LinkedHashMap(entranceInfo).apply {
                // request_id is added only when the scene is BUY_MORE, the flag holder reports
                // enabled and the SKU has a requestId; it overwrites any request_id already in the
                // JSON.
                if (addonOrders.addonScene == AddonSceneType.BUY_MORE.value &&
                        FeatureFlagHolder.isEnabled()
                ) {
                    skuInfoVO.requestId?.let {
                        put("request_id", it)
                    }
                }
            }
            // This merged JSON always goes into OrderSKUDTO, and into CreateOrderSku only when the
            // final entrance-info form is off.
            val finalEntranceInfo = JsonParser.toJson(finalEntranceInfoMap)

            // Only the first main order of the first shop order is consulted; if either list is
            // null or empty, the SKU is added without shopDigest, createOrderSku or mainProductId
            // being set.
            var firstOrders =
                    shopOrders?.getOrNull(0)?.mainOrderInfos?.getOrNull(0)
            if (firstOrders != null) {
                // Single-item list whose arguments carry product id, SKU id, quantity, cart item
                // id, order type, source info, the merged entrance info, the SKU's chain key, the
                // selected logistics service id, channel reserve key and biz type; every other
                // argument is null.
                val list1 = mutableListOf(
                        OrderSKUDTO(
                                packedSku.productId,
                                packedSku.skuId,
                                OspDataMapper.getQuantity(packedSku),
                                packedSku.cartItemId,
                                orderType,
                                packedSku.sourceInfo,
                                finalEntranceInfo,
                                packedSku.chainKey,
                                null,
                                firstOrders.selectedLogisticsServiceId,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                packedSku.channelReserveKey,
                                packedSku.bizType,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                )
                // Delivery option of the logistics entry whose service id equals the selected one;
                // null when logistics is null or no entry matches.
                val selectedMethod =
                        firstOrders.logistics?.find { it.logisticsServiceId == firstOrders.selectedLogisticsServiceId }?.deliveryOption
                skuInfoVO.shopDigest = OrderShopDigest(
                        sellerId,
                        list1,
                        selectedMethod
                )

                // For example, version 1 or a forced form uses the SKU's own chainKey and
                // entranceInfo; version 2 or null, when not forced, uses the chainKey argument and
                // the merged finalEntranceInfo.
                val isFinalEntranceInfoForm = (entranceInfoFormVersion == 1 || isForceEntranceInfoForm)

                // A missing productId or skuId becomes an empty string, a missing skuAmount
                // becomes 1, and a missing price falls back to getDefaultSkuPrice().
                val createOrderSku = CreateOrderSku(
                        packedSku.productId ?: "",
                        packedSku.skuId ?: "",
                        packedSku.skuAmount ?: 1,
                        packedSku.price ?: getDefaultSkuPrice(),
                        if (isFinalEntranceInfoForm) {
                            packedSku.chainKey
                        } else {
                            chainKey
                        },
                        if (isFinalEntranceInfoForm) packedSku.entranceInfo else finalEntranceInfo,
                        packedSku.cartItemId,
                        orderType,
                        null,
                        packedSku.sourceInfo,
                        channelSource,
                        null,
                        null,
                        null,
                        packedSku.productPlatformLevel1,
                        packedSku.channelReserveKey,
                        null,
                        packedSku.platformLinkInfo,
                        null,
                        null,
                        null,
                        null
                )

                // Whichever entrance info was chosen above is what gets slimmed here, so the form
                // flag also decides where this JSON comes from.
                val entranceInfoJsonOfSku = createOrderSku.entranceInfo
                // Stays null when parsing throws into the catch or yields something other than a
                // HashMap, since the as? cast then gives null.
                var finalMap: HashMap<String, Any>? = null
                try {
                    val gson = JsonMapUtils.getGson()
                    // A null config also selects the TypeToken path.
                    val typeTokenConfig = TypeTokenConfigHolder.getConfig()
                    // The map type comes from Kotlin reflection when enabled, otherwise from a TypeToken.
                    val type: Type = if (typeTokenConfig != null && typeTokenConfig.useKotlinReflectType) {
                        typeOf<HashMap<String, Any>>().javaType
                    } else {
                        AddonOrderEntranceTypeToken().type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, entranceInfoJsonOfSku, type)
                    finalMap = parsed as? HashMap<String, Any>
                } catch (e: s) {
                    finalMap = null
                }
                // Both keys are written over any existing values; a null map skips this step.
                finalMap?.let {
                    it["source_page_type"] = "add_on_order_submit_rec"
                    it["entrance_form"] = "append_goods_card"
                }
                // The tagged map is serialized back to JSON; finalMap is passed to
                // JsonParser.toJson even when it is null.
                val slimEntranceInfoJson = JsonParser.toJson(finalMap)
                // The JSON is wrapped under entrance_info and read back through getMapFromMap with
                // the same key; a null result becomes an empty map, so the filter then yields an
                // empty map.
                val entranceInfoMap = JsonMapUtils.getMapFromMap(
                        "entrance_info",
                        hashMapOf("entrance_info" to slimEntranceInfoJson)
                ) ?: emptyMap()
                val orderEntranceInfoKeys = OrderConfigProvider.getConfig().orderEntranceInfoKeys
                // For example, with configured keys [source_page_type], a map holding
                // source_page_type, entrance_form and request_id keeps only source_page_type.
                val filteredEntranceInfo = entranceInfoMap.filterKeys { key ->
                    orderEntranceInfoKeys.contains(key)
                }
                // copy() leaves createOrderSku unchanged and carries the filtered entrance info.
                val filteredOrderSku = createOrderSku.copy(entranceInfo = JsonMapUtils.toJson(filteredEntranceInfo))

                // Stores the CreateOrderSku built above, with its filtered entrance info.
                skuInfoVO.createOrderSku = filteredOrderSku
                // Product id of the first packed SKU in the main order, not of this add-on SKU;
                // null when that list is null or empty.
                skuInfoVO.mainProductId = firstOrders.packedSkus?.firstOrNull()?.productId
            }

            // Added whether or not a main order was found, so skuInfos has one entry per packed
            // SKU.
            skuInfos.add(skuInfoVO)
        }

        // Order-level fields are copied as they are, with type stored as defaultDisplayMode,
        // addonUiConfig as stacking and addonOrderButton as addonSelectedOrderButton.
        return AddonOrder2(
                skuInfos = skuInfos,
                isSelected = addonOrders.isSelected,
                addonTitle = addonOrders.addonTitle,
                defaultDisplayMode = addonOrders.type,
                addOnNotice = addonOrders.addOnNotice,
                filterSku = addonOrders.filterSku,
                daInfo = addonOrders.daInfo,
                addonOrderTitle = addonOrders.addonOrderTitle,
                addonSkuToMainOrder = addonOrders.addonSkuToMainOrder,
                addonScene = addonOrders.addonScene,
                recommendScene = addonOrders.recommendScene,
                recommentSessionId = addonOrders.recommentSessionId,
                stacking = addonOrders.addonUiConfig,
                addonSelectedOrderButton = addonOrders.addonOrderButton,
                addonDisplayProductId = addonOrders.addonDisplayProductId
        )
    }

    /**
     * Fallback price for SKUs with no price: every argument is a fixed constant, so each call
     * builds a new SkuPrice from the same values.
     */
    private fun getDefaultSkuPrice() = SkuPrice(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            15,
            14,
            11,
            12,
            false,
            null,
            null,
            null
    )
}
