/*
 * Runs, as a Runnable inside a trace section, an appear animation on a ZoomImageView2 and rethrows
 * any throwable that ExceptionFilter does not call ignorable. When the layout has a video rect and
 * both rects are non-empty, it moves the rects into layout-local coordinates and plays three
 * animators together: a matrix transition, a rect animation from startRect to endRect, and a
 * 0-to-1 animator. Otherwise only the 0-to-1 animator plays. Either set is stored in
 * layout.animatorSet and started with the settle interpolator and 200 ms.
 */
package app.ui

import app.listeners.ZoomAnimatorListener
import app.listeners.ZoomUpdateListener
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect

class AppearAnimTask(val layout: ZoomImageView2, val startRect: Rect, val endRect: Rect, zoomInfo: ZoomInfo, val animParams: AnimParams) : Runnable {
    val zoomInfo: MatrixFactory = zoomInfo
    val insets: IntArray? = null

    override fun run() {
        TraceSection.begin("ScaleGestureLayout@133.animateAppear\$1")
        try {
            animateAppear()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceSection.end("ScaleGestureLayout@133.animateAppear\$1")
    }

    fun animateAppear() {
        // False when videoRect is null or any of the three rects is empty, for example when left
        // equals right.
        val hasBounds = layout.videoRect?.let { !it.isEmpty and !startRect.isEmpty and !endRect.isEmpty } ?: false
        if (hasBounds) {
            // Convert the screen-space rects into this layout's local coordinates
            val glOffset = intArrayOf(0, 0).also { layout.getLocationOnScreen(it) }
            // offset changes the caller's Rect objects in place; with the layout at screen (0,
            // 120), a startRect top of 300 becomes 180.
            startRect.offset(-glOffset[0], -glOffset[1])
            endRect.offset(-glOffset[0], -glOffset[1])
            val opacityAnimSet = TransitionMatrixHelper.computeMatrix(startRect, layout.width, layout.height, layout.videoRect, zoomInfo).let {
                // Matrix(it) copies the computed matrix, and the transition runs from it to a new
                // identity Matrix.
                val contentStartMatrix = Matrix(it)
                TransitionMatrixHelper.buildAnimatorSet(contentStartMatrix, Matrix(), layout.videoRect, animParams) {
                    if (layout.isAnimatingContent) layout.isAnimatingContent = false
                    layout.postInvalidate()
                }
            }
            val standardAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(ZoomUpdateListener(layout, 1))
                duration = animParams.duration
                interpolator = animParams.interpolator
            }
            val rectAnimStart = Rect(startRect).apply {
                if ((insets != null) and (insets?.size == 4)) insets?.let {
                    left += it[0]; top += it[1]
                    right -= it[2]; bottom -= it[3]
                }
            }
            val rectAnim = layout.animateRect(rectAnimStart, endRect, false).apply {
                duration = animParams.duration
                interpolator = animParams.interpolator
            }
            layout.animatorSet = AnimatorSet()
            layout.animatorSet?.apply {
                addListener(ZoomAnimatorListener(layout, 2))
                playTogether(opacityAnimSet, rectAnim, standardAnimator)
                interpolator = layout.settleInterpolator
                // AnimatorSet applies its duration and interpolator to each child, so these
                // replace the animParams values set above.
                duration = 200
                start()
            }
        } else {
            // The listener codes are the reverse of the bounded branch: here the update listener
            // gets 2 and the set listener gets 1.
            val standardAnimator = ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(ZoomUpdateListener(layout, 2)) }
            layout.animatorSet = AnimatorSet()
            layout.animatorSet?.apply {
                addListener(ZoomAnimatorListener(layout, 1))
                playTogether(standardAnimator)
                interpolator = layout.settleInterpolator
                duration = 200
                start()
            }
        }
    }
}
