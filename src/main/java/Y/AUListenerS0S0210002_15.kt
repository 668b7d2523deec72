/*
 * Turns animator progress into a scale and a vertical-offset transform for an image and passes it
 * to consumer, while reporting start and progress to a VisibilityAnimationListener. reverse picks
 * the direction: forward goes from (startOffset, startScale) to (0, 1), and reverse goes the
 * opposite way. kind 0 and kind 1 run identical steps.
 */
package Y

import android.animation.ValueAnimator
import app.ui.LogHelper2
import app.ui.TransformConverter
import app.ui.VisibilityAnimationListener
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams
import kotlin.jvm.internal.AwS577S0100000_15

public class AUListenerS0S0210002_15(
    val target: VisibilityAnimationListener,
    val reverse: Boolean,
    val startOffset: Float,
    val startScale: Float,
    val consumer: AwS577S0100000_15,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> onAnimationUpdate0(animator)
            1 -> onAnimationUpdate1(animator)
            else -> Unit
        }
    }

    public fun onAnimationUpdate0(animator: ValueAnimator) {
        // A value that is not a Float counts as 1. The frame then lands on the end state instead
        // of failing the cast.
        val progress = (animator.animatedValue as? Float) ?: 1.0f
        // onStart fires only on a value of exactly 0. A run whose first frame is not exactly 0
        // never calls it, and a repeating animation calls it again each time it reaches 0.
        if (progress == 0f) {
            target.onStart()
        }

        target.onProgress(progress)

        // Interpolates from the "from" values at progress 0 to the "to" values at progress 1.
        val toOffset: Float
        val toScale: Float
        val fromScale: Float
        val fromOffset: Float
        // Reverse runs from full scale and no offset back to the start values, so a reverse run
        // can undo a forward run with the same start values.
        if (reverse) {
            toOffset = startOffset
            toScale = startScale
            fromScale = 1.0f
            fromOffset = 0.0f
        } else {
            fromOffset = startOffset
            fromScale = startScale
            toScale = 1.0f
            toOffset = 0.0f
        }

        // Example, forward with startOffset 200, startScale 0.5 and progress 0.25: offset = 0·0.25
        // + 200·0.75 = 150, and scale = 1·0.25 + 0.5·0.75 = 0.625.
        val offset = toOffset * progress + fromOffset * (1 - progress)
        val scale = toScale * progress + fromScale * (1 - progress)

        // A scale of 0 or less, or above 1, is only logged and reaches no consumer. If startScale
        // is above 1, every frame before progress 1 is dropped.
        if (scale > 0.0f && scale <= 1.0f) {
            consumer(
                TransformConverter.toTransformBean(
                    ImageTransformParams(
                        scale,
                        0f,
                        offset,
                        0f,
                        false,
                        false,
                    ),
                ),
            )
        } else {
            LogHelper2.log("ScalingEditPageAnimationHelper", "invalid $scale $offset")
        }
    }

    /**
     * Same steps as onAnimationUpdate0. Keeping the two identical means kind 0 and kind 1 give the
     * same transform.
     */
    public fun onAnimationUpdate1(animator: ValueAnimator) {
        val progress = (animator.animatedValue as? Float) ?: 1.0f
        if (progress == 0f) {
            target.onStart()
        }

        target.onProgress(progress)

        // Interpolates from the "from" values at progress 0 to the "to" values at progress 1.
        val toOffset: Float
        val toScale: Float
        val fromScale: Float
        val fromOffset: Float
        if (reverse) {
            toOffset = startOffset
            toScale = startScale
            fromScale = 1.0f
            fromOffset = 0.0f
        } else {
            fromOffset = startOffset
            fromScale = startScale
            toScale = 1.0f
            toOffset = 0.0f
        }

        val offset = toOffset * progress + fromOffset * (1 - progress)
        val scale = toScale * progress + fromScale * (1 - progress)

        if (scale > 0.0f && scale <= 1.0f) {
            consumer(
                TransformConverter.toTransformBean(
                    ImageTransformParams(
                        scale,
                        0f,
                        offset,
                        0f,
                        false,
                        false,
                    ),
                ),
            )
        } else {
            LogHelper2.log("ScalingEditPageAnimationHelper", "invalid $scale $offset")
        }
    }
}
