/*
 * Plain value holder for an exchange dialog's text, optional icon and type.
 */
package app.ui

data class ExchangeDialogInfo(
    val title: String = "",
    val message: String = "",
    val iconImageResource: IconImageResource? = null,
    val taskExchangeType: String? = null
)
