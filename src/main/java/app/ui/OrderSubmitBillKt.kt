/*
 * Builds tracking and submit-parameter maps from a BillInfoData, makes a reduced copy of it,
 * filters and groups its main orders by availability, and answers yes/no questions about chunked
 * refresh, popups, versions and the user's region. Most helpers walk the same tree: newShopOrders,
 * then each order's mainOrderInfos, then each main order's packedSkus. isMainOrderAvailable is the
 * shared availability rule for filterAvailableShopOrders and groupMainOrdersBySeller, and
 * getBcmMultiverseIds reaches it through filterAvailableShopOrders. buildSubmitParams calls
 * getFirstPackedSku and joinUnitPriceDescriptions, then layers many da info maps into one result,
 * where later writes replace earlier keys. State is shared in two places:
 * filterAvailableShopOrders rewrites mainOrderInfos on the bill it is given, and
 * buildRecommendLogisticsParams sets a flag on the view model.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.CampaignInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkText
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspSecondaryRefreshByChunkOpt
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService

import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.json.JSONObject

/**
 * Returns false both for a null list and for an empty one, because any on an empty list is false.
 */
fun hasProductTypeOne(shopOrders: List<ShopOrderNew>?): Boolean {
    return shopOrders?.any { it.productType == 1 } ?: false
}

/* Copies the bill info; the price argument of logistic rich texts is kept with an empty text */
fun stripBillInfo(billInfo: BillInfoData): BillInfoData {
    // Rebuilds the tree from shop orders down to rich texts. Every packed sku goes through
    // PackedSku.copyOf with fixed arguments. A null list at any level becomes an empty ArrayList,
    // so the copy holds empty lists where the source held nulls.
    val strippedShopOrders = billInfo.newShopOrders?.map { shopOrder ->
        ShopOrderNew.copyOf(
            shopOrder,
            shopOrder.mainOrderInfos?.map { mainOrder ->
                MainOrderInfo.create(
                    mainOrder.warehouseId,
                    mainOrder.packedSkus?.map { sku ->
                        PackedSku.copyOf(sku, null, null, null, -2049, -1)
                    } ?: arrayListOf(),
                    mainOrder.reachable,
                    mainOrder.unreachableReason,
                    mainOrder.logistics?.map { logistic ->
                        val richTexts = logistic.logisticRichTextList?.map { richText ->
                            val priceKey = "{{price}}"
                            // The price entry is read before filtering so it can be added back
                            // after the other arguments are copied. When arguments is null, both
                            // values are null and the new rich text gets null arguments.
                            val priceLink = richText.arguments?.get(priceKey)
                            val otherArgs = richText.arguments?.filter { it.key != priceKey }?.toMutableMap()
                            if (priceLink != null) {
                                // If the source had no {{price}} key, the copy has none either.
                                // Otherwise every styling field and the link carry over, so the
                                // template still finds its placeholder.
                                otherArgs?.put(
                                    priceKey,
                                    LogisticLinkText(
                                        "", priceLink.isBold, priceLink.hasUnderscore, priceLink.color,
                                        priceLink.darkColor, priceLink.isItalic, priceLink.replaceWithIcon,
                                        priceLink.iconType, priceLink.textColorType, priceLink.textFontType,
                                        priceLink.link
                                    )
                                )
                            }
                            // Only the arguments differ from the source. The template, colors and
                            // font type are passed through unchanged.
                            LogisticLinkRichText(
                                richText.template, otherArgs, richText.textColor, richText.textDarkColor,
                                richText.textColorType, richText.textFontType
                            )
                        } ?: arrayListOf()
                        // The arguments are positional and follow the constructor order. Only
                        // logisticRichTextList is replaced, by the rebuilt richTexts; every other
                        // field is the source's own value.
                        LogisticDTO(
                            logistic.deliveryOption, logistic.deliveryName, logistic.isDefault, logistic.reachable,
                            logistic.leadTime, logistic.shippingFee, logistic.originShippingFee,
                            logistic.originShippingVal, logistic.freeShipping, logistic.shippingDiscount,
                            logistic.logisticText, logistic.logisticsServiceId, logistic.deliveryMinDays,
                            logistic.deliveryMaxDays, logistic.daInfo, logistic.spendMoreForFree,
                            logistic.eventTrackInfo, logistic.promotion, logistic.hasNativePage,
                            logistic.shopifyFallbackDialog, logistic.shippingService, logistic.arrivalInfo,
                            logistic.shippingThresholdText, logistic.logisticRichText, richTexts,
                            logistic.orderCutOffNotice, logistic.logisticsDescription, logistic.isUseSkeleton
                        )
                    } ?: arrayListOf(),
                    mainOrder.selectedLogisticsServiceId,
                    mainOrder.multiLogisticsPanelInfo,
                    mainOrder.warehouseTag,
                    mainOrder.shippingTitle,
                    mainOrder.mainOrderId,
                    mainOrder.availableInfo,
                    mainOrder.logisticsExpressionModule,
                    mainOrder.logisticsPanelModule,
                    mainOrder.freeShippingAddonPanel,
                    mainOrder.isPudoLogisticsServiceSelected,
                    mainOrder.selectedPudoId
                )
            } ?: arrayListOf(),
            65503
        )
    } ?: arrayListOf()

    // Passes null and a fixed integer to copyOf. A missing promotion stays null.
    val promotion = billInfo.platformPromotion?.let { PlatformPromotion.copyOf(it, null, 66961407) }
    // The bonus module is rebuilt, not copied. Its BonusInfo gets null in the position between
    // earnBonusText and popupLayerDetailInfo, and every other field is carried over.
    val module = billInfo.bonusModule?.let { bonusModule ->
        val info = bonusModule.bonusInfo?.let { bonusInfo ->
            BonusInfo(
                bonusInfo.redeemIcon, bonusInfo.redeemTitle, bonusInfo.redeemAmount, bonusInfo.redeemCanBeUsed,
                bonusInfo.useBonusRedeem, bonusInfo.nonRedeemReason, bonusInfo.redeemInfo,
                bonusInfo.redeemAmountValue, bonusInfo.additional, bonusInfo.daInfo, bonusInfo.discountBrief,
                bonusInfo.animationIcon, bonusInfo.earnBonusText, null, bonusInfo.popupLayerDetailInfo,
                bonusInfo.bonusTitle, bonusInfo.additionalNotice
            )
        }
        BonusModule(bonusModule.title, info)
    }

    // The stripped shop orders, promotion and bonus module replace the originals. Several other
    // top-level fields are passed as null, and the trailing integers are passed as given.
    return BillInfoData.copyOf(
        billInfo, null, null, strippedShopOrders, promotion, null, null, null, module,
        -16881742, -4113, 4094
    )
}


