/*
 * Draws a horizontal row of rounded progress segments, one per item: earlier segments are filled,
 * the current one is partly filled, and later ones show the background color. setMaxProgressCount
 * must run first, because it fixes the segment count and the per-segment width, and setProgress
 * rejects positions outside that count. setProgress moves currentIndex and can animate the current
 * segment's fill. When more items exist than fit, it also starts a short slide animation that
 * writes extraOffset. onDraw then picks a window of segments around currentIndex, lays it out left
 * to right or mirrored, and fades the window's ends with gradient shaders.
 */
package app.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

/**
 * 超长滑动进度条
 */
class OverLengthSlidingProgressBar(
    context: Context,
    val itemConfig: OverLengthSlidingProgressItemConfig,
    val barConfig: OverLengthSlidingProgressBarConfig
): View(context, null, 0) {
    companion object {
        private const val TAG = "OverLengthSlidingProgressBar"

        private const val gradientItemCount = 2 // 固定滑动过程中最左边和最右边的数量
    }

    /**
     * Number of segments, set only through setMaxProgressCount; while it is zero, setProgress
     * rejects every position and onDraw draws nothing.
     */
    private var totalCount = 0
    /**
     * Width in pixels of one segment, computed by setMaxProgressCount; the lazy shaders, drawRectF
     * and translateToRightAnimator capture whatever value it holds when they are first used.
     */
    private var progressStep = 0f
    private var currentIndex = 0 // 当前绘制到了第几个tab
    private var currentProgress = 0f // 当前tab完成的进度
    /**
     * Fill fraction drawn for the current segment; it trails currentProgress while
     * progressUpdateAnimator runs.
     */
    private var animatedProgress = 0f // 动画执行中的进度
    /**
     * After each onDraw pass it holds the last index drawn, which progressUpdateAnimator compares
     * with currentIndex.
     */
    private var drawIndex = 0 // 当前的绘制tab位置
    private var drawX = 0f // 当前的绘制tab X轴起始点，从屏幕左边开始
    /**
     * Written only by the two slide animators, and applied in onDraw only while hasLeadingItems or
     * hasTrailingItems is set.
     */
    private var extraOffset = 0f // X轴的额外偏移
    private var hasLeadingItems = false // 是否有更多的item从左侧开始
    private var hasTrailingItems = false // 是否有更多的item从右侧开始
    /**
     * All horizontal positions derive from the display width, not the measured width of this view,
     * so they line up only when the view spans the full screen.
     */
    val screenWidth by lazy {
        context.resources.displayMetrics.widthPixels
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * Theme colors are resolved once at construction, with fixed fallbacks when resolveColor
     * returns null; realProgressItemConfig uses them.
     */
    private val trackColor = resolveColor(R.attr.dy, context) ?: Color.LTGRAY
    private val progressColor = resolveColor(R.attr.e6, context) ?: Color.WHITE

    // 开始渐变颜色挂件
    private val startGradientShader by lazy {
        val realProgressBarConfig = realProgressBarConfig
        val realProgressItemConfig = realProgressItemConfig

        // Spans the first two slots from the left padding. With width 1080, padding 16, margin 4
        // and maxDisplayCount 10, gradientWidth is (1080 − 32 − 40)/10 = 100.8, so the shader runs
        // from x=16 to 16 + 201.6 + 8 = 225.6. It fades from the gradient start color into the
        // progress color, and CLAMP keeps the edge colors beyond that range.
        LinearGradient(
            realProgressBarConfig.outerPaddingHorizontal,
            0f,
            realProgressBarConfig.outerPaddingHorizontal + (gradientWidth * gradientItemCount) + (gradientItemCount * realProgressBarConfig.itemMargin),
            0f,
            intArrayOf(realProgressBarConfig.gradientStartColor, realProgressItemConfig.progressColor),
            null,
            Shader.TileMode.CLAMP,
        )
    }

    // 开始渐变颜色挂件 RTL
    private val rtlStartGradientShader by lazy {
        val realProgressBarConfig = realProgressBarConfig
        val realProgressItemConfig = realProgressItemConfig

        // Mirror of startGradientShader measured from the right edge of the display, so its x
        // coordinates run from right to left.
        LinearGradient(
            screenWidth - realProgressBarConfig.outerPaddingHorizontal,
            0f,
            screenWidth - realProgressBarConfig.outerPaddingHorizontal - ((gradientWidth * gradientItemCount) + (gradientItemCount * realProgressBarConfig.itemMargin)),
            0f,
            intArrayOf(realProgressBarConfig.gradientStartColor, realProgressItemConfig.progressColor),
            null,
            Shader.TileMode.CLAMP,
        )
    }

    // 结束渐变颜色挂件
    private val endGradientShader by lazy {
        val realProgressBarConfig = realProgressBarConfig
        val realProgressItemConfig = realProgressItemConfig
        // Ends at the right edge of a full window, padding + maxDisplayCount × (progressStep +
        // margin) − margin, and starts two slots earlier. With 16, 10, 101.2 and 4 that edge is 16
        // + 1052 − 4 = 1064. It is built once at first use, so a later setMaxProgressCount does
        // not move it.
        LinearGradient(
            realProgressBarConfig.outerPaddingHorizontal + ((barConfig.maxDisplayCount * (progressStep + realProgressBarConfig.itemMargin)) - realProgressBarConfig.itemMargin) - ((gradientWidth * gradientItemCount) + (gradientItemCount * realProgressBarConfig.itemMargin)),
            0f,
            realProgressBarConfig.outerPaddingHorizontal + ((barConfig.maxDisplayCount * (progressStep + realProgressBarConfig.itemMargin)) - realProgressBarConfig.itemMargin),
            0f,
            intArrayOf(realProgressItemConfig.progressColor, realProgressBarConfig.gradientEndColor),
            null,
            Shader.TileMode.CLAMP,
        )
    }

    // 结束渐变颜色挂件 RTL
    private val rtlEndGradientShader by lazy {
        val realProgressBarConfig = realProgressBarConfig
        val realProgressItemConfig = realProgressItemConfig
        // Right-to-left mirror of endGradientShader, ending at screenWidth minus the full window
        // width.
        LinearGradient(
            screenWidth - realProgressBarConfig.outerPaddingHorizontal - ((barConfig.maxDisplayCount * (progressStep + realProgressBarConfig.itemMargin)) - realProgressBarConfig.itemMargin) + ((gradientWidth * gradientItemCount) + (gradientItemCount * realProgressBarConfig.itemMargin)),
            0f,
            screenWidth - realProgressBarConfig.outerPaddingHorizontal - ((barConfig.maxDisplayCount * (progressStep + realProgressBarConfig.itemMargin)) - realProgressBarConfig.itemMargin),
            0f,
            intArrayOf(realProgressItemConfig.progressColor, realProgressBarConfig.gradientEndColor),
            null,
            Shader.TileMode.CLAMP,
        )
    }

    // 渐变的最小宽度 (进度条宽度 - 操作栏padding - maxCount - itemMargin) / MaxDisplayCount
    val gradientWidth by lazy {
        ((screenWidth - (2 * realProgressBarConfig.outerPaddingHorizontal) - (barConfig.maxDisplayCount * barConfig.itemMargin)) / barConfig.maxDisplayCount)
    }

    val drawRectF by lazy {
        // Top and bottom are fixed here; onDraw rewrites left and right before every segment it
        // draws.
        RectF(
            realProgressBarConfig.outerPaddingHorizontal,
            barConfig.verticalPadding,
            realProgressBarConfig.outerPaddingHorizontal + progressStep,
            realProgressBarConfig.verticalPadding + barConfig.itemHeight,
        )
    }

    val realProgressItemConfig by lazy {
        // Under ScreenUtils.isRTL, the background comes from the theme track color and the
        // progress color from itemConfig. When RtlUtils4.isRtl also holds and that color equals
        // Integer.MAX_VALUE, the theme color replaces it. In every other case the background comes
        // from itemConfig and the progress color from the theme.
        if (ScreenUtils.isRTL(context)) {
            OverLengthSlidingProgressItemConfig(
                trackColor,
                if (RtlUtils4.isRtl(context)) {
                    itemConfig.progressColor.takeIf { it != Integer.MAX_VALUE } ?: progressColor
                } else {
                    itemConfig.progressColor
                },
                itemConfig.cornerRadius,
            )
        } else {
            OverLengthSlidingProgressItemConfig(
                itemConfig.backgroundColor,
                progressColor,
                itemConfig.cornerRadius,
            )
        }
    }

    val realProgressBarConfig by lazy {
        // Under ScreenUtils.isRTL a copy of barConfig is built, with the item progress color and
        // barConfig.gradientStartColor as its two gradient colors; otherwise barConfig is used as
        // is.
        if (ScreenUtils.isRTL(context)) {
            val gradientEndColor = realProgressItemConfig.progressColor
            // When RtlUtils4.isRtl also holds, maxOffsetCount is mirrored across the window:
            // maxDisplayCount 10 and maxOffsetCount 7 give 7 − 3 = 4.
            val max = if (RtlUtils4.isRtl(context)) {
                barConfig.maxOffsetCount - (barConfig.maxDisplayCount - barConfig.maxOffsetCount)
            } else {
                barConfig.maxOffsetCount
            }
            OverLengthSlidingProgressBarConfig(
                barConfig.maxDisplayCount,
                max,
                gradientEndColor,
                barConfig.gradientStartColor,
                barConfig.itemMargin,
                barConfig.itemHeight,
                barConfig.outerPaddingHorizontal,
                barConfig.verticalPadding
            )
        } else {
            barConfig
        }
    }

    private val progressUpdateAnimator by lazy {
        // Eases animatedProgress toward the requested progress; setProgress sets the start value,
        // end value and duration before each start.
        ValueAnimator.ofFloat(0f, 1f).apply {
            val objRef = WeakReference(this)
            val viewRef = WeakReference(this@OverLengthSlidingProgressBar)
            interpolator = LinearInterpolator()
            addUpdateListener {
                objRef.safeGet {
                    val value = it.getAnimatedValue() as Float
                    viewRef.safeGet {
                        // Frames are applied only while currentIndex equals drawIndex, the index
                        // onDraw assigned last.
                        if (currentIndex == drawIndex) {
                            animatedProgress = value
                            postInvalidate()
                        }
                    }
                }
            }
        }
    }

    private val translateToLeftAnimator by lazy {
        // Slides by one gradient slot width plus margin over 200 ms, decelerating; the end value
        // is captured when the animator is first created.
        val animator = ValueAnimator.ofFloat(0f, gradientWidth + realProgressBarConfig.itemMargin)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 200L
        val objRef = WeakReference(animator)
        val viewRef = WeakReference(this)
        val progressBarRef = WeakReference(barConfig)
        animator.addUpdateListener {
            objRef.safeGet {
                val value = it.animatedValue as Float
                viewRef.safeGet {
                    progressBarRef.safeGet {
                        val firstDrawItemX = realProgressBarConfig.outerPaddingHorizontal + realProgressBarConfig.itemMargin
                        val amountIndex = (realProgressBarConfig.maxDisplayCount - 1) - realProgressBarConfig.maxOffsetCount
                        val step = progressStep + realProgressBarConfig.itemMargin

                        // x is this view's own position. With x 0, padding 16, margin 4, step
                        // 105.2 and amountIndex 2, the term firstDrawItemX − amountIndex × step is
                        // −190.4. extraOffset therefore eases from 190.4 down to 190.4 − 104.8 =
                        // 85.6.
                        extraOffset = (x - value - (firstDrawItemX - (amountIndex * step)))
                        postInvalidate()
                    }
                }
            }
        }
        animator
    }

    private val translateToRightAnimator by lazy {
        // Slides by one segment step over 200 ms; its listener reads currentIndex on each frame,
        // so it follows the index that setProgress has just stored.
        val animator = ValueAnimator.ofFloat(0f, progressStep + realProgressBarConfig.itemMargin)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 200L
        val objRef = WeakReference(animator)
        val viewRef = WeakReference(this)
        val progressBarRef = WeakReference(barConfig)

        animator.addUpdateListener {
            objRef.safeGet {
                val value = it.animatedValue as Float
                viewRef.safeGet {
                    progressBarRef.safeGet {
                        val firstDrawItemX = realProgressBarConfig.outerPaddingHorizontal + realProgressBarConfig.itemMargin
                        val step = progressStep + realProgressBarConfig.itemMargin

                        val nextX = firstDrawItemX - (step * currentIndex)
                        // With x 0, firstDrawItemX 20, step 105.2 and currentIndex 3, nextX is
                        // −295.6, and extraOffset runs from −295.6 to −400.8 as value goes from 0
                        // to 105.2.
                        extraOffset = -(x + value - nextX)
                        postInvalidate()
                    }
                }
            }
        }
        animator
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is whatever the parent offers; height is one item plus padding above and below, so
        // itemHeight 4 and verticalPadding 6 give 16 pixels, truncated to an Int.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (realProgressBarConfig.verticalPadding * 2 + realProgressBarConfig.itemHeight).toInt()
        )
    }

    fun setMaxProgressCount(maxCount: Int) {
        Logger3.log(TAG, "setMaxProgressCount, count=$maxCount, currentCount=$totalCount")
        // Passing the same count again returns early without recomputing progressStep;
        // currentIndex and the progress fields are kept across count changes.
        if (totalCount == maxCount) return
        totalCount = maxCount

        // Segments fill the width between the paddings. With width 1080, padding 16 and margin 4,
        // 20 items (more than maxDisplayCount 10) give 1052/10 − 4 = 101.2 each, while 5 items
        // give 1052/5 − 4 = 206.4.
        progressStep = if (maxCount > realProgressBarConfig.maxDisplayCount) {
            // item数量大于最大显示数量，宽度进行特殊处理
            // (childViewWidth + itemMargin) * maxDisplayCount - itemMargin = screenWidth - (2 * outerPadding)
            // childViewWidth + itemMargin = (screenWidth - (2 * outerPadding) + itemMargin) / maxDisplayCount
            ((screenWidth - (2 * realProgressBarConfig.outerPaddingHorizontal) + realProgressBarConfig.itemMargin) / realProgressBarConfig.maxDisplayCount) - realProgressBarConfig.itemMargin
        } else {
            ((screenWidth - (2 * realProgressBarConfig.outerPaddingHorizontal) + realProgressBarConfig.itemMargin) / maxCount) - realProgressBarConfig.itemMargin
        }

        postInvalidate()
    }

    fun setProgress(
        progress: Float,
        position: Int,
        animationInterval: Long
    ) {
        Logger3.log(TAG, "setProgress position=$position, progress=$progress, animationInterval=$animationInterval")
        // Positions outside the segment count, and progress outside 0..1, are logged and ignored,
        // leaving all state unchanged.
        if (position < 0 || position >= totalCount) {
            Logger3.log(TAG, "setProgress position overflow, position=$position")
            return
        }

        if (progress < 0 || progress > 1) {
            Logger3.log(TAG, "setProgress progress overflow, progress=$progress")
            return
        }

        // 先执行内部滚动的动画
        if (currentIndex < position) {
            // A forward move slides left when the target is past maxOffsetCount and the old index
            // is below totalCount − (maxDisplayCount − maxOffsetCount). With 20 items, 10 and 7
            // that bound is 17, so moving from 7 to 8 slides but moving from 17 to 18 does not.
            if (position > realProgressBarConfig.maxOffsetCount && currentIndex < totalCount - (realProgressBarConfig.maxDisplayCount - realProgressBarConfig.maxOffsetCount)) {
                // Both slide animators are cancelled first, so only one writes extraOffset, and
                // the chosen one restarts from 0.
                if (translateToRightAnimator.isRunning) {
                    translateToRightAnimator.cancel()
                }
                if (translateToLeftAnimator.isRunning) {
                    translateToLeftAnimator.cancel()
                }
                translateToLeftAnimator.start()
            }
        } else if (currentIndex > position && currentIndex > realProgressBarConfig.maxOffsetCount && position < totalCount - (realProgressBarConfig.maxDisplayCount - realProgressBarConfig.maxOffsetCount)) {
            // A backward move mirrors that rule: it slides right only when the old index is past
            // maxOffsetCount and the target is below the same bound.
            if (translateToRightAnimator.isRunning) {
                translateToRightAnimator.cancel()
            }
            if (translateToLeftAnimator.isRunning) {
                translateToLeftAnimator.cancel()
            }
            translateToRightAnimator.start()
        }
        // Stopping a running fill leaves animatedProgress at its last frame, which the next fill
        // animation starts from.
        progressUpdateAnimator?.cancel()
        // Only a forward fill on the same segment with a positive interval animates: index 3 going
        // from 0.2 to 0.5 over 300 ms eases up to 0.5. A segment change, a lower progress or a
        // zero interval jumps straight to the new value.
        if (currentIndex == position && progress > currentProgress && animationInterval > 0) {
            progressUpdateAnimator.setFloatValues(animatedProgress, progress)
            progressUpdateAnimator.duration = animationInterval
            currentIndex = position
            currentProgress = progress
            progressUpdateAnimator.start()
        } else {
            currentIndex = position
            currentProgress = progress
            this.animatedProgress = progress
            postInvalidate()
        }
    }

    fun drawItem(canvas: Canvas) {
        // Draws drawRectF with the item corner radius and progressPaint; callers set the
        // rectangle, color and shader beforehand.
        canvas.drawRoundRect(
            drawRectF,
            realProgressItemConfig.cornerRadius,
            realProgressItemConfig.cornerRadius,
            progressPaint,
        )
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Resets drawX and drawRectF to the first slot for the current direction before the layout
        // pass below.
        if (RtlUtils4.isRtl(context)) {
            drawX = screenWidth - realProgressBarConfig.outerPaddingHorizontal
            drawRectF.left = drawX
            drawRectF.right = drawX - progressStep
        } else {
            drawX = realProgressBarConfig.outerPaddingHorizontal
            drawRectF.left = drawX
            drawRectF.right = drawX + progressStep
        }

        // The window start keeps currentIndex maxOffsetCount slots in but never runs past the last
        // full window. With 20 items, 10 and 7, index 3 gives 0..9, index 12 gives 5..14 and index
        // 18 gives 10..19; with 5 items the window is 0..4.
        var startDrawIndex = max(0, min(currentIndex - realProgressBarConfig.maxOffsetCount, totalCount - realProgressBarConfig.maxDisplayCount))
        var endDrawIndex = min(totalCount - 1, startDrawIndex + realProgressBarConfig.maxDisplayCount - 1)

        // debug message, built but not logged
        "onDraw startDrawIndex=$startDrawIndex, endDrawIndex=$endDrawIndex"

        // These assignments can keep a flag set or clear it, but never turn it on.
        hasLeadingItems = hasLeadingItems && endDrawIndex < totalCount // 有更多从左向右滑
        hasTrailingItems = hasTrailingItems && startDrawIndex > 0 // 有更多从右向左滑

        val shouldStartGradient: Boolean
        val shouldEndGradient: Boolean
        // In either shifted mode one extra segment joins the window and both ends fade. Otherwise
        // an end fades only when items exist beyond it: window 5..14 of 20 fades both ends, while
        // 0..9 fades only the right end.
        if (hasLeadingItems) { // 这种模式下，需要去掉超出屏幕左边的一个item进行计算
            endDrawIndex++
            shouldStartGradient = true
            shouldEndGradient = true
        } else if (hasTrailingItems) {
            startDrawIndex--
            shouldStartGradient = true
            shouldEndGradient = true
        } else {
            shouldStartGradient = startDrawIndex > 0
            shouldEndGradient = endDrawIndex < (totalCount - 1)
        }

        // debug message, built but not logged
        "onDraw shouldStartGradient=$shouldStartGradient, shouldEndGradient=$shouldEndGradient"

        // With no items the window is 0..−1, so nothing is drawn.
        if (startDrawIndex > endDrawIndex) return

        if (RtlUtils4.isRtl(context)) {
            // Right to left, segments start at the right padding and each later index moves one
            // step left: right edges 1064, 958.8, 853.6 for step 105.2.
            var baseOffset = if (hasLeadingItems) {
                screenWidth - realProgressBarConfig.outerPaddingHorizontal + (progressStep + realProgressBarConfig.itemMargin)
            } else {
                screenWidth - realProgressBarConfig.outerPaddingHorizontal
            }

            for (i in startDrawIndex..endDrawIndex) {
                drawIndex = i
                drawX = baseOffset - ((drawIndex - startDrawIndex) * (progressStep + realProgressBarConfig.itemMargin))

                if ((hasLeadingItems || hasTrailingItems) && extraOffset != 0f) {
                    drawX -= extraOffset
                }

                drawRectF.right = drawX
                drawRectF.left = drawX - progressStep

                // The start fade is checked first, so a completed or current segment in the first
                // two window slots shows the gradient instead of its progress. The end fade is
                // checked after the current segment, so a current segment there still shows its
                // fill.
                if (shouldStartGradient && drawIndex < (startDrawIndex + gradientItemCount + (if (hasLeadingItems) 1 else 0))) { // 绘制左边渐变
                    progressPaint.color = realProgressItemConfig.progressColor
                    progressPaint.shader = rtlStartGradientShader
                    drawItem(canvas)
                } else if (drawIndex < currentIndex) { // 已经绘制完毕
                    progressPaint.shader = null
                    progressPaint.color = realProgressItemConfig.progressColor
                    drawItem(canvas)
                } else if (drawIndex == currentIndex) { // 绘制正在进行中的Item
                    progressPaint.shader = null
                    progressPaint.color = realProgressItemConfig.backgroundColor
                    drawItem(canvas)
                    progressPaint.color = realProgressItemConfig.progressColor
                    // When the filled width is below the corner radius, an arc inside a
                    // cornerRadius-wide box at the segment's right edge is drawn instead; its
                    // sweep is centred on 0° and grows with the fill.
                    if (animatedProgress * progressStep < realProgressItemConfig.cornerRadius) {
                        val angleRate = (animatedProgress * progressStep) / realProgressItemConfig.cornerRadius
                        drawRectF.left = drawRectF.right - realProgressItemConfig.cornerRadius
                        canvas.drawArc(
                            drawRectF,
                            90f * angleRate,
                            -(2 * 90f * angleRate),
                            false,
                            progressPaint
                        )
                    } else {
                        // Otherwise the fill grows leftward from the segment's right edge by
                        // animatedProgress × progressStep.
                        drawRectF.left = drawRectF.right - (animatedProgress * progressStep)
                        drawItem(canvas)
                    }
                } else if (shouldEndGradient && drawIndex > (endDrawIndex - gradientItemCount - (if (hasTrailingItems) 1 else 0))) { // 绘制右边渐变
                    progressPaint.color = realProgressItemConfig.progressColor
                    progressPaint.shader = rtlEndGradientShader
                    drawItem(canvas)
                } else { // 未绘制
                    progressPaint.shader = null
                    progressPaint.color = realProgressItemConfig.backgroundColor
                    drawItem(canvas)
                }
            }
        } else {
            // Left to right, segments start at the left padding and each later index moves one
            // step right; in leading mode the first one starts one step off-screen to the left.
            var baseOffset = if (hasLeadingItems) {
                realProgressBarConfig.outerPaddingHorizontal - (progressStep + realProgressBarConfig.itemMargin)
            } else {
                realProgressBarConfig.outerPaddingHorizontal
            }
            for (i in startDrawIndex..endDrawIndex) {
                drawIndex = i
                drawX = baseOffset + ((drawIndex - startDrawIndex) * (progressStep + realProgressBarConfig.itemMargin))

                if ((hasLeadingItems || hasTrailingItems) && extraOffset != 0f) {
                    drawX += extraOffset
                }

                drawRectF.left = drawX
                drawRectF.right = drawX + progressStep

                // For window 5..14 with both fades, indices 5 and 6 use startGradientShader and 13
                // and 14 use endGradientShader.
                if (shouldStartGradient && drawIndex < (startDrawIndex + gradientItemCount + (if (hasLeadingItems) 1 else 0))) { // 绘制左边渐变
                    progressPaint.color = realProgressItemConfig.progressColor
                    progressPaint.shader = startGradientShader
                    drawItem(canvas)
                } else if (drawIndex < currentIndex) { // 已经绘制完毕
                    progressPaint.shader = null
                    progressPaint.color = realProgressItemConfig.progressColor
                    drawItem(canvas)
                } else if (drawIndex == currentIndex) { // 绘制正在进行中的Item
                    progressPaint.shader = null
                    progressPaint.color = realProgressItemConfig.backgroundColor
                    drawItem(canvas)
                    progressPaint.color = realProgressItemConfig.progressColor
                    // With progressStep 101.2, cornerRadius 8 and animatedProgress 0.05 the fill
                    // is 5.06 pixels, below the radius. angleRate is then 0.6325, so the arc
                    // starts at 123.1° and sweeps 113.85°, a chord segment centred on the box's
                    // leftmost point.
                    if (animatedProgress * progressStep < realProgressItemConfig.cornerRadius) {
                        val angleRate = (animatedProgress * progressStep) / realProgressItemConfig.cornerRadius
                        drawRectF.left = drawX
                        drawRectF.right = drawX + realProgressItemConfig.cornerRadius
                        canvas.drawArc(
                            drawRectF,
                            180f - (90f * angleRate),
                            2 * 90f * angleRate,
                            false,
                            progressPaint
                        )
                    } else {
                        // Otherwise the fill grows rightward from the left edge; the next
                        // iteration rewrites both edges, so these changes to drawRectF do not
                        // carry over.
                        drawRectF.right = drawRectF.left + (animatedProgress * progressStep)
                        drawItem(canvas)
                    }
                } else if (shouldEndGradient && drawIndex > (endDrawIndex - gradientItemCount - (if (hasTrailingItems) 1 else 0))) { // 绘制右边渐变
                    progressPaint.color = realProgressItemConfig.progressColor
                    progressPaint.shader = endGradientShader
                    drawItem(canvas)
                } else { // 未绘制
                    progressPaint.shader = null
                    progressPaint.color = realProgressItemConfig.backgroundColor
                    drawItem(canvas)
                }
            }
        }
    }
}
