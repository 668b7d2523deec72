/*
 * Pairs a tip message string with a Long time value.
 */
package app.ui

data class SeaCartTipData(
    val message: String,
    val time: Long
)
