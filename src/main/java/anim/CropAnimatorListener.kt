/*
 * Animates crop-editing views frame by frame; kind picks one of two update routines, and the
 * meaning of the seven untyped slots depends on kind. Kind 0 moves a prompt input's height between
 * two values and, for image-to-video generation, slides a container offset by the same fraction.
 * Kind 1 moves the crop view's rectangle, blends scale and translation between two track slots
 * into a third slot and refreshes the editor on each frame. On its final frame, kind 1 restores
 * the crop mode, resets the controller's slot transforms and commits.
 */
package anim

import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import app.ui.AIPlaygroundPromptScene
import app.ui.CropGestureController
import app.ui.CropMath
import app.ui.CropMode
import common.DimensionUtils
import app.ui.IntHolder
import app.ui.MovementScore
import common.ViewHooks

public class CropAnimatorListener(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    var fourth: Any?,
    var fifth: Any?,
    var sixth: Any?,
    var seventh: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Any kind other than 0 or 1 leaves the frame unhandled; every slot is cast with as, so a slot
     * of the wrong type throws ClassCastException.
     */
    override fun onAnimationUpdate(animator: ValueAnimator): Unit {
        when (this@CropAnimatorListener.kind) {
            0 -> onAnimationUpdate0(animator = animator)
            1 -> onAnimationUpdate1(animator = animator)
        }
    }

    private fun onAnimationUpdate0(animator: ValueAnimator): Unit {
        val fraction: Float = animator.animatedFraction
        val startHeight: Int = (this@CropAnimatorListener.first as IntHolder).element
        val endHeight: Int = (this@CropAnimatorListener.second as IntHolder).element
        // The two heights are blended linearly and rounded to whole pixels; for example, 100 to
        // 300 at fraction 0.25 gives 150.
        val currentHeight: Int = DimensionUtils.round(startHeight + (endHeight - startHeight) * fraction)
        val inputEditText: View = ((this@CropAnimatorListener.third as AIPlaygroundPromptScene)).getInputEditText()
        val layoutParams: LayoutParams = inputEditText.layoutParams
        layoutParams.height = currentHeight
        ViewHooks.setLayoutParams(inputEditText, layoutParams)
        // The offset step runs only for image-to-video and only when fifth holds a container;
        // otherwise only the height changes.
        if ((this@CropAnimatorListener.fourth as AIGenerationType?) == AIGenerationType.IMAGE_TO_VIDEO) {
            (this@CropAnimatorListener.fifth as FrameLayout?)?.let { container: FrameLayout ->
                val startOffset: Float = (this@CropAnimatorListener.sixth as MovementScore).element
                val endOffset: Float = (this@CropAnimatorListener.seventh as MovementScore).element
                // The offset blends like the height but stays a Float, so 0 to 40 at fraction 0.5
                // gives 20.
                val currentOffset: Float = startOffset + (endOffset - startOffset) * fraction
                ViewHooks.setContainerOffset(container, currentOffset)
            }
        }
    }

    private fun onAnimationUpdate1(animator: ValueAnimator): Unit {
        val fraction: Float = animator.animatedFraction
        val startRectF: RectF = (this@CropAnimatorListener.first as RectF)
        val startLeft: Float = startRectF.left
        val endRect: Rect = (this@CropAnimatorListener.second as Rect)
        // The deltas scale the gap from the second rect to the first, and the rect below is built
        // from the second, so fraction 0 shows the second rect and fraction 1 shows the first; for
        // example, left 0 in second and 100 in first gives 30 at fraction 0.3.
        val leftDelta: Float = (startLeft - endRect.left) * fraction
        val topDelta: Float = (startRectF.top - endRect.top) * fraction
        val rightDelta: Float = (startRectF.right - endRect.right) * fraction
        val bottomDelta: Float = (startRectF.bottom - endRect.bottom) * fraction
        (this@CropAnimatorListener.third as CropGestureController).cropView?.let {
            val currentRect: RectF = RectF((endRect.left + leftDelta), (endRect.top + topDelta),
                (endRect.right + rightDelta), (endRect.bottom + bottomDelta))
            it.setRect(currentRect)
        }
        val startScale: Float = (this@CropAnimatorListener.fourth as NLETrackSlot).scale
        val endScale: Float = (this@CropAnimatorListener.fifth as NLETrackSlot).scale
        // Scale and both translations go from the fourth slot's values at fraction 0 to the fifth
        // slot's values at fraction 1.
        val currentScale: Float = startScale + (endScale - startScale) * fraction
        val startTransformX: Float = (this@CropAnimatorListener.fourth as NLETrackSlot).transformX
        val endTransformX: Float = (this@CropAnimatorListener.fifth as NLETrackSlot).transformX
        val currentTransformX: Float = startTransformX + (endTransformX - startTransformX) * fraction
        val startTransformY: Float = (this@CropAnimatorListener.fourth as NLETrackSlot).transformY
        val endTransformY: Float = (this@CropAnimatorListener.fifth as NLETrackSlot).transformY
        val currentTransformY: Float = startTransformY + (endTransformY - startTransformY) * fraction
        val propagationSlot: NLETrackSlot = (this@CropAnimatorListener.sixth as NLETrackSlot)
        // The deltas and the scale ratio are measured against the sixth slot's values as read on
        // this frame; for example, a current scale of 3 over a sixth-slot scale of 2 passes 1.5.
        val deltaTranslateX: Float = currentTransformX - propagationSlot.transformX
        val deltaTranslateY: Float = currentTransformY - (this@CropAnimatorListener.sixth as NLETrackSlot).transformY
        CropMath.applyTransform(propagationSlot, deltaTranslateX, deltaTranslateY, (currentScale / (this@CropAnimatorListener.sixth as NLETrackSlot).scale))
        ((this@CropAnimatorListener.third as CropGestureController)).nleEditor?.refresh()
        // originalScale is read from the sixth slot after the last applyTransform, and the slot
        // translations are zeroed before propagation is re-enabled and the bounds are refreshed
        // and committed.
        if (fraction >= 1.0f) {
            val controller: CropGestureController = (this@CropAnimatorListener.third as CropGestureController)
            val finalMode: CropMode? = (this@CropAnimatorListener.seventh as CropMode?)
            controller.cropMode = finalMode
            controller.cropView?.setCropMode(finalMode)
            (this@CropAnimatorListener.third as CropGestureController).originalScale = (this@CropAnimatorListener.sixth as NLETrackSlot).scale
            (this@CropAnimatorListener.third as CropGestureController).slotTransformX = 0.0f
            (this@CropAnimatorListener.third as CropGestureController).slotTransformY = 0.0f
            (this@CropAnimatorListener.third as CropGestureController).propagateEnabled(true)
            (this@CropAnimatorListener.third as CropGestureController).refreshCropBounds()
            (this@CropAnimatorListener.third as CropGestureController).nleEditor?.commitChanges()
        }
    }
}
