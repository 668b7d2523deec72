/*
 * Holds a title, description and learn-more text for a list item that reports style 12 and span
 * count 3.
 */
package app.ui

data class CoinDescriptionContentData(
    val title: String,
    val description: String,
    val learnMore: String
) : StyledItem {
    override fun getStyle(): Int = 12
    override fun getSpanCount(): Int = 3
}