/**
 * Takes the first sku of the first main order of the first shop order. It returns null as soon as
 * any level is null or empty, and later skus are never looked at. buildSubmitParams calls it
 * twice.
 */
fun getFirstPackedSku(billInfo: BillInfoData): PackedSku? {
    return billInfo.newShopOrders?.firstOrNull()?.mainOrderInfos?.firstOrNull()?.packedSkus?.firstOrNull()
}


/**
 * Fills the map only when count is 0; any other count returns an empty map. The real price goes
 * under original_price_value and the original price under sale_price_value. Example: realPrice
 * "12.5" and originalPriceVal null give 12.5 under both keys.
 */
fun buildPriceMap(count: Int, skuPrice: SkuPrice?): HashMap<String, Any> {
    val priceMap = hashMapOf<String, Any>()

    if (count == 0) {
        // A missing or unparseable real price becomes 0.0F, so the key is always present when
        // count is 0.
        val price = skuPrice?.realPrice?.priceVal?.toFloatOrNull() ?: 0.0F
        priceMap["original_price_value"] = price
        val originPrice = skuPrice?.originalPriceVal?.toFloatOrNull()
        // If the original price cannot be parsed, the real price is used again.
        priceMap["sale_price_value"] = originPrice ?: price
    }

    return priceMap
}

/**
 * Uses the first bill item with itemType 2. Its priceVal and currency are stored, with an empty
 * string for either one that is missing. With no items, or no item of type 2, the map is empty.
 */
fun getTaxAndCurrency(billInfo: BillInfoData?): HashMap<String, Any> {
    val billItems = billInfo?.summary?.billItems
    val addMap = hashMapOf<String, Any>()
    if (billItems != null) {
        val taxItem = billItems.find { it.itemType == 2 }
        if (taxItem != null) {
            addMap["total_tax"] = taxItem.itemPrice?.priceVal ?: ""
            addMap["currency"] = taxItem.itemPrice?.currency ?: ""
        }
    }
    return addMap
}

/* Build extra tracking params from transferParams */
fun buildTrackParams(transferParams: HashMap<String, Any>?): HashMap<String, Any> {
    // trackParams is always present and always carries previous_page "order_submit". Only the
    // listed keys are copied from transferParams, keys with null values are skipped, and biz_type
    // goes at the top level instead. Example: {source: "cart", foo: 1, biz_type: 3} gives
    // trackParams with previous_page and source, plus biz_type 3; foo is dropped.
    val trackMap = hashMapOf<String, Any>()
    val dInfo = JSONObject()
    dInfo.put("previous_page", "order_submit")
    val paramKeys = listOf(
        "source", "source_from", "product_source", "cart_entrance",
        "enter_from", "enter_from_info", "enter_method", "traffic_source_list",
        "template_id", "enter_from_merge", "source_page_type", "entrance_info",
        "source_module"
    )
    if (transferParams != null) {
        paramKeys.forEach { key ->
            val value = transferParams[key]
            if (value != null) {
                dInfo.put(key, value)
            }
        }
    }
    trackMap["trackParams"] = dInfo.toJsonString()
    if (transferParams != null) {
        val bizType = transferParams["biz_type"]
        if (bizType != null) {
            trackMap["biz_type"] = bizType
        }
    }
    return trackMap
}

/**
 * Returns the same ShopOrderNew objects it is given and overwrites their mainOrderInfos with only
 * the available main orders. The caller's bill is therefore changed after this runs. An order with
 * no available main order is left out of the result, and its list in the bill stays as it was.
 */
fun filterAvailableShopOrders(billInfo: BillInfoData): List<ShopOrderNew> {
    val filteredOrders = mutableListOf<ShopOrderNew>()
    
    billInfo.newShopOrders?.forEach { order ->
        val availableMainOrders = order.mainOrderInfos?.filter { mainOrder ->
            isMainOrderAvailable(mainOrder)
        } ?: emptyList()
        
        if (availableMainOrders.isNotEmpty()) {
            // Keep the order but only include available main orders
            order.mainOrderInfos = availableMainOrders
            filteredOrders.add(order)
        }
    }
    
    return filteredOrders
}

