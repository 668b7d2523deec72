/*
 * Shows text that switches between a folded form cut to a few lines and an expanded form capped at
 * a maximum line count, each ending in an ellipsis and an optional suffix, and animates the view's
 * height between them. A new or changed width seen in onMeasure drives setExpandableText, which
 * measures text through buildLayout, builds both texts and heights, and then calls
 * prepareFoldAnimation to create the two height animators from those heights. toggleExpand flips
 * the state and starts one animator. Its updates write layoutParams.height, and its start and end
 * toggle layoutLocked so that measuring doesn't rebuild mid-animation.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.app.R

/*
 * 可折叠/展开的文本
 */
class CommentTextView(context: Context, attrs: AttributeSet?) : VerifiedBadgeView(context, attrs, 0) {

    /**
     * Changing the text marks it new, zeroes layoutWidth so the next onMeasure rebuilds every
     * layout, and clears autoExpand; a layout is requested even for equal text.
     */
    var originText: CharSequence = ""
        set(newText) {
            if (field != newText) {
                textChanged = true
                layoutWidth = 0
                autoExpand = false
            }
            field = newText
            requestLayout()
        }

    /**
     * Duration in milliseconds of every height animation, from the expandDuration attribute with
     * 300 as default.
     */
    private val expandDuration: Long
    /**
     * While true, setExpandableText resets the state to folded whenever the text can fold;
     * toggleExpand sets it false so later rebuilds keep the chosen state.
     */
    private var textChanged = true
    /**
     * Width the layouts were built for; 0 means unknown, which makes onMeasure rebuild and makes
     * setExpandableText stop early.
     */
    private var layoutWidth = 0

    //展开文本
    private var expandedText: SpannableStringBuilder = SpannableStringBuilder("")

    //折叠文本
    private var foldedText: SpannableStringBuilder = SpannableStringBuilder("")

    /**
     * Animates the height from expandedHeight down to foldedHeight; prepareFoldAnimation recreates
     * it because both heights are captured when it is created.
     */
    private var collapseAnimator: Animator? = null

    /**
     * Opposite of collapseAnimator, from foldedHeight up to expandedHeight.
     */
    private var expandAnimator: Animator? = null

    /**
     * Called by toggleExpand with the new isExpanded value.
     */
    var stateChangedListener: (Boolean) -> Unit = {}

    //layout宽度变化时通知外部
    var measureListener: (() -> Unit)? = null
    /**
     * Layout of originText alone at layoutWidth, kept for the foldedLines setter and
     * getCanFoldFromOut.
     */
    private var currentLayout: Layout? = null
    private var foldedHeight = 0 //折叠文本的高度
    private var expandedHeight = 0 //展开文本的高度
    /**
     * Passing -1 selects defaultFoldedLines. Only a decrease does work now: with a built layout it
     * recomputes the folded text, and when the folded text is showing it swaps it in and animates
     * from the old folded height to the new one. A larger value is only stored and used at the
     * next rebuild. In init the field moves from -1 to, say, 2, which is not a decrease, so
     * nothing is built.
     */
    var foldedLines = -1
        set(lines) {
            val newLines = if (lines == -1) defaultFoldedLines else lines
            val oldLines = field
            if (newLines < oldLines) { // 减少折叠行数
                currentLayout?.takeIf { layoutWidth > 0 }?.let { layout ->
                    val prevFoldedHeight = foldedHeight
                    // prepareFoldAnimation overwrites foldedHeight, so the old value was saved
                    // first to start the shrink.
                    prepareFoldAnimation(newLines, layout)
                    if (isExpanded) {
                        val shrinkAnimator = createHeightAnimator(
                            prevFoldedHeight,
                            foldedHeight,
                            {
                                layoutParams.height = it.animatedValue as Int
                                requestLayout()
                            },
                            {
                                layoutLocked = true
                                animStartCallback?.invoke()
                            },
                            {
                                layoutLocked = false
                                animEndCallback?.invoke()
                            }
                        )
                        setText(foldedText)
                        shrinkAnimator.start()
                    }
                }
            }

            field = newLines
        }
    /**
     * Starting and fallback fold line count, from the foldLines attribute with default 2.
     */
    private var defaultFoldedLines: Int
    /**
     * Cap on lines shown when expanded, from the expandLines attribute with default 5.
     */
    private val maxExpandedLines: Int

