/*
 * Wraps a single uid string; equality and copy come from the data class.
 */
package app.ui

data class ResubscribeSuccessData(
    val secAnchorUid: String,
)
