/*
 * Holds an optional title and promotion logo strings, both defaulting to null.
 */
package app.ui

data class BroadcastProductInfo(
    val title: String? = null,
    val promotionLogos: List<String>? = null
)
