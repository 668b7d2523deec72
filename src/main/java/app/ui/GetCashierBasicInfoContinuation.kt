/*
 * Loads the cashier's basic info for a wallet top-up and turns the reply into loading, empty,
 * error or content state on the viewmodel. It stamps net_start_time, net_end_time and
 * render_start_time into the caller's timings map. A successful body is parsed from UTF-8 JSON,
 * and the detail of its first payment method becomes viewmodel.paymentMethodInfo.
 * PreDealPaymentContinuation later reads that field. Each exit path sets isLoading to false.
 */
package app.ui

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel
import com.bytedance.pipo.ttpay.recharge.network.CashierBasicInfoData
import com.bytedance.pipo.ttpay.recharge.network.CashierBasicInfoRequest
import com.bytedance.pipo.ttpay.recharge.network.CashierPaymentInfo
import com.bytedance.pipo.ttpay.recharge.network.Configuration
import com.bytedance.pipo.ttpay.recharge.network.PaymentMethodInfo
import com.bytedance.retrofit2.mime.TypedByteArray
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import kotlin.text.Charsets

/**
 * The timings map is owned by the caller and written in place, so earlier values under the same
 * keys are overwritten.
 */
class GetCashierBasicInfoContinuation(
    private val timings: MutableMap<String, Long>,
    private val viewmodel: RechargeViewmodel
) {

    suspend operator fun invoke() {
        // The matching TraceLogger.end sits after the try/catch, so it runs on both the normal
        // path and the caught-error path.
        TraceLogger.begin("RechargeViewmodel@cc63.getCashierBasicInfo\$2")
        try {
            timings["net_start_time"] = System.currentTimeMillis()
            // This is cleared before the request so a method from an earlier run cannot survive a
            // reply that yields none; the branch at the end of parsing relies on this.
            viewmodel.paymentMethodInfo = null
            // If the holder or operator has a different type, these casts throw, and the catch
            // turns that into the error state.
            val operator = (viewmodel.operatorHolder.value as OperatorHolder4).operator as RechargeOperator
            val arg = viewmodel.getRechargeArg()

            val response = operator.getCashierBasicInfo(
                arg?.host,
                arg?.sessionId,
                CashierBasicInfoRequest(
                    arg?.merchantId,
                    arg?.merchantUserId,
                    "WALLET_TOP_UP",
                    listOf("ELEMENT", "PAYMENT_METHOD", "STORED_PAYMENT_METHOD"),
                    arg?.countryCode,
                    viewmodel.buildQrPayload(),
                    arg?.appId,
                    CashierPaymentInfo(null, arg?.currency, null, null, arg?.currency, arg?.currency),
                    Configuration(),
                    null,
                    viewmodel.transactionToken,
                    arg?.channel,
                    arg?.sourceType,
                    arg?.scene
                )
            )
            // This is stamped before the result is checked, so it is recorded for both successful
            // and unsuccessful replies.
            timings["net_end_time"] = System.currentTimeMillis()
            if (response != null && response.isSuccessful()) {
                val body = response.raw.body
                // Only a TypedByteArray body is read; any other body type, or a null one, leads to
                // the isEmpty state rather than an error.
                val byteArray = if (body is TypedByteArray) body.getBytes() else null
                if (byteArray != null) {
                    // The type token supplies the full generic type to the JSON parser, and data
                    // is then cast to CashierBasicInfoData, which may be null.
                    val type = CashierBasicInfoTypeToken().type
                    val str = String(byteArray, Charsets.UTF_8)
                    val data = GsonHelper.fromJson<BaseResponse<*>>(str, type).data as CashierBasicInfoData?
                    if (ConsultResult.parse(data?.cashierDisplayInfo?.userDisplayInfo?.consultResult) != ConsultResult.FAILED) {
                        val cashierPaymentMethods = data?.cashierPaymentMethods
                        // Only the first entry of a non-empty list is used; a null or empty list
                        // leaves paymentMethodInfo null.
                        if (data != null && cashierPaymentMethods != null && !cashierPaymentMethods.isEmpty()) {
                            val paymentMethodDetail = cashierPaymentMethods.first().paymentMethodDetail
                            if (paymentMethodDetail != null) {
                                val paymentMethodId = paymentMethodDetail.paymentMethodId
                                val methodType = paymentMethodDetail.methodType
                                val token = paymentMethodDetail.paymentMethodToken
                                // A missing token is stored as an empty string, so
                                // PaymentMethodInfo never receives null here.
                                val safeToken = token ?: ""
                                val rawPaymentMethod = paymentMethodDetail.rawPaymentMethod
                                val maxAmount = paymentMethodDetail.maxPaymentAmount
                                val minAmount = paymentMethodDetail.minPaymentAmount
                                viewmodel.paymentMethodInfo = PaymentMethodInfo(
                                    paymentMethodId,
                                    rawPaymentMethod,
                                    safeToken,
                                    methodType,
                                    maxAmount,
                                    minAmount
                                )
                            }
                        }
                    }
                    // Both branches publish cashierBasicInfo; only this one also copies the chosen
                    // payment method into state.
                    if (viewmodel.paymentMethodInfo != null) {
                        timings["render_start_time"] = System.currentTimeMillis()
                        viewmodel.setState {
                            copy(cashierBasicInfo = data, paymentMethodInfo = viewmodel.paymentMethodInfo, isLoading = false)
                        }
                    } else {
                        timings["render_start_time"] = System.currentTimeMillis()
                        viewmodel.setState { copy(cashierBasicInfo = data, isLoading = false) }
                    }
                } else {
                    timings["render_start_time"] = System.currentTimeMillis()
                    viewmodel.setState { copy(isLoading = false, isEmpty = true) }
                }
            } else {
                timings["render_start_time"] = System.currentTimeMillis()
                viewmodel.setState { copy(isLoading = false, isError = true) }
            }
        } catch (_: Throwable) {
            // If the failure happens after the network call, this replaces the end time recorded
            // at the earlier stamp.
            timings["net_end_time"] = System.currentTimeMillis()
            timings["render_start_time"] = System.currentTimeMillis()
            viewmodel.setState { copy(isLoading = false, isError = true) }
        }
        TraceLogger.end("RechargeViewmodel@cc63.getCashierBasicInfo\$2")
    }
}
