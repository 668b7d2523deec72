/*
 * Animates a view's corner radius between a large and a small rounded outline, alongside the other
 * SlideTransitionBase transitions. captureValues records only the radius each phase should have,
 * chosen by start or end and by reversed. createAnimator turns the two captured radii into a
 * ValueAnimator that replaces the view's outline on every frame. Views not tagged R.id.vn1 with
 * true get no animator.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Outline
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.ss.android.ugc.tiktok.lite.R

class CornerRadiusTransition : SlideTransitionBase() {
    /**
     * Only a tag value of Boolean true passes. A missing tag or any other value fails.
     */
    override public fun canAnimate(view: View?): Boolean {
        return view?.getTag(R.id.vn1) == true
    }

    override public fun captureValues(transitionValues: TransitionValues, isStartValues: Boolean) {
        val cornerRadius =
            if (isStartValues xor reversed) {
                largeRadius
            } else {
                smallRadius
            }
        transitionValues.values.put(CUSTOM_RADIUS, cornerRadius)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val view = endValues?.view
        val startRadius = startValues?.values?.get(CUSTOM_RADIUS) as? Float
        val endRadius = endValues?.values?.get(CUSTOM_RADIUS) as? Float
        if (!canAnimate(view)) {
            return null
        }
        // The as? Float casts give null for a missing or non-Float value, which leads to the
        // warning branch.
        return if (view != null && startRadius != null && endRadius != null) {
            Logger.logInfo(
                TAG,
                "create reversed: $reversed radius animation through $startRadius -> $endRadius"
            )
            // Clipping to the outline makes the rounded shape cut the view's content.
            view.clipToOutline = true
            ValueAnimator.ofFloat(startRadius, endRadius).apply {
                addUpdateListener {
                    val radius = it.animatedValue as Float
                    // Each update installs a new provider holding that frame's radius.
                    view.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(target: View, outline: Outline) {
                            outline.setRoundRect(0, 0, target.width, target.height, radius)
                        }
                    }
                }
            }
        } else {
            Logger.logWarning(
                TAG,
                "radius transition ignored due to null values: $view, $startRadius, $endRadius"
            )
            null
        }
    }

    companion object {
        /** custom transition key for corner radius.  */
        private const val CUSTOM_RADIUS = "custom_radius_layout_corner_radius"

        /** The larger corner radius, from 37dp.  */
        private val largeRadius = ScreenKt.dpToPx(37)

        /** The smaller corner radius, from 14dp.  */
        private val smallRadius = ScreenKt.dpToPx(14)

        private const val TAG = "Story-Transition"
    }
}
