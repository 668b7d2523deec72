package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import kotlin.text.a0

/**
 * Resolves which payment method to display: keeps the current selection while it is
 * still usable, otherwise falls back to the default method of the payment methods data.
 */
class PaymentMethodResolver(
    @JvmField val viewModel: PaymentActivityViewModel,
) {

    /**
     * Determines the payment method to show and pushes the matching payment info
     * to the view model. When [enforceDefaultCCI] is set, an unusable current
     * selection is cleared before falling back.
     */
    fun resolvePaymentMethod(enforceDefaultCCI: Boolean): PaymentMethod? {
        syncCachedMethods()
        val paymentMethodsData = viewModel.getPaymentMethodsData()
        val combineMethod = paymentMethodsData?.getCombineMethod()
        val paymentInfo = viewModel.getPaymentInfo()

        if (paymentInfo != null && tryResolveFromExistingInfo(paymentInfo, combineMethod, enforceDefaultCCI)) {
            return paymentInfo.paymentMethod
        }

        if (paymentMethodsData != null) {
            val defaultMethod = paymentMethodsData.findMethod(_027v.`get$arr$`(298))
            if (defaultMethod != null) {
                if (!PaymentMethodMatcher.isMatchingMethod(defaultMethod, combineMethod)) {
                    val blockedByGooglePay = isBlockedByGooglePay(defaultMethod)
                    if (PaymentMethodChecker.isSelectable(defaultMethod) && !blockedByGooglePay) {
                        val newInfo = viewModel.buildPaymentInfo(
                            defaultMethod,
                            defaultMethod.getDefaultInstallmentPlan(),
                            null,
                            null,
                        )
                        autoSavePaypalChoice(newInfo)
                        viewModel.updatePaymentInfo(newInfo, false)
                        return defaultMethod
                    }
                    viewModel.updatePaymentInfo(null, false)
                    return null
                }

                if (combineMethod?.combineInfo?.combineType != "hybrid") {
                    viewModel.updatePaymentInfo(viewModel.buildPaymentInfo(defaultMethod, null, null, null), false)
                    return defaultMethod
                }

                val singleMethod = paymentMethodsData.findSingleMethod(_027v.`get$arr$`(299))
                val blockedByGooglePay = isBlockedByGooglePay(singleMethod)
                if (singleMethod != null && PaymentMethodChecker.isSelectable(singleMethod) && !blockedByGooglePay) {
                    val newInfo = viewModel.buildPaymentInfo(
                        singleMethod,
                        singleMethod.getDefaultInstallmentPlan(),
                        null,
                        null,
                    )
                    newInfo.fallbackMethod = defaultMethod
                    autoSavePaypalChoice(newInfo)
                    viewModel.updatePaymentInfo(newInfo, false)
                    return singleMethod
                }
                viewModel.updatePaymentInfo(viewModel.buildPaymentInfo(defaultMethod, null, null, null), false)
                return null
            }
        }

        viewModel.updatePaymentInfo(null, false)
        return null
    }

    private fun syncCachedMethods() {
        val paymentMethodsData = viewModel.getPaymentMethodsData()
        val paymentInfo = viewModel.getPaymentInfo()
        PaymentCacheHelper.syncCachedPaymentMethods(paymentMethodsData, paymentInfo)
        PaymentCacheHelper.updateCachedMethodPromotion(paymentMethodsData, paymentInfo, false)
    }

    private fun isBlockedByGooglePay(method: PaymentMethod?): Boolean {
        return GooglePaySettings.isEnabled() &&
            GooglePayProcess.isGooglePayMethod(method) &&
            !GooglePayProcess.isGooglePayReady()
    }

    /** Returns true if the current selection is kept; false means a fallback method has to be picked. */
    private fun tryResolveFromExistingInfo(
        paymentInfo: PaymentInfo,
        combineMethod: PaymentMethod?,
        enforceDefaultCCI: Boolean,
    ): Boolean {
        if (paymentInfo.paymentMethod == null) {
            return false
        }

        SettingsManager.LIZLLL()
        if (!SettingsManager.LIZ("ec_payment_recommend_force_refresh", false)) {
            if (paymentInfo.paymentMethod?.isValidMethod() != true) {
                return false
            }
        }

        // A card selection is only kept while its cached entry is still available
        if (PayUtils.isCciCardId(paymentInfo.paymentMethodInfo?.id)) {
            val paymentMethod = paymentInfo.paymentMethod
            if (paymentMethod != null && paymentMethod.isCombineCard) {
                val cachedInfo = PaymentCacheHelper.getCachedPaymentInfo(paymentMethod.computeKey())
                if (cachedInfo?.paymentMethod?.availability?.isAvailable != true) {
                    if (enforceDefaultCCI) {
                        viewModel.updatePaymentInfo(null, false)
                    }
                    return false
                }
            }
        }

        val methodId = paymentInfo.paymentMethodInfo?.id
        val paymentMethod = paymentInfo.paymentMethod
        if (methodId == null || !a0.LJJIIJZLJL(methodId, "ccdc", true) || paymentMethod == null ||
            !paymentMethod.isCombineCard || CombinePaymentSettings.isEnabled() && paymentInfo.isCombinedPayment()
        ) {
            if (!isExistingMethodStillValid(paymentInfo, enforceDefaultCCI)) {
                return false
            }
        }

        if (paymentInfo.isCombinedPayment() && combineMethod != paymentInfo.fallbackMethod) {
            paymentInfo.fallbackMethod = combineMethod
            viewModel.updatePaymentInfo(paymentInfo, true)
        }

        if (paymentInfo.paymentMethod != null) {
            syncSelectedMethod(paymentInfo)
        }

        return true
    }

    /** Checks the current selection against the methods that are currently offered. */
    private fun isExistingMethodStillValid(paymentInfo: PaymentInfo, enforceDefaultCCI: Boolean): Boolean {
        val unavailableMethods = ArrayList<PaymentMethod>()
        val candidateMethods = ArrayList<PaymentMethod>()
        val isCombinedPayment = paymentInfo.isCombinedPayment()
        val paymentMethodsData = viewModel.getPaymentMethodsData()
        val combineMethod = paymentMethodsData?.getCombineMethod()

        if (paymentInfo.isCombinedPayment() && combineMethod?.combineInfo?.combineType == "balance") {
            return false
        }
        if (!paymentInfo.isCombinedPayment()) {
            val paymentMethod = paymentInfo.paymentMethod
            if (paymentMethod != null && PaymentMethodMatcher.isMatchingMethod(paymentMethod, combineMethod)) {
                if (combineMethod?.combineInfo?.combineType == "hybrid") {
                    return false
                }
            }
        }

        if (isCombinedPayment) {
            val combineInfo = combineMethod?.combineInfo
            if (combineInfo != null) {
                collectMethods(combineInfo.storedMethods, unavailableMethods, candidateMethods)
                collectMethods(combineInfo.paymentMethods, unavailableMethods, candidateMethods)
            }
        } else if (paymentMethodsData != null) {
            collectMethods(paymentMethodsData.storedMethods, unavailableMethods, candidateMethods)
            collectMethods(paymentMethodsData.paymentMethods, unavailableMethods, candidateMethods)
        }
        val creditPaymentMethod = paymentMethodsData?.creditInfo?.creditPaymentMethod
        if (creditPaymentMethod != null) {
            collectMethod(creditPaymentMethod, unavailableMethods, candidateMethods)
        }

        for (method in unavailableMethods) {
            if (PaymentMethodMatcher.isMatchingMethod(paymentInfo.paymentMethod, method)) {
                if (enforceDefaultCCI) {
                    viewModel.updatePaymentInfo(null, false)
                }
                return false
            }
        }

        if (!isAnchorEligible(paymentInfo, candidateMethods)) {
            if (enforceDefaultCCI) {
                viewModel.updatePaymentInfo(null, false)
            }
            return false
        }

        return true
    }

    private fun collectMethods(
        methods: List<PaymentMethod>?,
        unavailableMethods: MutableList<PaymentMethod>,
        candidateMethods: MutableList<PaymentMethod>,
    ) {
        methods?.forEach { collectMethod(it, unavailableMethods, candidateMethods) }
    }

    /** Adds the method to the candidates and every unavailable method or sub method to [unavailableMethods]. */
    private fun collectMethod(
        method: PaymentMethod,
        unavailableMethods: MutableList<PaymentMethod>,
        candidateMethods: MutableList<PaymentMethod>,
    ) {
        if (method.availability?.isAvailable == false) {
            unavailableMethods.add(method)
        }
        method.subPaymentMethods?.forEach { subMethod ->
            if (subMethod.availability?.isAvailable == false) {
                unavailableMethods.add(subMethod)
            }
        }
        candidateMethods.add(method)
    }

    private fun isAnchorEligible(
        paymentInfo: PaymentInfo,
        candidateMethods: List<PaymentMethod>,
    ): Boolean {
        val currentMethod = paymentInfo.paymentMethod
        var anchor: PaymentMethod? = currentMethod ?: paymentInfo.fallbackMethod
        // A sub method is checked through the parent method that holds it
        if (currentMethod != null && currentMethod.isSubMethodOf(candidateMethods) == true) {
            val parentMethod = candidateMethods.firstOrNull { it.hasSubMethod(currentMethod) }
            if (parentMethod != null) {
                anchor = parentMethod
            }
        }

        val target = anchor
        if (target != null && target.isCombineCard && CombinePaymentSettings.isEnabled()) {
            val anchorMethod = PaymentMethodHelper.findAnchorMethod(target, candidateMethods)
            if (anchorMethod?.availability?.isAvailable == true) {
                return true
            }
        }

        return candidateMethods.any { PaymentMethodMatcher.isMatchingMethod(it, target) }
    }

    /** Refreshes promotions, availability and installment of the selected method from the current lists. */
    private fun syncSelectedMethod(paymentInfo: PaymentInfo) {
        val paymentMethodsData = viewModel.getPaymentMethodsData()
        val payMethods = buildPayMethodList(paymentMethodsData)

        val paymentMethod = paymentInfo.paymentMethod
        if (paymentMethod != null && paymentMethod.isCombineCard) {
            val anchor = PaymentMethodHelper.findAnchorMethod(paymentMethod, payMethods)
            setUpdateBinPromotion(anchor, paymentInfo)
            syncInstallmentFromPayMethods(paymentInfo, anchor, payMethods, paymentMethodsData)
        } else {
            val matchedMethod = payMethods?.firstOrNull {
                it.computeKey() == paymentInfo.paymentMethod?.computeKey()
            }
            paymentInfo.paymentMethod?.promotionInfo = matchedMethod?.promotionInfo
            syncInstallmentFromPayMethods(paymentInfo, matchedMethod, payMethods, paymentMethodsData)
        }

        viewModel.updatePaymentInfo(paymentInfo, false)
    }

    private fun buildPayMethodList(paymentMethodsData: PaymentMethodsData?): ArrayList<PaymentMethod>? {
        val currentData = viewModel.getPaymentMethodsData()
        val currentInfo = viewModel.getPaymentInfo()
        val allMethods = if (currentInfo != null && currentInfo.isCombinedPayment()) {
            val combineMethod = currentData?.getCombineMethod()
            listOfNotNull(
                combineMethod?.combineInfo?.paymentMethods,
                combineMethod?.combineInfo?.storedMethods,
                combineMethod?.combineInfo?.additionalMethods,
            ).flatten()
        } else {
            listOfNotNull(
                currentData?.paymentMethods,
                currentData?.storedMethods,
                currentData?.getAdditionalMethods(),
            ).flatten()
        }
        if (allMethods.isEmpty()) {
            return null
        }

        val payMethods = ArrayList(allMethods)
        val combineMethod = paymentMethodsData?.getCombineMethod()
        if (combineMethod != null) {
            payMethods.add(combineMethod)
        }
        return payMethods
    }

    private fun setUpdateBinPromotion(
        anchor: PaymentMethod?,
        paymentInfo: PaymentInfo,
    ) {
        if (anchor?.promotionInfo?.firstOrNull()?.cardBinPromotionInfo != null) {
            paymentInfo.paymentMethod?.setToBinPromotionInfo(anchor)
        } else if (anchor?.promotionInfo != paymentInfo.paymentMethod?.promotionInfo) {
            paymentInfo.paymentMethod?.promotionInfo = anchor?.promotionInfo
        }
    }

    companion object {

        /**
         * If auto-save PayPal is enabled and the PayPal method has a default save flag,
         * enable the PayPal default save choice.
         */
        @JvmStatic
        fun autoSavePaypalChoice(paymentInfo: PaymentInfo) {
            SettingsManager.LIZLLL()
            if (SettingsManager.LIZ("ecom_checkout_paypal_auto_save", true) &&
                paymentInfo.paymentMethod?.id?.startsWith("pm_pi_ew_paypal_c_") == true &&
                paymentInfo.paymentMethod?.defaultSave == true &&
                (paymentInfo.paymentMethodInfo == null ||
                    paymentInfo.paymentMethodInfo?.isChooseSave == null)
            ) {
                paymentInfo.paymentMethodInfo?.isChooseSave = true
            }
        }

        /**
         * Copies availability, tip and installment data of [matchedMethod] to the selected method
         * and syncs the chosen installment plan into the payment method info.
         */
        @JvmStatic
        fun syncInstallmentFromPayMethods(
            paymentInfo: PaymentInfo,
            matchedMethod: PaymentMethod?,
            payMethods: List<PaymentMethod>?,
            paymentMethodsData: PaymentMethodsData?,
        ) {
            val paymentMethod = paymentInfo.paymentMethod ?: return
            paymentMethod.availability = matchedMethod?.availability
            paymentMethod.paymentTip = matchedMethod?.paymentTip
            PaymentMethodHelper.updateInstallmentInfo(
                paymentMethod,
                matchedMethod?.installmentInfo,
                matchedMethod?.installmentInfoList,
                paymentMethodsData?.cciCashierDisplayType,
                false,
            )
            PaymentMethodHelper.syncWithMethods(paymentMethod, payMethods, paymentInfo)

            val matchedTenure = paymentInfo.matchTenure(paymentMethod)
            paymentInfo.paymentMethodInfo?.tenure = matchedTenure?.tenure
            paymentInfo.paymentMethodInfo?.tenureCycle = matchedTenure?.tenureCycle
            paymentInfo.paymentMethodInfo?.installmentPlanId = matchedTenure?.id
        }

        /** Plan with the chosen tenure, else the first plan of the method's installment info. */
        private fun PaymentInfo.matchTenure(paymentMethod: PaymentMethod): InstallmentPlan? {
            val methodInfos = paymentMethod.installmentInfo
                ?: paymentMethod.installmentInfoList?.firstOrNull()

            var plan = methodInfos?.installmentPlans?.find {
                it.tenure == this.paymentMethodInfo?.tenure
            } ?: methodInfos?.installmentPlans?.firstOrNull()

            return plan
        }
    }
}
