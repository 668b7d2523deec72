/*
 * Builds or reuses the bind request for pre-bind verification and passes it, with the card's
 * method info, to the pre-bind verify service. A request already held in enterParams is reused;
 * otherwise one is assembled from the cashier, entry params and billing elements, then stored back
 * into enterParams so a later run reuses it. Completion is reported through the listener, which
 * receives isChecked and onComplete.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

/**
 * Pre-bind verification step of CCDCAddCardViewModel.pipoPreBindVerify: reuses or builds the
 * bind request and hands it to the verify service.
 */
class PreBindVerifyCoroutine(
    private val viewModel: CCDCAddCardViewModel,
    private val paymentInfo: PaymentInfo,
    private val paymentElements: List<PaymentElement>?,
    private val isChecked: Boolean,
    private val riskInfo: JsonObject?,
    private val onComplete: (() -> Unit)
) {
    suspend operator fun invoke(scope: Any?) {
        // Paired with the end call at the bottom under the same label.
        TraceLogger.begin("CCDCAddCardViewModel@23a2.pipoPreBindVerify$1")

        val existingRequest = viewModel.enterParams?.bindRequest
        val bindRequest: BindRequestParams?
        if (existingRequest != null) {
            // On reuse, riskInfo is replaced only when the ecom_sns_add_risk_info setting (default
            // false) is on and a non-null riskInfo was given.
            if (SettingsManager.getInstance().getBooleanValue("ecom_sns_add_risk_info", false) && riskInfo != null) {
                existingRequest.riskInfo = riskInfo
            }
            bindRequest = existingRequest
        } else if (!viewModel.isRiskEnabled() && !viewModel.isPreRiskAllowed(paymentInfo.paymentMethod?.id)) {
            bindRequest = null
        } else {
            var cashier = viewModel.cashier
            if (cashier == null) {
                // Falls back to the session manager's cached cashier; if both are null,
                // merchantUserId and countryOrRegion are null.
                cashier = CashierSessionManager.cachedCashier
            }
            val merchantUserId = cashier?.merchantUserId
            val countryOrRegion = cashier?.countryOrRegion

            val entranceType = if (viewModel.isSecondPayment()) {
                EntranceType.SECOND_PAYMENT.value
            } else {
                EntranceType.OSP.value
            }

            var elements = paymentElements
            // Billing address follows the shipping address while the switch is on
            if ((viewModel.getState() as CCDCAddCardState).sameAsShippingAddressSwitch == true) {
                elements = BillingAddressMapper.buildAddressElements(
                    viewModel.enterParams?.shippingAddress,
                    viewModel.billingAddressElements()
                )
            }

            val enterParams = viewModel.enterParams
            val consultationId = enterParams?.paymentData?.consultationId
            val sessionId = enterParams?.sessionId
            // Missing or wrongly typed track values default to an empty string or 0; for example a
            // rendering_num stored as a String gives 0.
            val originalTrackId = enterParams?.trackParams?.get("cashier_original_track_id") as? String ?: ""
            val renderingNum = viewModel.enterParams?.trackParams?.get("rendering_num") as? Int ?: 0
            val checkoutType = viewModel.enterParams?.trackParams?.get("checkout_type") as? String ?: ""
            val request = BindRequestParams(
                merchantUserId,
                countryOrRegion,
                null,
                null,
                null,
                entranceType,
                null,
                null,
                elements,
                consultationId,
                sessionId,
                originalTrackId,
                renderingNum,
                "cashier",
                checkoutType,
                "pre_bind_verify_request"
            )

            // Failures while attaching risk data are ignored
            runCatching {
                if (riskInfo != null) {
                    request.riskInfo = riskInfo
                }
                // Entries from riskParams are added only when request.riskInfo is non-null; with a
                // null riskInfo the ?. call drops them.
                if (SettingsManager.getInstance().getBooleanValue("ec_enable_ccdc_risk_params_append", true)) {
                    val riskParams = viewModel.enterParams?.riskParams
                    if (riskParams != null) {
                        for ((key, value) in riskParams.entrySet()) {
                            request.riskInfo?.add(key, value)
                        }
                    }
                }
            }

            // Storing the request makes the next run take the reuse branch, provided enterParams
            // is not null.
            viewModel.enterParams?.bindRequest = request
            bindRequest = request
        }

        val methodInfo = HybridPaymentHelper.toMethodInfo(paymentInfo, true)
        PaymentServices.preBindVerifyService.bindWithVerify(
            viewModel.cashier,
            viewModel.enterParams,
            bindRequest,
            methodInfo,
            paymentInfo.paymentMethod?.id,
            isChecked,
            PreBindVerifyListener(viewModel, isChecked, onComplete)
        )
        TraceLogger.end("CCDCAddCardViewModel@23a2.pipoPreBindVerify$1")
    }
}
