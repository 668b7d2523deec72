/*
 * Pairs a list of message keys with nullable text content.
 */
package app.ui

data class ShopMessage(
    val messageKeys: List<String>,
    val content: String?
)
