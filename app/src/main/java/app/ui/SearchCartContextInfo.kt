/*
 * Immutable entry context for the search cart, with the entrance defaulting to the notice.
 */
package app.ui

data class SearchCartContextInfo constructor(
    val enterFrom: String,
    val enterParam: SearchParams?,
    val sourceBtmToken: String? = null,
    val cartEntrance: String = "search_cart_notice"
)
