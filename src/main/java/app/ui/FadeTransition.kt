/*
 * Fades a view between transparent and opaque within the slide transition set. captureValues
 * stores alpha 0 for the start and 1 for the end, swapped when reversed. createAnimator then
 * animates View.ALPHA between those values using the interpolator from InterpolatorFactory.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class FadeTransition : SlideTransitionBase() {
    /**
     * Accepts only views tagged R.id.vn1 with Boolean true. createAnimator below builds its
     * animator without calling this.
     */
    override public fun canAnimate(view: View?): Boolean {
        return view?.getTag(R.id.vn1) == true
    }

    override public fun captureValues(transitionValues: TransitionValues, isStartValues: Boolean) {
        transitionValues.values.put(
            CUSTOM_ALPHA,
            if (isStartValues xor reversed) {
                0.0f
            } else {
                1.0f
            }
        )
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val view = endValues?.view
        val startAlpha = startValues?.values?.get(CUSTOM_ALPHA) as? Float
        val endAlpha = endValues?.values?.get(CUSTOM_ALPHA) as? Float
        // A missing end view, or a captured value that isn't a Float, logs a warning and yields no
        // animation.
        return if (view != null && startAlpha != null && endAlpha != null) {
            Logger.logInfo(
                TAG,
                "create reversed:" + reversed + " fade transition " +
                    "from " + startAlpha + " -> " + endAlpha
            )
            ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha).apply {
                interpolator = InterpolatorFactory.createFadeInterpolator()
            }
        } else {
            Logger.logWarning(
                TAG,
                "fade transition ignored due to null values: " +
                    "$view, $startAlpha, $endAlpha"
            )
            null
        }
    }

    companion object {
        /** custom transition key for alpha.  */
        private const val CUSTOM_ALPHA = "custom_key_alpha"
        private const val TAG = "Story-Transition"
    }
}
