/*
 * Draws one current lyric line with a progressive highlight, plus pending lines under a gradient,
 * and animates switching to a new line. updateProgress drives it: it records the playback
 * position, finds the line for it, scrolls forward or to the start when the line changes, and
 * invalidates when the highlight rect has moved. scrollToLine runs a 230 ms ValueAnimator over the
 * current line's height. onDraw stacks three canvas layers: pending lines with the gradient, the
 * highlighted part clipped to dynamicRectF, and the rest of the line in normalPaint.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS532S0100000_5
import lambdas.AnimatorAdapterLambda
import lambdas.UpdateListenerLambda

class LyricsView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LyricsView(context, attrs, 0) {

    val maxLines = 4

    /**
     * Copy of dynamicRectF taken at the last redraw triggered by updateProgress; comparing against
     * it skips redundant invalidates.
     */
    val lastDynamicRectF = RectF()

    val listeners: MutableList<LyricDebugCallback> = ArrayList()

    val fullRect = Rect()

    val fullRectF = RectF()

    /**
     * When true, onDraw sets pendingLine to 0, so no pending lines are drawn.
     */
    var forbidPendingLine: Boolean = false
        set(v) {
            invalidate()
            field = v
        }

    /**
     * The gradient paint is created on first access, during the first onDraw that reaches the
     * gradient step.
     */
    val gradientPaintHolder = LazyFactory2.create(AwS532S0100000_5(this, 58))

    val gradientPaint: Paint
        get() = gradientPaintHolder.value as Paint

    val drawBackPaint = Paint()

    /**
     * Becomes true the first time the view is made visible with lyrics loaded, and stays true.
     */
    var hasShown = false

    /**
     * Set by setLyrics so that the next updateProgress without a line switch redraws once and
     * clears it.
     */
    var panel = false

    /**
     * Recomputed on every onDraw; setLyrics passes the latest value to applyAlign.
     */
    var pendingLine = 3

    override fun setLyrics(duration: Long, lyricPieces: List<*>?) {
        super.setLyrics(duration, lyricPieces)

        // Alignment follows the first line's text, with null text treated as empty.
        if (lyricsLineInfos.size > 0) {
            val string = ListProtector.get(lyricsLineInfos, 0).text

            updateAlignment(string ?: "")
        }

        if (useLeftAlign()) {
            config.applyAlign(Paint.Align.LEFT, pendingLine)
        } else {
            config.applyAlign(Paint.Align.RIGHT, pendingLine)
        }

        config.layout.update(dynamicRectF, measuredHeight, measuredWidth, measuredWidth, 0f)

        panel = true
    }

    fun updateProgress(progress: Long, listener: (String) -> Unit) {
        setCurrMusicProcess(progress)
        val index = findLineIndex(progress, listener)
        setLastMusicProcess(progress)

        // If the line is unchanged or switching is blocked, no scroll happens; the view redraws
        // only when setLyrics has flagged it.
        if (getCurShowIndex() == index || lineSwitchBlocked) {
            if (panel) {
                invalidate()
                panel = false
            }
        } else {
            if (index <= 0 || index >= getCurShowIndex()) {
                val lyricLine = getOrNullAt(index, lyricsLineInfos) as LyricLine?

                val line: String = lyricLine?.text ?: ""
                updateAlignment(line)

                scrollToLine(index)
            }
        }
        // Redraws only when the highlight rect has moved and no scroll is in progress.
        if (dynamicRectF != lastDynamicRectF && !inScroll) {
            invalidate()
            lastDynamicRectF.set(dynamicRectF)
        }

        currMusicProcess

        // Every registered callback gets onClear on each progress update.
        listeners.forEach { callback -> callback.onClear() }
    }

    fun scrollToLine(lineCount: Int) {
        val scrollAnimator = getScrollAnimator()

        // A running scroll is cancelled and loses its listeners, so it cannot act alongside the
        // new one; animationY is then reset to 0.
        if (scrollAnimator != null) {
            if (scrollAnimator.isRunning) {
                getScrollAnimator()?.cancel()
                getScrollAnimator()?.removeAllUpdateListeners()
                getScrollAnimator()?.removeAllListeners()
                setAnimationY(0)
            }
        }

        setAnimating(true)

        // Holders shared with the update listener across animation frames.
        val end = IntHolder()
        end.element = -1
        val currentLineY = IntHolder()
        val rect = lyricsRect
        // Animates from 0 to the height of lyricsRect, which the last onDraw set to the current
        // line's text bounds. For a 48 px line, values run from 0 to 48.
        setScrollAnimator(ValueAnimator.ofInt(0, rect.height()))
        getScrollAnimator()?.setDuration(230L)
        getScrollAnimator()?.addUpdateListener(UpdateListenerLambda(end, currentLineY, this, 0))
        getScrollAnimator()?.addListener(AnimatorAdapterLambda(this, lineCount, 0))
        getScrollAnimator()?.start()
    }

    override fun onDraw(canvas: Canvas) {
        val curLineFadeProgress = currMusicProcess

        // A negative playback position draws nothing.
        if (curLineFadeProgress < 0) {
            return
        }

        // An index past the last line draws nothing.
        if (curShowIndex >= lyricsLineInfos.size) {
            return
        }

        val curLyricLine = ListProtector.get(lyricsLineInfos, curShowIndex)
        if (curLyricLine == null) {
            return
        }

        // The clip bounds serve as the area for all three saveLayer calls.
        canvas.getClipBounds(fullRect)
        fullRectF.set(fullRect)

        val curLineString = curLyricLine.text ?: ""

        lyricsRect.set(textBounds(curLineString))

        val x = config.layout.computeX(measuredWidth)

        val y = config.layout.computeY(
            animationY,
            lyricsRect
        )

        // While scrolling, one extra line is drawn. With lineCount 3, indices 1 and 2 are drawn
        // normally, and 1 to 3 during a scroll.
        pendingLine = if (inScroll) {
            config.lineCount + 1
        } else {
            config.lineCount
        }

        if (forbidPendingLine) {
            pendingLine = 0
        }

        // The pending lines and the gradient rect share one layer, so the gradient paint
        // composites only with those lines.
        val layer1 = canvas.saveLayer(fullRectF, drawBackPaint)
        for (index in 1 until pendingLine) {
            drawPendingLine(x, y, index, canvas)
        }

        canvas.drawRect(fullRect, gradientPaint)

        canvas.restoreToCount(layer1)

        val layer2 = canvas.saveLayer(fullRectF, drawBackPaint)

        // The highlighted part of the line is the text in highlightPaint, clipped to dynamicRectF.
        canvas.clipRect(dynamicRectF)
        canvas.drawText(curLineString, x, y, config.highlightPaint)

        canvas.restoreToCount(layer2)

        val layer3 = canvas.saveLayer(fullRectF, drawBackPaint)

        val paint = config.layout
        val rectF = dynamicRectF
        val endX = if (useLeftAlign()) {
            textWidth(curLineString)
        } else {
            measuredWidth.toFloat()
        }
        val measuredHeight = measuredHeight
        // For left-to-right lines, the clip runs from dynamicRectF's right edge to endX; otherwise
        // it runs from 0 to its left edge. For example, with right at 120 and endX at 300,
        // normalPaint covers 120 to 300.
        canvas.clipRect(
            if (paint.leftToRight) {
                RectF(
                    rectF.right,
                    rectF.top,
                    endX,
                    measuredHeight.toFloat()
                )
            } else {
                RectF(
                    0f,
                    rectF.top,
                    rectF.left,
                    measuredHeight.toFloat()
                )
            }
        )
        canvas.drawText(curLineString, x, y, config.normalPaint)

        canvas.restoreToCount(layer3)
        // On each completed draw, every callback receives the line's start and end time and the
        // current position as text.
        listeners.forEach { r ->
            r.onDebugInfo(
                StringBuilder()
                    .append("Start: ")
                    .append(curLyricLine.startTime)
                    .append("\nEnd: ")
                    .append(curLyricLine.endTime)
                    .append("\nprogres: ")
                    .append(currMusicProcess)
                    .toString()
            )
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // hasShown stays false when the view becomes visible before any lyrics are loaded.
        if (visibility == View.VISIBLE && !hasShown) {
            if (getLyricsLineInfos().isNotEmpty()) {
                hasShown = true
            }
        }
    }
}
