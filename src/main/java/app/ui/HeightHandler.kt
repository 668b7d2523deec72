/*
 * Animates a view's height. Each keyframe or target value is parsed by
 * DimensionParser.parseHeight, turned into whole pixels by resolveHeightPxInt and fed to the
 * ValueAnimator as int values. Each animated frame is written back through setValue. Both setup
 * paths return false when the start and end pixels match, so the caller can skip the animation.
 */
package app.ui

import android.animation.ValueAnimator

class HeightHandler : AnimationAction {

    override fun setupAnimator(target: AnimatedElement<*>, animator: ValueAnimator, endValue: Any?): Boolean {
        val fromHeight = target.view.height
        // Starts from the laid-out height rather than from a keyframe, so setup begins where the
        // view currently is.
        val toHeight = target.resolveHeightPxInt(DimensionParser.parseHeight(target.context, endValue))
        if (fromHeight == toHeight) {
            LogUtil.log { "HeightAction: same height, skip animation, target=$target" }
            return false
        } else {
            animator.setIntValues(fromHeight, toHeight)
            return true
        }
    }

    /**
     * Unlike setupAnimator, this runs from the start keyframe's height to the end keyframe's
     * height and sets IntegerEvaluator explicitly.
     */
    override fun shouldFinish(target: AnimatedElement<*>, animator: ValueAnimator, animation: AnimationTemplate): Boolean {
        val startVal = AnimationRegistry.resolveValue(animation.startKeyframe?.style, "height", target)
        val startHeight = target.resolveHeightPxInt(DimensionParser.parseHeight(target.context, startVal))
        val endVal = AnimationRegistry.resolveValue(animation.endKeyframe?.style, "height", target)
        val toHeight = target.resolveHeightPxInt(DimensionParser.parseHeight(target.context, endVal))
        if (startHeight == toHeight) {
            LogUtil.log { "HeightAction: same start and end height, skip animation, target=$target" }
            return false
        } else {
            animator.setIntValues(startHeight, toHeight)
            animator.setEvaluator(IntegerEvaluator)
            return true
        }
    }

    override fun onValueChanged(target: AnimatedElement<*>, value: Any?) {
        if (value is Number) {
            // Frames arrive as Numbers from the int animator and are wrapped in AdjustMode(value,
            // 1). Anything else fails an assertion, which throws in debug mode.
            target.setValue(AdjustMode(toFloatOrDefault(0f, value), 1))
        } else {
            AnimationLogger.assertTrue(false, null, { "HeightChanged value is not Number" }, emptyMap())
        }
    }

    override fun resetValue(target: AnimatedElement<*>) {
        target.setValue(target.defaultValue)
    }

    override fun applyEndKeyframe(target: AnimatedElement<*>, anim: AnimationTemplate) {
        val value = AnimationRegistry.resolveValue(anim.endKeyframe?.style, "height", target)
        // A missing end-keyframe height falls back to the element's defaultValue.
        target.setValue(value ?: target.defaultValue)
    }

    override fun onAnimationCancel(target: AnimatedElement<*>, animation: AnimationTemplate) {
        val value = AnimationRegistry.resolveValue(animation.startKeyframe?.style, "height", target)
        target.setValue(value ?: target.defaultValue)
    }
}
