/*
 * Builds ObjectAnimator instances for view alpha, rotation, scale and translation, each from
 * PropertyValuesHolder keyframes and the shared AnimatorHolder.interpolator. The class holds six
 * lazily built animators, all created with no target. Each is constructed on the first .value
 * access and the same instance is reused afterward, so a target has to be attached before it can
 * animate a view. The companion builders keep no state and can be called directly.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.cardview.widget.CardView

class AnimatorFactory9(durationConfig: Long) {
    
    /**
     * The property is a Lazy, so callers read .value. Its keyframes run from alpha 1.0 to 0.0 over
     * 200 ms.
     */
    val fadeInAnim = lazy {
        createPropertyAnimator("alpha", null, 200L, 1.0f, 0.0f)
    }
    
    val scaleAnim = lazy {
        createScaleAnimator(null, 300L, 0.8f, 1.0f)
    }
    
    /**
     * Uses the rotation property with four keyframes over 400 ms: 0, -10, 10, then back to 0
     * degrees.
     */
    val translateAnim = lazy {
        createPropertyAnimator("rotation", null, 400L, 0.0f, -10.0f, 10.0f, 0.0f)
    }
    
    val zoomAnim = lazy {
        createScaleAnimator(null, 500L, 1.0f, 1.2f, 1.0f)
    }
    
    val pulseAnim = lazy {
        createScaleAnimator(null, 600L, 1.0f, 0.9f, 1.1f, 1.0f)
    }
    
    /**
     * No duration is passed, because createTranslateAnimator fixes 200 ms. X moves from 0 to -50
     * while Y stays at 0.
     */
    val bounceAnim = lazy {
        createTranslateAnimator(null, 0.0f, -50.0f, 0.0f, 0.0f)
    }

    companion object {
        /**
         * Only "alpha" and "rotation" are mapped, so any other property string yields null; that
         * is why the return type is nullable. The values are keyframes, applied in order.
         */
        fun createPropertyAnimator(
            property: String,
            target: Any?,
            duration: Long,
            vararg values: Float
        ): ObjectAnimator? {
            return when (property) {
                "alpha" -> {
                    val holder = PropertyValuesHolder.ofFloat(View.ALPHA, *values)
                    ObjectAnimator.ofPropertyValuesHolder(target, holder).apply {
                        this.duration = duration
                        interpolator = AnimatorHolder.interpolator
                    }
                }
                "rotation" -> {
                    val holder = PropertyValuesHolder.ofFloat(View.ROTATION, *values)
                    ObjectAnimator.ofPropertyValuesHolder(target, holder).apply {
                        this.duration = duration
                        interpolator = AnimatorHolder.interpolator
                    }
                }
                else -> null
            }
        }

        fun createScaleAnimator(
            target: Any?,
            duration: Long,
            vararg values: Float
        ): ObjectAnimator {
            // The same keyframes drive both axes, so the view scales uniformly; for example, 1.0,
            // 1.2, 1.0 grows to 120% and back.
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, *values)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, *values)
            return ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY).apply {
                this.duration = duration
                interpolator = AnimatorHolder.interpolator
            }
        }

        fun createTranslateAnimator(
            target: CardView?,
            vararg values: Float
        ): ObjectAnimator {
            // values is read as pairs: indices 0 and 1 are the X start and end, and 2 and 3 are
            // the Y start and end. Fewer than four values throws ArrayIndexOutOfBoundsException,
            // and extra values are ignored.
            val translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, values[0], values[1])
            val translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, values[2], values[3])
            return ObjectAnimator.ofPropertyValuesHolder(target, translateX, translateY).apply {
                // The duration is fixed here rather than taken from a parameter.
                this.duration = 200L
                interpolator = AnimatorHolder.interpolator
            }
        }
    }
}