/* Collects the selected campaign ids and types from the platform promotion da info */
@OptIn(ExperimentalStdlibApi::class)
fun getCampaignInfo(billInfo: BillInfoData): Map<String, String>? {
    // Returns null early when there is no da info, or when parseMap gives null for it.
    val daInfo = billInfo.platformPromotion?.daInfo ?: return null
    val daInfoMap: Map<String, Any?> = JsonUtils3.parseMap(daInfo) ?: return null
    // The campaign list is taken as the string form of the selected_activity_da_infos value, then
    // read back with Gson.
    val campaignList = daInfoMap["selected_activity_da_infos"]?.toString()

    val campaignInfos = try {
        val gson = JsonUtils3.getGson()
        val configGetter = ServiceLocator9.getConfig()
        // Both branches describe List<CampaignInfo>; the config flag only picks how the reflective
        // Type is built. A null config uses the TypeToken form.
        val campaignListType: Type = if (configGetter != null && configGetter.kotlinTypeOfEnable) {
            typeOf<List<CampaignInfo>>().javaType
        } else {
            object : TypeToken<List<CampaignInfo>>() {}.type
        }
        // The as? cast turns a result that is not a list into null instead of throwing.
        GsonProtectorUtils.fromJson(gson, campaignList, campaignListType) as? List<CampaignInfo>
    } catch (e: s) {
        null
    }
    
    // A null or empty campaign list returns null, so callers never get a map holding empty
    // strings.
    if (campaignInfos.isNullOrEmpty()) return null
    
    // Ids and types are joined in the same order, so the nth entries belong together. Example:
    // campaigns (11, type 1) and (12, type 3) give "11,12" and "1,3".
    val campaignIds = campaignInfos.map { it.campaignId }.joinToString(",")
    val campaignTypes = campaignInfos.map { it.campaignType }.joinToString(",")
    
    return linkedMapOf(
        "campaign_id" to campaignIds,
        "campaign_type" to campaignTypes
    )
}

