/*
 * On Android 12 and later, each animation frame applies a vertical-only blur to whichever label
 * the box currently holds, so one label sharpens while the other blurs as the fraction runs from 0
 * to 1.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build

class BlurAnimationListener(
    val target: VoucherPopCardView,
    val box: ValueBox<PromotionLabelTextView>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // runCatching swallows any failure inside the block, such as animatedValue not being a
            // Float.
            runCatching {
                val fraction = (animator.animatedValue as Float)

                // aniTitleTV's radius grows with the fraction and buttonLabelView's shrinks. At
                // 0.25 they are 4 and 12. Any other view gets a fixed 16.
                val raduis = when (box.element) {
                    target.aniTitleTV -> 16f * fraction
                    target.buttonLabelView -> 16f * (1 - fraction)
                    else -> 16f
                }

                // A zero radius clears the effect instead of building a zero-size blur.
                if (raduis > 0) {
                    box.element.renderEffect =
                        RenderEffect.createBlurEffect(0f, raduis, Shader.TileMode.CLAMP)
                }
                else {
                    box.element.renderEffect = null
                }
            }
        }
    }
}
