/*
 * A text block that holds a single plain string.
 */
package app.ui

public data class Paragraph(
    val content: String
) : TextBlock