/* Build submit parameters for order */
fun buildSubmitParams(
    billInfo: BillInfoData,
    data: OrderSubmitAssemViewModel,
    isShowProtectionPackage: Boolean
): HashMap<String, Any?> {
    // Key order matters here. Explicit keys are written first, and many da info maps are merged
    // afterward with putAll. A da key with the same name replaces the explicit value, and each
    // later merge replaces earlier ones.
    val billActingModel = billInfo.summary
    val summaryList = billActingModel?.billItems
    val totalPrice = billActingModel?.total
    
    // This one map is used twice. First it gathers the fee items of types 4 and 5 and is
    // serialized to JSON; then it is cleared and refilled with every item type for the summary
    // JSON.
    val hashMap = hashMapOf<String, String>()
    summaryList?.forEach { item ->
        val type = item.itemType
        when (type) {
            4, 5 -> {
                // If several items share a type, the last one wins.
                hashMap[BillFeeKeys.getFeeKey(type)] = item.itemPrice?.priceStr ?: ""
            }
            else -> {}
        }
    }
    // Must be serialized before the clear below, or discount_info would lose these fees.
    val discountInfoParams = JsonUtils3.toJson(hashMap)
    
    hashMap.clear()
    //計算各項金額
    summaryList?.forEach { item ->
        val type = item.itemType
        if (type != null) {
            // Every item with a type is stored under its type number as a string; items with a
            // null type are skipped. Example: type 1 "$10" and type 3 "$2" give
            // {"1":"$10","3":"$2"}.
            hashMap[type.toString()] = item.itemPrice?.priceStr ?: ""
        }
    }

    val paymentSummary = billInfo.paymentSummary
    if (paymentSummary != null) {
        // Without the empty check, a summary with a null id would match when no payment method is
        // selected, since null equals null.
        val currentPayment = paymentSummary.find { 
            !it.paymentMethodId.isNullOrEmpty() && it.paymentMethodId == data.paymentInfo?.paymentMethod?.id 
        }
        if (currentPayment != null) {
            val feeInfoList = currentPayment.billSummary?.billItems
            if (feeInfoList != null) {
                // Only the type 21 fee of the selected payment is added. It replaces a type 21
                // entry from the main summary if there is one.
                val feeItem = feeInfoList.find { it.itemType == 21 }
                if (feeItem != null) {
                    hashMap[feeItem.itemType.toString()] = feeItem.itemPrice?.priceStr ?: ""
                }
            }
        }
    }

    val summaryParams = JsonUtils3.toJson(hashMap)

    val totalPaymentStr = totalPrice?.priceVal
    // total_payment is written further down only when priceVal exists and this parse yields a
    // value.
    val totalPayment = totalPaymentStr?.let { CastFloatProtector.parseFloat(it) }
    val currency = totalPrice?.currency

    // Get the longest user rights list among all packed skus
    val user_right = billInfo.newShopOrders?.asSequence()
        ?.flatMap { shopOrder -> shopOrder?.mainOrderInfos.orEmpty() }
        ?.flatMap { mainOrder -> mainOrder?.packedSkus.orEmpty() }
        ?.mapNotNull { it?.userRight?.userRightDetails }
        ?.maxByOrNull { it.size } ?: emptyList()

    // Gives a comma-separated list of English names with no trailing comma, such as "Free
    // return,COD". An empty rights list gives "".
    val right_content = buildString {
        user_right.forEach { append("${it.nameEn},") }
        if (isNotEmpty()) deleteCharAt(length - 1) // Remove trailing comma if present
    }
    val first_category_name = billInfo.getFirstCategoryName()
    val priceUnit = joinUnitPriceDescriptions(billInfo)

    val dInfo = hashMapOf<String, Any?>()
    // The completeness booleans are written as 1 or 0.
    dInfo["is_address_deliverable"] = if (data.isAddressDeliverable) 1 else 0
    dInfo["is_delivery_info_complete"] = if (data.isDeliveryInfoComplete) 1 else 0
    dInfo["is_pay_info_complete"] = if (data.isPayInfoComplete) 1 else 0
    // Runs only in delivery mode 0 and looks only at the first main order. The selected logistic
    // is the entry whose service id equals the selected id. delivery_option falls back to 1 when
    // there is no match, and free_shipping_condition is written only when that logistic has
    // threshold text.
    if (data.deliveryMode == 0) {
        val firstOrder = billInfo.newShopOrders?.firstOrNull()?.mainOrderInfos?.firstOrNull()
        val deliveryOption = firstOrder?.logistics?.find {
            it.logisticsServiceId == firstOrder.selectedLogisticsServiceId
        }?.deliveryOption ?: 1
        dInfo["delivery_option"] = deliveryOption
        firstOrder?.logistics?.find { it.logisticsServiceId == firstOrder.selectedLogisticsServiceId }?.logisticText?.thresholdTextEn?.let {
            dInfo["free_shipping_condition"] = it
        }
    } 
    // Merged before the three summary keys below, so those keys replace any entries of the same
    // name from this map.
    dInfo.putAll(data.getSummaryDisplayMap(0))
    dInfo["discount_info"] = discountInfoParams
    dInfo["summary_info"] = summaryParams
    // summary_info and order_summary_info hold the same JSON string.
    dInfo["order_summary_info"] = summaryParams

    // Uses the first type 3 item. The shipping keys are written only when its price parses to a
    // float and it has a currency; otherwise neither key is set.
    summaryList?.find { it.itemType == 3 }?.itemPrice?.let {
        val priceVal = it.priceVal?.toFloatOrNull()
        val currency = it.currency
        if (priceVal != null && currency != null) {
            dInfo["shipping_price"] = priceVal
            dInfo["shipping_currency"] = currency
        }
    }

    totalPayment?.let {
        dInfo["total_payment"] = it
    }
    currency?.let {
        dInfo["currency"] = it
    }
    
    // Collects the parsed log extras of the first sku's activity and of each of its promotion
    // items. Entries that parse to null are skipped.
    val list = mutableListOf<Map<String, Any>>()
    val display = getFirstPackedSku(billInfo)?.activityInfo?.logExtra
    val map = JsonUtils3.parseMap(display)
    if (map != null) {
        list.add(map)
    }
    val promotionView = getFirstPackedSku(billInfo)?.promotionView
    promotionView?.promotion_items?.forEach { promotionItem ->
        val map1 = JsonUtils3.parseMap(promotionItem.log_extra)
        if (map1 != null) {
            list.add(map1)
        }
    }
    
    list.mergeLogExtras(dInfo)
    
    // The three item counts are added only when the protection package is shown.
    if (isShowProtectionPackage) {
        dInfo["expired_items_num"] = data.expiredItemsNum
        dInfo["available_items_num"] = data.availableItemsNum
        dInfo["soldout_sku_num"] = data.soldOutSkuNum
    }
    dInfo["item_cnt"] = data.itemCnt
    dInfo["sku_num"] = data.skuNum
    // A CancellationException is rethrown. Any other Throwable is swallowed, which leaves the key
    // absent.
    try {
        dInfo["first_category_name"] = first_category_name
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
    }

    // Blank content leaves rights_content unset. A failure here is reported rather than thrown.
    try {
        if (!right_content.isBlank()) {
            dInfo["rights_content"] = right_content
        }
    } catch (e: Exception) {
        ErrorReporter12.report(
            ErrorCode12.ERR33,
            RuntimeException("getUserRightContent exception: $e"),
            null
        )
    }

    // stops at the first put that replaces an existing "logo_type" value
    billInfo.newShopOrders?.firstNotNullOfOrNull { order ->
        val type = order.seller?.storeLabel?.officialLabel?.labelTypeStr
        // Worked case: the first non-blank label "A" is put and returns null, so the loop goes on.
        // The second label "B" replaces "A" and returns it, so the loop stops. With two or more
        // labels the final value is therefore the second non-blank one.
        if (type.isNullOrBlank()) null else dInfo.put("logo_type", type)
    }

    // A missing add-on order counts as 0.
    val addOnProductNum = billInfo.addonOrder?.selectedCount ?: 0
    dInfo["add_on_product_num"] = addOnProductNum // 选中的加购商品数
    dInfo["free_shipping"] = data.freeShippingCount.isNonZero() // 是否包含免邮

    // Every shop order contributes, and a missing label joins as the text "null". Example: labels
    // "1" and null give "1,null".
    val sellerLogoTypes = billInfo.newShopOrders?.map { shopOrder ->
        shopOrder.seller?.storeLabel?.officialLabel?.labelTypeStr
    }?.joinToString(",")

    sellerLogoTypes?.let {
        dInfo["seller_logo_type"] = it
    }

    // is_payment_promoted is written only when a payment method is selected and the check gives a
    // non-null answer.
    data.paymentInfo?.paymentMethod?.let {
        val promotions = it.flattenPromotions()
        promotions.isPaymentPromoted()?.let { promoted ->
            dInfo["is_payment_promoted"] = promoted
        }
    }

    // The banner's da info replaces any keys already present.
    billInfo.platformPromotion?.promotionBanner?.daInfo?.let { JsonUtils3.parseMap(it) }?.let {
        dInfo.putAll(it)
    }

    val entranceMap = data.entranceInfoMap

    /**
     * enter_from
     */
    val enterFrom = entranceMap?.let { JsonUtils3.getMapFromMap("entrance_info", it) }?.get("enter_from")

    // Always written. A missing value becomes the string "null", because toString is called on a
    // nullable value.
    dInfo["enter_from"] = enterFrom.toString()

    /**
     * source_previous_page
     */
    entranceMap?.let { JsonUtils3.getMapFromMap("entrance_info", it) }?.get("source_previous_page")?.let {
        dInfo["source_previous_page"] = it.toString()
    }

    /**
     * purchase_add_on_product_num
     */
    val addonOrder = billInfo.addonOrder
    // The number of selected add-on skus; null counts as 0.
    val selectedAddonOrders = BillInfoData.getSelectedPackedSkus(addonOrder?.packedSkus, addonOrder?.isSelected)
    dInfo["purchase_add_on_product_num"] = selectedAddonOrders?.size ?: 0

    // The bill-level da info replaces every earlier key of the same name, including the explicit
    // ones set above.
    billInfo.daInfo?.let { JsonUtils3.parseMap(it) }?.let {
        dInfo.putAll(it)
    }
    data.bcmMultiverseId?.let { dInfo["bcm_multiverse_id"] = it }

    // Null when there is no identity option, in which case neither cpf key is written. Otherwise
    // both keys get the same value.
    val isReadOnly = billInfo.identityInfo?.identityInfoOption?.let { it.value.isNotEmpty().toBitString() }

    isReadOnly?.let {
        dInfo["is_cpf_info_complete"] = it
        dInfo["is_cpf_info_complete_when_place_order"] = it
    }
    billInfo.identityInfo?.identityRequired?.let {
        dInfo["is_cpf_info_necessary"] = it.toBitString()
    }

    // Written only when at least one sku has a unit-price description.
    if (priceUnit.isNotEmpty()) dInfo["price_per_unit"] = priceUnit

    // The view model's place-order da info takes precedence; the bill's button da info is used
    // only when it is null. Only one of the two is merged.
    val ospPlaceOrderButton: String? = data.placeOrderDaInfo ?: billInfo.ospPlaceOrderButton?.daInfo
    ospPlaceOrderButton?.let { JsonUtils3.parseMap(it)?.let { map -> dInfo.putAll(map) } }
    billInfo.platformPromotion?.bonusInfo?.redeemAmountValue?.let {
        dInfo["my_bonus_amount"] = it // 我的bonus余额
    }
    // Only is_open_card and earn_bonus are taken from the promotion da info, not the whole map.
    billInfo.platformPromotion?.daInfo?.let {
        JsonUtils3.parseMap(it)?.let { daInfoMap ->
            getOrNull("is_open_card", daInfoMap)?.let {
                dInfo["is_open_card"] = it // 会员开卡状态
            }
            getOrNull("earn_bonus", daInfoMap)?.let {
                dInfo["earn_bonus"] = it // 获取bonus金额
            }
        }
    }
    // The summary da info is merged first and the selected payment's summary da info second, so
    // the payment's keys win on conflict. Payment matching uses the same non-empty id rule as
    // above.
    billInfo.summary?.daInfo?.let { JsonUtils3.parseMap(it) }?.let {
        dInfo.putAll(it)
    }
    billInfo.paymentSummary?.let { paymentSummaryList ->
        paymentSummaryList.find { paymentSummary ->
            !paymentSummary.paymentMethodId.isNullOrEmpty() && paymentSummary.paymentMethodId == data.paymentInfo?.paymentMethod?.id
        }?.billSummary?.daInfo?.let { JsonUtils3.parseMap(it)?.let { daInfo -> dInfo.putAll(daInfo) } }
    }
    // Only order_rights_cnt and order_rights_id are taken from the user-right module's da info.
    val userRightModuleInfoDaInfoMap: Map<String, Any?>? = JsonUtils3.parseMap(billInfo.userRightModuleInfo?.daInfo)
    if (userRightModuleInfoDaInfoMap != null) {
        dInfo.putNonNullPairs("order_rights_cnt" to userRightModuleInfoDaInfoMap["order_rights_cnt"])
        dInfo.putNonNullPairs("order_rights_id" to userRightModuleInfoDaInfoMap["order_rights_id"])
    }
    // Only the first selling point's da info is merged.
    billInfo.platformPromotion?.promotionSellingPoint?.firstOrNull()?.daInfo?.let {
        JsonUtils3.parseMap(it)?.let {
            dInfo.putAll(it)
        }
    }

    // The banner_text of the first carousel item is stored as benefit_type.
    billInfo.pageHeaderCarousel?.carouselContent?.firstOrNull()?.daInfo?.let {
        JsonUtils3.parseMap(it)?.let {
            it["banner_text"]?.let { bannerText ->
                dInfo["benefit_type"] = bannerText
            }
        }
    }

    return dInfo
}

