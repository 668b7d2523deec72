/*
 * Carries description text and its rendered line count for layout adjustment.
 */
package app.ui

data class DescInfo(
    val text: String,
    val totalLine: Int
) : SearchCardBase() {
    override fun toString(): String = "Desc(test=$text, totalLine=$totalLine)"
}
