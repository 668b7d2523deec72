/*
 * Converts checkout bill DTOs into the UI models that show shop orders, delivery groups and sku
 * cards. buildAggregationModule tags each main order with the index of the aggregation that lists
 * its id and gathers non-gift skus by uniqueKey. For each aggregation it narrows the shop orders
 * to that aggregation's main orders, moves qualifying gifts to the shop order whose seller matches
 * their master sku, and passes each shop order to buildShopOrderInfo. buildOrderBill takes the
 * same per-shop path without grouping and without a master map. buildShopOrderInfo turns each main
 * order into a DeliveryState whose cards come from buildSkuItem and buildMasterSkuMap, arranged by
 * the GenType gift mode. The aggregation path writes aggregationIndex and matchedSellerId into the
 * input DTOs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AggregationInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew

/**
 * 将 PackedSku 数据转换为 SkuInfoVO
 */
internal fun buildSkuItem(sku: PackedSku) = SkuInfoVO(
    skuId = sku.skuId,
    image = sku.image,
    productName = sku.productName,
    salePropsStr = sku.salePropsStr,
    priceStr = sku.price?.realPrice?.getPriceStr(),
    quantityLimit = OspDataMapper.buildQuantityLimit(sku),
    lowStockWarning = sku.lowStockWarning,
    quantity = OspDataMapper.resolveQuantity(sku),
    activityInfo = sku.activityInfo,
    promotionLogos = sku.promotionLogos,
    purchaseNotice = sku.purchaseNotice,
    userRight = sku.userRight,
    minBuyQuantity = sku.minBuyQuantity,
    promotionLimitQuantity = sku.promotionLimitQuantity,
    sellerId = sku.sellerId,
    promotionView = sku.promotionView,
    skuCardStyleInfo = sku.skuCardStyleInfo,
    isSingleSku = sku.isSingleSku,
    productRating = sku.productRating,
    purchaseLimitType = sku.purchaseLimitType,
    purchaseLimitToast = sku.purchaseLimitToast,
    platformLinkInfo = sku.platformLinkInfo,
    uniqueKey = sku.uniqueKey,
    discount =  sku.price?.discount,
    extraPackedSku = sku.extra,
    quantityControlInfo = sku.quantityControlInfo,
    extendInfo = sku.skuCardExtendInfo,
    giftFrom = sku.giftFrom,
    authorId = sku.authorId,
    complianceLabels = sku.complianceLabels,
    unitPriceDescription = sku.price?.unitPriceDescription,
    stock = sku.stock,
    insuranceModule = sku.insuranceModule,
    pfPriceDescription = sku.price?.pFandPriceDesc,
    safetyModule = sku.safetyModule,
    productSalesModeMainSkuList = sku.productSaleModes,
    comboSubSkuExpression = sku.comboSubSkuExpression,
    snsInfo = sku.snsInfo,
    snsDisplayInfo = sku.snsDisplayInfo,
).apply {
    // These price display fields are set as properties after construction, and all of them are
    // null when sku.price is null.
    originalPrice = sku.price?.originalPrice
    originalPriceVal = sku.price?.originalPriceVal
    originalPriceColor = sku.price?.originalPriceColor
    originalPriceFont = sku.price?.originalPriceFont
    discountColor = sku.price?.discountColor
    discountFont = sku.price?.discountFont
    frontLoadDiscount = sku.price?.frontLoadDiscount
    productId = sku.productId
    skuPrice = sku.price
    bcmStandardTrack = sku.bcmStandardTrack
    promotionSellingPoint = sku.promotionSellingPoint
    salesAndRatingPrompt = sku.salesAndRatingPrompt
    promptType = sku.promptType
    productSales = sku.productSales
    rangePrice = sku.rangePrice
    singlePriceItem = sku.singlePrice
    promotionLabel = sku.price?.priceLabels
    // priceVal comes from the same realPrice as priceStr in the constructor, so both are null when
    // price or realPrice is missing.
    priceVal = sku.price?.realPrice?.getPriceVal()
    extendInfo = sku.skuCardExtendInfo
    skuCardLayoutType = sku.skuCardLayoutType
}

