/*
 * Maps each animator frame into a progress value and writes it to the helper and its dialog, but
 * only while that dialog is showing.
 */
package app.ui

import android.animation.ValueAnimator

class LoadingAnimatorListener(
    val helper: LoadingDialogHelper,
    val animator: ValueAnimator,
    val sizeRange: TaggedIntSize,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (helper.dialog?.isShowing == true) {
            val current = animator.animatedValue as Float
            // Interpolates from width to height: with width 10, height 50 and a value of 0.5, this
            // gives 30.
            val calculated = sizeRange.width + (sizeRange.height - sizeRange.width) * current
            val target = calculated.toInt()
            ThreadUtils.postInForegroundIfActivityValid(0L) {
                helper.progress = target
                helper.dialog?.setProgress(target)
            }
        }
    }
}
