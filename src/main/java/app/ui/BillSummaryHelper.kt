/*
 * Chooses which bill Summary to show for an order and turns it into an OrderSummary for the UI.
 * getBillSummary and getSummaryModel both funnel into findBillSummary. It picks, in order, a
 * combination-payment entry, an independent-pricing entry keyed by a composite price id, or a
 * plain payment-method entry, and falls back to the default summary. buildSummaryModel then maps
 * the chosen Summary's bill items, totals, tracker params and display flags onto the model. The
 * `additionKey` argument swaps in keyed alternative summaries throughout.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoSetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentBillSummaryType
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary

object BillSummaryHelper {
    fun getBillSummary(billInfoData: BillInfoData, info: PaymentInfo): Summary? {
        // Fills in the price-version flag, price id and combination codes from PipoBnplHelper. The
        // unavailable-methods map and addition key are passed as null, so the base summary and
        // payment summary list are searched.
        val (isPriceVersionEnabled, priceId, combinationCodes) = PipoBnplHelper.getPriceVersionCheckResult(
            info,
            true,
            billInfoData.paymentMethods,
            true
        )
        // A null result means no summary was found at all; callers must handle it.
        return findBillSummary(
            billInfoData,
            priceId,
            isPriceVersionEnabled,
            combinationCodes,
            null,
            null
        )
    }

    /**
     * Returns an empty OrderSummary instead of null when no summary can be resolved, so callers
     * always get a model to render.
     */
    fun getSummaryModel(
        billInfoData: BillInfoData,
        priceId: String? = null,
        priceVersionCheck: Boolean = true,
        mode: Int = 0,
        combinationCodes: List<String>? = null,
        unavailableMethods: Map<String, String>? = null,
        additionKey: String? = null
    ): OrderSummary {
        // findBillSummary is only consulted when some payment summary list has entries and there
        // is a price id or combination codes to match against. Otherwise there is nothing to look
        // up, and the keyed or default summary is used directly.
        var summary = if ((billInfoData.paymentSummary.isNotEmpty() || (billInfoData.paymentMethods?.paymentSummary).isNotEmpty())
            && (priceId.isNotEmpty() || !combinationCodes.isNullOrEmpty())
        ) {
            findBillSummary(
                billInfoData,
                priceId,
                priceVersionCheck,
                combinationCodes,
                unavailableMethods,
                additionKey
            )
        } else {
            // With a non-empty additionKey, the keyed entry from additionSummary wins and an
            // absent key falls back to the base summary.
            if (additionKey.isNotEmpty()) billInfoData.additionSummary?.run { get(additionKey) ?: billInfoData.summary } else billInfoData.summary
        } ?: return OrderSummary(emptyList())

        // `mode` controls only the entrance flags; see the `when` in buildSummaryModel.
        return buildSummaryModel(
            summary,
            mode,
            billInfoData.platformPromotion,
            billInfoData.settings
        )
    }

    /**
     * The fallback for every branch is `summary`, which is the keyed addition summary when
     * additionKey is set, else the base one. The candidate list `paymentSummary` is resolved the
     * same way.
     */
    fun findBillSummary(
        billInfoData: BillInfoData,
        priceId: String?,
        priceVersionCheck: Boolean,
        combinationCodes: List<String>?,
        unavailableMethods: Map<String, String>?,
        additionKey: String? = null
    ): Summary? {
        val summary = if (additionKey.isNotEmpty()) billInfoData.additionSummary?.run { get(additionKey) ?: billInfoData.summary } else billInfoData.summary
        val paymentSummary = if (additionKey.isNotEmpty()) {
            // Falls back to the base paymentSummary both when the key is missing and when its
            // entry has no paymentBillSummary.
            billInfoData.additionPaymentSummary?.run { get(additionKey)?.paymentBillSummary ?: billInfoData.paymentSummary } ?: billInfoData.paymentSummary
        } else {
            billInfoData.paymentSummary
        }

        // When the price-version check is off, the payment-specific entries are ignored and the
        // default summary is returned.
        return if (priceVersionCheck) {
            // Combination codes take priority over priceId. Codes are compared as sets, so order
            // and duplicates do not matter; for example ["A","B","A"] matches an entry listing
            // ["B","A"]. Only entries typed COMBINATION are eligible.
            if (!combinationCodes.isNullOrEmpty()) {
                val requestSet = combinationCodes.toSet()
                paymentSummary?.find {
                    it.paymentBillSummaryType == PaymentBillSummaryType.COMBINATION &&
                        requestSet == it.combinationPaymentMethodsCodes?.toSet()
                }?.billSummary ?: summary
            } else if (EcPaymentIndependentPriceConfigSettings.isIndependentPriceEnabled() &&
                (billInfoData.paymentMethods?.paymentSummary).isNotEmpty() && priceId.isNotEmpty()
            ) {
                // A priceId containing the configured separator is treated as a composite id: the
                // first part is the origin id and the second is the payment price id. A priceId
                // without the separator takes the old exact-match path below.
                if (priceId.contains(EcPaymentIndependentPriceDefaultConfig.separator())) {
                    val splitList = priceId.split(EcPaymentIndependentPriceDefaultConfig.separator())
                    val originId = splitList.getOrNull(0)
                    val paymentPriceId = splitList.getOrNull(1)
                    // third part is the installment tenure
                    val tenureString = splitList.getOrNull(2)
                    // The new flow changes which field the origin id is matched on and enables the
                    // tenure sub-text adjustment.
                    val isNewFlowEnabled = IndependentPricingHelper.isNewPricingFlowEnabled(billInfoData.paymentMethods)
                    IndependentPricingLogger.logDebug(
                        "summary_vo_findBillSummary_v1",
                        "parts: $splitList, new flow: $isNewFlowEnabled, requestId: ${billInfoData.paymentMethods?.requestId}"
                    )
                    // This search uses paymentMethods.paymentSummary directly, not the
                    // additionKey-resolved list.
                    var billSummary = billInfoData.paymentMethods?.paymentSummary?.find {
                        if (isNewFlowEnabled) originId == it.paymentPriceVersionId else originId == it.paymentUnitId
                    }?.billSummary
                    if (billSummary != null) {
                        // A missing config value counts as enabled; only an explicit false skips
                        // the tenure adjustment.
                        val enableTenurePriceText: Boolean? = EcPaymentIndependentPriceDefaultConfig.config().enableTenurePriceText
                        if (enableTenurePriceText == null || enableTenurePriceText) {
                            // fix subTex for tenure
                            if (isNewFlowEnabled && tenureString.isNotEmpty() && billSummary.totalPriceSubTextList.isNotEmpty()) {
                                // Replaces the summary's totalPriceSubText with the list entry
                                // whose installmentTenure equals the third id part. If nothing
                                // matches, the existing sub-text is left as is.
                                billSummary?.totalPriceSubTextList?.find {
                                    it.installmentTenure == tenureString
                                }?.let {
                                    billSummary.totalPriceSubText = it
                                }
                            }
                        }
                    } else {
                        // The fallback matches the second id part against paymentMethodId in the
                        // resolved list. If that also fails, the default summary is used.
                        if (EcPaymentIndependentPriceConfigSettings.isFallbackEnabled()) {
                            IndependentPricingLogger.logDebug(
                                "summary_vo_findBillSummary_v2",
                                "fallback payment summary"
                            )
                            billSummary = paymentSummary?.find {
                                it.paymentMethodId == paymentPriceId
                            }?.billSummary ?: summary
                        } else {
                            IndependentPricingLogger.logDebug(
                                "summary_vo_findBillSummary_v3",
                                "fallback default summary"
                            )
                            billSummary = summary
                        }
                    }
                    billSummary
                } else {
                    // The log records only whether priceId is non-empty, not its value.
                    IndependentPricingLogger.logDebug(
                        "summary_vo_findBillSummary_v4",
                        "use old matching logic\uff1aprice_id:${priceId.isNotEmpty()}"
                    )
                    paymentSummary?.find {
                        it.paymentMethodId == priceId
                    }?.billSummary ?: summary
                }
            } else {
                // The payment-method lookup runs when there is no unavailable map, when priceId is
                // not one of its keys, or when its value for priceId is non-null. Any other case
                // returns the default summary.
                if (unavailableMethods == null || unavailableMethods.keys?.contains(priceId) == false || unavailableMethods[priceId] != null) {
                    paymentSummary?.find {
                        it.paymentMethodId == priceId
                    }?.billSummary ?: summary
                } else {
                    summary
                }
            }
        } else {
            summary
        }
    }

    /**
     * Nullable name and price strings become empty strings and the divider and popup flags default
     * to false. Unlike the mapping in buildSummaryModel, summaryStyle is not set here.
     */
    fun toSummaryBillItem(item: BillItem) = SummaryBillItem(
        itemName = item.itemName.orEmpty(),
        itemPriceStr = item.itemPrice?.priceStr.orEmpty(),
        itemPriceSize = item.itemTextFont,
        itemPriceColor = item.itemPrice?.priceTextColor,
        itemPriceVal = item.itemPrice?.priceVal.orEmpty(),
        link = item.logo?.link,
        logo = item.logo?.icon?.toImageUrlModel(),
        itemTextColor = item.itemTextColor,
        itemType = item.itemType,
        itemText = item.itemText,
        subItems = item.subItems,
        itemExplain = item.itemExplain,
        popupExplain = item.popupExplain,
        popupButton = item.popupButton,
        richTextItemName = item.richTextItemName,
        hasDivider = item.hasDivider ?: false,
        hasPopup = item.hasPopup ?: false,
        popupBanner = item.popupBanner,
        originalPriceStr = item.originalPrice?.priceStr,
        originalPriceSize = item.originalPrice?.priceTextFont,
        originalPriceColor = item.originalPrice?.priceTextColor,
        popupStyle = item.popupStyle,
        daInfo = item.daInfo,
        itemNameEn = item.itemNameEn
    )

    /**
     * Every default bill item and the total item inherit summary.style. A Summary without
     * billItems yields an empty item list. The tracker params are null when the promotion or its
     * daInfo cannot be turned into a map.
     */
    fun buildSummaryModel(
        summary: Summary,
        mode: Int,
        promotion: PlatformPromotion?,
        setting: BillInfoSetting?
    ) = OrderSummary(
        defaultBillItems = summary.billItems?.map { item ->
            SummaryBillItem(
                itemName = item.itemName.orEmpty(),
                itemPriceStr = item.itemPrice?.priceStr.orEmpty(),
                itemPriceSize = item.itemTextFont,
                itemPriceColor = item.itemPrice?.priceTextColor,
                itemPriceVal = item.itemPrice?.priceVal.orEmpty(),
                link = item.logo?.link,
                logo = item.logo?.icon?.toImageUrlModel(),
                itemTextColor = item.itemTextColor,
                itemType = item.itemType,
                itemText = item.itemText,
                subItems = item.subItems,
                itemExplain = item.itemExplain,
                popupExplain = item.popupExplain,
                popupButton = item.popupButton,
                richTextItemName = item.richTextItemName,
                hasDivider = item.hasDivider ?: false,
                hasPopup = item.hasPopup ?: false,
                popupBanner = item.popupBanner,
                originalPriceStr = item.originalPrice?.priceStr,
                originalPriceSize = item.originalPrice?.priceTextFont,
                originalPriceColor = item.originalPrice?.priceTextColor,
                popupStyle = item.popupStyle,
                daInfo = item.daInfo,
                itemNameEn = item.itemNameEn,
                summaryStyle = summary.style
            )
        } ?: emptyList(),
        defaultTotalBillStr = summary.total,
        defaultTotalDiscountStr = summary.totalDiscount,
        defaultTrackerParams = promotion?.daInfo.jsonToMap()?.let { params ->
            HashMap<String, Any>().apply {
                // Non-boolean values are copied unchanged; for example {"a":true,"b":"x"} becomes
                // {"a":1,"b":"x"}.
                for ((key, value) in params) {
                    // booleans are passed on as 1 / 0
                    put(key, if (value is Boolean) (if (value) 1 else 0) else value)
                }
            }
        })
    .apply {
        // Mode 1 shows only the shop entrance and mode 2 only the promotion entrance. Any other
        // value, including the default 0, hides both.
        when (mode) {
            1 -> {
                promotionEntrance = false
                ecShopEntrance = true
            }
            2 -> {
                promotionEntrance = true
                ecShopEntrance = false
            }
            else -> {
                promotionEntrance = false
                ecShopEntrance = false
            }
        }
        vat = summary.productTaxDesc
        // Here hasDivider and hasPopup are not passed, so the constructor's defaults apply to the
        // total row. A Summary without totalBillItem leaves it null.
        totalBillItem = summary.totalBillItem?.run {
            SummaryBillItem(
                itemName = itemName.orEmpty(),
                itemPriceStr = itemPrice?.priceStr.orEmpty(),
                itemPriceSize = itemTextFont,
                itemPriceColor = itemPrice?.priceTextColor,
                itemPriceVal = itemPrice?.priceVal.orEmpty(),
                link = logo?.link,
                logo = logo?.icon?.toImageUrlModel(),
                itemTextColor = itemTextColor,
                itemType = itemType,
                itemText = itemText,
                subItems = subItems,
                itemExplain = itemExplain,
                popupExplain = popupExplain,
                popupButton = popupButton,
                richTextItemName = richTextItemName,
                popupBanner = popupBanner,
                originalPriceStr = originalPrice?.priceStr,
                originalPriceSize = originalPrice?.priceTextFont,
                originalPriceColor = originalPrice?.priceTextColor,
                popupStyle = popupStyle,
                daInfo = daInfo,
                itemNameEn = itemNameEn,
                summaryStyle = summary.style
            )
        }
        // The remaining fields are copied from the Summary unchanged.
        checkoutBottomBarInfo = summary.checkoutBottomBarInfo
        totalIconInfo = summary.totalIconInfo
        // Stays null when no BillInfoSetting was supplied.
        billSummarySetting = setting?.orderSummarySetting
        totalPriceSubText = summary.totalPriceSubText
        summaryStyle = summary.style
        descType = summary.descType
        daInfo = summary.daInfo
        totalDiscountBenefitText = summary.totalDiscountBenefitText
        bonusInfoForBillSummary = summary.bonusInfoForBillSummary
    }
}
