/*
 * Runs the two-step payment after a method is chosen: a pre-deal request, then a submit request
 * built from its reply. It reads viewmodel.paymentMethodInfo, which
 * GetCashierBasicInfoContinuation fills; a null value is sent as is. On pre-deal success it
 * creates a request order id and appends it, with session and merchant fields, to the result link.
 * It sends that link, the pre-deal's instrument info and params, and the amount as a
 * JSON-serialized submit request. A successful submit is handed to PaymentResultUpdate; any
 * failure clears isPaying in state.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel
import com.bytedance.pipo.ttpay.recharge.network.Amount
import com.bytedance.pipo.ttpay.recharge.network.Configuration
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentRequest
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentResponse
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentRequest
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentRequestContent
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import java.util.UUID

class PreDealPaymentContinuation(
    private val viewmodel: RechargeViewmodel
) {

    suspend operator fun invoke() {
        TraceLogger.begin("RechargeViewmodel@cc63.preDealPaymentInfo\$2")
        try {
            // The amount is captured once, so the submit content and PaymentResultUpdate get the
            // same object even if viewmodel.amount changes during the network calls.
            val amount = Amount(
                viewmodel.amount.value,
                viewmodel.amount.showAmount,
                viewmodel.amount.currency
            )
            val operator = (viewmodel.operatorHolder.value as OperatorHolder4).operator as RechargeOperator
            val arg = viewmodel.getRechargeArg()

            val response = operator.preDealPayment(
                arg?.host,
                arg?.sessionId,
                PreDealPaymentRequest(
                    arg?.merchantId,
                    arg?.merchantUserId,
                    arg?.subScene,
                    arg?.appId,
                    arg?.countryCode,
                    viewmodel.paymentMethodInfo,
                    viewmodel.buildQrPayload(),
                    Configuration(),
                    "",
                    false,
                    "",
                    viewmodel.transactionToken
                )
            )
            // Each of these counts as failure: no response, an unsuccessful transport result, or a
            // business-level failure in the BaseResponse. If response.response is not a
            // BaseResponse, the cast throws and the catch sets the same error state.
            if (response == null || !response.isSuccessful() || !(response.response as BaseResponse<*>).isSuccess()) {
                viewmodel.withState { viewmodel.setState { copy(isPaying = false, isError = true) } }
            } else {
                // The same random id goes into the result link's request_order_id and into the
                // submit content, so the two can be matched.
                val requestOrderId = UUID.randomUUID().toString()
                val resultLink = arg?.resultLink
                var navUri: String? = null
                // A missing link or a parse that returns null leaves navUri null; submission still
                // goes ahead without a link.
                if (resultLink != null) {
                    val uri = UriProtector.parse(resultLink)
                    if (uri != null) {
                        navUri = uri.buildUpon()
                            .appendQueryParameter("request_order_id", requestOrderId)
                            .appendQueryParameter("enter_from", arg?.enterFrom)
                            .appendQueryParameter("country_code", arg?.countryCode)
                            .appendQueryParameter("currency", arg?.currency)
                            .appendQueryParameter("host", Uri.encode(arg?.host))
                            .appendQueryParameter("idc", arg?.idc)
                            .appendQueryParameter("merchant_user_id", arg?.merchantUserId)
                            .appendQueryParameter("merchant_id", arg?.merchantId)
                            .appendQueryParameter("session_id", arg?.sessionId)
                            .appendQueryParameter("is_from_native", "1")
                            .toString()
                    }
                }
                // A null data value is allowed; paymentInstrumentInfo and paymentParams are then
                // sent as null.
                val data = (response.response as BaseResponse<*>).data as PreDealPaymentResponse?
                val operator2 = (viewmodel.operatorHolder.value as OperatorHolder4).operator as RechargeOperator
                val host = arg?.host
                val sessionId = arg?.sessionId
                // For example, at 1,700,000,000,000 ms the expiry is (1,700,000,000,000 +
                // 7,200,000) / 1000 = 1,700,007,200, with integer division dropping any leftover
                // milliseconds.
                val requestContent = SubmitPaymentRequestContent(
                    // two hours from now, in epoch seconds
                    (System.currentTimeMillis() + 7200000) / 1000,
                    requestOrderId,
                    arg?.merchantId,
                    viewmodel.paymentMethodInfo,
                    data?.paymentInstrumentInfo,
                    data?.paymentParams,
                    false,
                    arg?.countryCode,
                    arg?.submitSubScene,
                    arg?.appId,
                    arg?.sceneCode,
                    amount,
                    viewmodel.buildQrPayload(),
                    navUri,
                    Configuration(),
                    arg?.unifiedPdCodeSubmit,
                    "NATIVE"
                )
                // The submit content travels as a single JSON string inside SubmitPaymentRequest,
                // next to merchantId and the transaction token.
                val submitResponse = operator2.submitPayment(
                    host,
                    sessionId,
                    SubmitPaymentRequest(
                        GsonHelper.getGson().toJson(requestContent),
                        arg?.merchantId,
                        viewmodel.transactionToken
                    )
                )
                if (submitResponse != null && submitResponse.isSuccess()) {
                    // navUri and the captured amount are passed on, so the result handler sees
                    // exactly the values that were submitted.
                    viewmodel.withState(PaymentResultUpdate(viewmodel, submitResponse, navUri, amount))
                } else {
                    viewmodel.withState {
                        // A failed or null submit response is stored in state without setting
                        // isError, unlike the pre-deal failure path.
                        viewmodel.setState { copy(isPaying = false, submitResponse = submitResponse) }
                    }
                }
            }
        } catch (_: Throwable) {
            // Any throwable ends here, including failed casts and serialization errors, and it
            // leaves the same state as a failed pre-deal.
            viewmodel.withState { viewmodel.setState { copy(isPaying = false, isError = true) } }
        }
        TraceLogger.end("RechargeViewmodel@cc63.preDealPaymentInfo\$2")
    }
}
