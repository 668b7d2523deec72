/*
 * Paints per-grapheme gradient colors or clickable mention spans onto a TextView's text, and
 * separately picks the first font that keeps a TextView within a line limit. Positions in the
 * rich-text data count graphemes from GraphemeUtils.splitGraphemes and are turned into character
 * offsets with GraphemeUtils.graphemeIndex, and both ranges are checked before any span is set.
 * applyRichText needs a laid-out view: it reuses the text or wraps it as a Spannable, clears
 * earlier gradient spans, applies new ones, then sets the text back if it was copied and redraws.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.util.Range
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import kotlin.reflect.KClass

object RichTextSpanner {

    fun applyGradientSpans(
        s: String,
        layout: android.text.Layout,
        spannable: Spannable,
        list: List<String>,
        list1: List<*>
    ) {
        // Unchecked cast: an element that is not a RichTextInfo throws ClassCastException when the
        // loop reaches it.
        var listRichTextInfo = list1 as List<RichTextInfo>

        for (i in listRichTextInfo) {
            val num = i.start
            val endIdx = i.end
            // Start and end must lie in 0..list.size with start before end, or the entry is
            // skipped. With 5 graphemes, 2..5 passes and 3..3 is dropped.
            if (num >= 0 && num <= list.size && endIdx >= 0 && endIdx <= list.size && num < endIdx) {
                val length = i.end - i.start
                val gradientColors = i.gradientColors
                // One start/end color pair per grapheme, interpolated between the first two colors
                var listColors: List<IntArray> = if (gradientColors.isEmpty() || length <= 0) {
                    emptyList()
                } else {
                    val startColorInt = ((ListProtector.get(gradientColors, 0) as Number).toInt())
                    // A single color gives every grapheme the same flat start/end pair.
                    if (gradientColors.size == 1) {
                        var repeatColors = ArrayList<IntArray>(length)
                        for (j in 0 until length) {
                            repeatColors.add(intArrayOf(startColorInt, startColorInt))
                        }
                        repeatColors
                    } else {
                        val endColorInt = (ListProtector.get(gradientColors, 1) as Number).toInt()
                        var colors = ArrayList<IntArray>()
                        // Colors after the second are ignored. With length 4 the step is 0.25, so
                        // grapheme 1 runs from 0.25 to 0.5 of the way between the two colors, and
                        // each span's end color equals the next span's start color, which gives a
                        // continuous blend.
                        val step = 1.0f / length
                        for (j in 0 until length) {
                            val colorStart = startColorInt
                            val offsetStart = j * step
                            val argbStart =
                                ArgbEvaluator2.evaluate(offsetStart, colorStart, endColorInt)
                                    .toInt()
                            val offsetEnd = (j + 1) * step
                            val argbEnd =
                                ArgbEvaluator2.evaluate(offsetEnd, startColorInt, endColorInt)
                                    .toInt()
                            colors.add(intArrayOf(argbStart, argbEnd))
                        }
                        colors
                    }
                }
                for ((j, colorPair) in listColors.withIndex()) {
                    val charOffset = i.start + j
                    val charEnd = i.start + j + 1
                    // The span covers the characters between the offsets graphemeIndex returns for
                    // this grapheme and for the next one.
                    val startIdx = GraphemeUtils.graphemeIndex(charOffset, list)
                    val endIdx2 = GraphemeUtils.graphemeIndex(charEnd, list)
                    if (startIdx >= 0 && startIdx <= s.length && endIdx2 >= 0 && endIdx2 <= s.length && startIdx < endIdx2) {
                        // If the layout throws while reporting the start's horizontal position,
                        // this grapheme is skipped; otherwise that x value goes to the span along
                        // with its text and colors.
                        val left = runCatching { layout.getPrimaryHorizontal(startIdx) }.getOrNull()
                        if (left != null) {
                            val gradientSpan = GradientTextSpan3(left, s.substring(startIdx, endIdx2), colorPair)
                            try {
                                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failing setSpan is
                                // swallowed, so the remaining graphemes are still styled.
                                spannable.setSpan(gradientSpan, startIdx, endIdx2, 33)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
            }
        }
    }

    fun applyMentionSpans(
        s: String,
        layout: android.text.Layout,
        spannable: Spannable,
        list: List<String>,
        list1: List<*>,
        textView: android.widget.TextView,
        clickable: Boolean,
        paddingAllStyle: Boolean,
        dataCollection: StoryNoteDataCollection?,
        extraParam: String?
    ) {
        // Does nothing when paddingAllStyle is set. When clickable is set, the shared touch
        // listener is installed before any mention span is added.
        if (!paddingAllStyle) {
            if (clickable) {
                textView.setOnTouchListener(SpanTouchListener2.instance)
            }
            for (item in list1) {
                val i = item as StoryNoteTextExtra
                val mentionRange = findMentionRange(s, i, layout, list)
                if (mentionRange != null) {
                    val clickableSpan =
                        MentionSpan5(i, clickable, textView.context, dataCollection, extraParam)
                    try {
                        spannable.setSpan(clickableSpan, mentionRange.getLower(), mentionRange.getUpper(), 33)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Returns the character range [start, end) for a mention only when start and end are present,
     * type is exactly 1, both the grapheme and the character bounds pass, and the layout can
     * report a position for the start.
     */
    fun findMentionRange(
        s: String,
        extra: StoryNoteTextExtra,
        layout: android.text.Layout,
        list: List<String>
    ): Range<Int>? {
        val start = extra.start
        val end = extra.end
        if (start == null || end == null) return null
        val dataType = extra.type
        if (dataType == null || dataType != 1) return null
        val startNum: Int = start
        val endNum: Int = end
        val listSize = list.size
        if (startNum < 0 || startNum > listSize || endNum < 0 || endNum > listSize || startNum >= endNum) return null
        val s1Idx = GraphemeUtils.graphemeIndex(start, list)
        val s2Idx = GraphemeUtils.graphemeIndex(end, list)
        if (s1Idx < 0 || s1Idx > s.length || s2Idx < 0 || s2Idx > s.length || s1Idx >= s2Idx) return null
        // The position itself is unused; only a throw or a null result makes the range null.
        runCatching { layout.getPrimaryHorizontal(s1Idx) }.getOrNull() ?: return null
        return Range(s1Idx, s2Idx)
    }

    fun removeSpansOfTypes(spannable: Spannable, vararg spanClasses: Class<*>) {
        for (spanClass in spanClasses) {
            // getSpans over the whole text also returns spans whose class is a subclass of the
            // given one.
            for (span in spannable.getSpans(0, spannable.length, spanClass)) {
                spannable.removeSpan(span)
            }
        }
    }

    fun applyRichText(textView: android.widget.TextView, extras: List<*>) {
        // Returns without change when the view has no layout yet, or when its text is null or
        // empty.
        val layout: android.text.Layout = textView.getLayout() ?: return
        val text = textView.getText() ?: return
        val s = text.toString()
        if (s.length == 0) return
        val spannable: Spannable
        val needsSetText: Boolean
        // Text that is already Spannable is edited in place, with old gradient spans removed so
        // repeated calls don't stack; any other CharSequence is copied into a SpannableString,
        // which must then be set back on the view.
        if (text !is SpannableStringBuilder) {
            if (text is Spannable) {
                spannable = text
                val dataType: KClass<*> = RichTextInfo::class
                if (dataType == RichTextInfo::class) {
                    val spanClass = GradientTextSpan3::class.java
                    removeSpansOfTypes(spannable, spanClass)
                } else if (dataType == StoryNoteTextExtra::class) {
                    val spanClasses = arrayOf<Class<*>>(ReplacementSpan::class.java, ClickableSpan::class.java)
                    removeSpansOfTypes(spannable, *spanClasses)
                }
                needsSetText = false
            } else {
                spannable = SpannableString(s)
                needsSetText = true
            }
        } else {
            spannable = text as Spannable
            val dataType: KClass<*> = RichTextInfo::class
            if (dataType == RichTextInfo::class) {
                val spanClass = GradientTextSpan3::class.java
                removeSpansOfTypes(spannable, spanClass)
            } else if (dataType == StoryNoteTextExtra::class) {
                val spanClasses = arrayOf<Class<*>>(ReplacementSpan::class.java, ClickableSpan::class.java)
                removeSpansOfTypes(spannable, *spanClasses)
            }
            needsSetText = false
        }
        val list = GraphemeUtils.splitGraphemes(s)
        val dataType2: KClass<*> = RichTextInfo::class
        if (dataType2 == RichTextInfo::class) {
            applyGradientSpans(s, layout, spannable, list, extras)
        } else if (dataType2 == StoryNoteTextExtra::class) {
            applyMentionSpans(s, layout, spannable, list, extras, textView, false, false, null, null)
        }
        // Only the copied SpannableString needs setting, because in-place edits are already part
        // of the view's text.
        if (needsSetText) {
            textView.setText(spannable)
        }
        textView.requestLayout()
        textView.invalidate()
    }

    fun applyTuxFont(
        tv: android.widget.TextView,
        useSmallIfShort: Boolean,
        config: BubbleStyle3,
        fontOverride: TuxFontConfig?
    ) {
        val context: Context = tv.context
        var useAlt = false
        // Short screens use the alternate font map. For example, a screen 1920 px tall at density
        // 3.0 is 640 dp, which counts as short.
        if (useSmallIfShort) {
            var displayMetrics = context.getResources().displayMetrics
            val heightDp = displayMetrics.heightPixels / displayMetrics.density
            useAlt = heightDp <= 640.0f
        }
        val resolvedFont = if (fontOverride == null)
            config.tuxFontConfig
        else fontOverride
        val fontMap = if (useAlt)
            resolvedFont.altFontMap
        else resolvedFont.defaultFontMap
        // Try each font in order until the text fits in the allowed number of lines
        for (entry in fontMap.entries) {
            // Each entry maps a font resource to the most lines allowed with it, and entries are
            // tried in the map's iteration order.
            val fontRes = entry.key as Int
            val maxLines = entry.value as Int
            val savedMaxWidth = tv.maxWidth
            val savedHeight = tv.measuredHeightAndState
            if (tv is TuxTextView) {
                tv.setTuxFont(fontRes)
            } else if (tv is SearchEditText) {
                tv.setTuxFont(fontRes)
            }
            val widthSpec = if (savedMaxWidth == -1) View.MeasureSpec.getSize(Int.MIN_VALUE) else savedMaxWidth
            // Re-measures at the saved width with the saved height spec, so lineCount reflects the
            // new font before the check.
            tv.measure(View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.EXACTLY), savedHeight)
            tv.requestLayout()
            tv.invalidate()
            // Stops at the first font that fits; if none fits, the last font tried stays applied.
            if (tv.lineCount <= maxLines) break
        }
    }
}
