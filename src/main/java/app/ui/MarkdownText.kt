/*
 * Wraps a text source as content for a markdown quote preview.
 */
package app.ui

data class MarkdownText(
    override val data: TextSource
) : BaseContentHolder<TextSource>(data)
