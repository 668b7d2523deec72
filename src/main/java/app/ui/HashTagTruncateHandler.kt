/*
 * Keeps runs of hash tags (items tagged "h") from being cut awkwardly at line ends by rebuilding
 * the component list and asking the caller's generateLayout callback for a fresh Layout after each
 * change. For every line but the last, truncateHashTags finds the component crossing or ending at
 * the line end. When that component is a hash tag, or a blank between hash tags, the code rolls
 * back to the run's first tag on that line. It then refits those tags into the remaining width
 * with ellipses and gaps, and shifts all later components to contiguous offsets. A last-line pass
 * may drop one character from the final visible tag.
 */
package app.ui

import android.text.Layout
import android.text.TextUtils
import kotlin.math.abs

object HashTagTruncateHandler {
    val logger = SbLogUtils.instance.loggerService().getSbLogger("HashTagTruncateHandler", false, false)

    /**
     * Every rollback, refit and last-line decision below depends on this test of tag() against
     * "h".
     */
    fun isHashTag(item: DisplayItem<*>): Boolean = item.tag() == "h"

    /**
     * Used for logging: an index at or past lineCount yields an empty string instead of reading a
     * line the regenerated layout may not have.
     */
    fun lineText(lineIndex: Int, layout: Layout): String {
        if (lineIndex >= layout.lineCount) return ""
        return layout.text.subSequence(layout.getLineStart(lineIndex), layout.getLineEnd(lineIndex))
            .toString()
    }

