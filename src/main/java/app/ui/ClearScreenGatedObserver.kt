/*
 * Fades an element's alpha on clear-screen events, but only when the event's animation is an
 * ExtendedFlagConfig. Show true fades to 0 and show false fades to 1, either animated or jumped
 * straight to the end value. onEvent changes only alpha and never visibility. The stored last
 * event skips repeated show values. Dispose cancels the animator, restores alpha 1 and visibility,
 * and clears that event.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

internal class ClearScreenGatedObserver(layerContext: LayerContext) : DataChannelSceneObserver<ClearScreenEvent>(true) {

    /**
     * Created on first use and shared across events; its listeners are rebuilt for each event.
     */
    val animator: ValueAnimator by lazy { ValueAnimator() }
    private var currentEvent: ClearScreenEvent? = null

    override fun getType(): Class<StartClearScreenEvent> = StartClearScreenEvent::class.java

    override fun onEvent(context: LayeredElementContext, property: ConstraintProperty, data: ClearScreenEvent) {
        val animation = data.animation
        // Events with any other animation type are ignored entirely and do not update
        // currentEvent.
        if (animation is ExtendedFlagConfig) {
            // A repeated show value is skipped even if the animated flag differs; the first event
            // always passes since currentEvent starts null.
            if (currentEvent?.show == data.show) return
            currentEvent = data
            // Fade towards the target alpha; without animation jump straight to the end state
            val animated = animation.animated
            animator.run {
                cancel()
                removeAllUpdateListeners()
                removeAllListeners()
                if (data.show) {
                    // The fade starts from the current alpha; from 0.7 it runs 0.7 to 0.
                    setFloatValues(property.alpha(), 0f)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            property.alpha(0f)
                        }

                        // If the fade is cancelled, alpha is still pinned to the target.
                        // ValueAnimator calls onAnimationEnd after onAnimationCancel, so both set
                        // the same value.
                        override fun onAnimationCancel(animation: Animator) {
                            property.alpha(0f)
                        }
                    })
                } else {
                    setFloatValues(property.alpha(), 1f)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            property.alpha(1f)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            property.alpha(1f)
                        }
                    })
                }
                addUpdateListener { property.alpha(it.animatedValue as Float) }
                if (animated) {
                    start()
                } else {
                    // end() on an animator that has not run jumps to the final value and fires the
                    // end listener, so alpha still reaches its target.
                    end()
                }
            }
        }
    }

    override fun dispose(context: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(context, property)
        animator.cancel()
        property.apply {
            alpha(1f)
            visibility(View.VISIBLE)
        }
        currentEvent = null
    }
}
