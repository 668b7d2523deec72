/*
 * Renders data-block and data-inline tags as InlineImageSpans over the tag's text, using the first
 * registered renderer that supports the tag's type. A span already on the displayed text is reused
 * when its type, value and range match and the leading margins at the tag start also match. Block
 * tags may also get a non-breaking span on the following newline.
 */
package app.ui

import android.text.Spanned
import android.text.style.LeadingMarginSpan

class InlineMarginTagHandler(
    val skipLeadingMargin: Boolean,
    val blockBreak: Boolean,
) : CustomTagHandler() {

    override fun tagText(
        tag: HtmlInlineTag,
        provider: TagTextProvider,
    ): CharSequence {
        // A non-empty alt attribute wins over the tag's own text; if both are empty, a figure
        // space gives the span one character.
        val altText = tag.attributes()["alt"]
        val text = if (altText.isNullOrEmpty()) TagTextProvider.textOf(tag) else altText
        return if (!text.isNullOrEmpty()) text else "\u2007"
    }

    override fun renderTag(
        visitor: MarkdownVisitor,
        renderer: TagRenderer,
        params: RenderParams,
    ) {
        // A missing type, value, width or supporting renderer leaves the range without a span.
        val tagType = params.attributes()["type"] ?: return
        val tagValue = params.attributes()["value"] ?: return
        val contentWidth = visitor.renderProps().get(MarkdownProps.contentWidth) ?: return
        val imageConfig = visitor.renderProps().get(MarkdownProps.extraParams) as? Map<*, *>
        val clickEventSource = visitor.renderProps().get(MarkdownProps.anchorSource)
        val rendererFactory = RendererRegistry.instance.getRenderers()?.find { it.supportsType(tagType) } ?: return

        val anchorLayout = clickEventSource?.getTextView()?.text as? Spanned
        // Reusing the existing span keeps one object per tag across re-renders. Only the no-margin
        // inline tag is marked inline, and both zero-left tags set the forced leading margin flag.
        val spanToApply = findExistingSpanWithMatchingMarginAndRange(visitor, anchorLayout, params, tagType, tagValue)
            ?: InlineImageSpan(
                dataType = tagType,
                dataValue = tagValue,
                startIndex = params.start(),
                endIndex = params.end(),
                width = contentWidth,
                imageRendererFactory = rendererFactory,
                placeholderConfig = imageConfig,
                isDataSourceInline = params.name() == "data-inline-no-margin",
                forceLeadingMargin = params.name() == "data-inline-force-zero-left" || params.name() == "data-block-force-zero-left",
                applySkipLeadingMargin = skipLeadingMargin
            )
        SpanApplier.setSpans(visitor.builder(), spanToApply, params.start(), params.end())

        if (!blockBreak) return

        val shouldInsertBreak = (params.name() == "data-block" || params.name() == "data-block-force-zero-left")
        if (!shouldInsertBreak) return

        val sb = visitor.builder().spannableStringBuilder()
        val tagEnd = params.end()
        // Example: a block tag over a figure space at 5..6, followed by a newline at 6, gets an
        // NbspSpan on 6..7.
        val nextCharIsNewline = tagEnd < sb.length && sb[tagEnd] == '\n'
        val prevCharIsFigureSpace = tagEnd > 0 && sb[tagEnd - 1] == '\u2007'
        if (nextCharIsNewline && prevCharIsFigureSpace) {
            SpanApplier.setSpans(visitor.builder(), NbspSpan(), tagEnd, tagEnd + 1)
        }
    }

    private fun findExistingSpanWithMatchingMarginAndRange(
        visitor: MarkdownVisitor,
        layout: Spanned?,
        tagParams: RenderParams,
        tagType: String,
        tagValue: String,
    ): InlineImageSpan? {
        if (layout == null) return null

        // Candidates are all InlineImageSpans overlapping the tag range, and the first one that
        // passes every check is returned.
        val spans = layout.getSpans(tagParams.start(), tagParams.end(), InlineImageSpan::class.java).toList()
        for (span in spans) {
            val sameTypeAndValue = span.dataType == tagType && span.dataValue == tagValue
            val sameRange = span.startIndex == tagParams.start() && span.endIndex == tagParams.end()

            if (sameTypeAndValue && sameRange) {
                // A margin on the shown text counts when the tag start lies within its start and
                // end, both ends included.
                val marginsAtStart = layout.getSpans(0, tagParams.start(), LeadingMarginSpan::class.java)
                val activeMarginsAtStart = marginsAtStart.filter {
                    layout.getSpanStart(it) <= tagParams.start() && tagParams.start() <= layout.getSpanEnd(it)
                }

                val targetColors = HashSet<Any?>()
                // Plain margins add their widths, while an ExtraMarginSpan adds only its color,
                // and equal colors collapse in the set. Example: margins of 40 and 20 plus one red
                // ExtraMarginSpan give width 60 and colors {red}.
                var targetMarginWidth = 0
                activeMarginsAtStart.forEach { t ->
                    if (t is ExtraMarginSpan) {
                        targetColors.add(t.color)
                    } else {
                        targetMarginWidth += t.getLeadingMargin(false)
                    }
                }

                // On the builder, a margin counts only when the tag start lies strictly inside it.
                val visitedBuffer = visitor.builder().getSpans(0, tagParams.start())
                val relevantMargins = visitedBuffer
                    .filter { it.start < tagParams.start() && tagParams.start() < it.end && it.what is LeadingMarginSpan }
                    .map { it.what as LeadingMarginSpan }

                val actualColors = HashSet<Any?>()
                var actualMarginWidth = 0
                relevantMargins.forEach { t ->
                    if (t is ExtraMarginSpan) {
                        actualColors.add(t.color)
                    } else {
                        actualMarginWidth += t.getLeadingMargin(false)
                    }
                }

                // Both the width totals and the color sets must match; otherwise the next
                // candidate is tried, and null is returned if none pass.
                val hasMatchingMargins = actualMarginWidth == targetMarginWidth && actualColors == targetColors
                if (hasMatchingMargins) {
                    return span
                }
            }
        }
        return null
    }

    override fun supportedTags(): Collection<String> = ListUtils16.fromArray(arrayOf(
        "data-block",
        "data-block-force-zero-left",
        "data-inline-force-zero-left",
        "data-inline",
        "data-inline-no-margin"
    ))
}