/**
 * Each builder collects one JSON object per sku, keyed by item.key, separated by commas. A key is
 * returned only when its builder is non-empty after trailing commas are trimmed. stock_num gets an
 * entry for every sku; the other tags only for skus that have that field.
 */
fun buildPromotionTags(billInfo: BillInfoData?): HashMap<String, String> {
    val promotionNamesBuilder = StringBuilder("")
    val skuLabelTypesBuilder = StringBuilder("")
    val stockNumBuilder = StringBuilder("")
    val salesRatingTagBuilder = StringBuilder("")
    val productSalesBuilder = StringBuilder("")
    val productRatingsBuilder = StringBuilder("")
    val rightsTagBuilder = StringBuilder("")

    billInfo?.let {
        val platformRights = it.platformRight?.rightDetails?.joinToString(",") { detail -> detail.nameEn.toString() }
            ?.let { rights -> JsonUtils3.toJson(rights) }
        // When there are no platform rights, the string "null" followed by a comma is appended.
        // Because of that, rights_tag is present for any non-null bill.
        rightsTagBuilder.append("$platformRights,")

        it.newShopOrders?.forEach { so ->
            so.mainOrderInfos?.forEach { mo ->
                mo.packedSkus?.forEach { sku ->
                    val item = sku.buildSkuItem()

                    item.promotionLogos?.let { promotions ->
                        promotionNamesBuilder.append(JsonUtils3.toJson(hashMapOf(item.key to promotions.joinToString(","))))
                        promotionNamesBuilder.append(",")
                    }

                    item.sellingPoints?.let { skuLabels ->
                        skuLabelTypesBuilder.append(JsonUtils3.toJson(hashMapOf(item.key to skuLabels.joinToString(","))))
                        skuLabelTypesBuilder.append(",")
                    }

                    stockNumBuilder.append(JsonUtils3.toJson(hashMapOf(item.key to item.stock)))
                    stockNumBuilder.append(",")

                    item.salesRating?.let {
                        salesRatingTagBuilder.append(JsonUtils3.toJson(hashMapOf(item.key to it)))
                        salesRatingTagBuilder.append(",")
                    }

                    item.productSales?.let {
                        productSalesBuilder.append(JsonUtils3.toJson(hashMapOf(item.key to it)))
                        productSalesBuilder.append(",")
                    }

                    item.productRating?.let {
                        productRatingsBuilder.append(JsonUtils3.toJson(hashMapOf(item.key to it)))
                        productRatingsBuilder.append(",")
                    }

                    item.userRight?.let { userRight ->
                        val userRightNames = userRight.userRightDetails?.map { it.nameEn } ?: emptyList()
                        val priceRightNames = userRight.priceRightDetails?.map { it.nameEn } ?: emptyList()
                        val rightsTags = (priceRightNames + userRightNames).joinToString(",")
                        rightsTagBuilder.append(JsonUtils3.toJson(hashMapOf(item.key to rightsTags)))
                        rightsTagBuilder.append(",")
                    }
                }
            }
        }
    }

    return hashMapOf<String, String>().apply {
        // trimEnd removes every trailing comma, not only the last.
        val promotionNames = promotionNamesBuilder.toString().trimEnd(',')
        if (promotionNames.isNotEmpty()) put("product_promotion_tag", promotionNames)

        val skuLabelTypes = skuLabelTypesBuilder.toString().trimEnd(',')
        if (skuLabelTypes.isNotEmpty()) put("label_type", skuLabelTypes)

        val stockNum = stockNumBuilder.toString().trimEnd(',')
        if (stockNum.isNotEmpty()) put("stock_num", stockNum)

        val salesRatingTag = salesRatingTagBuilder.toString().trimEnd(',')
        if (salesRatingTag.isNotEmpty()) put("sales_rating_tag", salesRatingTag)

        val productSales = productSalesBuilder.toString().trimEnd(',')
        if (productSales.isNotEmpty()) put("product_sales", productSales)

        val productRatings = productRatingsBuilder.toString().trimEnd(',')
        if (productRatings.isNotEmpty()) put("product_rating", productRatings)

        val rightsTag = rightsTagBuilder.toString().trimEnd(',')
        if (rightsTag.isNotEmpty()) put("rights_tag", rightsTag)
    }
}


