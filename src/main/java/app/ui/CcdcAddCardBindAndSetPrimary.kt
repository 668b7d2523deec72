/*
 * Binds a card from the view model's enter params through the shared bind helper without setting
 * it as primary, inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel

suspend fun CCDCAddCardViewModel.bindAndSetPrimary() {
    TraceLogger.begin("CCDCAddCardViewModel@23a2.bindAndSetPrimary\$1")
    val params = enterParams
    // When the enter params are null, the bind request params and payment data passed here are
    // null as well.
    PaymentListFetcher.bindHelper.bind(
        params, paymentInfo, sourceId,
        params?.bindRequestParams, params?.paymentData,
        setAsPrimary = false, handler = PaymentActionHandler(this, 1)
    )
    TraceLogger.end("CCDCAddCardViewModel@23a2.bindAndSetPrimary\$1")
}
