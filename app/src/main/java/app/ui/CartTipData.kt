/*
 * Pairs a tip message string with a Long time value.
 */
package app.ui

data class CartTipData(
    val message: String,
    val time: Long
)
