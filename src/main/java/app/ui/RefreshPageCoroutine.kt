/*
 * Re-fetches payment data for the cashier page through the view model's operator and replaces the
 * bound form data on success.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierViewModel

suspend fun CashierViewModel.refreshPage() {
    val reqParams = bindFormData?.requestParams
    val payParams = enterParams?.payStartParams
    // Both the bound request params and the entry pay-start params are required; otherwise a
    // failure is reported and nothing is fetched.
    if (reqParams == null || payParams == null) {
        ErrorReporter.reportFail("refresh page in cashier page error: reqParams or payParams null")
        return
    }
    // On success, the new data is stored in bindFormData before awaitSSOC runs. A null error still
    // fails, with the message "null in refresh page".
    val callbacks = PaymentCallbacks(
        { paymentData: PaymentData ->
            bindFormData = paymentData
            awaitSSOC()
        },
        { errorResult: PayResultError? ->
            asyncFail("$errorResult in refresh page")
        }
    )
    enterParams?.let {
        operatorHolder.operator.refreshPayment(
            it.paymentData,
            reqParams,
            payParams,
            it.key,
            it.cashierConfiguration,
            PageSourceUtils.buildSource("cashier", "payment"),
            callbacks
        )
    }
}
