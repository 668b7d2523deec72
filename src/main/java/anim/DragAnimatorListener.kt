/*
 * Drives a sticker fling whose frames push a new translation and scale into an observable state;
 * kinds 0 and 1 mirror each other. On each frame the sticker's current translation moves by the
 * change in animated value since the previous frame, held in lastValue and scaled by the fling
 * deltas. Kind 0 adds this step and kind 1 subtracts it. The constructor's typed arguments are
 * kept in Any? fields and cast back on every frame.
 */
package anim

import android.animation.ValueAnimator
import app.ui.BaseStickerPresenter2
import app.ui.FlingConstants
import app.ui.MovementScore
import app.ui.ObservableState3
import app.ui.StickerPanel
import kotlin.jvm.internal.AwS12S0100002_8

public class DragAnimatorListener(
    var targetScale: Float,
    panel: StickerPanel?,
    presenter: BaseStickerPresenter2?,
    lastValue: MovementScore?,
    state: ObservableState3?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    var panel: Any? = panel
    var presenter: Any? = presenter
    /**
     * lastValue carries the previous frame's value between frames, so it must start at the
     * animator's first value, or the first frame jumps by the gap.
     */
    var lastValue: Any? = lastValue
    var state: Any? = state

    override fun onAnimationUpdate(rawAnimation: ValueAnimator): Unit {
        when (this@DragAnimatorListener.kind) {
            0 -> onAnimationUpdate0(rawAnimation = rawAnimation)
            1 -> onAnimationUpdate1(rawAnimation = rawAnimation)
        }
    }

    private fun onAnimationUpdate0(rawAnimation: ValueAnimator): Unit {
        val value: Float = (rawAnimation.animatedValue as Float)
        val scaleRef: MovementScore = MovementScore()
        // This shrinks from targetScale at value 0 to 0 at value 1; for example, targetScale 2 at
        // value 0.25 gives 1.5.
        scaleRef.element = (1 - value) * this@DragAnimatorListener.targetScale
        // When shrinking is off, the sticker keeps its current scale and only the translation
        // animates.
        val scale: Float = if ((this@DragAnimatorListener.panel as StickerPanel).getConfig().shrinking) {
            scaleRef.element
        } else {
            (this@DragAnimatorListener.presenter as BaseStickerPresenter2).getSticker().getScale()
        }
        scaleRef.element = scale
        if (scale == 0.0F) {
            // Never hand a zero scale on
            scaleRef.element = 1.0E-4F
        }
        var translationX: Float = (this@DragAnimatorListener.presenter as BaseStickerPresenter2).getSticker().getTranslateX()
        // Only the step since the last frame is added; for example, lastValue 0.3 and value 0.5
        // move the sticker by 0.2 times deltaX.
        translationX += FlingConstants.deltaX * (value - (this@DragAnimatorListener.lastValue as MovementScore).element)
        var translationY: Float = (this@DragAnimatorListener.presenter as BaseStickerPresenter2).getSticker().getTranslateY()
        translationY += FlingConstants.deltaY * (value - (this@DragAnimatorListener.lastValue as MovementScore).element)
        (this@DragAnimatorListener.state as ObservableState3).update(AwS12S0100002_8(translationX, translationY, scaleRef, 0), true)
        (this@DragAnimatorListener.lastValue as MovementScore).element = value
    }

    private fun onAnimationUpdate1(rawAnimation: ValueAnimator): Unit {
        val value: Float = (rawAnimation.animatedValue as Float)
        val scaleRef: MovementScore = MovementScore()
        // This grows from 0 at value 0 to targetScale at value 1, the reverse of kind 0, and is
        // used only when shrinking is off.
        scaleRef.element = (this@DragAnimatorListener.targetScale * value)
        val scale: Float = if (!(this@DragAnimatorListener.panel as StickerPanel).getConfig().shrinking) {
            scaleRef.element
        } else {
            (this@DragAnimatorListener.presenter as BaseStickerPresenter2).getSticker().getScale()
        }
        scaleRef.element = scale
        if (scale == 0.0F) {
            // Never hand a zero scale on
            scaleRef.element = 1.0E-4F
        }
        var translationX: Float = (this@DragAnimatorListener.presenter as BaseStickerPresenter2).getSticker().getTranslateX()
        // Subtracting the step sends the sticker back along the fling deltas that kind 0 adds.
        translationX -= FlingConstants.deltaX * (value - (this@DragAnimatorListener.lastValue as MovementScore).element)
        var translationY: Float = (this@DragAnimatorListener.presenter as BaseStickerPresenter2).getSticker().getTranslateY()
        translationY -= FlingConstants.deltaY * (value - (this@DragAnimatorListener.lastValue as MovementScore).element)
        (this@DragAnimatorListener.state as ObservableState3).update(AwS12S0100002_8(translationX, translationY, scaleRef, 1), true)
        (this@DragAnimatorListener.lastValue as MovementScore).element = value
    }
}
