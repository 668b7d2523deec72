/*
 * Holds one link's character range in text, plus its label and URL.
 */
package app.ui

data class LinkSpanPart(
    val start: Int,
    val end: Int,
    val linkText: String,
    val linkUrl: String
)