/**
 * Sets showRecommendLogistics on the view model as a side effect. Nothing here resets it to false,
 * so once set it stays set for later calls. It is set when any main order has more than one
 * logistic expression area.
 */
fun OrderSubmitAssemViewModel.buildRecommendLogisticsParams(): Map<String, Any> {
    var isRecommendLogisticsChosen = false
    val billInfo = this.billInfo
    billInfo?.newShopOrders?.forEach { so ->
        so.mainOrderInfos?.forEach { mo ->
            if (!showRecommendLogistics) {
                val logisticArea = mo.logisticsExpressionModule?.logisticArea

                val logisticExpressionAreas = logisticArea?.logisticExpressionAreas
                if (logisticExpressionAreas != null && logisticExpressionAreas.size > 1) {
                    showRecommendLogistics = true
                }
            }

            // The containsKey check stops a main order with no recommendation from counting as
            // chosen. Otherwise a null selected id would equal the null returned for a missing
            // key. Example: map {m1: s2} with m1 selecting s2 gives chosen 1.
            if (recommendLogisticsMap.containsKey(mo.mainOrderId)) {
                if (recommendLogisticsMap[mo.mainOrderId] == mo.selectedLogisticsServiceId) {
                    isRecommendLogisticsChosen = true
                }
            }
        }
    }
    return mapOf(
        "is_recommend_logistics_show" to if (showRecommendLogistics) 1 else 0,
        "is_recommend_logistics_chosen" to if (isRecommendLogisticsChosen) 1 else 0
    )
}

/**
 * Copies the shipping keys from the bill's da info as strings, in da info order. A leading minus
 * is dropped from discounted_shipping_price, so "-1.50" becomes "1.50". When that key is absent it
 * defaults to "0".
 */
fun getShippingPriceMap(billInfo: BillInfoData?): Map<String, String> {
    val targetMaps = linkedMapOf<String, String>()
    val daInfo = billInfo?.daInfo
    val daInfoMap = JsonUtils3.parseMap(daInfo)
    daInfoMap?.forEach { (tag, value) ->
        when (tag) {
            "shipping_price", "shipping_price_after_coupon" -> {
                targetMaps[tag] = value.toString()
            }

            "discounted_shipping_price" -> {
                val temp = value.toString()
                if (temp.startsWith('-')) {
                    targetMaps[tag] = temp.drop(1)
                } else {
                    targetMaps[tag] = temp
                }
            }
        }
    }

    if (!targetMaps.containsKey("discounted_shipping_price")) {
        targetMaps["discounted_shipping_price"] = "0"
    }

    return targetMaps
}

/**
 * Same as getShippingPriceMap, with sns_type also copied.
 */
