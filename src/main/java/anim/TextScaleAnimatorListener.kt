/*
 * Shrinks a text view to nothing while moving it along a curve after its animation ends, or swaps
 * two views back when a swap animation is cancelled. Both constructors fill the same four slots
 * with different types, and type picks which callback reads them. Types 0 and 1 use the view pair
 * and the callback, and type 2 uses the text view, burst layout, bounds and callback.
 */
package anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS538S0100000_11
import shared.BezierPointEvaluator
import app.ui.InterpolatorFactory3
import app.ui.ParticleBurstLayout
import app.ui.ViewSwapHelper

/**
 * Animator listener shared by several animations; [type] selects which one it serves.
 */
open class TextScaleAnimatorListener : Animator.AnimatorListener {
    @JvmField
    val type: Int

    /**
     * Slot contents depend on the constructor used; each case casts them back to what it expects.
     */
    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    @JvmField
    var third: Any?

    @JvmField
    var fourth: Any?

    constructor(swapHelper: ViewSwapHelper?, view: View?, textView: TuxTextView?, callback: AwS538S0100000_11?, type: Int) {
        this.type = type
        first = swapHelper
        second = view
        third = textView
        fourth = callback
    }

    constructor(textView: TuxTextView?, burstLayout: ParticleBurstLayout?, bounds: Rect?, value: Int, callback: AwS405S0200000_11?, type: Int) {
        this.type = type
        first = textView
        second = burstLayout
        third = bounds
        fourth = callback
    }

    final override fun onAnimationCancel(animator: Animator) {
        when (type) {
            // On cancel, types 0 and 1 swap second and third back through ViewSwapHelper, then run
            // the callback in fourth.
            0, 1 -> {
                val fromView = second as View?
                val toView = third as View?
                ViewSwapHelper.swapViews(fromView, toView)
                (fourth as () -> Unit).invoke()
            }
            else -> {
            }
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (type) {
            2 -> {
                val target = first as TuxTextView
                // Both axes shrink from 0.9 to 0 over 350 ms.
                val scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 0.0f)
                val scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 0.0f)
                val scaleSet = AnimatorSet()
                scaleSet.setInterpolator(InterpolatorFactory3.create())
                scaleSet.setDuration(350L)
                scaleSet.playTogether(scaleX, scaleY)
                val bounds = third as Rect?
                val offset = ParticleBurstLayout.offsetFor(bounds, target)
                val x = offset.x
                val y = offset.y
                // Both control points sit at the end x, at one half and nine tenths of the y
                // offset. With the text at (0, 0) and an offset of (40, 100), the curve runs from
                // (0, 0) through (40, 50) and (40, 90) to (40, 100).
                val controlStart = PointF(target.x + x, target.y + y / 2)
                val controlEnd = PointF(target.x + x, target.y + 9 * y / 10)
                // Moves the text along a curve towards the computed offset
                val moveAnimator = ValueAnimator.ofObject(
                    BezierPointEvaluator(controlStart, controlEnd),
                    PointF(target.x, target.y),
                    PointF(target.x + x, target.y + y)
                )
                moveAnimator.setInterpolator(InterpolatorFactory3.create())
                moveAnimator.setDuration(350L)
                moveAnimator.setTarget(target)
                moveAnimator.addUpdateListener(TextUpdateListener(target, 14))
                // The burst layout is given two listeners on the move animator, and one of them
                // also carries the callback from fourth.
                moveAnimator.addListener(BubbleCallbackListener(second as ParticleBurstLayout?, fourth as (() -> Unit)?, 3))
                moveAnimator.addListener(BubbleAnimatorListener(second as ParticleBurstLayout?, 26))
                val combined = AnimatorSet()
                // Scale and move play together, so the text shrinks while it travels along the
                // curve.
                combined.playTogether(scaleSet, moveAnimator)
                combined.start()
            }
            else -> {
            }
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }

    final override fun onAnimationStart(animator: Animator) {
    }
}
