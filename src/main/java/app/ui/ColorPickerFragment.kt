/*
 * Draws a color picker's pointer view and a color bubble that follow a drag, fed by a gesture
 * listener registered through the actions and by state bindings. The top-margin state sets
 * offsetY, which layoutAt adds to each raw y before placing both views and reporting the point.
 * The color state tints both views and records lastColor, which decides whether a show event plays
 * the scale-in from animateBubbles. A hide event goes straight to the actions.
 */
package app.ui

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class ColorPickerFragment : BaseFragment<ColorPickerViewStates, ColorPickerActions>() {
    val bubbleView by lazy<ScalableIconView> { findViewById(R.id.bg7) }
    val pointerView by lazy<RingDotView> { findViewById(R.id.mrl) }
    val anchorView by lazy<View> { findViewById(R.id.aap) }
    val anchorHeight: Int get() = anchorView.height
    val spacing by lazy { dp(8f) }
    private var offsetY = 0
    /**
     * Null until the first color arrives; while it is null, every show event replays the scale-in.
     */
    private var lastColor: Int? = null

    fun layoutAt(rawX: Float, rawY: Float) {
        val touchY = rawY + offsetY
        pointerView.layout(
            (rawX.toInt() - pointerView.width / 2f).toInt(),
            touchY.toInt() - (pointerView.height / 2f).toInt(),
            rawX.toInt() + (pointerView.width / 2f).toInt(),
            touchY.toInt() + (pointerView.height / 2f).toInt(),
        )
        // the bubble flips below the pointer near the top edge
        if (touchY < anchorHeight / 5) {
            // Example: anchorHeight 1000 gives the integer cutoff 200; at touchY 150 with pointer
            // height 40, spacing 16 and bubble height 100, the bubble spans 186 to 286, below the
            // pointer's bottom at 170.
            bubbleView.layout(
                rawX.toInt() - (bubbleView.width / 2f).toInt(),
                (pointerView.height / 2 + touchY.toInt() + spacing).toInt(),
                rawX.toInt() + (bubbleView.width / 2f).toInt(),
                (touchY.toInt() + pointerView.height / 2 + spacing + bubbleView.height).toInt(),
            )
            ViewTransforms.prepare(bubbleView)
            // Set on both branches because the same view is laid out again on every move.
            bubbleView.rotationX = 180f
        } else {
            bubbleView.layout(
                rawX.toInt() - (bubbleView.width / 2f).toInt(),
                (touchY.toInt() - pointerView.height / 2 - spacing - bubbleView.height).toInt(),
                rawX.toInt() + (bubbleView.width / 2f).toInt(),
                (touchY.toInt() - pointerView.height / 2 - spacing).toInt(),
            )
            ViewTransforms.prepare(bubbleView)
            bubbleView.rotationX = 0f
        }
        // Reports the shifted y, the point the pointer was drawn at.
        actions.onTouchChanged(PointF(rawX, touchY))
    }

    fun animateBubbles(
        rawY: Float,
        startScale: Float,
        toScale: Float,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null,
    ) {
        // Out-of-range y falls back to mid-height, which never takes the flipped branch; the show
        // event passes 0, which takes it once anchorHeight is at least 5.
        val y = if (rawY in 0f..anchorHeight.toFloat()) rawY else anchorHeight / 2f
        // Pivot y in the bubble's pixels: with bubble height 100, spacing 16 and a 40 by 40
        // pointer it is 78, or 78 - 40 - 16 = 22 when flipped.
        val lastBubbleY = if (y < anchorHeight / 5) {
            (bubbleView.height + spacing + pointerView.height) / 2 - pointerView.width - spacing
        } else {
            (bubbleView.height + spacing + pointerView.height) / 2
        }
        ScaleAnimation(
            startScale,
            toScale,
            startScale,
            toScale,
            bubbleView.width / 2f,
            lastBubbleY,
        ).apply {
            interpolator = InterpolatorFactory.create()
            duration = 200L
            // Only the bubble's animation runs the callbacks.
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) { onAnimationStart?.invoke() }
                    override fun onAnimationEnd(animation: Animation?) { onAnimationEnd?.invoke() }
                },
            )
            bubbleView.startAnimation(this)
        }
        // With the same numbers the pointer pivots at -58 normally and at 78 when flipped.
        val lastCursorY = if (y < anchorHeight / 5) {
            (bubbleView.height + spacing + pointerView.height) / 2
        } else -lastBubbleY + (pointerView.width) / 2
        ScaleAnimation(
            startScale,
            toScale,
            startScale,
            toScale,
            pointerView.width / 2f,
            lastCursorY,
        ).apply {
            interpolator = InterpolatorFactory.create()
            duration = 200L
            pointerView.startAnimation(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup? = inflater.inflate(R.layout.rt, container, false) as ViewGroup?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actions.registerGesture(ColorPickerGestureListener(this))

        bindEvent(stateFlow, ShowEventProperty) {
            // Rebuilt on each show from the pointer's current size.
            pointerView.background = GradientDrawableBuilder().apply {
                width = pointerView.width
                height = pointerView.height
                colorAttr = R.attr.dip
                cornerRadius = Float.MAX_VALUE
            }.build(requireSceneContext())
            if (lastColor == null) {
                animateBubbles(0f, 0f, 1f)
            }
        }

        bindState(stateFlow, GestureTopMarginProperty, Lifecycle.State.STARTED) { top ->
            stateFlow.state.ldBounds.apply {
                pointerView.layout(
                    right - top,
                    top - dp(104),
                    right - top + pointerView.width,
                    top - dp(104) + pointerView.height,
                )
            }
            // Kept for layoutAt; moves before the first top value get no offset.
            offsetY = top
        }

        bindEvent(stateFlow, HideEventProperty) {
            actions.hide()
        }

        bindState(stateFlow, ColorProperty, Lifecycle.State.STARTED) { color ->
            pointerView.progressColor = color
            bubbleView.setColorFilter(color)
            lastColor = color
        }
    }
}
