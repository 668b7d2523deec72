/*
 * Binds the card in the pay flow state's enter params through the shared bind helper, asking for
 * it to become primary, inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVViewModel

suspend fun CCDCFillCVVViewModel.bindCardSetPrimary() {
    TraceLogger.begin("CCDCFillCVVViewModel@a21d.bindCardSetPrimary\$2")
    // A null pay flow state makes every enter-params argument null.
    PaymentListFetcher.bindHelper.bind(
        paymentState?.enterParams, paymentInfo, sourceId,
        paymentState?.enterParams?.bindRequestParams, paymentState?.enterParams?.paymentData,
        setAsPrimary = true, handler = PaymentActionHandler(this, 10)
    )
    TraceLogger.end("CCDCFillCVVViewModel@a21d.bindCardSetPrimary\$2")
}
