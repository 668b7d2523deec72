/*
 * Carries panelEnterFrom and a map of log params that may be null.
 */
package app.ui

data class ShowReviewDialog(
    val panelEnterFrom: String,
    val logParams: Map<String, String>?
)
