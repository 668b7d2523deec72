/*
 * Wraps content in a FrameLayout that owns an elevated, outline-clipped background child and hands
 * extra drawing to a pluggable display strategy. Assigning elementDisplayStrategy rewires the
 * strategy's callbacks to this view, toggles the background child and builds a state-driven
 * animator, then marks the layout dirty. The next layout pass pushes the view size to the
 * strategy. Each dispatchDraw then draws the children, an optional outline ring, the strategy and
 * an optional overlay, in that order, and clears the dirty flag.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

class ElevatedContainerView(context: Context) : FrameLayout(context) {

    /**
     * Resolved once, on first access; a null result makes shadowView fall back to white.
     */
    val backgroundColor: Int? by LazyFactory2.create { context.color(937) }

    /**
     * Added as the first child in init, so it lies beneath any content added later.
     */
    private val shadowView: View = View(context).apply {
        setBackgroundColor(backgroundColor ?: Color.WHITE)
        clipToOutline = true
        outlineProvider = ShapeOutlineProvider(9)
        elevation = 3f
    }

    var showFadedOverlay: Boolean = false
    var showDecoration: Boolean = false
    /**
     * Starts true so the first layout sizes the strategy; only dispatchDraw clears it.
     */
    var layoutDirty: Boolean = true

    var elementDisplayStrategy: MixElementDisplayItem? = null
        set(value) {
            // Reassigning an equal strategy does nothing, not even a relayout.
            if (value != field) {
                val old = field
                // Detaches the old callbacks so a replaced strategy can no longer invalidate or
                // relayout this view.
                old?.apply {
                    onStateChanged = null
                    onRecycled = null
                }
                field = value
                // A null assignment skips this block, so shadow visibility and the animator keep
                // what the previous strategy set.
                field?.let { strategy ->
                    strategy.onStateChanged = { invalidate() }
                    strategy.onRecycled = { requestLayout() }
                    if (strategy.isEnabled()) {
                        setViewVisibility(VISIBLE, shadowView)
                        shadowView.elevation = 3f
                        shadowView.clipToOutline = true
                    } else {
                        setViewVisibility(GONE, shadowView)
                        shadowView.elevation = 0f
                        shadowView.clipToOutline = false
                    }
                    // Each state set maps to a 30ms animator over this view's properties; without
                    // specs, any previous animator is removed.
                    strategy.animationSpecs?.let { specs ->
                        stateListAnimator = StateListAnimator().also { animator ->
                            for ((states, properties) in specs) {
                                val anim = ObjectAnimator.ofPropertyValuesHolder(this@ElevatedContainerView, *properties)
                                anim.duration = 30L
                                anim.interpolator = AccelerateDecelerateInterpolator()
                                animator.addState(states, anim)
                            }
                        }
                    } ?: run {
                        stateListAnimator = null
                    }
                }
                requestLayout()
                invalidate()
                layoutDirty = true
            }
        }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // changed covers new bounds, and layoutDirty covers a new strategy that has not been sized
        // yet.
        if (changed || layoutDirty) {
            val width = right - left
            val height = bottom - top
            elementDisplayStrategy?.setSize(width, height)
            shadowView.invalidateOutline()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The ring lies 3dp outside the bounds, and its radius is 23% of the width plus 3dp, so it
        // stays concentric with the overlay. With width 100px and 3dp = 6px, the ring's radius is
        // 29px against the overlay's 23px.
        if (showDecoration && elementDisplayStrategy !is EmptyElementItem) {
            canvas.drawRoundRect(
                DpConverter2.dp(-3), DpConverter2.dp(-3),
                width + DpConverter2.dp(3),
                height + DpConverter2.dp(3),
                width * 0.23f + DpConverter2.dp(3),
                width * 0.23f + DpConverter2.dp(3),
                decorationPaint
            )
        }
        elementDisplayStrategy?.draw2(canvas)
        // Cleared here rather than in onLayout, so every layout between a strategy change and the
        // next draw resizes the strategy.
        layoutDirty = false
        // Drawn last, so it covers the children and the strategy's drawing alike.
        if (showFadedOverlay) {
            canvas.drawRoundRect(
                0f, 0f, width.toFloat(), height.toFloat(),
                width * 0.23f, width * 0.23f,
                fadedOverlayPaint
            )
        }
    }

    private val fadedOverlayPaint: Paint by LazyFactory2.create {
        Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            color = this@ElevatedContainerView.context.color(939)
        }
    }

    private val decorationPaint: Paint by LazyFactory2.create {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = context.color(938)
        }
    }

    init {
        setHapticFeedbackEnabled(true)
        // ViewGroups skip their own draw pass by default; this turns it back on.
        setWillNotDraw(false)
        clipToPadding = false
        clipChildren = false
        clipToOutline = false
        addView(shadowView)
    }
}