    /**
     * copyContent and resultLayout must describe the same text, because component start/end
     * offsets are compared directly with Layout line offsets. content and reason only feed log
     * messages, and ellipsisWidth is reserved when a refit reaches the last component.
     */
    fun truncateHashTags(
        content: String,
        copyContent: LongTextComponents,
        resultLayout: Layout,
        reason: String,
        ellipsisWidth: Float,
        generateLayout: (copyContent: LongTextComponents, isTokenize: Boolean) -> Layout,
    ): Layout {
        // Both values are replaced after each rollback, so later lines are analysed against the
        // rebuilt content.
        var copyContent1 = copyContent
        var layout = resultLayout

        // Index into the components where the next search for the line-end component begins, so
        // components handled on earlier lines are skipped.
        var startedTruncateContentIndex = 0
        // Set by the latest refit and passed to every later generateLayout call, including the one
        // in the last-line pass.
        var isTokenize = false
        var lineIndex = 0

        // lineCount is re-read on each pass because a regenerated layout may have a different
        // number of lines; the last line is handled after the loop.
        while (lineIndex < layout.lineCount - 1) {
            val lineEnd = layout.getLineEnd(lineIndex)
            val lineStart = layout.getLineStart(lineIndex)

            logger.trace(null, null) {
                "[$content] $reason ${lineIndex}行末显示: [${layout.text.subSequence(lineStart, lineEnd)}]: 开始修复"
            }

            val components = copyContent1.components
            if (components !is List<DisplayItem<TextExtraHolder>>) return layout
            val list = components

            // Runs once; it only gives break a block to leave early, jumping straight to
            // lineIndex++.
            do {
                // 求截断所在的元素
                var truncateContentIndex = list.size - 1
                // Picks the component straddling lineEnd, or else the one just before the first
                // component starting at or after lineEnd. For items [0,5), [5,9), [9,14), a
                // lineEnd of 9 gives index 1, and so does a lineEnd of 7. With no match, the last
                // component is used.
                for (i2 in startedTruncateContentIndex until list.size) {
                    val item = list[i2]
                    logger.log(null, null) {
                        "分析第${i2}个元素 ${item.plainText()} 位置[${item.start} ~ ${item.end}]"
                    }
                    if (item.start < lineEnd && item.end > lineEnd) {
                        truncateContentIndex = i2
                        break
                    }
                    if (item.start >= lineEnd) {
                        truncateContentIndex = i2 - 1
                        break
                    }
                }

                val truncateLineStart = layout.getLineStart(lineIndex)
                val truncateItem = list[truncateContentIndex]

                // Any other kind of component at the line end only advances the search start past
                // it.
                val shouldTrace =
                    isHashTag(truncateItem) || truncateItem.plainText().isBlank()

                if (shouldTrace) {
                    // A hash tag crossing the line end is always rolled back; otherwise only a gap between hash tags is
                    if (!isHashTag(truncateItem) || truncateItem.end <= lineEnd) {
                        // Scans backwards from the line-end component itself, over components
                        // ending at or after this line's start, and skips blanks. A hash tag found
                        // first means there is a tag before the gap, while other non-blank text
                        // means there is none.
                        var hasHashBefore = false
                        var i3 = truncateContentIndex
                        while (true) {
                            if (i3 <= -1 || list[i3].end < truncateLineStart) {
                                break
                            }
                            val itemBefore = list[i3]
                            if (isHashTag(itemBefore)) {
                                hasHashBefore = true
                                break
                            }
                            if (!itemBefore.plainText().isBlank()) {
                                hasHashBefore = false
                                break
                            }
                            i3--
                        }

                        // Same scan forwards from the next component to the list end, with no line
                        // limit.
                        var hasHashAfter = false
                        var i4 = truncateContentIndex + 1
                        while (true) {
                            if (i4 >= list.size) {
                                break
                            }
                            val itemAfter = list[i4]
                            if (isHashTag(itemAfter)) {
                                hasHashAfter = true
                                break
                            }
                            if (!itemAfter.plainText().isBlank()) {
                                hasHashAfter = false
                                break
                            }
                            i4++
                        }

                        // Unless there are hash tags on both sides, the line is left as laid out
                        // and the search moves past this component.
                        if (!hasHashBefore || !hasHashAfter) {
                            startedTruncateContentIndex = truncateContentIndex + 1
                            break
                        }
                    }

                    // ROLLBACK: HashTag回滚
                    var minSafeIndex = truncateContentIndex
                    // Walks back over hash tags joined by blanks to find the run's first tag. For
                    // [text, #a, " ", #b, " ", #c] with #c at index 5, minSafeIndex becomes 1.
                    for (j2 in truncateContentIndex - 1 downTo 0) {
                        val item2 = list[j2]
                        when {
                            isHashTag(item2) -> minSafeIndex = j2
                            // A blank continues the run only when a hash tag comes just before it;
                            // that tag updates minSafeIndex on the next step.
                            item2.plainText().isBlank() && list.getOrNull(j2 - 1).let { it != null && isHashTag(it) } -> {
                            }
                            else -> break
                        }
                    }

                    // 所在行的第一个元素
                    var selectedStartIndex = list.size - 1
                    // Finds the first component that starts on the current line; if none is found,
                    // it defaults to the last component.
                    var i = startedTruncateContentIndex
                    while (true) {
                        if (i >= list.size) break
                        if (list[i].start >= lineStart) {
                            selectedStartIndex = i
                            break
                        }
                        i++
                    }

                    // The larger index keeps the rollback on this line. For example, if the run
                    // starts at index 1 but the line's first component is index 3, endIndex is 3.
                    val endIndex = maxOf(minSafeIndex, selectedStartIndex)
                    val minSafeItem = list[endIndex]
                    val safeStart = minSafeItem.start

                    // Extends the range forward over hash tags and blanks after the line-end
                    // component, stopping at the first other non-blank text.
                    var maxSearchOffset = truncateContentIndex
                    for (i5 in truncateContentIndex + 1 until list.size) {
                        val item3 = list[i5]
                        if (!isHashTag(item3) && !item3.plainText().isBlank()) {
                            break
                        }
                        maxSearchOffset = i5
                    }
                    val nextTextEnd = list[maxSearchOffset].end

                    logger.trace(null, null) {
                        "截断元素索引${truncateContentIndex}[${list[truncateContentIndex].plainText()}], " +
                            "可用的起始索引${endIndex}[${safeStart}], 结束索引${maxSearchOffset}, 文字最大${nextTextEnd}, 元素总数${list.size}"
                    }

                    val nextIndex = maxSearchOffset + 1
                    val rangeElements = list.subList(endIndex, nextIndex)
                    // Components before endIndex are kept. Those from endIndex through
                    // maxSearchOffset are replaced by the refitted tags.
                    val safeComponents = ArrayList<DisplayItem<TextExtraHolder>>(list.subList(0, endIndex))

                    // For a right-to-left character, the start is measured as the distance from
                    // the line start's horizontal position, so that remainSpace stays a width left
                    // on the line.
                    val truncateTextStartPos = layout.getPrimaryHorizontal(safeStart).run {
                        if (layout.isRtlCharAt(safeStart)) {
                            abs(this - layout.getPrimaryHorizontal(layout.getLineStart(lineIndex)))
                        } else {
                            this
                        }
                    }

                    var remainSpace = layout.width - truncateTextStartPos

                    val textComponents = ArrayList<DisplayItem<TextExtraHolder>>()
                    for (textItem in rangeElements) {
                        if (isHashTag(textItem)) {
                            textComponents.add(textItem)
                        }
                    }
                    // Only hash tags in the range are refitted; blanks there are dropped and
                    // replaced by GapSpan2 spaces between tags.
                    val copiedTextComponents = ArrayList<Any?>(textComponents.size)
                    for (textItem2 in textComponents) {
                        copiedTextComponents.add(textItem2.clone())
                    }

                    val hashTagComponents = ArrayList<TextExtraComponent>()
                    for (item4 in copiedTextComponents) {
                        if (item4 is TextExtraComponent) {
                            hashTagComponents.add(item4)
                        }
                    }

                    val textPaint = TypefaceBuilder().apply {
                        applyTextStyle(42)
                    }
                    // Width charged for each gap inserted between tags.
                    val itemWidth = textPaint.measureText(" ")

                    var lastTruncatedSegment: String? = null
                    // Room for the trailing ellipsis is reserved only when the range reaches the
                    // last component.
                    remainSpace -= if (maxSearchOffset == list.size - 1) ellipsisWidth else 0.0f

                    var addedElementCount = 0
                    // Each tag is moved to start where the previous kept component ends, with its
                    // length unchanged, so offsets stay contiguous. addedElementCount counts every
                    // inserted component.
                    for ((index, component) in hashTagComponents.withIndex()) {
                        if (safeComponents.isNotEmpty()) {
                            val textLength = component.end - component.start
                            component.start = safeComponents.last().end
                            component.end = component.start + textLength
                        }

                        safeComponents.add(component)
                        addedElementCount++

                        val displayText = component.plainText()
                        val width = textPaint.measureText(displayText)

                        logger.log(null, null) {
                            "append $displayText, itemWwidth $width, remain $remainSpace"
                        }

                        // When the tag fits, the next tag is ellipsized into what would be left
                        // after this tag and a gap. The result is kept in lastTruncatedSegment in
                        // case that next tag then fails to fit.
                        if (remainSpace >= width) {
                            // The last tag has no next tag to preview, so the loop ends without
                            // charging its width.
                            if (index >= hashTagComponents.size - 1) continue
                            val nextComponent = hashTagComponents[index + 1].text
                            // "…" is appended unless the text already ends with "…" or "‥", so
                            // even an uncut preview ends in an ellipsis.
                            val nextText = if (nextComponent != null && (nextComponent.endsWith("…") || nextComponent.endsWith("‥"))) {
                                nextComponent
                            } else {
                                "$nextComponent…"
                            }

                            val suffixText = TextUtils.ellipsize(
                                nextText,
                                textPaint,
                                ((remainSpace - itemWidth) - width).toFloat(),
                                TextUtils.TruncateAt.END
                            ).toString()
                            lastTruncatedSegment = suffixText

                            // A preview starting with "#" that is more than a two-character "#…"
                            // or "#‥" leaves this tag intact. Otherwise this tag takes the
                            // ellipsis itself, is ellipsized into remainSpace, and remainSpace
                            // goes negative to end the loop.
                            if (suffixText.startsWith("#") &&
                                !((suffixText.endsWith("…") && suffixText.length <= 2) || (suffixText.endsWith("‥") && suffixText.length <= 2))
                            ) {
                                // 不需要追加省略号
                            } else {
                                var appendText = displayText.let {
                                    if (it.endsWith("…")) it else "$it…"
                                }
                                appendText = TextUtils.ellipsize(
                                    appendText,
                                    textPaint,
                                    remainSpace.toFloat(),
                                    TextUtils.TruncateAt.END
                                ).toString()

                                component.apply {
                                    text = appendText
                                    end = start + appendText.length
                                }
                                remainSpace = -1.0f
                            }
                            remainSpace -= width
                        } else {
                            // A tag that does not fit reuses the previous tag's preview when one
                            // exists, so it shows what was measured there. The first tag is
                            // ellipsized directly.
                            val truncatedText = if (lastTruncatedSegment == null) {
                                TextUtils.ellipsize(
                                    "$displayText...",
                                    textPaint,
                                    remainSpace.toFloat(),
                                    TextUtils.TruncateAt.END
                                ).toString()
                            } else {
                                lastTruncatedSegment
                            }

                            component.apply {
                                text = truncatedText
                                end = start + truncatedText.length
                            }
                            remainSpace = -1.0f
                        }

                        // A negative remainSpace means the width is used up, so no gap is added
                        // and later tags in the range are dropped.
                        if (remainSpace < 0.0f) {
                            logger.trace(null, null) { "$displayText 长度不足以继续显示" }
                            break
                        }

                        if (index >= hashTagComponents.size - 1) continue

                        addedElementCount++
                        safeComponents.add(GapSpan2(component.end, component.end + 1))
                        remainSpace -= itemWidth
                    }

                    // 补偿index到当前的元素
                    if (nextIndex < list.size) {
                        // The first component after the range starts a new line: a
                        // LineBreakComponent is inserted unless that component is already "br".
                        val currentItem = list[nextIndex]
                        if (currentItem.tag() != "br") {
                            addedElementCount++
                            val lastEnd = safeComponents.last().end
                            safeComponents.add(LineBreakComponent(lastEnd, lastEnd + 1))
                        }

                        // Trimming plain text here keeps leading or trailing spaces off the new
                        // line.
                        if (currentItem is PlainTextSegment) {
                            currentItem.content = currentItem.content.trim()
                            currentItem.end = currentItem.start + currentItem.content.length
                        }

                        // The remaining components are shifted in place behind the kept ones. For
                        // example, if the last kept end is 40 and the remaining lengths are 3 and
                        // 7, they become [40,43) and [43,50).
                        var currentPos = safeComponents.last().end
                        for (remainItem in list.subList(nextIndex, list.size)) {
                            val contentLength = remainItem.end - remainItem.start
                            remainItem.start = currentPos
                            remainItem.end = currentPos + contentLength
                            currentPos += contentLength
                        }

                        safeComponents.addAll(list.subList(nextIndex, list.size))
                    }

                    copyContent1 = LongTextComponents(safeComponents)
                    // True when the refit ended by cutting or ellipsizing a tag.
                    isTokenize = remainSpace < 0.0f

                    // Regenerate layout with truncated content
                    layout = generateLayout(copyContent1, isTokenize)

                    logger.trace(null, null) {
                        "${lineIndex}行末显示: [${lineText(lineIndex, layout)}] [被修复后的文本] [${layout.text}] ${layout.text.subSequence(layout.getLineStart(lineIndex), layout.getLineEnd(lineIndex))}"
                    }

                    if (layout.getLineStart(lineIndex) != lineStart) {
                        lineIndex -= 2
                        break
                    } else {
                        // Resumes after the kept components and everything just inserted, at the
                        // first shifted remaining component.
                        startedTruncateContentIndex = endIndex + addedElementCount
                    }
                } else {
                    // Reached for a line-end component that is neither a hash tag nor blank.
                    startedTruncateContentIndex = truncateContentIndex + 1
                }
            } while (false)

            // Check for more lines
            lineIndex++
        }

        // Last line processing
        var finalLayout = layout
        val lastLineIndex = finalLayout.lineCount - 1
        val lineEnd = finalLayout.getLineEnd(lastLineIndex)
        val lineStart = finalLayout.getLineStart(lastLineIndex)

        logger.trace(null, null) {
            "[$content] $reason ${lastLineIndex}行末显示: [${finalLayout.text.subSequence(lineStart, lineEnd)}] 尝试滑动修复"
        }

        val components = copyContent1.components
        if (components !is List<DisplayItem<TextExtraHolder>>) return finalLayout
        val list = components

        // Walks back from the last component. Blanks and components starting at or after lineEnd
        // are skipped, and one ending before the last line stops the search. The first non-blank
        // component starting before lineEnd is examined.
        for (i in list.size - 1 downTo 0) {
            val item = list[i]
            logger.log(null, null) {
                "analyze $i $item"
            }
            when {
                item.start < lineEnd && !item.plainText().isBlank() -> {
                    // Found item with text, process it
                    val ellipsisIndex = finalLayout.text.indexOf("…", lineStart)
                    // Looks for "…" anywhere from the last line's start to the text end; if there
                    // is none, nothing changes.
                    if (ellipsisIndex == -1) break

                    val targetItem = list[i]
                    logger.trace(null, null) { "target Item: $targetItem" }

                    // For a hash tag whose last character is not that ellipsis, one character is
                    // removed and the layout is rebuilt once with the same isTokenize. For
                    // example, a tag at [50,56) with "…" at 53 becomes [50,55).
                    if (isHashTag(targetItem) && ellipsisIndex != targetItem.end - 1) {
                        val tagComponent = targetItem as TextExtraComponent
                        val tagText = tagComponent.text
                        if (tagText != null && tagText.length > 0) {
                            val trimmedText = tagText.substring(0, tagText.length - 1)
                            tagComponent.text = trimmedText
                            tagComponent.end = tagComponent.start + trimmedText.length
                            finalLayout = generateLayout(copyContent1, isTokenize)
                        }
                    }
                    break
                }
                item.end >= lineStart -> {

                }
                else -> break
            }
        }

        return finalLayout
    }
}
