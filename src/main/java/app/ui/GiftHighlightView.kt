/*
 * Shows a floating icon-and-text label that flies along a curved path from an anchor view to a
 * target view inside a parent FrameLayout. While it flies it scales, fades and briefly zooms.
 * playHighlight binds the content, adds this view to the parent and sets its starting position. It
 * then builds a root AnimatorSet from a move group, a zoom sequence and an optional pulse, and
 * starts it. Positions come from the companion helpers, which turn window coordinates into
 * coordinates relative to the parent.
 */
package app.ui

import app.listener.CallbackAnimatorListener
import app.listener.HighlightAnimatorListener
import app.listener.HighlightUpdateListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS540S0100000_13

class GiftHighlightView(context: Context) : FrameLayout(context, null, 0) {

    val factory = ContentLabelView()
    val iconView: View = factory.createView(context)
    var anchorView: View? = null
    var targetView: View? = null
    var parentLayout: FrameLayout? = null

    /**
     * Before layout has run, width is 0, so defaultSize stands in when centring the view on a
     * point.
     */
    private val realWidth: Int
        get() {
            return if (width > 0) width else defaultSize
        }
    private val realHeight: Int
        get() {
            return if (height > 0) height else defaultSize
        }

    init {
        addView(iconView)
    }

    fun playHighlight(
        iconRes: Int?,
        text: String,
        anchorView: View?,
        targetView: View?,
        parentLayout: FrameLayout,
        config: AnimationConfig3,
        animEnd: () -> Unit
    ) {
        // isPlaying lives in the companion, so while one instance is playing, a call on any
        // instance returns here without doing anything.
        if (isPlaying) {
            return
        }
        isPlaying = true
        this.anchorView = anchorView
        this.targetView = targetView
        this.parentLayout = parentLayout
        factory.bindContent(iconRes, text)
        // The view must be attached to the parent before its x and y are set in the parent's
        // coordinates.
        parentLayout.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The start position is the anchor's centre minus half the size; for example, an anchor
        // centre of (120, 300) with a 40 px size gives (100, 280). This is the same point as
        // startX and startY below, so the first frame does not jump.
        val locationRect = relativeBounds(anchorView, parentLayout)
        val initialX = centerX(locationRect) - realWidth / 2
        ViewPositionMonitor.beforeSetPosition(this)
        x = initialX
        val initialY = centerY(locationRect) - realHeight / 2
        ViewPositionMonitor.beforeSetPosition(this)
        y = initialY
        val anchorRect = relativeBounds(this.anchorView, this.parentLayout)
        val targetRect = relativeBounds(this.targetView, this.parentLayout)
        val startX = centerX(anchorRect) - realWidth / 2
        val startY = centerY(anchorRect) - realHeight / 2
        val endX = centerX(targetRect) - realWidth / 2
        val endY = centerY(targetRect) - realHeight / 2
        // The apex lies a third of the way from the target back toward the anchor, and
        // config.yOffset above the target. For an anchor centre x of 300, a target centre x of 100
        // and a width of 40, controlX = 100 + 200/3 - 20 ≈ 146.7.
        val horizontalSpan = centerX(anchorRect) - centerX(targetRect)
        val controlX = centerX(targetRect) + horizontalSpan * (1f / 3) - realWidth / 2
        val controlY = centerY(targetRect) - config.yOffset - realHeight / 2

        val controlPath = Path().apply {
            moveTo(startX, startY)
            // Passing 2·apex − (start+end)/2 as the control point makes the quadratic curve go
            // through the apex at its midpoint. With startX 280, endX 80 and apex x 146.7, the
            // control x is about 113.3.
            quadTo(2 * controlX - (startX + endX) / 2f, 2 * controlY - (startY + endY) / 2f, endX, endY)
        }
        // This ObjectAnimator form drives the X and Y properties together along the path over the
        // whole totalDuration.
        val moveAnimator = ObjectAnimator.ofFloat(this, X, Y, controlPath).apply {
            duration = config.totalDuration
            interpolator = InterpolatorFactory.cubicBezier(0.42f, 0f, 0.58f, 1f)
        }
        // The scale-up runs from time 0 to totalDuration − overlapDuration, and the scale-down
        // starts right then. For example, with a total of 800 and an overlap of 200, the scale-up
        // spans 0–600 and the scale-down 600–800.
        val scaleUpAnimator = ValueAnimator.ofFloat(1f, 1.5f).apply {
            duration = config.totalDuration - config.overlapDuration
            addUpdateListener(HighlightUpdateListener(this@GiftHighlightView, 6))
        }
        val scaleDownAnimator = ValueAnimator.ofFloat(config.scaleFrom, config.scaleTo).apply {
            addUpdateListener(HighlightUpdateListener(this@GiftHighlightView, 7))
            duration = config.overlapDuration
            startDelay = config.totalDuration - config.overlapDuration
        }
        // The fade ends exactly at totalDuration; with a stepDuration of 300 and a total of 800,
        // it runs from 500 to 800.
        val fadeOutAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f).apply {
            duration = config.stepDuration
            startDelay = config.totalDuration - config.stepDuration
        }
        val animatorList = mutableListOf<Animator>(moveAnimator)
        // The scale-up is added only when config.reverse is set; the move, the scale-down and the
        // fade are always part of the group.
        if (config.reverse) {
            animatorList.add(scaleUpAnimator)
        }
        animatorList.add(scaleDownAnimator)
        animatorList.add(fadeOutAnimator)
        val moveAnimatorSet = AnimatorSet().apply {
            playTogether(animatorList)
        }
        // One handler object is shared by two listeners on the move group, each created with its
        // own code.
        val moveHandler = AwS540S0100000_13(this, 61)
        moveAnimatorSet.addListener(HighlightAnimatorListener(this, config, 1))
        moveAnimatorSet.addListener(CallbackAnimatorListener(moveHandler, 9))
        moveAnimatorSet.addListener(CallbackAnimatorListener(moveHandler, 8))

