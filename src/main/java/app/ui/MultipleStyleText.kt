/*
 * A text block with three optional content item lists, all null by default.
 */
package app.ui

public data class MultipleStyleText(
    val titleMeta: List<ContentItem>? = null,
    val subtitleMeta: List<ContentItem>? = null,
    val descriptionMeta: List<ContentItem>? = null
) : TextBlock
