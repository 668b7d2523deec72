/*
 * Shows and hides one child view of the given container with XML view animations. The view is
 * looked up once at construction. showAnimated cancels any running animation, sets the view's
 * visibility from the effect flags and plays the "bs" animation, passing the callback to its
 * listener. hideWithFactory plays the "bt" animation. hideAnimated hides the view at once and runs
 * the callback synchronously.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS561S0100000_34

class AdPopupAnimator(@JvmField val context: Context, @JvmField val container: ViewGroup) :
    AnimationHost {
    @JvmField
    val animatedView: View

    override fun hideAnimated(onAnimationEnd: () -> Unit) {
        animatedView.clearAnimation()
        UiUtils.setVisibility(8, animatedView)
        onAnimationEnd()
    }

    fun hideWithFactory(animatorFactory: AwS561S0100000_34?) {
        if (animatedView.animation != null) {
            animatedView.clearAnimation()
        }
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.bt)
        outAnim.interpolator = Interpolators.defaultInterpolator()
        outAnim.setAnimationListener(CallbackAnimationListener(animatorFactory, this, 2))
        animatedView.startAnimation(outAnim)
    }

    override fun showAnimated(onAnimationEnd: () -> Unit) {
        if (animatedView.animation != null) {
            animatedView.clearAnimation()
        }
        // The view is made visible only when optimization is off, animation is allowed and the
        // device is not low-end. Otherwise it is set to GONE, but the in-animation is still
        // started.
        if (!EffectOptimizationFlags.isOptimizationEnabled() &&
            EffectOptimizationFlags.isAnimationAllowed() && !EffectOptimizationFlags.isLowEnd()
        ) {
            UiUtils.setVisibility(0, animatedView)
        } else {
            UiUtils.setVisibility(8, animatedView)
        }
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.bs)
        inAnim.interpolator = Interpolators.defaultInterpolator()
        inAnim.setAnimationListener(
            FunctionAnimationListener(
                onAnimationEnd,
                9
            )
        )
        animatedView.startAnimation(inAnim)
    }

    init {
        // The container must hold this id, because animatedView is non-null and is used by every
        // method.
        animatedView = container.findViewById(R.id.vc5)
    }
}
