/*
 * Folds long text to showMaxLines non-blank lines and ends it with a "..." tail such as a "see
 * more" label, optionally with a chevron icon. setText picks the path. Empty text, a zero line
 * limit or an unfolded state shows the full text. A cached fold of the same text is reused.
 * Otherwise the full text is laid out first and then replaced by the output of truncateLayout.
 * truncateLayout finds the cut-off line, measures the tail from getTruncateSpan and works out how
 * much of that line still fits. toggleExpand switches foldEnabled and sets the content text again,
 * which sends it back through setText.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.text.BidiFormatter
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.TextView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.tiktok.lite.R

class FoldTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MarkdownHolder(context, attrs, defStyleAttr), OriginSelectHelperProvider {

    companion object {
        private const val NONE = 0
    }

    private val takoService: ITakoService by lazy { ServiceLocator.get(ITakoService::class.java) }

    // 折叠时追加在末尾的文案
    private var truncateText: CharSequence? = ""

    var enableToggleAction: Boolean = false

    /**
     * When true, forces the icon for every truncate type and switches it to a down chevron.
     */
    var enableDownChevron: Boolean = false

    var customDisableClick: Boolean = false

    /**
     * Used only for TruncateType.CUSTOM; a null value gives an empty tail with no styling.
     */
    var customTruncateText: String? = null

    var customShowTruncateIcon: Boolean = false

    // 第一次强制折叠
    private var foldEnabled = true

    /**
     * Styling is added only when the tail has "..." followed by at least one more character. For
     * "... See more" the ellipsis index is 0, so content starts at 3, the space. Plain "..." has
     * content start 3, which equals its length, so it stays unstyled.
     */
    private fun getTruncateSpan(): CharSequence {
        truncateText = getTruncateText()
        val truncateSpan = SpannableStringBuilder(truncateText)
        val truncateStartEllipsisIndex = truncateText?.indexOf("...") ?: -1
        val truncateContentStartIndex = truncateStartEllipsisIndex + 3
        if (truncateStartEllipsisIndex >= 0 && truncateContentStartIndex < truncateSpan.length) {
            // The icon appears for VIEW_ALL when the experiment is off, for CUSTOM when
            // customShowTruncateIcon is set, and for any type when enableDownChevron is set.
            val showTruncateIcon = when (truncateType) {
                TruncateType.VIEW_ALL ->
                    !ExperimentUtils2.isEnabled()

                TruncateType.CUSTOM ->
                    customShowTruncateIcon

                else -> false
            } || enableDownChevron
            if (showTruncateIcon) {
                val iconDrawable: TuxIconDrawable = IconDrawableBuilder().apply {
                    icon = if (enableDownChevron) {
                        R.raw.icon_chevron_down_fill
                    } else {
                        R.raw.icon_chevron_right_fill_ltr
                    }
                    color = R.attr.a0u
                    width = dp(12).px
                    height = dp(12).px
                }.build(context)
                iconDrawable.setBounds(0, 0, iconDrawable.iconWidth, iconDrawable.iconHeight)
                val oriRtl = RtlUtils4.isRtl(context)
                // Compares content direction with host direction; before API 26 it reuses the host
                // direction, so the two always match and the icon goes at the end.
                val avoidAuxiliaryCharacter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    BidiFormatter.getInstance().isRtl(markdownContent?.contentText)
                } else {
                    oriRtl
                }
                val icon = takoService.buildIcon(
                    iconDrawable,
                    0,
                    0,
                    context?.let { context -> RtlUtils4.isRtl(context) } ?: false,
                    true
                )
                // 宿主方向与内容方向一致时，图标追加在末尾；否则插在省略号之后
                if (oriRtl == avoidAuxiliaryCharacter) {
                    // A zero-width space carries the icon span, so the icon takes up room without
                    // showing a character.
                    truncateSpan.append("\u200b")
                    val span = icon
                    // If setting the span fails, the error is swallowed and the tail is shown
                    // without its icon.
                    try {
                        truncateSpan.setSpan(span, truncateSpan.length - 1, truncateSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                } else {
                    // Inserted right after "...", so the icon sits between the ellipsis and the
                    // label.
                    truncateSpan.insert(truncateContentStartIndex, "\u200b")
                    try {
                        truncateSpan.setSpan(icon, truncateContentStartIndex, truncateContentStartIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                }

            }
            try {
                // Covers everything after the ellipsis, including any icon character inserted
                // there.
                truncateSpan.setSpan(
                    FontAttrSpan(52, false),
                    truncateContentStartIndex,
                    truncateSpan.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            // If the colour attribute does not resolve, the tail keeps the default text colour.
            val spanColor = ThemeAttrResolver2.resolveColor(R.attr.a0u, context)
            if (spanColor != null) {
                try {
                    truncateSpan.setSpan(
                        ForegroundColorSpan(spanColor),
                        truncateContentStartIndex,
                        truncateSpan.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }
            }
        }
        return truncateSpan
    }

    private fun getTruncateText(): String {
        return when (truncateType) {
            TruncateType.SEE_MORE -> "... " + context.getString(R.string.l7z)
            TruncateType.VIEW_ALL -> if (ExperimentUtils2.isEnabled()) {
                "... " + context.getString(R.string.l7z)
            } else {
                "... " + context.getString(R.string.fvf)
            }

            TruncateType.CUSTOM -> customTruncateText?.let { customTruncateText ->
                "... $customTruncateText"
            } ?: ""

            TruncateType.ELLIPSIS -> "..."
        }
    }

    override fun getMDWithOriginSelectHelper() = originSelectHelper

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.originSelectHelper.refreshSelectable()
    }

    /**
     * Does nothing unless enableToggleAction is set. The callback gets the new state, false after
     * folding and true after expanding. Expanding lifts maxLines and turns folding off so that
     * setText shows everything.
     */
    fun toggleExpand(function: (Boolean) -> Unit) {
        if (!enableToggleAction) {
            return
        }
        if (isExpanded) {
            foldEnabled = true
            setText(markdownContent?.contentText)
            function(false)
        } else {
            foldEnabled = false
            maxLines = Int.MAX_VALUE
            setText(markdownContent?.contentText)
            function(true)
        }
    }

    /**
     * With customDisableClick set, every touch is left unhandled, which also bypasses the
     * superclass touch handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (customDisableClick) {
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * The fold cache is keyed only on the source text, so changing this, showMaxLines or the
     * custom label does not replace a tail already cached for the same text.
     */
    var truncateType: TruncateType = TruncateType.SEE_MORE

    fun setOpenOriginSelect(boolean: Boolean) {
        getMDWithOriginSelectHelper().apply {
            isOpen = boolean
            refreshSelectable()
        }
    }

    private val originSelectHelper = OriginSelectHelper(this)

    /**
     * Unregistered at the start of each new fold and registered again just before the folded text
     * is set.
     */
    val observer: ViewTreeObserver.OnGlobalLayoutListener = MultiGlobalLayoutListener(this, 3)

    // 当前是否展示完整文本
    private var isExpanded = false

    // 折叠后的文本缓存
    private var cachedTruncatedText: CharSequence? = null

    // 折叠缓存对应的原始文本
    private var cachedSourceText: CharSequence? = null

    /**
     * Any setText made while the superclass constructor runs sees this class's fields still at JVM
     * defaults, false and 0, and so takes this unfolded branch.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (TextUtils.isEmpty(text) || showMaxLines == NONE || !foldEnabled /* 来自 toggleExpand */) {
            isExpanded = true
            super.setText(text, type)
            return
        }
        // Copied to a local so the null check holds for the calls below.
        val cachedTruncatedText = cachedTruncatedText
        // Once a truncation is cached, a later folded setText of the same text shows the cache.
        if (cachedTruncatedText != null && TextUtils.equals(cachedSourceText, text) /* 不允许反复折叠 */) {
            isExpanded = false
            super.setText(cachedTruncatedText, type)
            return
        }
        viewTreeObserver.unregisterListener(observer)
        val internalSetText = { seq: CharSequence? -> super.setText(seq, type) }
        val layout = layout
        // The full text must be laid out first, because truncation reads its line breaks; if there
        // is still no layout, the full text stays and no listener is registered.
        if (layout == null || layout.text != text) {
            internalSetText(text)
            val newLayout = getLayout() ?: return
            viewTreeObserver.registerListener(observer)
            internalSetText(truncateLayout(layout = newLayout, seq = text))
        } else {
            viewTreeObserver.registerListener(observer)
            internalSetText(truncateLayout(layout = layout, seq = text))
        }
    }

    private var showMaxLines = 7

    /**
     * Also caps maxLines; a value of 0 turns folding off in setText.
     */
    fun setShowMaxLines(showMaxLines: Int) {
        this.showMaxLines = showMaxLines
        maxLines = showMaxLines
    }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, styleable.FoldTextView)
            showMaxLines = array.getInt(styleable.FoldTextView_showMaxLine, 7)
            array.getColor(styleable.FoldTextView_tipColor, -1)
            array.recycle()
        }
        applyTextStyle(41, R.attr.a0s, context, this)
    }

    private val DP_20 = dp(20)

    private val DP_4 = dp(4)

    /**
     * A width of zero or less falls back to the view's width, and the method returns null if that
     * is not positive either. The view's paint and line spacing are used so the lines match the
     * view's own.
     */
    fun buildStaticLayout(width: Int, seq: CharSequence): StaticLayout? {
        val layoutWidth = if (width > 0) width else this.width
        if (layoutWidth <= NONE) return null
        return StaticLayout.Builder.obtain(seq, 0, seq.length, paint, layoutWidth)
            .setIncludePad(includeFontPadding)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    }

    fun truncateLayout(layout: Layout, seq: CharSequence?): CharSequence? {
        if (seq == null) return seq
        // Blank lines are not counted. For example, 9 layout lines with 1 blank line count as 8,
        // which folds when showMaxLines is 7.
        var actualLines = layout.lineCount
        for (i in 0 until layout.lineCount) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            val lineText = layout.text.subSequence(start, end)
            if (lineText.isBlank()) {
                actualLines--
            }
        }
        if (actualLines > showMaxLines) {
            isExpanded = false
        } else {
            return seq
        }
        val truncateSpan = getTruncateSpan()
        // 找到第 showMaxLines 个非空行，折叠文案接在该行末尾
        var collapsedRemainingMaxLines = showMaxLines
        var line = 0
        // Stops at the line holding the showMaxLines-th non-blank line; that line always exists,
        // because more non-blank lines than the limit were counted.
        for (i in 0 until layout.lineCount) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            val lineText = layout.text.subSequence(start, end)
            if (!lineText.isBlank()) {
                collapsedRemainingMaxLines--
            }
            if (collapsedRemainingMaxLines == 0) {
                line = i
                break
            }
        }
        val measureText = seq.subSequence(layout.getLineStart(line), layout.getLineEnd(line))
        // Average character width of the cut-off line, used below as a one-character safety
        // margin.
        val textAvgWidth = layout.paint.measureText(measureText, 0, measureText.length) / measureText.length
        // Adds the widths of IndexedItem2 spans, which measureText does not include in the tail's
        // width.
        val truncatedMaxWidth = layout.paint.measureText(truncateSpan, 0, truncateSpan.length).let {
            var w = it
            if (truncateSpan is SpannableStringBuilder) {
                truncateSpan.getSpans(0, truncateSpan.length, IndexedItem2::class.java)?.forEach { uSpan ->
                    w += uSpan.width
                }
            }
            w
        }
        // For example, with a 1000 px layout, a 200 px tail and 20 px per character, 780 px of the
        // line stays for text.
        val textRemain = layout.width - truncatedMaxWidth - textAvgWidth
        val avoidAuxiliaryCharacter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BidiFormatter.getInstance().isRtl(layout.text)
        } else {
            context?.let { context -> RtlUtils4.isRtl(context) }
        }
        // For RTL content the position is measured from the other edge: 1000 - 780 = 220.
        val avoidAuxiliaryCharacterRemain =
            if (avoidAuxiliaryCharacter == true) layout.width - textRemain else textRemain
        val lineOffset = ViewUtils5.getLineOffset(layout, line, avoidAuxiliaryCharacterRemain)
        // Steps back one further character when the character before the offset is a newline. For
        // example, an offset of 120 with seq[119] == '\n' keeps seq[0..118], so the tail stays on
        // the same line.
        val toffset = if (seq[lineOffset - 1] == '\n') lineOffset - 2 else lineOffset - 1
        val showContent = seq.subSequence(0, toffset + 1)
        val truncatedSpan = SpannableStringBuilder(showContent)
        truncatedSpan.append(truncateSpan)
        // Cached so later folded setText calls with the same text reuse it without measuring again.
        this.cachedTruncatedText = truncatedSpan
        this.cachedSourceText = seq
        return truncatedSpan
    }
}
