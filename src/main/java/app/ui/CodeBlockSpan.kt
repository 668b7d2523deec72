/*
 * Renders a range of a code block as a replacement span, drawing its text through a private
 * StaticLayout and painting line numbers in the leading margin. When the widest line overflows the
 * block, the code is shifted by a scroll offset and a scroll bar is drawn. getSize builds and
 * caches the layout for a range, sets the line height and widens the scroll limit. draw reuses
 * that cached layout unless the span-watcher callbacks have marked it dirty. The widths are
 * computed lazily once and shared by measuring, drawing and the margin.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance
import android.text.style.UpdateLayout
import androidx.core.graphics.withSave
import java.util.TreeMap
import kotlin.math.max

class CodeBlockSpan(
    private val style: CodeStyle,
    private val data: CodeBlockData,
    private val blockWidth: Int,
) : ReplacementSpan(), LeadingMarginSpan, SpanWatcher {
    
    /**
     * Set by the SpanWatcher callbacks so that draw rebuilds the layout; getSize clears it only
     * when it is handed font metrics.
     */
    private var layoutDirty: Boolean = false
    /**
     * Every layout is built with this paint, so the paint passed to getSize and draw does not
     * style the code text.
     */
    private val codePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.MONOSPACE
        textSize = DensityUtil.toPx(14).toFloat()
        data.scrollableInfo?.let {
            color = it.codeTextColor
        }
    }
    /**
     * Scroll bar thumb, sized from the theme, with a corner radius of half the height so both ends
     * are fully rounded.
     */
    private val backgroundDrawable = GradientDrawable().apply {
        data.scrollableInfo?.scrollBarTheme?.let {
            setColor(it.color)
            setBounds(0, 0, it.width, it.height)
            cornerRadius = 0.5f * it.height
        }
    }
    
    /**
     * Right alignment makes the x given to drawText the right edge of the number.
     */
    private val lineNumberPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        data.lineNumberInfo?.let { info: CodeLineNumberInfo ->
            textSize = DensityUtil.toPx(14).toFloat()
            color = info.textColor
            typeface = Typeface.MONOSPACE
            textAlign = Paint.Align.RIGHT
        }
    }
    /**
     * Measured on the largest line number's digits, for example the text 120 for a 120-line block.
     */
    private val lineNumberWidth = lineNumberPaint.measureText(data.lineNumberInfo?.maxLineNumber.toString()).toInt()
    /**
     * Ordered by start, then end, so the fallback search in draw meets entries with the same start
     * in ascending end order.
     */
    private val layoutCache: TreeMap<Point, Layout> =
        TreeMap(compareBy({ it.x }, { it.y }))
    
    /**
     * The line-number column plus the 3dp gap; code and the scroll bar are both offset from here.
     */
    private val leadingMarginLazy = lazy {
        lineNumberWidth + getLeadingMargin(false)
    }
    private val leadingMarginWidth: Int
        get() = leadingMarginLazy.value
    
    /**
     * Widest line among keys 1 through codeBlockEnd, with missing lines counting as 0, and 0
     * overall when codeBlockEnd is null.
     */
    private val maxLineWidthLazy = lazy {
        (data.codeBlockEnd?.let { lastLine: Int ->
            (1..lastLine).maxOfOrNull {
                codePaint.measureText(data.codeLines?.get(it) ?: "")
            }
        } ?: 0f).toInt()
    }
    private val maxLineWidth: Int
        get() = maxLineWidthLazy.value
    
    /**
     * For example, blockWidth 600, margin 40 and padding 16 give a limit of 576, so a 700px line
     * scrolls.
     */
    private val scrollableLazy = lazy {
        (maxLineWidth > (blockWidth - leadingMarginWidth) + style.blockPaddingRight)
    }
    private val isScrollable: Boolean
        get() = scrollableLazy.value
    
    init {
        // Resolve the margin eagerly so it is ready before the first measure pass
        leadingMarginWidth
        getLeadingMargin(false)
    }
    
    
    private fun buildLayout(start: Int, end: Int, text: CharSequence): Layout {
        // Copies only this range and strips this span from the copy so it does not nest inside its
        // own layout; dropping the trailing newline avoids an empty last line.
        val codeContent = SpannableStringBuilder(text, start, end).apply {
            removeSpan(this@CodeBlockSpan)
        }.removeSuffix("\n")
        
        
        
        // A scrolling range gets one line of unbounded width, so nothing wraps and the overflow
        // can be shifted sideways.
        return if (isScrollable && data.scrollableInfo?.scrollable != null) {
            createLayout(Int.MAX_VALUE, maxLines = 1, codeContent)  // 单行布局
        }else {
            createLayout(maxLineWidth, Int.MAX_VALUE, codeContent)
        }
    }
    
    private fun createLayout(
        width: Int,
        maxLines: Int,
        codeContent: CharSequence
    ) = StaticLayout.Builder.obtain(
        codeContent, 0, codeContent.length,
        codePaint, width
    ).setIncludePad(false)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(0f, 1f)
        .setMaxLines(maxLines)
        .build()
    
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        if (text == null) return 0
        
        // Each measure overwrites the cache entry for this range, and draw later reads that entry.
        val layout = buildLayout(start, end, text)
        layoutCache[Point(start, end)] = layout
        
        val scrollable = data.scrollableInfo?.scrollable
        // For example, a 900px line in a 600px block with a 40px margin contributes 340.
        if (scrollable != null && isScrollable){
            // maxScrollX only grows across measures and never drops below 0. It ends up as the
            // largest amount any line overflows the width left after the margin.
            scrollable.maxScrollX = max(0F, max(scrollable.maxScrollX, layout.getLineWidth(0) - (blockWidth - leadingMarginWidth)))
        }
        fmi?.let {
            // Only the range ending at codeBlockEnd reserves space for the scroll bar, and only
            // when the block scrolls.
            val isProtectedRange = (end == data.codeBlockEnd)
            val domain = data.scrollableInfo
            val bottomPadding = when {
                isProtectedRange && domain != null && isScrollable ->
                    (domain.scrollBarTheme.height + domain.scrollBarTheme.bottomMargin).toFloat()
                else -> 0f
            }
            // The baseline sits at the span's bottom with descent 0, so the line is exactly the
            // layout height plus any bar space.
            fmi.ascent = -layout.height
            if (isProtectedRange) {
                fmi.ascent -= (DimenUtils.roundToInt(bottomPadding))
            }
            fmi.descent = 0
            fmi.top = fmi.ascent
            fmi.bottom = 0
            layoutDirty = false
        }
        
        // For example, an 812.4px scrolling line with maxLineWidth 700 reports 700.
        return if (scrollable != null && isScrollable) {
            // 可滚动：取实际内容宽度但不超过视口宽度
            DimenUtils.roundToInt(layout.getLineWidth(0)).coerceAtMost(maxLineWidth)
        } else {
            // 非滚动：强制取视口宽度
            maxLineWidth
        }
    }
    
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text == null) return
        
        // Without a dirty flag, the exact range is used first, then the first cached range with
        // the same start that ends at or after this end; with no match, nothing is drawn.
        val layout = if (layoutDirty) {
            buildLayout(start, end, text).also {
                layoutCache[Point(start, end)] = it
            }
        } else {
            layoutCache[Point(start, end)] ?: layoutCache.entries.find {
                it.key.x == start && it.key.y >= end
            }?.value
        }
        
        canvas.withSave {
            // Keeps shifted code out of the line-number column and inside the block's right edge.
            if (isScrollable) {
                clipRect(
                    (x + lineNumberWidth).toInt(),
                    top,
                    blockWidth,
                    bottom
                )
            }
            val scrollOffset = data.scrollableInfo?.scrollable?.scrollX ?: 0f
            translate(leadingMarginWidth + scrollOffset, top.toFloat())
            layout?.draw(this)
        }
    }
    
    /**
     * The same 3dp gap applies to every line and is also folded into leadingMarginWidth.
     */
    override fun getLeadingMargin(first: Boolean) = DensityUtil.dpToPx(3)
    
    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // Numbers are keyed by the line's start offset, and a line with no entry gets no number.
        data.lineNumberInfo?.let {
            val lineNumber = it.lineNumbers?.get(start)
            if (lineNumber != null) {
                // The number ends at the margin's right edge, with its baseline one text height
                // below the line top.
                c.drawText(
                    lineNumber.toString(),
                    x.toFloat() + lineNumberWidth + getLeadingMargin(false),
                    top + (lineNumberPaint.descent() - lineNumberPaint.ascent()),
                    lineNumberPaint
                )
            }
        }
        // draw scrollBar
        val isProtectedRange = (data.codeBlockEnd?.let { end == it } ?: false)
        val domain = data.scrollableInfo
        // The bar is painted only on the range ending at codeBlockEnd, inside the space getSize
        // reserved there.
        if (!isProtectedRange || domain == null) {
            return
        }
        val scrollable = domain.scrollable
        val scrollBarTheme = domain.scrollBarTheme
        if (scrollable != null && isScrollable) {
            c.withSave {
                val scrollableDistance = maxLineWidth - scrollBarTheme.width
                // Maps scroll progress onto the track; for example, scrollX -170, maxScrollX 340,
                // maxLineWidth 700 and a 100px thumb give 300.
                val scrollBarOffset = - scrollable.scrollX / scrollable.maxScrollX * scrollableDistance
                translate(leadingMarginWidth + scrollBarOffset, (bottom - scrollBarTheme.height - scrollBarTheme.bottomMargin).toFloat())
                backgroundDrawable.draw(this)
            }
        }
    }
    
    
    /**
     * The layout was built from a styled copy of the text, so a span that changes only appearance
     * forces a rebuild on the next draw.
     */
    override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
        if (what is UpdateAppearance && what !is UpdateLayout) {
            layoutDirty = true
        }
    }
    
    override fun onSpanChanged(
        text: Spannable?,
        what: Any?,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        if (what is UpdateAppearance && what !is UpdateLayout) {
            layoutDirty = true
        }
    }
    
    override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
        if (what is UpdateAppearance && what !is UpdateLayout) {
            layoutDirty = true
        }
    }
    
    /**
     * This styles only the host paint; the code text itself is drawn with codePaint.
     */
    override fun updateDrawState(paint: TextPaint) {
        this.style.applyTo(paint)
    }
    
    override fun updateMeasureState(paint: TextPaint) {
        this.style.applyTo(paint)
    }
    
}
