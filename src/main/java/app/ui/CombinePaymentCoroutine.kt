/*
 * Extension on PaymentViewModel that refreshes payment data and, when the refreshed data holds an
 * available credit method with installment info, opens the combined payment flow for it. The new
 * installment info is first copied into currentEnterParams. Then either an async payment summary
 * request with CombinePaymentCallback runs, for independent-pricing methods, or the combined
 * payment fragment is shown directly. Missing refresh data, a missing credit entry or an
 * unavailable method falls back to refreshPaymentData. Every return path closes the trace opened
 * at the start.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import java.util.UUID

internal suspend fun PaymentViewModel.handleCombinePayment(
    paymentMethod: PaymentMethod,
    context: Context,
    callback: ThreeArgCallback<PaymentInfo, Boolean, Map<String, Any>, Unit>
) {
    // Each exit below calls TraceLogger.end with this same label; a new return path must do the
    // same.
    TraceLogger.begin("PaymentViewModel@e450.handleCombinePayment\$1");
    setState(ConstantsHolder.stateReducer(144))
    // The updater result is cast to a nullable PaymentRefreshData, so null passes through but a
    // result of another type throws.
    val paymentRefreshData = paymentInfoUpdater?.invoke(null) as PaymentRefreshData?
    setState(ConstantsHolder.stateReducer(145))
    if (paymentRefreshData != null) {
        val findCreditInfoByMethod = paymentRefreshData.paymentMethodsData?.findCreditInfoByMethod(paymentMethod)
        if (findCreditInfoByMethod != null) {

            if (findCreditInfoByMethod.creditPaymentMethod?.availability?.isAvailable == true) {
                val installmentInfo = findCreditInfoByMethod.creditPaymentMethod.installmentInfo
                if (installmentInfo != null) {


                    val enterParams2 = currentEnterParams

                    // Written before the summary request because that request reads
                    // currentEnterParams?.paymentData and must see the refreshed installment info.
                    enterParams2?.paymentData?.findCreditInfoByMethod(paymentMethod)?.creditPaymentMethod?.installmentInfo =
                        installmentInfo
                    if (InstallmentRules.isIndependentPricingMethod(paymentMethod)) {
                        val staticParams = PaymentViewModel.staticEnterParams
                        // Each call gets a fresh random requestId.
                        InstallmentRules.requestPaymentSummaryAsync(
                            true,
                            currentEnterParams?.paymentData,
                            staticParams?.sessionId,
                            staticParams?.tagList,
                            staticParams?.bizScene,
                            viewModelScope,
                            triggerScene = SecondPayTrigger.SECOND_PAY_ANCHOR.value,
                            requestId = UUID.randomUUID().toString(),
                            callback = CombinePaymentCallback(
                                this,
                                context,
                                findCreditInfoByMethod,
                                callback
                            )
                        )
                        TraceLogger.end("PaymentViewModel@e450.handleCombinePayment\$1")
                        return
                    }
                    showCombinePaymentFragment(context, findCreditInfoByMethod.creditPaymentMethod, callback)
                    TraceLogger.end("PaymentViewModel@e450.handleCombinePayment\$1")
                    return
                }
            }
            // An available method without installment info returns here without refreshing; only
            // an unavailable or missing credit entry reaches refreshPaymentData.
            if (findCreditInfoByMethod.creditPaymentMethod?.availability?.isAvailable == true) {
                TraceLogger.end("PaymentViewModel@e450.handleCombinePayment\$1")
                return
            }
        }
    }
    refreshPaymentData()
    TraceLogger.end("PaymentViewModel@e450.handleCombinePayment\$1")
}