/**
 * 根据 MASTER_SKU_KEYS 构建 masterSkuMap
 */
internal fun buildMasterSkuMap(
    sku: PackedSku,
    masterListMap: HashMap<String, PackedSku>?
): HashMap<String, SkuInfoVO> {
    // Returns a new empty map rather than null when there is nothing to look up, so callers can
    // assign the result directly.
    if (masterListMap.isNullOrEmpty()) return HashMap()

    // Only gift cards of style type 4 get a master-sku map; every other style, and a missing style
    // info, yields an empty map.
    val isStyle4 = sku.skuCardStyleInfo?.skuCardStyleType == 4
    if (!isStyle4) return HashMap()

    val resultMap = HashMap<String, SkuInfoVO>()
    // Keys that are absent from masterListMap, or that map to null, are skipped, and a key listed
    // twice only rebuilds the same entry. Each value is a fresh SkuInfoVO from buildSkuItem.
    sku.masterSkuKeys?.forEach { masterKey ->
        if (masterListMap.containsKey(masterKey)) {
            masterListMap[masterKey]?.let { masterSku ->
                resultMap[masterKey] = buildSkuItem(masterSku)
            }
        }
    }
    return resultMap
}

/**
 * 构建 AggregationOrderModule
 */
internal fun buildAggregationModule(
    data: BillInfoData,
    isChooseAll: Boolean,
    orderList: List<ShopOrderNew>,
    aggregationInfos: List<AggregationInfo>,
    giftType: GenType
): AggregationOrderModule {
    // Step 0: 填充 orderList mainOrderInfo 的 aggregationIndex
    val aggregationIndexMap = mutableMapOf<String?, Int>()
    // Maps each main order id to the position of the aggregation that lists it; if several
    // aggregations list the same id, the later index overwrites the earlier one.
    aggregationInfos.forEachIndexed { index, aggInfo ->
        aggInfo.mainOrderIds?.forEach { mainOrderId ->
            aggregationIndexMap[mainOrderId] = index
        }
    }
    // Writes the index into the input DTOs in place, and main orders that no aggregation lists get
    // -1, so they join no aggregation below. Example: ids A and B in aggregation 0 and C in
    // aggregation 1 give A=0, B=0, C=1, and an unlisted D=-1.
    for (shopOrder in orderList) {
        shopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
            val orderId = mainOrderInfo.mainOrderId
            val index = aggregationIndexMap[orderId] ?: -1
            mainOrderInfo.aggregationIndex = index
        }
    }

    // Holds the non-gift skus of every shop order, keyed by uniqueKey. It is built once before the
    // per-aggregation loop, so a gift can find a master sku held in any shop order or aggregation.
    // A later sku with the same key replaces an earlier one.
    val masterListMap = HashMap<String, PackedSku>()
    for (order in orderList) {
        order.mainOrderInfos?.forEach { mainOrderInfo ->
            mainOrderInfo.packedSkus?.filter { !it.isGiftSku }?.forEach {
                if(it.uniqueKey != null) {
                    masterListMap[it.uniqueKey] = it
                }
            }
        }
    }

    val aggregationOrderVOList = mutableListOf<AggregationOrderVO>()
    // Each aggregation yields at most one AggregationOrderVO, built from its own copies of the
    // shop orders.
    aggregationInfos.forEachIndexed { index, aggregationInfo ->
        val mainOrderList = mutableListOf<ShopOrderNew>()

        // Step 1: 将order及其中的mainOrderInfo，归属到index相同的aggregation
        for (shopOrder in orderList) {
            // A shop order joins this aggregation when any of its main orders carries this index,
            // so a shop split over two aggregations appears in both. A null mainOrderInfos never
            // matches.
            shopOrder.mainOrderInfos?.any { it.aggregationIndex == index }?.let { isMatch ->
                if (isMatch) {
                    mainOrderList.add(shopOrder)
                }
            }
        }

        // Step 2: 将mainOrderList，通过aggregatedIndex归属到相应的aggregation下
        val mainOrderListEach = mainOrderList.map { shopOrder ->
            shopOrder.copy(
                mainOrderInfos = shopOrder.mainOrderInfos?.filter {
                    // The copy keeps only this aggregation's main orders; the list is new, but its
                    // MainOrderInfo objects are the same instances as in the input.
                    it.aggregationIndex == index
                }
            )
        }

        // Step 3: 收集有效的赠品分组（不包括子赠品）
        val nonSubGiftSkuMap = mutableListOf<PackedSku>()
        // Collects gifts to show as independent items. A gift qualifies when it is not style 4. A
        // style-1 or style-3 gift qualifies only when none of its master keys resolves to a master
        // with the gift's own sellerId; a null masterSkuKeys also qualifies. A qualifying gift is
        // kept only if its first master key resolves in masterListMap, and it is then tagged with
        // that master's seller. Example: a style-1 gift of seller S1 whose master is also from S1
        // is left out; if the master is from S2, the gift is kept with matchedSellerId S2. The
        // list is filled as a side effect inside the chain.
        mainOrderListEach
            .flatMap { shopOrder ->
                shopOrder.mainOrderInfos?.flatMap { mainOrderInfo ->
                    mainOrderInfo.packedSkus?.filter { sku ->
                        sku.isGiftSku &&
                                sku.skuCardStyleInfo?.skuCardStyleType != 4 &&
                                ((sku.skuCardStyleInfo?.skuCardStyleType != 1 &&
                                        sku.skuCardStyleInfo?.skuCardStyleType != 3) || sku.masterSkuKeys?.any {
                            sku.sellerId == masterListMap[it]?.sellerId // 子赠品与主品共享订单且不是子赠品不能设置为独立赠品
                        }?.not() != false)
                    }?.mapNotNull { sku ->
                        sku.masterSkuKeys?.firstOrNull()?.let { firstKey ->
                            if (masterListMap.containsKey(firstKey)) {
                                // matchedSellerId is written into the gift DTO itself. Step 4 uses
                                // this value, not the gift's own sellerId, to choose the receiving
                                // shop order.
                                masterListMap[firstKey]?.let { masterSku ->
                                    sku.matchedSellerId = masterSku.sellerId
                                    nonSubGiftSkuMap.add(sku)
                                }
                            }
                        }
                    } ?: emptyList()
                } ?: emptyList()
            }

        // Step 4: 处理未匹配的订单，将其 packedSkus 中的赠品移除
        val secondaryOrderListEach = if (nonSubGiftSkuMap.isNotEmpty()) {
            // Collected gifts are removed from every main order by skuId, so any packed sku that
            // shares such a skuId is removed too. Gifts with a null skuId do not enter the key
            // list.
            val nonSubGiftSkuKeyList = nonSubGiftSkuMap.mapNotNull { it.skuId }
            mainOrderListEach.map { shopOrder ->
                val orderSellerId = shopOrder.sellerId
                // Each main order is rebuilt as a new MainOrderInfo from the fields listed below;
                // any field not passed keeps the class's default.
                shopOrder.copy(mainOrderInfos = shopOrder.mainOrderInfos?.map { mainOrderInfo ->
                    val updatedSkus = mutableListOf<PackedSku>()
                    // 移除未匹配订单的赠品 packedSkus
                    mainOrderInfo.packedSkus?.let { packedSkus ->
                        updatedSkus.addAll(packedSkus.filter { it.skuId !in nonSubGiftSkuKeyList })
                    }

                    // 每个主订单都从剩余的赠品中重新查找匹配项
                    val iterator = nonSubGiftSkuMap.iterator()
                    // Removing each gift once it is placed means a gift goes only to the first
                    // main order, in shop-then-main-order sequence, whose shop sellerId equals its
                    // matchedSellerId. It is appended after the remaining skus. If no shop order
                    // in this aggregation has the matched seller, the gift is removed from its
                    // original order and not re-added.
                    while (iterator.hasNext()) {
                        val sku = iterator.next()
                        if (sku.matchedSellerId == orderSellerId) {
                            updatedSkus.add(sku)
                            iterator.remove()
                        }
                    }

                    // 将子赠品未归属到主订单底下的，归属到主订单底下
                    MainOrderInfo(
                        warehouseId = mainOrderInfo.warehouseId,
                        packedSkus = updatedSkus,
                        reachable = mainOrderInfo.reachable,
                        unreachableReason = mainOrderInfo.unreachableReason,
                        logistics = mainOrderInfo.logistics,
                        selectedLogisticsServiceId = mainOrderInfo.selectedLogisticsServiceId,
                        multiLogisticsPanelInfo = mainOrderInfo.multiLogisticsPanelInfo,
                        warehouseTag = mainOrderInfo.warehouseTag,
                        shippingTitle = mainOrderInfo.shippingTitle,
                        mainOrderId = mainOrderInfo.mainOrderId,
                        availableInfo = mainOrderInfo.availableInfo,
                        logisticsExpressionModule = mainOrderInfo.logisticsExpressionModule,
                        logisticsPanelModule = mainOrderInfo.logisticsPanelModule,
                        freeShippingAddonPanel = mainOrderInfo.freeShippingAddonPanel,
                        isPudoLogisticsServiceSelected = mainOrderInfo.isPudoLogisticsServiceSelected,
                        selectedPudoId = mainOrderInfo.selectedPudoId
                    )
                })
            }.filter { shopOrder ->
                // 过滤掉已经没有商品的订单
                val nonEmptyMainOrderInfos = shopOrder.mainOrderInfos?.filter {
                    // A shop order is kept when at least one of its main orders still has packed
                    // skus, as judged by CollectionUtils.isNotEmpty. Empty main orders inside a
                    // kept shop order stay in its list.
                    CollectionUtils.isNotEmpty(it.packedSkus)
                }
                CollectionUtils.isNotEmpty(nonEmptyMainOrderInfos) && nonEmptyMainOrderInfos != null
            }
        }else{
            // With no independent gifts, the per-aggregation copies are used unchanged and no gift
            // moves.
            mainOrderListEach
        }
        // Step 5: 调用 buildShopOrderInfo 处理逻辑
        val shopOrderInfoByMainOrderId = secondaryOrderListEach.map { shopOrder ->
            buildShopOrderInfo(
                shopOrder, isChooseAll,
                giftType,
                data.settings?.mainOrderSetting,
                masterListMap, // 传递本地构建的 masterListMap
            )
        }

        // Aggregations left with no shop orders are omitted, so positions in the output list can
        // differ from indices in aggregationInfos. A null skuNum becomes a skuCountTotal of 0.
        if (shopOrderInfoByMainOrderId.isNotEmpty()) {
            // Step 8: 构建并添加 AggregatedOrderVO
            val aggregationOrderVO = AggregationOrderVO(
                aggregationTitle = aggregationInfo.aggregationTitle,
                aggregationRichTitle = aggregationInfo.aggregationRichTitle,
                shopOrderInfoList = shopOrderInfoByMainOrderId,
                logistics = aggregationInfo.logistics,
                logisticsTitle = aggregationInfo.logisticsTitle,
                itemQuantityDesc = aggregationInfo.itemQuantityDesc,
                productPanelTitle = aggregationInfo.productPanelTitle,
                logisticsExpressionModule = aggregationInfo.logisticsExpressionModule,
                disableLogisticsAreaPage = aggregationInfo.disableLogisticsAreaPage,
                mainOrderAggregateLogistic = aggregationInfo.mainOrderAggregateLogistic,
                fulfillTitle = aggregationInfo.fulfillTitle,
                freeShippingAddonPanel = aggregationInfo.freeShippingAddonPanel,
                addonDescInfo = aggregationInfo.addonDescInfo,
                purchaseRewardBanner = aggregationInfo.purchaseRewardBanner,
                daInfo = aggregationInfo.daInfo,
                groupShopBill = aggregationInfo.groupShopBill,
                skuCountTotal = aggregationInfo.skuNum ?: 0,
                shipmentTypeTitle = aggregationInfo.shipmentTypeTitle,
                groupSubTitle = aggregationInfo.groupSubTitle
            )
            aggregationOrderVOList.add(aggregationOrderVO)
        }

    }

    // These values are set after the loop because the total count is known only then. cachedIndex
    // holds the number of built aggregations and cachedPosition holds each one's position.
    // Example: three VOs all get cachedIndex 3, with positions 0, 1 and 2.
    val size = aggregationOrderVOList.size
    aggregationOrderVOList.forEachIndexed { index, item ->
        item.cachedIndex = size
        item.cachedPosition = index
    }

    // The first constructor argument is passed as null; only the aggregation list is filled here.
    return AggregationOrderModule(null, aggregationOrderVOList = aggregationOrderVOList)
}

