/*
 * Renders custom-inline-view tags in markdown. The tag's type attribute selects a parser, and that
 * parser's span is placed over the tag's text range.
 */
package app.ui

import java.util.Collections

class CustomInlineViewHandler : CustomTagHandler() {
    val customViewTypes: Set<DataSource12> = Collections.singleton(SmartReplyDataParser())

    override fun renderTag(
        visitor: MarkdownVisitor,
        renderer: TagRenderer,
        params: RenderParams,
    ) {
        val renderer = findCustomViewType(params)
        val extraParams = visitor.renderProps().get(MarkdownProps.extraParams) as? Map<*, *>

        // With no parser for the type the span is null, and it is still passed to setSpans.
        val span = renderer?.parse(params, extraParams)

        SpanApplier.setSpans(visitor.builder(), span, params.start(), params.end())
    }

    fun findCustomViewType(params: RenderParams): DataSource12? {
        return customViewTypes.firstOrNull { customViewType ->
            customViewType.getDataType() == params.attributes()["type"]
        }
    }

    override fun tagText(tag: HtmlInlineTag, tagTextProvider: TagTextProvider): CharSequence {
        findCustomViewType(tag)?.prepare()
        val displayed = TagTextProvider.textOf(tag)
        // A figure space keeps the tag one character long, so the span always has text to cover.
        return if (displayed.isNullOrEmpty()) "\u2007" else displayed
    }

    override fun supportedTags(): Collection<String> = Collections.singleton("custom-inline-view")
}
