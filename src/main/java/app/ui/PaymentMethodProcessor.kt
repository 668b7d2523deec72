/*
 * Reshapes payment method lists for the commute flow. processCommuteMethods is the pipeline:
 * filterOriginDataConfigs swaps configured parents for a display sub-method, then
 * mergeBindPaySubItems folds bind methods into their pay methods. Next, each leaf method has its
 * availability snapshotted into extraAvailability before applyCommuteAvailability may mark it
 * unavailable, and sortUnavailableLast orders the lists. The PaymentMethod objects are changed in
 * place while the lists are rebuilt, and the status code "9990" links the marking step to the
 * sorting step. handleCommuteTypes runs this pipeline on both the regular and stored lists of
 * whichever source is active.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomMergeBindPayModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData

/**
 * Utility functions for processing, sorting, merging and filtering
 * payment methods.
 */
object PaymentMethodProcessor {
    /**
     * Merges bind-pay sub-items into their parent payment methods.
     * Reads config from SettingsManager (ecom_merge_bind_pay).
     *
     * @param methods The original list of payment methods.
     * @return Processed list with sub-items merged.
     */
    fun mergeBindPaySubItems(methods: List<PaymentMethod>?): List<PaymentMethod>? {
        // The setting is read on each call, and a null result falls back to the built-in default
        // at 161.
        val settings = SettingsManager.getInstance()
        val defaultModel = MergeBindPayConfig.DEFAULT
        val model = settings.getValue(
            "ecom_merge_bind_pay",
            EcomMergeBindPayModel::class.java,
            defaultModel
        )
        val config = model ?: defaultModel

        // With no configs, the input is returned as is, including null.
        val configs = config.configs ?: return methods

        val validConfigs = configs.filter { item ->
            NonEmptyStrings.isNonEmpty(item.payPmId) && NonEmptyStrings.isNonEmpty(item.bindPmId)
        }
        if (validConfigs.isEmpty()) {
            return methods
        }

        // Removals go into a copy, so the caller's list keeps its size, but the parent objects
        // found below are the caller's own and are mutated.
        var mutableMethods = methods?.toMutableList()

        for (itemConfig in validConfigs) {
            val payPmId = itemConfig.payPmId
            val bindPmId = itemConfig.bindPmId
            if (mutableMethods.isNullOrEmpty() ||
                payPmId.isNullOrEmpty() ||
                bindPmId.isNullOrEmpty()
            ) {
                continue
            }

            // Example: for methods [A, B, C] and a config pay=A, bind=B, A gets a wrapper around B
            // and the list becomes [A, C]. If either id is missing from the list, that config
            // changes nothing.
            val parentMethod = mutableMethods.find { it.id == payPmId }
            if (parentMethod != null) {
                val bindMethod = mutableMethods.find { it.id == bindPmId }
                if (bindMethod != null) {
                    parentMethod.bindAndPaySubItemConfig = BindAndPaySubItemConfig(bindMethod)
                    // The bind method is removed only after it is attached, so later configs can
                    // no longer match it as a parent or as a bind method.
                    mutableMethods = mutableMethods.filter { it.id != bindPmId }.toMutableList()
                }
            }
        }

        return mutableMethods
    }

