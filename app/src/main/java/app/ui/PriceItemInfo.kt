/*
 * Holds an optional currency, amount and currency-first flag, each defaulting to null.
 */
package app.ui

data class PriceItemInfo(
    val currency: String? = null,
    val amount: String? = null,
    val isCurrencyStart: Boolean? = null
)