fun getShippingPriceInfo(billInfo: BillInfoData?): Map<String, String> {
    val targetMaps = linkedMapOf<String, String>()
    val daInfo = billInfo?.daInfo
    val daInfoMap = JsonUtils3.parseMap(daInfo)
    daInfoMap?.forEach { (tag, value) ->
        when (tag) {
            "shipping_price", "sns_type", "shipping_price_after_coupon" -> {
                targetMaps[tag] = value.toString()
            }

            "discounted_shipping_price" -> {
                val temp = value.toString()
                if (temp.startsWith('-')) {
                    targetMaps[tag] = temp.drop(1)
                } else {
                    targetMaps[tag] = temp
                }
            }
        }
    }

    if (!targetMaps.containsKey("discounted_shipping_price")) {
        targetMaps["discounted_shipping_price"] = "0"
    }

    return targetMaps
}

/* group item by shop
*   esp. error / unreachable
*/
fun groupMainOrdersBySeller(billInfo: BillInfoData): Map<String, List<MainOrderInfo>> {
    val resultMap = mutableMapOf<String, MutableList<MainOrderInfo>>()

    billInfo.newShopOrders?.forEach { newShopOrder ->
        newShopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
            if (!isMainOrderAvailable(mainOrderInfo)) {
                val availableStatus = mainOrderInfo.availableInfo?.availableStatus ?: SkuAvailabilityStatus.UNKNOWN.value
                val key = when (availableStatus) {
                    SkuAvailabilityStatus.UNAVAILABLE_SHOP_CLOSE.value -> {
                        newShopOrder.sellerId ?: ""
                    }
                    else -> availableStatus.toString()
                }
                
                resultMap.getOrPut(key) { mutableListOf() }.add(mainOrderInfo)
            }
        }
    }

    return resultMap
}

/**
 * The counter puts commas only between descriptions. Skus without a description are skipped, and
 * with none at all the result is "".
 */
fun joinUnitPriceDescriptions(billInfo: BillInfoData): String {
    val sb = StringBuffer()
    var count = 0
    billInfo.newShopOrders?.forEach { shopOrder ->
        shopOrder.mainOrderInfos?.forEach { mainOrder ->
            mainOrder.packedSkus?.forEach { sku ->
                sku.singlePrice?.unitPriceDescription?.let { singlePrice ->
                    if (count > 0) {
                        sb.append(",")
                    }
                    sb.append(singlePrice)
                    count++
                }
            }
        }
    }
    return sb.toString()
}

/**
 * A sku counts as virtual when its extend info has virtualInfo, and as physical otherwise. Each
 * packed sku is counted once. Example: 1 virtual and 2 physical give contain_virtual_product 1,
 * virtual_product_cnt 1 and physical_product_cnt 2.
 */
fun countVirtualAndPhysical(shopOrders: List<ShopOrderNew>): Map<String, Any> {
    var virtualProductCount = 0
    var physicalProductCount = 0

    shopOrders.forEach { shopOrder ->
        shopOrder.mainOrderInfos?.forEach { orderInfo ->
            orderInfo.packedSkus?.forEach { packedSku ->
                val isVirtual = packedSku.skuCardExtendInfo?.virtualInfo != null
                if (isVirtual) {
                    virtualProductCount++
                } else {
                    physicalProductCount++
                }
            }
        }
    }

    return mapOf(
        "contain_virtual_product" to if (virtualProductCount > 0) 1 else 0,
        "virtual_product_cnt" to virtualProductCount,
        "physical_product_cnt" to physicalProductCount
    )
}

/**
 * Returns null only for a null id string. The output keeps the input order and count: each id is
 * replaced by the multiverse id of an available sku with that productId (the last match wins), or
 * by "". Example: "p1,p2" with only p1 matching "m1" gives "m1,". An exception is caught by
 * runCatching, and whatever was already appended is returned.
 */
fun getBcmMultiverseIds(billInfo: BillInfoData, bcmMultiverseId: String?): String? {
    bcmMultiverseId ?: return null

    val sb = StringBuffer()
    runCatching {
        val bcmSids = bcmMultiverseId.split(",")

        if (bcmSids.isNotEmpty()) {
            val skuMultiverseMap = HashMap<String, String>().apply {
                bcmSids.forEach {
                    put(it, "")
                }
            }

            // This call also overwrites mainOrderInfos on billInfo with only the available main
            // orders.
            filterAvailableShopOrders(billInfo).forEach { newShopOrder ->
                newShopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
                    mainOrderInfo.packedSkus?.forEach { packedSkuInfo ->
                        val multiverseId = packedSkuInfo.bcmStandardTrack?.trackParam?.get("bcm_multiverse_id")
                        val productId = packedSkuInfo.productId
                        if (productId != null && skuMultiverseMap.containsKey(productId)) {
                            skuMultiverseMap[productId] = multiverseId ?: ""
                        }
                    }
                }
            }

            bcmSids.forEach {
                val skuMultiverseId = skuMultiverseMap[it] ?: ""
                sb.append(skuMultiverseId).append(",")
            }

            // split always gives at least one element, so the buffer ends in a comma here and
            // deleting the last character removes it.
            sb.deleteCharAt(sb.length - 1)
        }
    }

    return sb.toString()
}

/**
 * True when at least one main order has a sku with an insurance module; the counter is only
 * compared with zero.
 */
fun hasInsuranceModule(billInfo: BillInfoData?): Boolean {
    var hasInsurance = 0
    billInfo?.newShopOrders?.forEach { shopOrder ->
        shopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
            if (mainOrderInfo.packedSkus?.any { it.insuranceModule != null } == true) {
                hasInsurance++
            }
        }
    }
    return hasInsurance > 0
}

/**
 * A known status takes precedence. reachable is checked only when the status is null, and a null
 * reachable counts as unavailable.
 */
