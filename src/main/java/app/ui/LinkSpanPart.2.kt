package app.ui

/**
 * A link inside a text: its range, its text and its URL.
 */
data class LinkSpanPart(
    val start: Int,
    val end: Int,
    val linkText: String,
    val linkUrl: String
)
