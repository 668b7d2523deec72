/*
 * Handles the outcome of a card verification for a card-entry form and picks the next step.
 * onVerifyResult first records two tracking events. It then runs ordered gates: a failure needing
 * a card check shows an error, a failed holder-name precheck writes its message into the
 * holder-name field, prepaid cards are refused when the check applies, and risk decisions may
 * block, ask for a slider, or attach a warning tip. With no field errors it moves on to pre-risk,
 * the add-new-card flow or submission; otherwise it copies returned field values into the form
 * items. Each early return ends handling, so the order of gates decides which outcome wins.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCcdcElementsCheckModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip
import com.ss.android.ugc.tiktok.lite.R

/**
 * Constructor values stay fixed for one verification; config supplies only requestScene for the
 * pre-risk request, while region and elements are passed through to view-model calls.
 */
class CcdcCardVerifier(
    val viewModel: CCDCAddCardViewModel,
    val paymentInfo: PaymentInfo,
    val elements: List<PaymentElement>,
    val cardScene: String?,
    val region: String,
    val config: BinDetailRequest,
) : CardVerifyCallback {

    override fun onVerifyResult(result: CardVerifyResult) {
        PaymentTracker3.track(
            "unified_bin_detail",
            LinkedHashMap<String, Any>().apply {
                // Null fields are tracked as empty strings, since the map holds non-null Any
                // values.
                put("payment_method_id", paymentInfo.paymentMethod?.id ?: "")
                put("result_code", result.resultCode ?: "")
                put("error_code", result.errorCode ?: "")
                put(
                    "pre_paid",
                    if (viewModel.requiresCardCheck(paymentInfo) && result.prePaid == true) 1 else 0
                )
                put("risk_decision", result.riskDecision ?: "")
                put("risk_message", result.riskMessage ?: "")
                put("decision", result.decision ?: "")
            }
        )
        // Success is an exact, case-sensitive match on "success"; a null or "SUCCESS" code counts
        // as failure.
        val isSuccess = result.resultCode == "success"
        val failReason = result.errorCode
        val cardType = result.cardType
        PaymentTracker.track(
            "pipo_card_info_verify_result",
            LinkedHashMap<String, Any>().apply {
                putAll(PaymentTracker3.commonParams)
                put("is_success", if (isSuccess) 1 else 0)
                // These keys are left out when null rather than sent empty.
                failReason?.let { put("fail_reason", it) }
                cardType?.let { put("card_type", it) }
                put("page_name", "ccdc_card_info")
            }
        )
        // A failed result on a method that needs no card check skips this branch and goes on
        // through the gates below.
        if (result.resultCode != "success" && viewModel.requiresCardCheck(paymentInfo)) {
            // The setting is read with true as its fallback; only the unsupported-BIN code with a
            // non-empty message shows the server's own text.
            if (com.bytedance.ies.abmock.SettingsManager.LIZLLL()
                    .LIZ("ec_payment_card_bin_block_config", true) &&
                result.errorCode == "CARD_BIN_UNSUPPORTED"
            ) {
                result.errorMessage?.takeIf { NonEmptyStrings.isNonEmpty(it) }?.let {
                    viewModel.showError(result.errorMessage)
                    return
                }
            }
            // Generic fallback text, or an empty string if the lookup yields null.
            val errorMsg = viewModel.getString(R.string.hie) ?: ""
            // isPaymentErrorEnabled decides whether the codes are stored next to the message or
            // only the plain errorMessage is set.
            if (isPaymentErrorEnabled(result.paymentErrorCodes)) {
                viewModel.setStateImmediate {
                    copy(paymentErrorMessage = errorMsg, paymentErrorCodes = result.paymentErrorCodes)
                }
            } else {
                viewModel.setStateImmediate { copy(errorMessage = errorMsg) }
            }
            return
        }
        val defaultElementsCheck = EcomCcdcElementsCheckHolder.defaultModel
        // A null lookup falls back to the default model, and nameCheck must be exactly true; null
        // counts as off.
        if ((com.bytedance.ies.abmock.SettingsManager.LIZLLL()
                .LJIIIIZZ(
                    "ecom_ccdc_elements_check",
                    EcomCcdcElementsCheckModel::class.java,
                    defaultElementsCheck
                ) ?: defaultElementsCheck).nameCheck == true
        ) {
            // Takes the first NAME entry whose value is anything other than "PASS".
            val mismatch = result.cashierPreCheckResults?.find { check ->
                check.type == "NAME" && check.value != "PASS"
            }
            if (mismatch != null) {
                val holderNameMessage = mismatch.msg
                // Matching items have data.value changed in place, then are copied with a fresh
                // key object so they differ from the old instance; all other items keep their
                // identity.
                val items = viewModel.state.items.map { item ->
                    when (item) {
                        is CcdcInputItem -> if (item.data.element.id == "eg_ccdc_global_holder_name") {
                            item.data.value = holderNameMessage
                            CcdcInputItem.copyWithKey(item, Any())
                        } else {
                            item
                        }

                        is CcdcTextFieldItem -> if (item.data.element.id == "eg_ccdc_global_holder_name") {
                            item.data.value = holderNameMessage
                            CcdcTextFieldItem.copyWithKey(item, Any())
                        } else {
                            item
                        }

                        else -> item
                    }
                }
                viewModel.updateItems(items)
                // Clears isVerifying because this path returns before any submission.
                viewModel.setStateImmediate { copy(isVerifying = false) }
                return
            }
        }
        // Runs after the name check, so a name mismatch is reported before a prepaid refusal.
        if (viewModel.requiresCardCheck(paymentInfo) && result.prePaid == true) {
            viewModel.showError(viewModel.getString(R.string.htf))
            return
        }
        // Only true is copied onto the payment method; false or null leaves its existing flag
        // unchanged.
        result.prePaid?.let {
            val prePaidFlag = it
            if (prePaidFlag) {
                val paymentMethod = paymentInfo.paymentMethod
                paymentMethod?.prePaid = true
            }
        }
        // riskDecision is compared ignoring case, so "BLOCK" also blocks and shows riskMessage.
        if (CCDCAddCardViewModel.isNewCardPreRiskEnabled()) {
            val decision = result.riskDecision
            if (decision != null && decision.equals(
                    "block",
                    ignoreCase = true
                )
            ) {
                viewModel.showError(result.riskMessage)
                return
            }
        }
        // result.decision is checked after riskDecision: block and slider_review stop here,
        // warning attaches a tip and continues, and any other value continues unchanged.
        if (CCDCAddCardViewModel.isNewCardPreRiskEnabled()) {
            val decision2 = result.decision
            if (decision2 != null) {
                when {
                    decision2.equals("block", ignoreCase = true) -> {
                        val tips = result.tipsInfo?.tips ?: ""
                        viewModel.showError(tips)
                        return
                    }

                    decision2.equals("slider_review", ignoreCase = true) -> {
                        viewModel.setStateImmediate { copy(needSliderCheck = true) }
                        return
                    }

                    decision2.equals("warning", ignoreCase = true) -> {
                        val tipsInfo = result.tipsInfo
                        val paymentMethod2 = paymentInfo.paymentMethod
                        if (paymentMethod2 != null) {
                            // A null tipsInfo yields a tip whose fields are all null; the last two
                            // arguments are always null.
                            paymentMethod2.paymentTip = PaymentTip(
                                tipsInfo?.tips,
                                tipsInfo?.message,
                                tipsInfo?.linkUrl,
                                tipsInfo?.highlighted,
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
        val fieldErrors = result.fieldErrors
        // A null list and an empty list both take the proceed path.
        if (fieldErrors == null || !fieldErrors.isNotEmpty()) {
            // This starting instance stays in use when pre-risk is neither supported nor allowed,
            // or when building the request throws.
            var riskMap = com.google.gson.n()
            if (viewModel.isPreRiskSupported() || CCDCAddCardViewModel.isPreRiskAllowed(
                    paymentInfo.paymentMethod?.id
                )
            ) {
                try {
                    // The built request gets three extra entries: the method's secondType as
                    // card_type, plus bank name and country code from the result.
                    riskMap = viewModel.buildPreRiskRequest(region, config.requestScene, elements)
                        .also { map ->
                            map.LJJII("card_type", paymentInfo.paymentMethod?.secondType)
                            map.LJJII("bank_name", result.bankName)
                            map.LJJII("bank_country_code", result.bankCountryCode)
                        }
                } catch (e: Throwable) {
                }
            }
            // is_card_nfc is added whenever the method is allowed, whether or not
            // isPreRiskSupported is true.
            if (CCDCAddCardViewModel.isPreRiskAllowed(paymentInfo.paymentMethod?.id)) {
                riskMap.LJJI(viewModel.isNfcCard, "is_card_nfc")
            }
            // This path sets needNfcAuth and runs pre-risk with false and no callback, so no
            // submission starts here.
            if (viewModel.isNfcSupported()) {
                viewModel.setState { copy(needNfcAuth = true) }
                PaymentTracker3.preRiskStartTime = System.currentTimeMillis()
                PaymentTracker3.track(
                    "start_pre_risk",
                    LinkedHashMap<String, Any>().apply {
                        put("payment_method_id", paymentInfo.paymentMethod?.id ?: "")
                        // Milliseconds since the tracker's startTime, e.g. start 1000 and now 4500
                        // give 3500.
                        put("duration", PaymentTracker3.preRiskStartTime - PaymentTracker3.startTime)
                    }
                )
                viewModel.runPreRisk(paymentInfo, elements, riskMap, false, null)
                return
            }
            // isVerifying is set before every remaining path, including the scene shortcut below.
            viewModel.setStateImmediate { copy(isVerifying = true) }
            // These three scenes go straight to the add-new-card flow, skipping pre-risk.
            when (cardScene) {
                "ADD_NEW_CCI_SEA", "ADD_NEW_CCI_US", "ADD_NEW_CCI_BR" -> {
                    viewModel.startAddNewCardFlow(paymentInfo, cardScene, elements)
                    return
                }
            }
            // With pre-risk neither supported nor allowed, the card goes either to the
            // add-new-card flow or to direct submission.
            if (!viewModel.isPreRiskSupported() &&
                !CCDCAddCardViewModel.isPreRiskAllowed(paymentInfo.paymentMethod?.id)
            ) {
                if (CCDCAddCardViewModel.shouldUseAddNewCardFlow(paymentInfo)) {
                    viewModel.startAddNewCardFlow(paymentInfo, cardScene, elements)
                    return
                }
                viewModel.submitCardInfo(paymentInfo, viewModel.getVerifyContext(), elements, false)
                return
            }
            // Otherwise pre-risk runs with true and a callback that calls submitCardInfo, tracked
            // under its own event name.
            viewModel.setState { copy(needNfcAuth = true) }
            PaymentTracker3.preRiskStartTime = System.currentTimeMillis()
            PaymentTracker3.track(
                "start_pre_risk_fake",
                LinkedHashMap<String, Any>().apply {
                    put("payment_method_id", paymentInfo.paymentMethod?.id ?: "")
                    put("duration", PaymentTracker3.preRiskStartTime - PaymentTracker3.startTime)
                }
            )
            viewModel.runPreRisk(paymentInfo, elements, riskMap, true) {
                viewModel.submitCardInfo(paymentInfo, viewModel.getVerifyContext(), elements, false)
            }
            return
        }
        val state = viewModel.state
        // Maps paramName to the returned value; entries with a null or empty paramName are
        // skipped, and for a repeated name the later value wins.
        val valuesByParam = LinkedHashMap<String, String?>()
        for (field in fieldErrors) {
            val paramName = field.paramName
            if (!paramName.isNullOrEmpty()) {
                valuesByParam[paramName] = field.value
            }
        }
        // If no entry had a paramName, the items stay as they were and isVerifying is left as it
        // was.
        if (valuesByParam.isNotEmpty()) {
            // Takes the first non-null value in this key order; with only expiry_date_month "07"
            // returned, "07" is used, and a key mapped to null falls through to the next.
            val expiryValue = valuesByParam["expiration_date"]
                ?: valuesByParam["expiry_date_year"]
                ?: valuesByParam["expiry_date_month"]
            val items = state.items.map { item ->
                when (item) {
                    is CcdcParamFieldItem -> {
                        val value = item.data.element.paramName?.let { valuesByParam[it] }
                        val data = item.data
                        // A non-empty returned value overwrites the field, and also its
                        // cachedValue when the sync setting is on.
                        if (!value.isNullOrEmpty()) {
                            data.value = value
                            if (CardValueSyncSetting.isEnabled()) {
                                data.cachedValue = value
                            }
                            CcdcParamFieldItem.copyWithKey(item, Any())
                        } else {
                            // With no returned value, a field is cleared and rebuilt only if it
                            // holds a value or, with sync on, a cached one; an already empty field
                            // keeps its instance.
                            val hasCachedValue =
                                CardValueSyncSetting.isEnabled() && !data.cachedValue.isNullOrEmpty()
                            if (!data.value.isNullOrEmpty() || hasCachedValue) {
                                data.value = null
                                if (CardValueSyncSetting.isEnabled()) {
                                    data.cachedValue = null
                                }
                                CcdcParamFieldItem.copyWithKey(item, Any())
                            } else {
                                item
                            }
                        }
                    }

                    is CcdcExpiryDateItem -> {
                        val data = item.data
                        // Expiry items take the single combined value above and have no cached
                        // copy.
                        if (!expiryValue.isNullOrEmpty()) {
                            data.value = expiryValue
                            CcdcExpiryDateItem.copyWithKey(item, Any())
                        } else if (!data.value.isNullOrEmpty()) {
                            data.value = null
                            CcdcExpiryDateItem.copyWithKey(item, Any())
                        } else {
                            item
                        }
                    }

                    is CcdcTextFieldItem -> {
                        // Same lookup as for param fields, but without cachedValue handling.
                        val value = item.data.element.paramName?.let { valuesByParam[it] }
                        val data = item.data
                        if (!value.isNullOrEmpty()) {
                            data.value = value
                            CcdcTextFieldItem.copyWithKey(item, Any())
                        } else if (!data.value.isNullOrEmpty()) {
                            data.value = null
                            CcdcTextFieldItem.copyWithKey(item, Any())
                        } else {
                            item
                        }
                    }

                    else -> item
                }
            }
            // Pushes the rebuilt list and clears isVerifying so the form can be edited again.
            viewModel.updateItems(items)
            viewModel.setStateImmediate { copy(isVerifying = false) }
        }
    }
}