    /**
     * Filters payment methods based on origin data configs from PaymentPromotionConfig.
     *
     * @param methods The original list of payment methods.
     * @return Filtered list of payment methods.
     */
    fun filterOriginDataConfigs(methods: List<PaymentMethod>?): List<PaymentMethod>? {
        // A null or empty list returns before the settings are read or reported.
        if (methods.isNullOrEmpty()) {
            return methods
        }

        val mergeConfig = PaymentPromotionConfig.getMergeConfig()
        var originDataConfigs = mergeConfig.paymentOriginDataConfigs
            ?.filter { NonEmptyStrings.isNonEmpty(it.parentPmId) }

        // The merge config is reported on every non-empty call, even when no usable configs
        // remain.
        PaymentTracker.reportConfig(
            JsonMapUtils6.toJson(PaymentPromotionConfig.getMergeConfig()),
            false
        )

        if (originDataConfigs.isNullOrEmpty()) {
            return methods
        }

        // Each input method adds at most one entry, either itself or one of its sub-methods, so
        // the result is never longer than the input.
        val result = ArrayList<PaymentMethod>()
        for (method in methods) {
            val config = originDataConfigs.find { it.parentPmId == method.id }
            if (config != null) {
                val subMethods = method.subPaymentMethods
                if (!subMethods.isNullOrEmpty()) {
                    // A blank displayPmId or mergedPmId never matches, so that lookup yields null.
                    val displaySubPM = subMethods.find {
                        NonEmptyStrings.isNonEmpty(config.displayPmId) && it.id == config.displayPmId
                    }
                    val mergedSubPM = subMethods.find {
                        NonEmptyStrings.isNonEmpty(config.mergedPmId) && it.id == config.mergedPmId
                    }
                    if (displaySubPM != null) {
                        // A missing merged sub-method or an empty saveDisplayText sets
                        // extraPaymentData to null, which clears any value left from an earlier
                        // run.
                        val extraData = if (mergedSubPM != null && NonEmptyStrings.isNonEmpty(displaySubPM.saveDisplayText)) {
                            ExtraPaymentData(mergedSubPM, mergedSubPM.id, mergedSubPM.promotionInfo)
                        } else {
                            null
                        }
                        displaySubPM.extraPaymentData = extraData
                        // Example: parent P with subs [D, M] and a config parent=P, display=D,
                        // merged=M, where D has saveDisplayText. The result then holds D, carrying
                        // M's id and promotions, in P's place.
                        result.add(displaySubPM)
                    } else if (config.filterInvalid == true) {
                        // Filter out invalid display pm
                        continue
                    } else {
                        // When the display sub-method is missing and filterInvalid is not true,
                        // the parent stays in the list unchanged.
                        result.add(method)
                    }
                } else {
                    result.add(method)
                }
            } else {
                result.add(method)
            }
        }
        return result
    }

    /**
     * Processes commute methods: apply availability info, sort unavailable last.
     *
     * @param methods The raw list of payment methods.
     * @return Sorted and processed payment methods.
     */
    fun processCommuteMethods(methods: List<PaymentMethod>?): List<PaymentMethod>? {
        // Filtering runs first, so display sub-methods already stand in for their parents when the
        // bind merge looks up ids.
        val filtered = filterOriginDataConfigs(methods)
        val merged = mergeBindPaySubItems(filtered)

        if (merged != null) {
            for (method in merged) {
                val subPMs = method.subPaymentMethods
                if (subPMs.isNullOrEmpty()) {
                    // The snapshot is taken only once, so a later run will not overwrite it with
                    // availability that has already been marked. Copying keeps the snapshot
                    // separate from the object that is changed at 325.
                    if (method.extraAvailability == null) {
                        method.extraAvailability = method.availability?.let {
                            it.copy(
                                isAvailable = it.isAvailable,
                                unavailableCode = it.unavailableCode,
                                unavailableReason = it.unavailableReason,
                                unavailablePopupTitle = it.unavailablePopupTitle,
                                statusCode = it.statusCode
                            )
                        }
                    }
                    applyCommuteAvailability(method)
                } else {
                    // When sub-methods exist, only they are checked and reordered, and the
                    // parent's own availability is left alone.
                    for (subPM in subPMs) {
                        if (subPM.extraAvailability == null) {
                            subPM.extraAvailability = subPM.availability?.let {
                                it.copy(
                                    isAvailable = it.isAvailable,
                                    unavailableCode = it.unavailableCode,
                                    unavailableReason = it.unavailableReason,
                                    unavailablePopupTitle = it.unavailablePopupTitle,
                                    statusCode = it.statusCode
                                )
                            }
                        }
                        applyCommuteAvailability(subPM)
                    }
                    method.subPaymentMethods = sortUnavailableLast(method.subPaymentMethods)
                }
            }
        }

        // The top-level list is sorted last, after every nested list.
        return sortUnavailableLast(merged)
    }

