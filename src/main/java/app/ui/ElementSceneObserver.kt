/*
 * Fades a layered element in or out on AnimationEvent messages and shows or hides the widget's
 * cover view to match. IS_SHOW fades the element toward 0 and shows the cover; otherwise the
 * element fades toward 1 and the cover is hidden. The lazily built alpha animator is reused across
 * events, so each event retargets it. dispose restores full alpha and hides the cover.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver

class WidgetSceneObserver(val widget: LiveWidget2) : RxBusSceneObserver() {
    val alphaAnimator by lazy {
        widget.createAlphaAnimator()
    }

    override val type: Class<AnimationEvent>
        get() = AnimationEvent::class.java

    override fun onEvent(elementContext: LayeredElementContext, element: ConstraintProperty, event: Any) {
        // Any event that is not an AnimationEvent throws ClassCastException here.
        event as AnimationEvent
        alphaAnimator?.apply {
            // Listeners are cleared after the cancel so handlers from earlier events don't pile up
            // and fire on later runs.
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
            if (event.IS_SHOW) {
                // Starting from the current alpha lets an interrupted fade carry on without a
                // jump, e.g. from 0.4 down to 0.
                setFloatValues(element.alpha(), 0f)
            } else {
                setFloatValues(element.alpha(), 1f)
            }
            addUpdateListener {
                element.alpha(it.animatedValue as Float)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (event.IS_SHOW) {
                        element.visibility(View.INVISIBLE)
                    }
                    element.forceHasOverlappingRenderingCompat(true)
                }
            })
            if (event.IS_SHOW) {
                element.visibility(View.INVISIBLE)
            } else {
                element.visibility(View.VISIBLE)
            }
            start()
        }
        if (event.IS_SHOW) {
            ViewUtils.setVisibility(View.VISIBLE, widget.coverView)
            return
        }
        ViewUtils.setVisibility(View.GONE, widget.coverView)
        element.visibility(View.VISIBLE)
    }

    override fun dispose(env: LayeredElementContext, element: ConstraintProperty) {
        super.dispose(env, element)
        element.forceHasOverlappingRenderingCompat(true)
        element.alpha(1f)
        alphaAnimator.cancel()
        ViewUtils.setVisibility(View.GONE, widget.coverView)

        // Only INVISIBLE is reverted; an element that is GONE stays GONE.
        if (element.visibility() == View.INVISIBLE) {
            element.visibility(View.VISIBLE)
        }
    }
}
