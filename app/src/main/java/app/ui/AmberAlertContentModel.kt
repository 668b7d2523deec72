/*
 * Immutable value pairing an alert's summary text with its source string.
 */
package app.ui

data class AmberAlertContentModel(
    val summary: String,
    val source: String
)
