/*
 * Queries the order's pay status through PaymentApi inside a trace section and returns that result
 * unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi

private suspend fun fetchPaymentOrder(payOrder: PaymentOrderSession) = run {
    TraceLogger.begin("PaymentResultProcess@6ad4.payResultProcess\$deferred\$1")
    val result = PaymentApi.queryPayStatus(payOrder)
    TraceLogger.end("PaymentResultProcess@6ad4.payResultProcess\$deferred\$1")
    result
}
