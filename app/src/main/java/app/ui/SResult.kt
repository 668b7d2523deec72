/*
 * Groups a business string, an untyped decision value and an optional map of named extra values.
 */
package app.ui

data class SResult(
    val business: String,
    val decisionValue: Any?,
    val data: Map<String, Any?>?
)