    private var foldedSuffix: SpannableStringBuilder
    private var expandedSuffix: SpannableStringBuilder
    /**
     * Both suffix builders become the ellipsis followed by the new value, and a layout pass is
     * requested.
     */
    var suffix: CharSequence = ""
        set(value) {
            field = value
            foldedSuffix = SpannableStringBuilder(ELLIPSIS).append(value)
            expandedSuffix = SpannableStringBuilder(ELLIPSIS).append(value)
            requestLayout()
        }

    /**
     * True when the text plus suffix needs more lines than foldedLines; recomputed by every
     * setExpandableText that has a width.
     */
    var canFold = true
        private set
    /**
     * True selects foldedText and foldedHeight everywhere in this class, and false selects the
     * expanded form.
     */
    private var isExpanded = true

    var animStartCallback: (() -> Unit)? = null
    var animEndCallback: (() -> Unit)? = null

    /**
     * Set while a height animation runs; onMeasure then skips rebuilding and toggleExpand returns
     * at once.
     */
    private var layoutLocked = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        originText = typedArray.getString(R.styleable.ExpandableTextView_expandableText) ?: ""
        expandDuration = typedArray.getInt(R.styleable.ExpandableTextView_expandDuration, 300).toLong()
        defaultFoldedLines = typedArray.getInt(R.styleable.ExpandableTextView_foldLines, 2)
        maxExpandedLines = typedArray.getInt(R.styleable.ExpandableTextView_expandLines, 5)
        // The suffix is still empty here, so both builders hold only the ellipsis until suffix is
        // set.
        foldedSuffix = SpannableStringBuilder(ELLIPSIS).append(suffix)
        expandedSuffix = SpannableStringBuilder(ELLIPSIS).append(suffix)
        // A fully transparent highlight color hides selection highlighting on the text.
        highlightColor = Color.argb(0, 0, 0, 0)
        foldedLines = defaultFoldedLines
        typedArray.recycle()
    }

    /**
     * Builds foldedText from the first foldEndLine lines of layout plus the ellipsis and suffix,
     * sets foldedHeight and recreates both animators. If the ending pushes the text past
     * foldEndLine lines, one character at a time is dropped and the text measured again: with
     * foldEndLine 2 and the second line ending at index 60, the first try keeps 60 characters.
     * expandedHeight must already be set, since the animators capture it here.
     */
    fun prepareFoldAnimation(
        foldEndLine: Int,
        layout: Layout,
    ) {
        if (TextUtils.isEmpty(originText)) return

        val foldEndIndex = layout.getLineEnd(foldEndLine - 1)
        var subText = originText.subSequence(0, foldEndIndex)

        foldedText = SpannableStringBuilder(subText).append(foldedSuffix)

        while (buildLayout(foldedText).lineCount > foldEndLine) {
            subText = subText.subSequence(0, subText.length - 1)
            foldedText = SpannableStringBuilder(subText).append(foldedSuffix)
        }

        foldedText = SpannableStringBuilder(foldedText)

        // Vertical padding is included so the value can go straight into layoutParams.height.
        val newHeight = buildLayout(foldedText).height + paddingTop + paddingBottom

        foldedHeight = newHeight

        collapseAnimator = createHeightAnimator(
            expandedHeight,
            newHeight,
            {
                layoutParams.height = it.animatedValue as Int
                requestLayout()
            },
            {
                layoutLocked = true
                animStartCallback?.invoke()
            },
            {
                layoutLocked = false
                animEndCallback?.invoke()
            }
        )

        expandAnimator = createHeightAnimator(
            foldedHeight,
            expandedHeight,
            {
                layoutParams.height = it.animatedValue as Int
                requestLayout()
            },
            {
                layoutLocked = true
                animStartCallback?.invoke()
            },
            {
                layoutLocked = false
                animEndCallback?.invoke()
            }
        )
    }

    // 创建高度变化的值动画
    fun createHeightAnimator(
        start: Int,
        end: Int,
        onUpdate: (ValueAnimator) -> Unit,
        onStart: () -> Unit,
        onEnd: () -> Unit
    ): ValueAnimator {
        // Animates an Int from start to end with an ease-in-and-out curve. onStart and onEnd run
        // only at the start and end; cancel has no handler, but Android still calls onAnimationEnd
        // after a cancel, so the onEnd passed here still runs.
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = expandDuration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(onUpdate)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return animator
    }


    /**
     * When true, the next rebuild shows the expanded text directly; new text and toggleExpand
     * clear it.
     */
    var autoExpand: Boolean = false

    /**
     * Alpha of the erasing rectangle drawn over the lines below the fold; at 0 nothing is erased.
     */
    private var maskAlpha = 0
    /**
     * Top of that rectangle: paddingTop plus the top of the first line past the fold.
     */
    private var maskTop = 0f
    /**
     * DST_OUT removes what the text drew underneath in proportion to this paint's alpha.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * Rebuilds the texts whenever the width is unknown or differs from the last build, except
     * during an animation, when a rebuild would replace the texts midway.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if ((layoutWidth == 0 || layoutWidth != measuredWidth) && !layoutLocked) {
            layoutWidth = measuredWidth;
            measureListener?.invoke()
            setExpandableText(originText)
        }

        // With an exact height spec, the measured height is forced to layoutParams.height, which
        // the animators and setExpandableText write.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, layoutParams.height)
        }
    }

    /**
     * Measures text plus suffix to decide canFold, computes the folded and expanded texts and
     * heights, then shows one of them. Nothing is built while the width is 0.
     */
    private fun setExpandableText(text: CharSequence) {
        originText = text
        val oldFoldLines = foldedLines
        if (layoutWidth <= 0) return
        //未折叠的text
        val originTextWithSuffix = SpannableStringBuilder(originText).append(suffix)
        val layout2 = buildLayout(originTextWithSuffix)
        val currentLines = layout2.lineCount
        canFold = currentLines > oldFoldLines

        // New text starts folded when it can fold; after a toggle the current state is kept.
        if (textChanged) {
            isExpanded = canFold
        }

        val params = layoutParams

        // Line ends come from the text without suffix, while the line counts here use the text
        // with it.
        val layout = buildLayout(text)//这里也是要构建长文本的layout

        currentLayout = layout

        //文本没有超过最小行，直接设置高度为全文高度，
        if (!canFold) {
            // Text that doesn't exceed the fold is shown in full with its suffix and no ellipsis,
            // and the animators are not rebuilt.
            expandedHeight = layout2.height + paddingTop + paddingBottom
            params.height = expandedHeight
            setText(originTextWithSuffix)
            return
        }

        // With 2 folded lines this is the top of the third line.
        maskTop = (paddingTop + layout.getLineTop(oldFoldLines)).toFloat()
        // 处理展开后行数超出限制的情况
        if (!TextUtils.isEmpty(originText)) {
            val lineCount = currentLines

            // Example: with maxExpandedLines 5 and 8 lines, text is kept through the end of line
            // index 4, then characters are dropped until text, ellipsis and suffix fit in 5 lines.
            if (lineCount > maxExpandedLines) {
                val expandedLineIndex = maxExpandedLines - 1
                val expandedLineEnd = layout.getLineEnd(expandedLineIndex)
                var truncatedSubText = originText.subSequence(0, expandedLineEnd)
                var truncatedText = SpannableStringBuilder(truncatedSubText)
                    .append(expandedSuffix)
                var truncatedLayout = buildLayout(truncatedText)
                while (truncatedLayout.lineCount > maxExpandedLines) {
                    truncatedSubText = truncatedSubText.subSequence(0, truncatedSubText.length - 1)
                    truncatedText =
                        SpannableStringBuilder(truncatedSubText).append(expandedSuffix)
                    truncatedLayout = buildLayout(truncatedText)  // 重新计算布局
                }
                expandedText = SpannableStringBuilder(truncatedText)
                expandedHeight =
                    buildLayout(expandedText).height + paddingTop + paddingBottom
            } else {
                // 展开布局未超出限制，直接设置展开状态文本
                expandedText = SpannableStringBuilder(originText ?: "").append(suffix)
                expandedHeight =
                    buildLayout(expandedText).height + paddingTop + paddingBottom
            }
        }

        // Runs after expandedHeight is set because both animators capture it.
        prepareFoldAnimation(oldFoldLines, layout)

        // autoExpand also sets isExpanded false, so the next toggle collapses.
        if (autoExpand) {//自动展开时直接展示展开样式
            maskAlpha = 0
            params.height = expandedHeight
            setText(expandedText)
            isExpanded = false
        } else if (isExpanded) {
            params.height = foldedHeight
            setText(foldedText)
        } else {
            params.height = expandedHeight
            setText(expandedText)
        }
        // 延后重新应用布局参数
        HandlerHook.viewPost(this, Runnable {
            // Assigning layoutParams, rather than only changing params.height, makes the view
            // request a new layout with the chosen height.
            this@CommentTextView.layoutParams = params
        })
    }

    /**
     * Measures text as this TextView would, at layoutWidth minus the compound paddings, clamped at
     * 0, with its paint, line spacing and font padding. API 28 and later also copy break strategy,
     * hyphenation and fallback line spacing; older versions use the StaticLayout constructor.
     */
    fun buildLayout(text: CharSequence): Layout {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR // 默认首字符决定方向
            val innerWidth = (layoutWidth - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0)
            val builder = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                paint,
                innerWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .setTextDirection(textDirection)

            builder.setUseLineSpacingFromFallbacks(isFallbackLineSpacing)
            builder.build()
        } else {
            val innerWidth = (layoutWidth - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0)
            StaticLayout(
                text,
                paint,
                innerWidth,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
            )
        }
    }

    fun toggleExpand(isAutoToggle: Boolean) {
        // Returns while animating, or when the text cannot fold and either the call is automatic
        // or the shown text fits within foldedLines.
        if ((isAutoToggle || lineCount <= foldedLines) && !canFold || layoutLocked) return
        autoExpand = false
        textChanged = false
        // The listener gets the new value; true then starts collapseAnimator toward foldedHeight.
        isExpanded = !isExpanded
        stateChangedListener(isExpanded)
        if (isExpanded) {
            collapseAnimator?.start()
        } else {
            expandAnimator?.start()
        }
    }

    /**
     * Height for the current state, where true means folded.
     */
    fun getCurrentHeight() = if (isExpanded) {
        foldedHeight
    } else {
        expandedHeight
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Forces a rebuild at the next measure after the view is attached again.
        layoutWidth = 0
    }

    override fun onDraw(canvas: Canvas) {
        var restore = false
        if (canFold) {
            // A separate layer keeps the DST_OUT mask to this view's own pixels instead of what
            // lies behind it.
            canvas.saveLayer(0f, 0f, width.toFloat(), expandedHeight.toFloat(), null)
            restore = true
        }
        super.onDraw(canvas)
        if (canFold) {
            maskPaint.alpha = maskAlpha
            canvas.drawRect(
                0f,
                maskTop,
                width.toFloat(),
                expandedHeight.toFloat(),
                maskPaint
            )
        }
        if (restore) canvas.restore()
    }

    companion object {
        // 省略号字符常量
        val ELLIPSIS = '\u2026'.toString()
    }

    /**
     * Compares the layout without suffix against defaultFoldedLines, so it can differ from
     * canFold, which uses the suffix and foldedLines.
     */
    fun getCanFoldFromOut(): Boolean {
        val layout = currentLayout
        return layout != null && layout.lineCount > defaultFoldedLines
    }

    /**
     * A smaller value still rebuilds the folded text through the foldedLines setter; a larger one
     * waits for the next rebuild.
     */
    fun setMaxFoldedLinesWithoutRefresh(newMaxLines: Int) {
        defaultFoldedLines = newMaxLines
        foldedLines = newMaxLines
    }
}
