/*
 * Wraps the payment view model's update for the item's payment method in a begin/end trace pair,
 * using one fixed label for both calls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.cashier.USCashierPaymentMethodVH

suspend fun bindCashierMethod(vh: USCashierPaymentMethodVH, gi: PaymentMethodItem2) {
    TraceLogger.begin("USCashierPaymentMethodVH@457c.onBind$1$5$2$2")
    vh.paymentViewModel.updatePaymentInfoForMethod(gi.paymentMethod)
    TraceLogger.end("USCashierPaymentMethodVH@457c.onBind$1$5$2$2")
}
