/*
 * Optional theme, button type, page type and forced payment-method selection settings.
 */
package app.ui

data class LocalControlParams(
    val theme: CashierTheme?,
    val buttonType: ButtonType?,
    val pageType: PageType?,
    val forceSelectedPMId: String? = null,
    val forceSelectedPMToken: String? = null,
)
