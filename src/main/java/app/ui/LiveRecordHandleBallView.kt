/*
 * Draws a draggable record ball that shrinks to a collapsedSize strip against its anchored edge,
 * grows back, and pulses its red dot while recording. collapse() and expand() flip collapsed and
 * isExpanded first, then run an AnimatorSet of color, width and ring/dot alpha animators; the
 * animating flag blocks further calls until the alpha animator ends. Auto-collapse works by
 * posting this view as a Runnable on MainThreadHandler with a 3000 ms delay; expand() and
 * onAnchorSideChanged() reschedule it and onDragStart() cancels it. Corner radii follow anchorSide
 * so the edge against the anchor stays square, and a drag rounds all four corners.
 * updateRecordDot() switches between a pulsing recording look and a static tinted dot whose offset
 * depends on collapsed, anchorSide and layout direction.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.ss.android.ugc.tiktok.lite.R

class LiveRecordHandleBallView(
    context: Context
) : FrameLayout(context, null, 0), Expand, Runnable {
    override val expandWidth: Int
        get() = expandedWidth

    val collapse: Boolean
        get() = collapsed

    /**
     * Each ...FromXml property returns its cached view, or looks the view up in the inflated
     * layout and caches it; the setter replaces the cache.
     */
    private var recordBallLayout: ConstraintLayout? = null
    var recordBallLayoutFromXml: ConstraintLayout
        get() = recordBallLayout ?: findViewById<ConstraintLayout>(R.id.s9g).also { recordBallLayout = it }
        set(value) {
            recordBallLayout = value
        }

    private var ivRecordRedRing: View? = null
    var ivRecordRedRingFromXml: View
        get() = ivRecordRedRing ?: findViewById<View>(R.id.lbw).also { ivRecordRedRing = it }
        set(value) {
            ivRecordRedRing = value
        }

    private var ivClose: LiveIconView? = null
    var ivCloseFromXml: LiveIconView
        get() = ivClose ?: findViewById<LiveIconView>(R.id.kws).also { ivClose = it }
        set(value) {
            ivClose = value
        }

    private var ivRecordRedDot: View? = null
    var ivRecordRedDotFromXml: View
        get() = ivRecordRedDot ?: findViewById<View>(R.id.lbv).also { ivRecordRedDot = it }
        set(value) {
            ivRecordRedDot = value
        }

    private var tvRecordTime: ScalableTextView? = null
    var tvRecordTimeFromXml: ScalableTextView
        get() = tvRecordTime ?: findViewById<ScalableTextView>(R.id.zdf).also { tvRecordTime = it }
        set(value) {
            tvRecordTime = value
        }

    /**
     * Set in animateCollapse from the measured layout width and used as the target by
     * animateExpand, so it stays 0 until collapse() has run once.
     */
    private var expandedWidth = 0
    private var animator: ValueAnimator? = null
    private var collapsed = false
    /**
     * Set by onDragStart and cleared by onDragEnd and toggle; while it is set, updateRecordDot
     * does not change the ring and dot offsets.
     */
    private var dragging = false
    /**
     * True from collapse() or expand() until the alpha animator ends, and both methods return
     * early while it is set.
     */
    private var animating = false
    internal var closeAction: (() -> Unit)? = null
    private val colorPrimary = resolveAttrColor(R.attr.eqc)
    private val colorSecondary = resolveAttrColor(R.attr.eqa)
    /**
     * GradientDrawable radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
     * so this array rounds only the right corners, which suits a ball anchored on the left.
     */
    private val radiiRoundedRight = floatArrayOf(
        0f, 0f,
        25.toPx(), 25.toPx(),
        25.toPx(), 25.toPx(),
        0f, 0f
    )
    /**
     * Mirror of the array above: only the left corners are rounded, which is used when the ball is
     * anchored on the right.
     */
    private val radiiRoundedLeft = floatArrayOf(
        25.toPx(), 25.toPx(),
        0f, 0f,
        0f, 0f,
        25.toPx(), 25.toPx()
    )
    private val radiiAll = floatArrayOf(
        25.toPx(), 25.toPx(),
        25.toPx(), 25.toPx(),
        25.toPx(), 25.toPx(),
        25.toPx(), 25.toPx()
    )
    /**
     * Shared background whose color the color animator changes and whose corner radii follow
     * anchorSide.
     */
    private val ballBackground = GradientDrawable().apply {
        setColor(colorPrimary)
        shape = GradientDrawable.RECTANGLE
    }

    override var isExpanded: Boolean = true
        private set

    /**
     * Holds ANCHOR_SIDE_LEFT or ANCHOR_SIDE_RIGHT, and collapse and expand pass true as
     * pushLeftOriginView only for LEFT.
     */
    private var anchorSide = ANCHOR_SIDE_LEFT

    override fun onDragStart() {
        dragging = true

        // expand() posts the 3000 ms auto-collapse, and the removeCallbacks call below cancels it,
        // so no auto-collapse is pending during a drag.
        if (collapsed) {
            expand()
        }

        LiveEventFactory.create("livesdk_live_anchor_record_floating_ball_drag").run {
            setChannelGlobals()
            // is_record is 1 when RecordStateHelper reports the current LiveRecordManager state as
            // recording, otherwise 0.
            putValue(if (RecordStateHelper.isRecording(LiveRecordManager.recordState)) 1 else 0, "is_record")
            send()
        }
        MainThreadHandler.get().removeCallbacks(this)

        // All four corners are rounded during a drag, and only onAnchorSideChanged sets the
        // one-sided radii again.
        ballBackground.run {
            cornerRadii = radiiAll
            invalidateSelf()
        }
    }

    override fun onDragEnd() {
        dragging = false
    }

    override fun toggle() {
        dragging = false
    }

    /**
     * Runs after the property initializers above it, so ballBackground and the radii arrays
     * already exist when this block uses them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.hih, this, true)

        // In RTL the ball starts anchored on the right with its left corners rounded; otherwise it
        // starts on the left with its right corners rounded.
        anchorSide = if (RtlUtils.isRtl()) ANCHOR_SIDE_RIGHT else ANCHOR_SIDE_LEFT
        recordBallLayoutFromXml.apply {
            background = ballBackground
        }
        ballBackground.apply {
            cornerRadii = if (RtlUtils.isRtl()) radiiRoundedLeft else radiiRoundedRight
        }
        // First auto-collapse: run() calls collapse() 3000 ms after construction unless it is
        // rescheduled or cancelled.
        MainThreadHandler.get().postDelayed(this, 3000)
        setOnClickListener {
            if (collapsed) expand() else collapse()
        }
        // The ring and close icon have their own click listeners, and each collapses an expanded
        // ball after its action.
        ivRecordRedRingFromXml.setOnClickListener {
            navigateRecordPage(context)
            if (!collapsed) {
                collapse()
            }
        }
        ivCloseFromXml.setOnClickListener {
            closeAction?.invoke()
            if (!collapsed) {
                collapse()
            }
        }
    }

    fun collapse() {
        // Does nothing when the ball is already collapsed or an animation is running, so repeated
        // taps or a timer that fires mid-animation have no effect.
        if (collapsed || animating) return

        // The state flips before the animation starts, so collapse and isExpanded report the
        // target state during the 300 ms transition.
        this.collapsed = true
        isExpanded = false
        animating = true
        when (anchorSide) {
            ANCHOR_SIDE_LEFT -> animateCollapse({
            }, true)

            ANCHOR_SIDE_RIGHT -> animateCollapse({
            }, false)
        }
    }

    fun expand() {
        if (!collapsed || animating) return

        this.collapsed = false
        isExpanded = true
        animating = true
        when (anchorSide) {
            ANCHOR_SIDE_LEFT -> animateExpand({
            }, true)

            ANCHOR_SIDE_RIGHT -> animateExpand({
            }, false)
        }
        // Unlike collapse(), this restarts the 3000 ms auto-collapse, so an expanded ball shrinks
        // again after sitting idle.
        MainThreadHandler.get().removeCallbacks(this)
        MainThreadHandler.get().postDelayed(this, 3000)
    }

    /**
     * Runs as the posted auto-collapse timer; exceptions for which ExceptionFilter.shouldIgnore
     * returns true are swallowed, and others are rethrown.
     */
    override fun run() {
        TraceLogger.beginSection("LiveRecordHandleBallView@974f.run")
        try {
            collapse()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) throw e
        }
        TraceLogger.endSection("LiveRecordHandleBallView@974f.run")
    }

    override fun onAnchorSideChanged(side: Int) {
        anchorSide = side
        // Any side other than ANCHOR_SIDE_LEFT is treated as right, and the square corners face
        // the anchored edge.
        when (side) {
            ANCHOR_SIDE_LEFT -> {
                ballBackground.cornerRadii = radiiRoundedRight
            }

            else -> {
                ballBackground.cornerRadii = radiiRoundedLeft
            }
        }
        ballBackground.invalidateSelf()
        // Snapping to a side restarts the 3000 ms auto-collapse countdown.
        MainThreadHandler.get().removeCallbacks(this)
        MainThreadHandler.get().postDelayed(this, 3000)
    }

    companion object {
        private const val ANCHOR_SIDE_LEFT = 0
        private const val ANCHOR_SIDE_RIGHT = 1

        /**
         * Serves as the collapsed width of the ball layout and as the horizontal shift of the ring
         * and dot when collapsed.
         */
        val collapsedSize = 22.dp
    }

    fun resolveAttrColor(attr: Int) = ThemeAttributeResolver.resolveColor(attr, context)

    /**
     * Remembers a pulse that was cancelled by detachment so onAttachedToWindow can restart it; it
     * is cleared after reattaching and when recording stops.
     */
    private var pulseWasRunning = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pulseWasRunning) animator?.start()
        pulseWasRunning = false
    }

    override fun onDetachedFromWindow() {
        // Read before cancel(), because after cancelling isRunning would already be false.
        pulseWasRunning = animator?.isRunning == true
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun updateRecordDot(isRecording: Boolean) {
        if (isRecording) {
            if (animator == null) {
                // Created once and reused: alpha goes from 1 to 0.8 over 500 ms and reverses
                // forever, so one full pulse takes 1 s.
                animator = ValueAnimator.ofFloat(1f, 0.8f).apply {
                    duration = 500
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        ivRecordRedDotFromXml.alpha = it.animatedValue as Float
                    }
                }
            }
            animator?.run {
                // Cancelling and then starting restarts the pulse from alpha 1 even if it was
                // already running.
                if (isRunning) cancel()
                start()
            }
            ivRecordRedDotFromXml.background.mutate().setTint(resolveAttrColor(R.attr.esy))
            ivRecordRedRingFromXml.background =
                context.getDrawable(R.drawable.f9o)
            // Expands a collapsed ball, unless an animation is running, in which case expand()
            // returns early.
            if (collapsed) {
                expand()
            }
        } else {
            animator?.cancel()
            // Cleared so that a later reattach does not restart the pulse.
            pulseWasRunning = false
            ivRecordRedDotFromXml.layoutParams.run {
                width = 14.dp
                height = 14.dp
            }
            // The tint and ring drawable depend on collapsed at the moment of this call, and
            // collapse() and expand() do not refresh them.
            ivRecordRedDotFromXml.background.mutate()
                .setTint(resolveAttrColor(if (collapsed) R.attr.esw else R.attr.esx))
            ivRecordRedRingFromXml.background =
                context.getDrawable(if (collapsed) R.drawable.f9m else R.drawable.f9n)
            ivRecordRedRingFromXml.setAlpha(1f)
            // During a drag only the offsets are skipped, because the tint, drawable and ring
            // alpha above are already applied.
            if (dragging) return
            // For example, LTR with a left anchor while collapsed gives a translationX of
            // -collapsedSize (-22.dp), and 0 when expanded; RTL with a left anchor and LTR with a
            // right anchor always give 0.
            when (anchorSide) {
                ANCHOR_SIDE_LEFT -> {
                    if (RtlUtils.isRtl()) {
                        ivRecordRedRingFromXml.setTranslationX(0f)
                        ivRecordRedDotFromXml.setTranslationX(0f)
                    } else {
                        ivRecordRedRingFromXml.setTranslationX(if (collapsed) -collapsedSize.toFloat() else 0f)
                        ivRecordRedDotFromXml.setTranslationX(if (collapsed) -collapsedSize.toFloat() else 0f)
                    }
                }

                ANCHOR_SIDE_RIGHT -> {
                    if (RtlUtils.isRtl()) {
                        ivRecordRedRingFromXml.setTranslationX(if (collapsed) collapsedSize.toFloat() else 0f)
                        ivRecordRedDotFromXml.setTranslationX(if (collapsed) collapsedSize.toFloat() else 0f)
                    } else {
                        ivRecordRedRingFromXml.setTranslationX(0f)
                        ivRecordRedDotFromXml.setTranslationX(0f)
                    }
                }
            }
        }
    }

    /**
     * Interpolates the ball background between two ARGB colors over 300 ms and redraws the
     * drawable on every frame.
     */
    fun createColorAnimator(from: Int, to: Int) =
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 300
            addUpdateListener {
                ballBackground.setColor(it.animatedValue as Int)
                ballBackground.invalidateSelf()
            }
        }

    fun animateCollapse(
        animEndAction: () -> Unit,
        pushLeftOriginView: Boolean,
    ) {
        // Captured before shrinking from the last measured width, so that animateExpand can grow
        // back to it.
        expandedWidth = recordBallLayoutFromXml.measuredWidth
        val colorAnimator = createColorAnimator(colorPrimary, colorSecondary)
        val animator =
            ValueAnimator.ofInt(expandedWidth, collapsedSize).apply {
                duration = 300
                addUpdateListener {
                    recordBallLayoutFromXml.layoutParams.width = it.animatedValue as Int
                    recordBallLayoutFromXml.requestLayout()
                }
            }
        val alphaAnimator = createAlphaAnimator(1f, 0f, pushLeftOriginView, true)

        AnimatorSet().apply {
            // The color, width and alpha animators start together, and the set ends, running
            // animEndAction, when the longest of them (300 ms) finishes.
            play(colorAnimator).with(animator).with(alphaAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animEndAction()
                }
            })
        }.start()
    }

    fun animateExpand(
        animEndAction: () -> Unit,
        pushLeftOriginView: Boolean,
    ) {
        val colorAnimator =
            createColorAnimator(colorSecondary, colorPrimary)
        val animator =
            ValueAnimator.ofInt(collapsedSize, expandedWidth).apply {
                duration = 300
                addUpdateListener {
                    recordBallLayoutFromXml.layoutParams.width = it.animatedValue as Int
                    recordBallLayoutFromXml.requestLayout()
                }
            }
        val alphaAnimator = createAlphaAnimator(0f, 1f, pushLeftOriginView, false)
        AnimatorSet().apply {
            play(colorAnimator).with(animator).with(alphaAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animEndAction()
                }
            })
        }.start()
    }

    fun createAlphaAnimator(
        from: Float,
        to: Float,
        pushLeftOriginView: Boolean,
        collapse: Boolean,
    ) =
        ValueAnimator.ofFloat(from, to).apply {
            duration = 150
            // When expanding, the fade-in waits 100 ms, so it runs from 100 to 250 ms during the
            // 300 ms width growth.
            if (!collapse) {
                startDelay = 100
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                ivRecordRedRingFromXml.setAlpha(value)
                ivRecordRedDotFromXml.setAlpha(value)
                // The offset applies only at exactly alpha 0. On collapse, the ring and dot jump
                // by collapsedSize on the final frame, to the left when pushLeftOriginView is
                // true. On expand, the first frame at 0 keeps them shifted and every later frame
                // returns them to 0.
                val target = if (value == 0f) {
                    if (pushLeftOriginView) -collapsedSize.toFloat() else collapsedSize.toFloat()
                } else {
                    0f
                }
                ivRecordRedRingFromXml.setTranslationX(target)
                ivRecordRedDotFromXml.setTranslationX(target)
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The time text and close icon hide as a collapse starts and reappear only
                    // after the expand fade-in ends.
                    if (collapse) {
                        tvRecordTimeFromXml.visibility = View.GONE
                        ivCloseFromXml.visibility = View.GONE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!collapse) {
                        tvRecordTimeFromXml.visibility = View.VISIBLE
                        ivCloseFromXml.visibility = View.VISIBLE
                    }
                    // The only place animating is cleared: 150 ms into a collapse or 250 ms into
                    // an expand, before the 300 ms width and color animations end.
                    animating = false
                }
            })
        }

}