        // The zoom sequence starts at totalDuration − holdDuration. It shrinks to 0.95 over
        // exitDuration, then grows back over holdDuration. With a total of 800, a hold of 200 and
        // an exit of 100, it runs 600–700, then 700–900, so it can outlast the move group.
        val zoomInAnimator = ValueAnimator.ofFloat(1f, 0.95f).apply {
            duration = config.exitDuration
            addUpdateListener(HighlightUpdateListener(this@GiftHighlightView, 4))
        }
        val zoomOutAnimator = ValueAnimator.ofFloat(0.95f, 1f).apply {
            duration = config.holdDuration
            addUpdateListener(HighlightUpdateListener(this@GiftHighlightView, 5))
        }
        val zoomSequence = AnimatorSet().apply {
            playSequentially(zoomInAnimator, zoomOutAnimator)
        }
        val zoomHandler = AwS540S0100000_13(this, 60)
        zoomSequence.addListener(CallbackAnimatorListener(zoomHandler, 7))
        zoomSequence.addListener(CallbackAnimatorListener(zoomHandler, 6))
        zoomSequence.startDelay = config.totalDuration - config.holdDuration
        val rootAnimator = AnimatorSet()
        val rootAnimators = mutableListOf<Animator>(moveAnimatorSet, zoomSequence)
        // The optional pulse has a fixed length of 50 ms and starts 350 ms after the root set
        // starts, whatever the config durations are.
        if (config.enabled) {
            val secondScaleDown = ValueAnimator.ofFloat(0.95f, 1f).apply {
                addUpdateListener(HighlightUpdateListener(this@GiftHighlightView, 8))
            }
            val secondFadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(HighlightUpdateListener(this@GiftHighlightView, 9))
            }
            val pulseSet = AnimatorSet().apply {
                playTogether(secondScaleDown, secondFadeIn)
            }.setDuration(50L)
            val pulseHandler = AwS540S0100000_13(this, 62)
            pulseSet.addListener(CallbackAnimatorListener(pulseHandler, 11))
            pulseSet.addListener(CallbackAnimatorListener(pulseHandler, 10))
            pulseSet.startDelay = 350L
            rootAnimators.add(pulseSet)
        }
        // All groups start together and keep their own start delays; animEnd is attached only to
        // the root set through a wrapping listener.
        rootAnimator.playTogether(rootAnimators)
        rootAnimator.addListener(CallbackAnimatorListener(animEnd, 5))
        rootAnimator.start()
    }

    companion object {
        /**
         * Computed once, when the companion is first used, and shared by all instances.
         */
        val defaultSize = DimensionUtils2.toPixels(DpConverter2.dpToPx(20))

        var isPlaying = false

        fun centerX(rect: Rect) = (rect.left + rect.width() / 2f)
        fun centerY(rect: Rect) = (rect.top + rect.height() / 2f)

        /**
         * Builds the view's bounds in window coordinates from its top-left location and its
         * current size.
         */
        fun boundsInWindow(view: View): Rect {
            return Rect().apply {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                set(location[0], location[1], view.width + location[0], view.height + location[1])
            }
        }

        /**
         * Turns anchor bounds into container-relative bounds by subtracting the container's window
         * origin. For example, an anchor at (100,200)-(140,240) with a container at (0,50) gives
         * (100,150,140190). If either view is null, the result is an empty Rect, so its centre is
         * (0,0).
         */
        fun relativeBounds(anchor: View?, container: View?): Rect {
            if (anchor == null) {
                return Rect()
            }
            if (container == null) {
                return Rect()
            }
            val anchorBounds = boundsInWindow(anchor)
            val containerBounds = boundsInWindow(container)
            val left = anchorBounds.left - containerBounds.left
            val top = anchorBounds.top - containerBounds.top
            val right = anchorBounds.right - containerBounds.left
            val bottom = anchorBounds.bottom - containerBounds.top
            return Rect(left, top, right, bottom)
        }
    }
}
