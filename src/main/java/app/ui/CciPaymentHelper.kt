/*
 * Works out cci payment state: it converts ids between ccdc and cci forms, reads card fields out
 * of payment elements, and decides which promotion applies to a cci installment choice.
 * resolvePromotion picks a status from a remote settings switch and the first plan's coupon
 * dimension. dispatchPromotion builds a promotion link at once when a cashier session exists, or
 * else through a coroutine. loadCountryData fills StaticMapCache.currentCountryData, which
 * setDataSourceCountry then reads, so loadCountryData has to run first.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentAddCardConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentPromotionConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutCciPromotionConfigModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CciCashierDisplayType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CouponDimensionType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion

import java.util.ArrayList
import java.util.Collections

object CciPaymentHelper {

    /**
     * String.replace changes every occurrence, so "pm_pi_ccdc_x" becomes "pm_pi_cci_x"; a null
     * code stays null.
     */
    fun toCciCode(ccdcCode: String?): String? = ccdcCode?.replace("ccdc", "cci")

    fun toCcdcCode(cciCode: String?): String? = cciCode?.replace("cci", "ccdc")

    fun isCciCardId(id: String?): Boolean {
        // The "all" id has the cci prefix but is excluded, so hasCciPrefix is true for it while
        // this check is false.
        return id != null && id.startsWith("pm_pi_cci_") && id != "pm_pi_cci_all"
    }

    fun isCciAllId(id: String?): Boolean = id == "pm_pi_cci_all"

    fun hasCciPrefix(id: String?): Boolean = id != null && id.startsWith("pm_pi_cci_")

    fun isCciBindCardMethod(method: PaymentMethod?): Boolean {
        // Both tests must hold; a null method or id gives false.
        return method?.id?.run { isCciCardId(this) } == true && method?.isBindCard == true
    }

    fun isCciBindCardFoldEnabled(method: PaymentMethod?): Boolean {
        if (method == null) return false
        val separateEnabled = EcPaymentAddCardConfigSettings.getValue().cciInstallmentSeparateSelect == true
        // The named boolean setting alone enables folding for any non-null method, whatever its id
        // or bind-card flag.
        return (separateEnabled && isCciCardId(method.id) && method.isBindCard) ||
            SettingsManager.getInstance().getBooleanValue("ec_payment_enable_cci_bind_card_fold", false)
    }

    // Falls back to the raw value when decoding fails.
    fun decodeParamValue(mask: String?): String? {
        if (mask == null) return null
        return try {
            // Throwable is caught, so errors as well as exceptions end in the raw-value fallback.
            CardMaskConfig.getInstance().decode(mask)
        } catch (e: Throwable) {
            ErrorReporter22.logException(e)
            mask
        }
    }

    fun loadPromotionLink(country: String, token: () -> Unit = {}, callback: () -> Unit = {}) {
        // The lambda callback runs when the fetch fails; on success the PromotionRequest gets the
        // result. The country reaches only the PromotionRequest, not the fetch itself.
        fetchAsync({ callback() }, PromotionRequest(country, null, token, callback))
    }

    fun fetchAsync(handler: (() -> Unit)?, callback: FourArgCallback?) {
        // The fetch runs on the IO scheduler and both outcomes are delivered on the main thread;
        // success always passes 0 and three nulls.
        PaymentApiClient.fetchPayment(false, "").subscribeOn(IoScheduler2.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({ callback?.fourArgCallback(0, null, null, null) }, { handler?.invoke() })
    }

    fun setDataSourceCountry(country: String?) {
        if (country == null) return
        try {
            // Fails when the data source service is unavailable.
            PaymentSessionHolder.dataSourceService.get() as DataSourceConfig
            // The inner try keeps a failed map lookup from being logged as a data source service
            // error.
            try {
                val map = StaticMapCache.currentCountryData
                // A country missing from the map sets currentData to null.
                StaticMapCache.currentData = map?.get(country)
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
        } catch (e: Exception) {
            ErrorReporter22.logError("Get dataSourceService error: $e")
        }
    }

    fun dispatchPromotion(
        installmentInfo: InstallmentInfo?,
        method: PaymentMethod?,
        cardBin: String?,
        scope: CoroutineContextHolder?,
        plan: InstallmentPlan?,
        callback: ((String?) -> Unit)?
    ) {
        // A plan's fee info takes precedence over the method's.
        val paymentServiceFeeInfo = if (plan != null && plan.paymentServiceFeeInfo != null) plan.paymentServiceFeeInfo
            else method?.paymentServiceFeeInfo

        // When this holds, the independent pricing query alone produces the link and the template
        // path below is skipped.
        if (IndependentPricingHelper.isIndependentPricingMethod(method) &&
            (method?.paymentServiceFeeInfo != null || plan?.paymentServiceFeeInfo != null)
        ) {
            IndependentPricingHelper.queryPromotionLink(method, paymentServiceFeeInfo, cardBin, scope) { link ->
                callback?.invoke(link)
            }
            return
        }

        val templateLink = EcPaymentPromotionConfigSettings.getValue().promotionLink
        val promo = installmentInfo?.promotionInfo
        val promoLink = promo?.promotionLink
        // With no template link, no installment promotion, or an empty promotion link, the
        // callback gets null.
        if (templateLink.isNullOrEmpty() || promo == null || promoLink.isNullOrEmpty()) {
            callback?.invoke(null)
            return
        }

        // Uses the first sub-method's id, e.g. sub-methods [a, b] give "a"; it falls back to the
        // method's id when there are no sub-methods or that id is null.
        val payMethodId = method?.subPaymentMethods?.takeIf { it.isNotEmpty() }?.let {
            ListUtils10.firstOrNull(it)
        }?.id ?: method?.id
        val hasToken = TokenUtils.isValid(method?.token)
        // Exactly one marketing entry is built, and it is serialized to JSON for the link.
        val markInfos = Collections.singletonList(
            PaymentMarketingInfo(
                promo.promotionId,
                payMethodId,
                promo.promotionAmountValue,
                installmentInfo?.bankCode,
                promo.promotionDescHeader,
                promo.isNotMeetPromotionThreshold,
                null
            )
        )

        if (CashierSessionManager.cashier != null) {
            val link = PromotionLinkBuilder.build(
                templateLink, promoLink,
                CashierSessionManager.cashier,
                promo.promotionCurrency,
                if (hasToken) 1 else 0,
                JsonUtils.toJson(markInfos)
            )
            callback?.invoke(link)
        } else if (scope != null) {
            // Without a cashier session the link is built in a coroutine on the caller's scope;
            // with neither a session nor a scope the callback is never invoked.
            CoroutineLauncher6.launch(scope, null, null, PromotionLinkUrlCoroutine(cardBin, templateLink, promoLink, promo, hasToken, markInfos, callback, null), 3)
        }
    }

    fun resolvePromotion(
        installmentInfo: InstallmentInfo?,
        method: PaymentMethod?,
        cardNumber: String?
    ): ValueTriple<BinPromotionStatus, InstallmentInfo?, List<PaymentPromotion>?> {
        val defaultConfig = CciPromotionConfigDefaults.DEFAULT
        val promoConfig = SettingsManager.getInstance().getValue(
            "ecom_checkout_cci_promotion_config",
            EcomCheckoutCciPromotionConfigModel::class.java,
            defaultConfig
        )
        // A null settings value falls back to the defaults. When disabled, the inputs are returned
        // uncopied.
        if (!(promoConfig ?: defaultConfig).enable) {
            return ValueTriple(BinPromotionStatus.NO_PROMOTION, installmentInfo, method?.promotionInfo)
        }

        val methodPromo = method?.promotionInfo
        // With no promotions anywhere, a copy of the installment info is returned and the
        // promotion list is null.
        if ((methodPromo == null || methodPromo.isEmpty()) && installmentInfo?.promotionInfo == null) {
            return ValueTriple(
                BinPromotionStatus.NO_PROMOTION,
                installmentInfo?.let { InstallmentInfo.copyOf(it) },
                null
            )
        }

        val installPromo = installmentInfo?.promotionInfo
        if (installmentInfo != null && installPromo != null) {
            // Only the first plan's first coupon dimension decides the branch below.
            val firstPlan = installmentInfo.installmentPlans?.let { ListUtils10.firstOrNull(it) }
            val dimType = firstPlan?.promotionInfo?.couponDimensions?.let { ListUtils10.firstOrNull(it) }

            // A bank-code dimension counts as a hit with no card check.
            if (dimType != null && dimType == CouponDimensionType.COUPON_DIMENSION_TYPE_BANK_CODE.value) {
                return ValueTriple(
                    BinPromotionStatus.BANK_PROMOTION_HIT,
                    InstallmentInfo.copyOf(installmentInfo),
                    Collections.singletonList(cci_promoted(installPromo))
                )
            }
            if (dimType != null && dimType == CouponDimensionType.COUPON_DIMENSION_TYPE_CARD_BIN.value) {
                val bins = firstPlan?.promotionInfo?.cardBinPromotionInfo?.cardBinPromos
                bins?.forEach { bin ->
                    val binPrefix = bin.cardBin
                    // A prefix match decides the hit, e.g. bin "411111" matches card number
                    // "4111119876…"; the first matching bin wins, and a null card number never
                    // matches.
                    if (binPrefix != null && cardNumber != null && cardNumber.startsWith(binPrefix)) {
                        return ValueTriple(
                            BinPromotionStatus.CARD_BIN_PROMOTION_HIT,
                            InstallmentInfo.copyOf(installmentInfo),
                            Collections.singletonList(cci_promoted(installPromo))
                        )
                    }
                }
                // No card bin matched: fall back to the plans without promotion.
                val plansWithNoPromo = installmentInfo.installmentPlans?.mapNotNullTo(ArrayList<InstallmentPlan>()) { plan ->
                    plan.cciNoPromoInstallmentPlan
                }
                // The fields after the fold number and interest fee description are left null, so
                // the installment-level promotion is removed.
                val noPromo = InstallmentInfo(
                    installmentInfo.availableCredit, installmentInfo.disclaimer, plansWithNoPromo,
                    installmentInfo.orderAmount, installmentInfo.displayName, installmentInfo.bankName,
                    installmentInfo.bankCode, installmentInfo.iconUrl, installmentInfo.iconUrlDark,
                    installmentInfo.installmentFoldNum, installmentInfo.interestFeePromotionDesc,
                    null, null, null, null, null, null, null, null
                )
                return ValueTriple(BinPromotionStatus.CARD_BIN_PROMOTION_MISSING, noPromo, null)
            }
            // Any other dimension, or none, returns the inputs uncopied.
            return ValueTriple(BinPromotionStatus.NO_PROMOTION, installmentInfo, method?.promotionInfo)
        }
        // Reached only when the method has promotions but the installment info or its promotion is
        // missing.
        return ValueTriple(
            BinPromotionStatus.BANK_PROMOTION_MISSING,
            installmentInfo?.let { InstallmentInfo.copyOf(it) },
            null
        )
    }

    /**
     * Builds a copy with the same desc, selectedDesc and amount, so callers get a separate object
     * instead of the one shared with the installment info.
     */
    private fun cci_promoted(promo: PaymentPromotion): PaymentPromotion {
        return promo.copy(
            desc = promo.desc,
            selectedDesc = promo.selectedDesc,
            amount = promo.amount
        )
    }

    /**
     * Both check-card-type variants map to the same brand, and any other or null type gives null.
     */
    fun toEntranceType(type: CciCashierDisplayType?): CardBrand? = when (type) {
        CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_HAVE_BANK_CODE -> CardBrand.SELECT_BANK_INSTALLMENT_SEA
        CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_NO_BANK_CODE -> CardBrand.FILL_NEW_CCI_CARD_US
        CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_CHECK_CARD_TYPE -> CardBrand.FILL_NEW_CCI_CARD_BR
        CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_CHECK_CARD_TYPE_MX -> CardBrand.FILL_NEW_CCI_CARD_BR
        else -> null
    }

    fun loadCountryData(method: PaymentMethodsData) {
        // True only when the service cast succeeds and the map has the country; a hit also sets
        // currentCountryData.
        val hasCache = try {
            // Fails when the data source service is unavailable.
            PaymentSessionHolder.dataSourceService.get() as DataSourceConfig
            val countryCode = method.countryCode
            val map = StaticMapCache.countryDataMap
            val contains = map.containsKey(countryCode)
            if (contains) {
                StaticMapCache.currentCountryData = map[countryCode]
            }
            contains
        } catch (e: Exception) {
            false
        }
        // Only the bank-code entrance loads the promotion link, and only when the country's data
        // is not cached; a null country code skips the load.
        if (method.cciCashierDisplayType == CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_HAVE_BANK_CODE && !hasCache) {
            method.countryCode?.let { loadPromotionLink(it, {}) }
        }
    }

    /**
     * Each getter takes the first element with the given name and decodes its value; a missing
     * element, missing value or null list gives null.
     */
    fun getHolderName(elements: List<PaymentElement>?): String? =
        elements?.firstOrNull { it.element == "eg_ccdc_global_holder_name" }?.paramValue?.let { decodeParamValue(it) }

    fun getCardNumber(elements: List<PaymentElement>?): String? =
        elements?.firstOrNull { it.element == "eg_ccdc_global_card_number" }?.paramValue?.let { decodeParamValue(it) }

    fun getExpirationMonth(elements: List<PaymentElement>?): String? =
        elements?.firstOrNull { it.element == "eg_ccdc_global_expiration_month" }?.paramValue?.let { decodeParamValue(it) }

    fun getExpirationYear(elements: List<PaymentElement>?): String? =
        elements?.firstOrNull { it.element == "eg_ccdc_global_expiration_year" }?.paramValue?.let { decodeParamValue(it) }

    fun getCvv(elements: List<PaymentElement>?): String? =
        elements?.firstOrNull { it.element == "eg_ccdc_global_cvv" }?.paramValue?.let { decodeParamValue(it) }

    fun findInstallmentOption(installmentOption: InstallmentPlan?, method: PaymentMethod?): BankInfo2? {
        // The "all" id and non-cci methods return null.
        if (method == null || !isCciCardId(method.id)) return null
        // A single installmentInfo is preferred over the first entry of installmentInfoList.
        val cardInfo = method.installmentInfo ?: method.installmentInfoList?.let {
            ListUtils10.firstOrNull(it)
        }
        // The option must equal one of the card's plans, compared with equals.
        val matchedPlan = cardInfo?.installmentPlans?.firstOrNull { it == installmentOption }
        return if (cardInfo != null && matchedPlan != null)
            // The method's icon URL fills both icon slots.
            BankInfo2(
                method.iconUrl,
                method.iconUrl,
                cardInfo.bankCode,
                cardInfo.bankName,
                cardInfo,
                method
            ) else null
    }
}