fun isMainOrderAvailable(mainOrder: MainOrderInfo): Boolean {
    return if (mainOrder.availableInfo?.availableStatus != null) {
        mainOrder.availableInfo?.availableStatus == SkuAvailabilityStatus.AVAILABLE.value
    } else {
        mainOrder.reachable == true
    }
}

/* Returns true when there are shop orders and every packed sku has a non-empty sku id */
fun hasEmptySkuId(billInfo: BillInfoData?): Boolean {
    // A null bill or no shop orders returns false before the scan. The scan does not stop early,
    // and a single empty sku id makes the result false.
    if (billInfo == null || billInfo.newShopOrders.isNullOrEmpty()) return false
    
    var hasEmptySkuId = false
    billInfo.newShopOrders?.forEach { shopOrder ->
        shopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
            mainOrderInfo.packedSkus?.forEach { packedSku ->
                if (packedSku.skuId.isNullOrEmpty()) {
                    hasEmptySkuId = true
                }
            }
        }
    }
    
    return !hasEmptySkuId
}

/**
 * Returns false when there is no bill info, when required shop orders are missing,
 * or when the last chunk arrives with an update count below 2.
 */
fun shouldRefreshChunk(
    billInfo: BillInfoData?,
    isForceSecondaryRefresh: Boolean,
    updateChunkCount: Int?
): Boolean {
    // With chunk refresh enabled and no forced refresh, the only requirement is a non-empty list
    // of shop orders. Otherwise shop orders are required unless chunking is on and rendering has
    // not begun. After that, a last chunk returns false when updateChunkCount is below 2; a null
    // count skips this check. Example: chunked, not begun, no orders, last chunk, count 1 gives
    // false; with count 2 it gives true.
    if (billInfo == null) return false
    if (ECOspSecondaryRefreshByChunkOpt.isEnabled() && !isForceSecondaryRefresh) {
        if (billInfo.newShopOrders.isNullOrEmpty()) return false
    } else {
        if (billInfo.chunkEnabled != true || (billInfo.chunkEnabled == true && billInfo.beginRenderChunk == true)) {
            if (billInfo.newShopOrders.isNullOrEmpty()) return false
        }
        if (billInfo.chunkEnabled == true && billInfo.lastChunk == true && updateChunkCount != null && updateChunkCount < 2) {
            return false
        }
    }
    return true
}

/**
 * Resolves the location service again on every call. Behind the switch gate the service is built
 * by the factory and the creation time is reported; otherwise it comes from the registry. The
 * region code is uppercased first, so "sa" and "SA" both match.
 */
fun isSaRegion(): Boolean {
    return if (EcomSaasSwitchGate.isEnabled()) {
        // create service by monster plugin
        ServiceLocator9.initialize()
        val startTime = SystemClock.elapsedRealtime()
        val r = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
        val isCreateSuccess = r != null
        EcomSaasReporter.reportLocationTiming(startTime, 1, ILocationDependencyService::class.java.name, r?.javaClass?.name, isCreateSuccess)
        r
    } else {
        // create normal service
        ServiceLocator9.initialize()
        ServiceLocator9.serviceRegistry.getService(ILocationDependencyService::class.java)
    }.currentRegionCode.uppercase() == "SA"
}

/**
 * Same region check as isSaRegion, plus the ec_order_submit_version setting must equal 2 (its
 * default is 0). Because of && the setting is read only when the region is SA.
 */
fun isSaRegionWithSubmitVersion(): Boolean {
    return if (EcomSaasSwitchGate.isEnabled()) {
        // create service by monster plugin
        ServiceLocator9.initialize()
        val startTime = SystemClock.elapsedRealtime()
        val r = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
        val isCreateSuccess = r != null
        EcomSaasReporter.reportLocationTiming(startTime, 1, ILocationDependencyService::class.java.name, r?.javaClass?.name, isCreateSuccess)
        r
    } else {
        // create normal service
        ServiceLocator9.initialize()
        ServiceLocator9.serviceRegistry.getService(ILocationDependencyService::class.java)
    }.currentRegionCode.uppercase() == "SA"
        &&
        SettingsManager.getInstance().getIntValue("ec_order_submit_version", 0) == 2
}

/**
 * Resolves the location service the same way as isSaRegion and returns its isUS value.
 */
fun isUsRegion(): Boolean {
    return if (EcomSaasSwitchGate.isEnabled()) {
        // create service by monster plugin
        ServiceLocator9.initialize()
        val startTime = SystemClock.elapsedRealtime()
        val r = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
        val isCreateSuccess = r != null
        EcomSaasReporter.reportLocationTiming(startTime, 1, ILocationDependencyService::class.java.name, r?.javaClass?.name, isCreateSuccess)
        r
    } else {
        // create normal service
        ServiceLocator9.initialize()
        ServiceLocator9.serviceRegistry.getService(ILocationDependencyService::class.java)
    }.isUS
}

/**
 * False only for a non-final chunk that has neither a privacy popup nor an exception UX. It is
 * true when chunking is off, on the last chunk, or whenever popup content exists.
 */
fun shouldShowPopup(billData: BillInfoData): Boolean {
    val hasPopupContent = billData.privacyPopup != null || billData.exceptionUX != null
    return hasPopupContent || billData.chunkEnabled != true || billData.lastChunk == true
}

/**
 * Exact string matches only, so "4", "5", " 1" and null are all unsupported.
 */
fun isSupportedVersion(billInfo: BillInfoData): Boolean {
    return billInfo.version == "1" || billInfo.version == "2" || billInfo.version == "3" || billInfo.version == "6" || billInfo.version == "7"
}
