package app.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.BidiFormatter
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MarkdownTextView(context, attrs, 0), OriginSelectHelperProvider, ShortAnswerConfigHolder {
    companion object {
        const val TRUNCATE_LABEL = "..."
    }

    /** 截断后的文本（含截断标签），再次折叠时使用。 */
    var originalText: CharSequence? = null

    private var collapsed = false
    private var showMaxLines = 7

    var enableToggleAction = false

    /** 是否启用基于高度的截断（而非行数截断） */
    var enableHeightTruncation = false

    /** 是否显示下箭头（icon_chevron_down_fill） */
    var enableDownChevron = false

    /** 是否禁用点击手势 */
    var customDisableClick = false

    override var shortAnswerConfig: ShortAnswerConfig? = null

    /** 自定义截断文字（TruncateType.CUSTOM 时使用） */
    var customTruncateText: String? = null

    /** 自定义截断时是否显示右箭头图标 */
    var customShowTruncateIcon = false

    var orientationListener: OrientationListener? = null

    var surroundOffsets: List<Int>? = null

    var useSurroundLayout: Boolean = true

    val engine = TypewriterEngine()
    var streamAlphaHandler: TextChangeListener = SpanAlphaFader()

    var disableHyphenation = false

    /** SplitLayout 缓存，宽度与文本未变时直接复用 */
    private var cachedLayout: SplitLayout? = null

    init {
        DpConverter.toPx(20)
        DpConverter.toPx(4)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, styleable.FoldTextView).run {
                showMaxLines = getInt(styleable.FoldTextView_showMaxLine, 7)
                getColor(styleable.FoldTextView_tipColor, -1)
                recycle()
            }
        }
        TextSpanHelper.applyTextStyle(41, R.attr.a0s, context, this)
    }

    @Suppress("UNCHECKED_CAST")
    private val takoService: ITakoService? by lazy(AFwS196S0000000_19.`get$arr$`(178) as () -> ITakoService?)

    private var truncateType: TruncateType = TruncateType.SEE_MORE
    private var truncateText: CharSequence = ""

    private fun truncateSpan(): CharSequence {
        truncateText = truncateLabel()
        val span = SpannableStringBuilder(truncateText)
        val start = truncateText.indexOf(TRUNCATE_LABEL)
        val end = start + TRUNCATE_LABEL.length
        if (start < 0 || end >= span.length) return span

        val shouldShowIcon = (truncateType == TruncateType.VIEW_ALL && !ExperimentUtils.useSeeMoreForViewAll()) ||
            (truncateType == TruncateType.CUSTOM && customShowTruncateIcon) ||
            enableDownChevron
        if (shouldShowIcon) {
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = if (enableDownChevron) R.raw.icon_chevron_down_fill else R.raw.icon_chevron_right_fill_ltr
            iconBuilder.colorAttr = R.attr.a0u
            iconBuilder.widthPx = DimensionUtils.round(DpConverter.toPx(12))
            iconBuilder.heightPx = DimensionUtils.round(DpConverter.toPx(12))
            val icon: TuxIconDrawable = iconBuilder.build(context)
            icon.setBounds(0, 0, icon.iconWidth(), icon.iconHeight())

            // 系统方向与内容方向一致时图标放在文本末尾，否则插在 "..." 之后
            val systemRtl = RtlUtils.isRtl(context)
            val contentRtl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BidiFormatter.getInstance().isRtl(markdownContent?.renderedText())
            } else systemRtl
            val iconSpan = takoService?.createIconSpan(icon, 0, 0, context?.let { RtlUtils.isRtl(it) } ?: false, true)
            if (systemRtl == contentRtl) {
                span.append("\u200B")
                try { span.setSpan(iconSpan, span.length - 1, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
            } else {
                span.insert(end, "\u200B")
                try { span.setSpan(iconSpan, end, end + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
            }
        }
        try { span.setSpan(FontAttrSpan(52, false), end, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
        ThemeAttrResolver.resolveColor(R.attr.a0u, context)?.let { color ->
            try { span.setSpan(ForegroundColorSpan(color), end, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
        }
        return span
    }

    private fun truncateLabel(): String = when (truncateType) {
        TruncateType.SEE_MORE -> StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("$TRUNCATE_LABEL ")
                .append(context.getString(R.string.l7z))
        )
        TruncateType.VIEW_ALL -> if (ExperimentUtils.useSeeMoreForViewAll()) {
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("$TRUNCATE_LABEL ")
                    .append(context.getString(R.string.l7z))
            )
        } else {
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("$TRUNCATE_LABEL ")
                    .append(context.getString(R.string.fvf))
            )
        }
        TruncateType.CUSTOM -> customTruncateText?.let { text ->
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("$TRUNCATE_LABEL ")
                    .append(text)
            )
        } ?: ""
        TruncateType.ELLIPSIS -> TRUNCATE_LABEL
    }

    /**
     * 清理 TextView 状态（折叠缓存、淡入状态与打字机状态）
     */
    fun resetState() {
        originalText = null

        streamAlphaHandler.reset()

        val task = engine.frameTask
        if (task != null) engine.handler.removeCallbacks(task)
        engine.frameTask = null
        engine.currentText = ""
        engine.targetText = ""
        engine.position = 0
        engine.pendingFlag = 0
        engine.options = null
        engine.started = false
        engine.completed = false
        engine.host = null
        engine.callbacks = null
        engine.cachedContent = null
        engine.cachedLength = 0
        engine.cachedOptions = null
        engine.cachedText = null
    }

    override val mDWithOriginSelectHelper: OriginSelectHelper<FoldTextView> = OriginSelectHelper(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mDWithOriginSelectHelper.update()
    }

    /**
     * 测量自定义 Layout（依赖 surroundOffsets）
     */
    override fun measureLayout(widthMeasureSpec: Int): Layout? {
        val offsets = surroundOffsets
        if (!useSurroundLayout || offsets == null) return null
        val innerWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        if (innerWidth <= 0) return null

        val existing = cachedLayout
        if (existing != null && existing.width == innerWidth && existing.text == text) {
            return existing
        }

        if (offsets.size < 4) return null
        val surroundWidth = DimensionUtils.round(DpConverter.toPx((ListProtector.get(offsets, 2) - ListProtector.get(offsets, 0)).coerceAtLeast(0)))
        val surroundHeight = DimensionUtils.round(DpConverter.toPx((ListProtector.get(offsets, 3) - ListProtector.get(offsets, 1)).coerceAtLeast(0)))

        val layout = SplitLayout(text, TextPaint(paint).apply { color = currentTextColor }, innerWidth, surroundWidth, surroundHeight,
            !disableHyphenation, getLineSpacingMultiplier(), getLineSpacingExtra(), getBreakStrategy(), getHyphenationFrequency())
        cachedLayout = layout
        return layout
    }

    // 创建截断后的文本
    fun buildTruncatedText(layout: Layout?): CharSequence? {
        val myLayout = layout ?: return null
        val original = myLayout.text ?: return null
        // 计算有效行数（排除全是空白的行）
        var lineCount = myLayout.lineCount
        repeat(lineCount) { line -> if (isLineBlank(line, myLayout)) lineCount-- }
        // 判断是否需要截断：行数超过最大行数，或（启用高度截断时）高度超过 View 高度
        if (lineCount > showMaxLines || (myLayout.height > measuredHeight && enableHeightTruncation)) {
            collapsed = false
            val span = truncateSpan()
            val end = if (enableHeightTruncation && myLayout.height > measuredHeight) {
                // 基于 View 高度截断
                var availableHeight = measuredHeight
                var result = 0
                for (i in 0 until myLayout.lineCount) {
                    availableHeight -= (myLayout.getLineBottom(i) - myLayout.getLineTop(i))
                    if (availableHeight <= 0) {
                        result = (i - 1 - (if (isLineBlank((i - 1).coerceAtLeast(0), myLayout)) 1 else 0)).coerceAtLeast(0)
                        break
                    }
                }
                result
            } else {
                // 基于行数截断
                var remainLine = showMaxLines
                var result = 0
                for (i in 0 until myLayout.lineCount) {
                    if (!isLineBlank(i, myLayout) && --remainLine == 0) {
                        result = i
                        break
                    }
                }
                result
            }
            val lineText = original.subSequence(myLayout.getLineStart(end), myLayout.getLineEnd(end))
            val avgCharWidth = myLayout.paint.measureText(lineText, 0, lineText.length) / lineText.length
            var suffixWidth = myLayout.paint.measureText(span, 0, span.length)
            // 图标 span 的宽度需要单独累加
            (span as? SpannableStringBuilder)?.getSpans(0, span.length, IndexedSpan::class.java)?.forEach { slot ->
                suffixWidth += slot.spanWidth().toFloat()
            }
            val layoutWidth = myLayout.width
            var space = layoutWidth - suffixWidth - avgCharWidth

            val rtl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BidiFormatter.getInstance().isRtl(myLayout.text)
            } else {
                context?.let { ctx -> RtlUtils.isRtl(ctx) } ?: false
            }
            if (rtl) space = layoutWidth - space
            val recalculatedEnd = ViewUtils.offsetForHorizontal(myLayout, end, space) - 1
            val screenEnd = if (original[recalculatedEnd] == '\n') recalculatedEnd - 1 else recalculatedEnd
            val visible = original.subSequence(0, screenEnd + 1)
            return SpannableStringBuilder(visible).apply {
                append(span)
            }.also { originalText = it }
        }
        return original
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val listener = orientationListener
        if (listener != null && newConfig != null && listener.orientation != newConfig.orientation) {
            ViewUtils.removeOnGlobalLayoutListener(listener.view.viewTreeObserver, listener.layoutListener)
            ViewUtils.addOnGlobalLayoutListener(listener.view.viewTreeObserver, listener.layoutListener)
            listener.orientation = newConfig.orientation
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (customDisableClick) return false
        return super.onTouchEvent(event)
    }

    fun setOpenOriginSelect(open: Boolean) {
        val helper = mDWithOriginSelectHelper
        helper.openOriginSelect = open
        helper.update()
    }

    fun setTruncateType(type: TruncateType) {
        truncateType = type
    }

    fun isLineBlank(line: Int, layout: Layout): Boolean {
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        return layout.text.subSequence(start, end).isBlank()
    }

    fun setShowMaxLines(value: Int) {
        showMaxLines = value
        maxLines = value
    }

    fun setCollapsed(collapse: Boolean) {
        if (collapse) {
            if (collapsed) {
                collapsed = false
                setText(originalText)
            }
        } else if (!collapsed) {
            maxLines = Int.MAX_VALUE
            collapsed = true
            setText(markdownContent?.renderedText())
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val listener = orientationListener
        if (listener != null) {
            val typing = engine.started
            if (text == null) {
                super.setText("", type)
                return
            }
            val adjusted = if (text.length != 0 && !listener.disabled) {
                if (typing) {
                    listener.process(text, true)
                } else {
                    ViewUtils.removeOnGlobalLayoutListener(listener.view.viewTreeObserver, listener.layoutListener)
                    if (listener.view.width > 0) {
                        listener.process(text, false)
                    } else {
                        // 宽度未确定时等待布局完成后再处理
                        ViewUtils.addOnGlobalLayoutListener(listener.view.viewTreeObserver, listener.layoutListener)
                        text
                    }
                }
            } else {
                text
            }
            if (adjusted != null) {
                super.setText(adjusted, type)
                return
            }
        }
        super.setText(text ?: "", type)
    }

    //region 更新文本
    /**
     * @param markdown Markdown 文本
     * @param options 渲染信息
     * @param defClickH 渲染选项
     * @param cacheStrategy 缓存策略
     * @param typewriter 是否启用逐字动画
     * @param foldText 是否折叠文本
     * @param callback 渲染完成回调（逐字动画模式下会被多次调用）
     * @param highPriority 是否是高优任务
     */
    fun updateText(
        markdown: String,
        options: MarkDownInfo,
        defClickH: RenderOptions,
        cacheStrategy: CacheStrategy,
        typewriter: Boolean,
        foldText: Boolean,
        callback: (() -> Unit)?,
        highPriority: Boolean,
    ) {
        val isEmptyText = TextUtils.isEmpty(markdown)
        if (!isEmptyText && showMaxLines != 0 && foldText) {
            val saved = originalText
            if (saved == null) {
                TextSpanHelper.render(
                    tv = this,
                    md = markdown,
                    options = options,
                    defClickH = defClickH,
                    cacheStrategy = cacheStrategy,
                )
                val applyTruncation: () -> Unit = { buildTruncatedText(layout)?.let { setText(it) } }
                CoroutineScope(Dispatchers.Main).launch { applyTruncation() }
                return
            }
            collapsed = false
            setText(saved)
        } else {
            collapsed = true
            if (!typewriter) {
                // 一次性渲染完成
                TextSpanHelper.render(
                    tv = this,
                    md = markdown,
                    options = options,
                    defClickH = defClickH,
                    cacheStrategy = cacheStrategy,
                )
                return
            }
            // 分帧渲染路径
            engine.cacheStrategy = cacheStrategy
            val callbacks = TypewriterCallbacks(
                defClickH,
                null,
                null,
                null,
                null,
                null,
                cacheStrategy,
                false,
                null,
                null,
                callback,
            )
            if (highPriority) {
                val task = engine.frameTask
                if (task != null) engine.handler.removeCallbacks(task)
                engine.frameTask = null
                engine.started = false
                engine.targetText = markdown
                engine.currentText = markdown
                engine.updateText(this, options, markdown)
                engine.options = options
                updateText(engine.targetText, options, defClickH, engine.cacheStrategy, false, false, null, false)
                engine.host = null
                engine.options = null
                engine.callbacks = null
                return
            }
            val old = engine.currentText
            val diff: DiffResult
            when {
                old == markdown -> {
                    diff = DiffResult(DiffType.IDENTICAL, old.length)
                }
                markdown.length > old.length && markdown.startsWith(old) -> {
                    diff = DiffResult(DiffType.APPEND, old.length)
                }
                else -> {
                    // 可能是：1. Tail Replace (尾部替换) 2. Complete Change (完全变化)
                    // 检测各类 data-block 的数量与位置是否发生变化
                    var dataBlockPosMismatch = false
                    val openTags = listOf(
                        "<data-inline\\s+[^>]*>.*?</data-inline>",
                        "<data-block-force-zero-left\\s+[^>]*>.*?</data-block-force-zero-left>",
                        "<data-block\\s+[^>]*>.*?</data-block>",
                    )
                    for (tag in openTags) {
                        val re = Regex(tag, RegexOption.DOT_MATCHES_ALL)
                        val oldCount = re.findAll(old).count()
                        val newCount = re.findAll(markdown).count()
                        if (oldCount == newCount) {
                            val oldPositions = re.findAll(old).map { it.range }.toList()
                            val newPositions = re.findAll(markdown).map { it.range }.toList()
                            if (oldPositions == newPositions) {
                                continue
                            }
                        }
                        dataBlockPosMismatch = true
                        break
                    }
                    val sample: Triple<String, String, Int>
                    if (dataBlockPosMismatch) {
                        // 规范化 data-block 后对比，再把位置按比例映射回原文
                        val oldNorm = DataBlockSanitizer.normalize(old)
                        var newNorm = DataBlockSanitizer.normalize(markdown)
                        val oldAligned = if (oldNorm.length > 2000) StringUtils.limitLength(2000, oldNorm) else oldNorm
                        if (newNorm.length > 2000) {
                            newNorm = StringUtils.takeFirst(2000, newNorm)
                        }
                        val pos = DataBlockSanitizer.diffIndex(oldAligned, newNorm)
                        val mappedPos = if (pos <= 0) {
                            0
                        } else if (pos >= oldNorm.length) {
                            old.length
                        } else {
                            val ratio = pos.toFloat() / oldNorm.length
                            (old.length * ratio).toInt().coerceIn(0, old.length)
                        }
                        sample = Triple(oldAligned, newNorm, mappedPos)
                    } else {
                        // 取前 2000 字算 diff
                        val oldSample = if (old.length > 2000) StringUtils.limitLength(2000, old) else old
                        val newSample = if (markdown.length > 2000) StringUtils.takeFirst(2000, markdown) else markdown
                        val commonIndex = DataBlockSanitizer.diffIndex(oldSample, newSample)
                        sample = Triple(oldSample, newSample, commonIndex)
                    }
                    val (first, second, commonIndex) = sample
                    val minLen = minOf(first.length, second.length)
                    val issueProp = if (minLen > 0) commonIndex / minLen.toFloat() else 0f
                    diff = when {
                        minLen > 0 && issueProp < 0f -> {
                            DiffResult(DiffType.COMPLETE_CHANGE, commonIndex, confidence = issueProp)
                        }
                        commonIndex == old.length -> {
                            DiffResult(DiffType.APPEND, commonIndex)
                        }
                        commonIndex == markdown.length -> {
                            DiffResult(DiffType.TAIL_REPLACE, commonIndex, commonIndex, commonIndex, 0.9f)
                        }
                        else -> {
                            DiffResult(DiffType.TAIL_REPLACE, commonIndex, commonIndex, commonIndex)
                        }
                    }
                }
            }

            when (diff.type) {
                DiffType.IDENTICAL -> {}
                DiffType.APPEND -> {
                    // 追加增量：更新内容，若没在播放则启动
                    engine.targetText = markdown
                    engine.currentText = markdown
                    engine.host = this
                    engine.options = options
                    engine.callbacks = callbacks

                    if (!engine.started) {
                        engine.start(this, options, callbacks)
                    }
                }

                DiffType.TAIL_REPLACE -> {
                    // 尾部替换：回退量不超过 20 时截断到 resetPos 后继续播放
                    val resetPos = diff.diffStart

                    engine.targetText = markdown
                    engine.currentText = markdown
                    engine.host = this
                    engine.options = options
                    engine.callbacks = callbacks

                    val position = engine.position
                    if (position > resetPos && position - resetPos <= 20) {
                        engine.position = resetPos
                        val truncated = engine.updateText(this, options, StringUtils.takeFirst(resetPos, markdown))
                        if (truncated != null) {
                            TypewriterEngine.applyContent(
                                this,
                                truncated,
                                callbacks.renderOptions,
                                callbacks.linkHandler,
                                callbacks.imageHandler,
                                callbacks.spanInterceptor,
                                callbacks.styleConfig,
                                callbacks.trackParams,
                            )
                            val textLen = text?.length ?: 0
                            StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder().append("handleTailReplace: reset to position ").append(resetPos)
                                    .append(", rendered length=").append(textLen)
                            )
                        }
                    }

                    if (!engine.started) {
                        engine.start(this, options, callbacks)
                    }
                }

                DiffType.COMPLETE_CHANGE -> {
                    // 完全变化：完全重置
                    val r = engine.frameTask
                    if (r != null) engine.handler.removeCallbacks(r)
                    engine.frameTask = null
                    engine.started = false
                    engine.currentText = ""
                    engine.position = 0
                    engine.pendingFlag = 0
                    text = ""
                    engine.host = null
                    engine.options = null
                    engine.callbacks = null
                    engine.cachedContent = null
                    engine.cachedLength = 0
                    engine.cachedOptions = null
                    engine.cachedText = null
                    engine.targetText = markdown
                    engine.currentText = markdown
                    engine.start(this, options, callbacks)
                }
            }
        }
    }
}