/**
 * 构建 ShopOrderInfo - 将 DTO 转换为 UI 数据模型
 * @param shopOrder DTO 数据
 * @param isChooseAll 是否全选
 * @param masterListMap 已经构建好的 masterListMap
 */
internal fun buildShopOrderInfo(
    shopOrder: ShopOrderNew,
    isChooseAll: Boolean,
    giftType: GenType = GenType.GEN_TYPE_DEFAULT,
    mainOrderSetting: MainOrderSetting? = null,
    masterListMap: HashMap<String, PackedSku>? = null,
    taichiMultiMainOrderV2:Int = 0
): ShopOrderInfo {
    // 2. 构建 deliveryStateList
    val deliveryStateList = mutableListOf<DeliveryState>()
    // A null mainOrderInfos leaves deliveryStateList empty, so the ShopOrderInfo is built with no
    // delivery states.
    shopOrder.mainOrderInfos?.let { mainOrderInfoList ->
        val productType = shopOrder.productType

        val phoneCredit = shopOrder.phoneCredit


        for (mainOrderInfo in mainOrderInfoList) {
            val sellerId = shopOrder.sellerId
            // The shop-level total discount is shown only when the shop has exactly one main
            // order, with "0" when shopBill or totalDiscount is null. With two or more main
            // orders, every delivery state gets an empty discount string.
            val discount = if (shopOrder.mainOrderInfos?.size == 1) shopOrder.shopBill?.totalDiscount ?: "0" else ""

            val targetLogisticId = mainOrderInfo.selectedLogisticsServiceId
            // The selected logistics entry falls back in order: the entry whose id equals
            // selectedLogisticsServiceId, then the first with isDefault true, then the first
            // entry. It is null when the list is null or empty.
            val selectLog = mainOrderInfo.logistics?.firstOrNull {
                it.logisticsServiceId == targetLogisticId
            } ?: mainOrderInfo.logistics?.firstOrNull {
                it.isDefault == true
            } ?: mainOrderInfo.logistics?.let {
                it.firstOrNull()
            }

            // 构建 skuInfoList
            val skuInfoList = mutableListOf<SkuInfoVO>()

            // Filled only in the GEN_TYPE_SUB_GIFT2 branch; in other gift modes the DeliveryState
            // gets this list empty.
            val giftSkuInfoList = mutableListOf<GiftSkuInfo>()
            when (giftType) {
                // In this mode all gifts of the main order go into one GiftSkuInfo list, which is
                // attached to a single sku card rather than to the DeliveryState.
                GenType.GEN_TYPE_SUB_GIFT -> {
                    // 子赠品方案
                    val packedSkus = mainOrderInfo.packedSkus
                    val giftSkuInfos = mutableListOf<GiftSkuInfo>()

                    // 是否所有商品都是赠品
                    val isAllGift = packedSkus?.all { it.isGiftSku } == true

                    // When every sku is a gift, style-1 gift cards are left out of skuInfoList;
                    // otherwise every sku gets a card. Each gift still gets a GiftSkuInfo whatever
                    // its style. isAllGift is true for an empty list, because all() holds
                    // vacuously, and false for a null one.
                    packedSkus?.forEach { packedSku ->
                        // 构建 skuInfoList（全为赠品时过滤样式 1 的赠品）
                        if (!isAllGift || packedSku.skuCardStyleInfo?.skuCardStyleType != 1) {
                            skuInfoList.add(buildSkuItem(packedSku))
                        }

                        // 收集 giftSkuInfos
                        if (packedSku.isGiftSku) {
                            // On the buildOrderBill path masterListMap is null, so this map is
                            // always empty there; elsewhere it is filled only for style-4 gifts.
                            val subskuid = buildMasterSkuMap(packedSku, masterListMap)
                            giftSkuInfos.add(
                                GiftSkuInfo(
                                    image = packedSku.image,
                                    productName = packedSku.productName,
                                    promotionLogos = packedSku.promotionLogos,
                                    skuName = packedSku.salePropsStr,
                                    giftTitle = packedSku.skuCardStyleInfo?.titleLightText,
                                    quantity = OspDataMapper.resolveQuantity(packedSku),
                                    price = packedSku.price?.realPrice?.getPriceStr(),
                                    originalPrice = packedSku.price?.originalPrice,
                                    giftStyle = packedSku.skuCardStyleInfo?.skuCardStyleType,
                                    productSalesModeMainSkuMap = subskuid,
                                    giftFrom = packedSku.giftFrom
                                )
                            )
                        }
                    }

                    // 如果所有商品都是赠品，设置 subGiftList 到第一个商品上
                    if (isAllGift) {
                        // With only gifts, the list goes on the first card, and nowhere if there
                        // are no cards. Otherwise it goes on the last card whose isPrimary is
                        // false, and it is dropped if no such card exists.
                        skuInfoList.firstOrNull()?.giftSkuInfos = giftSkuInfos
                    } else {
                        skuInfoList.lastOrNull { !it.isPrimary }?.giftSkuInfos = giftSkuInfos
                    }
                }

                // Every sku gets its own card, in order. Gifts also get a GiftSkuInfo collected
                // for the DeliveryState, and their card carries the same master-sku map.
                GenType.GEN_TYPE_SUB_GIFT2 -> {
                    // 新子赠品方案
                    mainOrderInfo.packedSkus?.forEach { packedSku ->
                        var subSkuMap = HashMap<String, SkuInfoVO>()
                        if (packedSku.isGiftSku) {
                            subSkuMap = buildMasterSkuMap(packedSku, masterListMap)
                            giftSkuInfoList.add(
                                GiftSkuInfo(
                                    image = packedSku.image,
                                    productName = packedSku.productName,
                                    promotionLogos = packedSku.promotionLogos,
                                    skuName = packedSku.salePropsStr,
                                    giftTitle = packedSku.skuCardStyleInfo?.titleLightText,
                                    quantity = OspDataMapper.resolveQuantity(packedSku),
                                    price = packedSku.price?.realPrice?.getPriceStr(),
                                    originalPrice = packedSku.price?.originalPrice,
                                    giftStyle = packedSku.skuCardStyleInfo?.skuCardStyleType,
                                    productSalesModeMainSkuMap = subSkuMap,
                                    giftFrom = packedSku.giftFrom
                                )
                            )
                        }

                        val skuItem = buildSkuItem(packedSku)
                        if (packedSku.isGiftSku) {
                            // For non-gift skus subSkuMap stays empty and is not copied onto the
                            // card.
                            skuItem.productSalesModeMainSkuMap = subSkuMap
                        }
                        skuInfoList.add(skuItem)
                    }
                }
                else ->{
                    // Default mode: one card per packed sku, with no gift grouping.
                    mainOrderInfo.packedSkus?.forEach { packedSku ->
                        skuInfoList.add(buildSkuItem(packedSku))
                    }
                }
            }


            // 构建 DeliveryState
            deliveryStateList.add(
                DeliveryState(
                    sellerId = sellerId,
                    warehouseId = mainOrderInfo.warehouseId,
                    isChooseAll = isChooseAll,
                    logisticsList = mainOrderInfo.logistics,
                    selectLogistics = selectLog,
                    multiLogisticsPanelInfo = mainOrderInfo.multiLogisticsPanelInfo,
                    isShowSelectLogistics = mainOrderInfo.reachable ?: false,
                    unreachableReason = mainOrderInfo.unreachableReason,
                    skuInfoList = skuInfoList,
                    discount = discount,
                    productType = productType,
                    phoneCredit = phoneCredit,
                    warehouseTag = mainOrderInfo.warehouseTag,
                    shippingTitle = mainOrderInfo.shippingTitle,
                    mainOrderId = mainOrderInfo.mainOrderId,
                    availableInfo = mainOrderInfo.availableInfo,
                    logisticsExpressionModule = mainOrderInfo.logisticsExpressionModule,
                    logisticsPanelModule = mainOrderInfo.logisticsPanelModule,
                    selectedLogisticsId = mainOrderInfo.selectedLogisticsServiceId,
                    mainOrderSetting = mainOrderSetting, // 注入 MainOrderSetting 配置
                    freeShippingAddonPanel = mainOrderInfo.freeShippingAddonPanel,
                    isPudoLogisticsServiceSelected = mainOrderInfo.isPudoLogisticsServiceSelected,
                    selectedPudoId = mainOrderInfo.selectedPudoId
                ).apply {
                    // Set after construction; in modes other than GEN_TYPE_SUB_GIFT2 this is the
                    // empty list.
                    this.giftSkuInfos = giftSkuInfoList
                }
            )
        }
    }

    // 3. 构建 ShopOrderInfo
    val shopOrderInfo=  ShopOrderInfo(
        sellerId = shopOrder.sellerId,
        shopLogo = shopOrder.seller?.avatar,
        shopName = shopOrder.seller?.name,
        sellerInfoClickable = shopOrder.sellerInfoClickable,
        deliveryStateList = deliveryStateList,  // 包含 DeliveryState
        shopBill = shopOrder.shopBill,
        shopPromotionCacheKey = shopOrder.shopPromotionCacheKey,
        shopPromotion = shopOrder.bannerPromotionActivity,
        couponSchema = shopOrder.couponSchema,
        storeOfficialLabel = shopOrder.seller?.storeLabel?.officialLabel,
        isBlockedSeller = shopOrder.seller?.isHide ?: false,
        title = shopOrder.title,
        expandAllTitle = shopOrder.expandAllTitle,
        sellerText = shopOrder.sellerText,
        itemText = shopOrder.itemText,
        shopOrderStarling = shopOrder.shopOrderStarling,
        isPartialMain = taichiMultiMainOrderV2 == 2,
        isMultiMainOrderV2 = taichiMultiMainOrderV2 == 1,
        mainOrderSetting = mainOrderSetting  // 注入 MainOrderSetting 配置
    ).apply {
        // 设置 DeliveryState 的 shopOrderInfo 引用
        deliveryStateList.forEach { it.shopOrderInfo = this }
    }

    // sub_gift2 场景，需要将 subInfos 挂到主商品上做展示
    if(giftType==GenType.GEN_TYPE_SUB_GIFT2) {
        // Rebuilds the shop-level card list for GEN_TYPE_SUB_GIFT2. For each delivery state in
        // order, it takes the cards whose isPrimary is false, followed by that state's style-4
        // cards.
        val newSkuInfoList = mutableListOf<SkuInfoVO>()
        // Holds style-1 and style-3 gifts from delivery states that have no non-primary card,
        // until a collected non-primary card can take them.
        val masterSkuGiftList = mutableListOf<GiftSkuInfo>()
        deliveryStateList.forEach { deliveryState ->
            val masterSkuList=deliveryState.skuInfos.filter { !it.isPrimary }
            newSkuInfoList.addAll(masterSkuList)
            //主商品的赠品如果是展示在一起的，需要绑定该主商品，否则等待其他展示独立赠品的商品绑定
            val subGiftList=deliveryState.giftSkuInfos?.filter{it.giftStyle==1||it.giftStyle==3}?: emptyList()
            // These gifts replace, rather than extend, the giftSkuInfos of the state's last
            // non-primary card.
            if (CollectionUtils.isNotEmpty(subGiftList)){
                if (masterSkuList.lastOrNull()!=null){
                    masterSkuList.lastOrNull()?.giftSkuInfos=subGiftList
                } else{
                    masterSkuGiftList.addAll(subGiftList)
                }
            }

            //追加样式 4 的子赠品商品
            val secondarySkuList=deliveryState.skuInfos.filter { it.skuCardStyleInfo?.skuCardStyleType==4 }
            newSkuInfoList.addAll(secondarySkuList)

            // Carried gifts are appended to the last non-primary card collected so far, which may
            // belong to an earlier delivery state. Example: state A has non-primary card X; state
            // B has none and a style-1 gift G, so G is added after X's existing gifts. If no such
            // card has been collected yet, the gifts wait for a later state.
            if(CollectionUtils.isNotEmpty(masterSkuGiftList)){
                newSkuInfoList.lastOrNull { !it.isPrimary }?.let {
                    val newGiftList= mutableListOf<GiftSkuInfo>()
                    it.giftSkuInfos?.let{giftList->
                        newGiftList.addAll(giftList)
                    }
                    newGiftList.addAll(masterSkuGiftList)
                    it.giftSkuInfos=newGiftList
                    masterSkuGiftList.clear()
                }
            }


        }
        // Only this mode assigns shopOrderInfo.skuInfos in this function.
        shopOrderInfo.skuInfos= newSkuInfoList

    }

    // Runs after the regrouping, in every gift mode: each card in each delivery state gets the
    // shop's banner promotion.
    deliveryStateList.forEach { deliveryState ->
        deliveryState.skuInfos.forEach { sku ->
            sku.shopPromotionActivity=shopOrder.bannerPromotionActivity
        }
    }


    return shopOrderInfo
}

/**
 * 构建OrderBill
 */
internal fun buildOrderBill(
    data: BillInfoData,
    isChooseAll: Boolean,
    shopOrderStarlingList: List<ShopOrderNew>,
    giftType: GenType
): ShopModuleVO {
    // 构建 shippingMethodTitle
    val starling = data.starlingTexts
    // Null when starlingTexts or its shippingMethodTitle is missing.
    val shippingMethodTitle = starling?.shippingMethodTitle?.text


    // 构建 ShopOrderInfoList
    val shopOrderInfoList = shopOrderStarlingList.map { shopOrderStarling ->
        buildShopOrderInfo(shopOrderStarling, isChooseAll, giftType, data.settings?.mainOrderSetting)
    }

    // On this ungrouped path every shop order becomes a ShopOrderInfo with no masterListMap, so
    // gift cards get empty master-sku maps. The default taichiMultiMainOrderV2 of 0 leaves
    // isPartialMain and isMultiMainOrderV2 false.
    return ShopModuleVO(
        shippingMethodTitle = shippingMethodTitle,
        shopOrderInfoObjList = shopOrderInfoList,
        null,
    )
}
