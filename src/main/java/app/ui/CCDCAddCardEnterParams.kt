/*
 * Carries what the add-card page needs on entry, including an optional callback that receives
 * forwarded bind results.
 */
package app.ui

data class CCDCAddCardEnterParams(
    val payRequestId: String?,
    val paymentData: PaymentData,
    val theme: CashierTheme,
    val sourcePageName: String?,
    val sourcePageType: PageType?,
    val closeAction: CloseAction?,
    val cashierConfiguration: CashierConfiguration,
    val bindStatusCallback: BindCardCallback?
)