    /**
     * Apply commute availability logic: if the pay or bind commute type is
     * APP_DISPLAY_TIPS_IF_NOT_INSTALL, mark the method as unavailable with status code 9990.
     */
    fun applyCommuteAvailability(method: PaymentMethod) {
        val payCommuteInfo = method.getPayCommuteInfo(
            OspTimeCostConfigProvider.getConfig().enableOptimize
        )
        val commuteType = CommuteType.APP_DISPLAY_TIPS_IF_NOT_INSTALL
        val payType = payCommuteInfo?.commuteType

        // The bind info is consulted only when the pay type does not match. Pay=tips marks the
        // method, pay=other with bind=tips also marks it, and neither leaves it unchanged.
        val bindCommuteType = if (payType != commuteType) {
            val bindInfo = method.getBindCommuteInfo(OspTimeCostConfigProvider.getConfig().enableOptimize)
            bindInfo?.commuteType
        } else {
            payType
        }

        if (bindCommuteType == commuteType) {
            // A null availability makes both writes no-ops.
            method.availability?.isAvailable = false
            // This code is the one sortUnavailableLast checks first.
            method.availability?.statusCode = "9990"
        }
    }

    /**
     * Sort payment methods: available first, unavailable last.
     */
    fun sortUnavailableLast(methods: List<PaymentMethod>?): List<PaymentMethod>? {
        // Null passes through, and an empty list yields a new empty list.
        if (methods == null) {
            return null
        }

        val first = ArrayList<PaymentMethod>()
        val last = ArrayList<PaymentMethod>()

        for (method in methods) {
            // The setting is treated as true when null. The split is stable: [A(9990), B, C(9990)]
            // becomes [B, A, C].
            if (method.availability?.statusCode == "9990" ||
                ((EcPaymentIndependentPriceDefaultConfig.getConfig().sortUnavailablePm ?: true) &&
                    IndependentPaymentManager.isIndependentPricingMethod(method) &&
                    IndependentPaymentManager.isUnavailable(method))
            ) {
                last.add(method)
            } else {
                first.add(method)
            }
        }

        first.addAll(last)
        return first
    }

    /**
     * Handle commute types for the given payment info and payment methods data.
     */
    fun handleCommuteTypes(paymentInfo: PaymentInfo?, paymentMethodsData: PaymentMethodsData?) {
        Logger16.log("handlePaymentMethodsForCommuteType")
        // A null paymentInfo counts as disabled, so the paymentMethodsData lists are processed
        // instead.
        val isCommuteEnabled = paymentInfo?.isCommuteEnabled() == true

        // The main and stored lists are processed separately, so a method is only moved within its
        // own list.
        if (isCommuteEnabled) {
            paymentInfo?.paymentMethod?.hybridInfo?.paymentMethods =
                processCommuteMethods(paymentInfo?.paymentMethod?.hybridInfo?.paymentMethods)
        } else {
            paymentMethodsData?.paymentMethods = processCommuteMethods(paymentMethodsData?.paymentMethods)
        }

        if (isCommuteEnabled) {
            paymentInfo?.paymentMethod?.hybridInfo?.storedMethods =
                processCommuteMethods(paymentInfo?.paymentMethod?.hybridInfo?.storedMethods)
        } else {
            paymentMethodsData?.storedMethods = processCommuteMethods(paymentMethodsData?.storedMethods)
        }
    }

    /**
     * Check if COD payment method is available.
     */
    fun hasAvailableCodPayment(methods: List<PaymentMethod>?): Boolean {
        if (methods != null) {
            for (method in methods) {
                // A null availability counts as unavailable, and a null or empty list gives false.
                if (method.id == "pm_pi_cod_cod_c_d" && method.availability?.isAvailable == true) {
                    return true
                }
            }
        }
        return false
    }
}
