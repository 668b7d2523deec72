/*
 * Drives an element's alpha and visibility from clear-screen events. When the event's animation is
 * a FoldStateMarker, show true fades the element out to INVISIBLE and show false fades it back in,
 * either animated or jumped to the end. Any other event can only restore full visibility. The last
 * applied event is stored so that a repeated show value is ignored. Dispose cancels the animator
 * and resets the element to fully visible.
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

internal class ClearScreenFadeObserver(layerContext: LayerContext) : DataChannelSceneObserver<ClearScreenEvent>(true) {
    /**
     * Created on first use and reused for every event; its listeners are cleared and rebuilt each
     * time.
     */
    val animator: ValueAnimator by lazy { ValueAnimator() }
    private var currentEvent: ClearScreenEvent? = null

    override fun getType(): Class<StartClearScreenEvent> = StartClearScreenEvent::class.java

    override fun onEvent(context: LayeredElementContext, property: ConstraintProperty, data: ClearScreenEvent) {
        val animation = data.animation
        if (animation is FoldStateMarker) {
            // A repeated show value changes nothing, even if the animated flag differs; the first
            // event always passes because currentEvent starts null.
            if (currentEvent?.show == data.show) return
            currentEvent = data
            // Fade towards the target alpha; without animation jump straight to the end state
            val animated = animation.animated
            animator.run {
                // Cancelling while the old listeners are still attached means they get their
                // cancel and end callbacks before being removed below.
                cancel()
                removeAllUpdateListeners()
                removeAllListeners()
                if (data.show) {
                    // The fade starts from the current alpha, so an interrupted fade carries on
                    // from where it is; from 0.4 it runs 0.4 to 0.
                    setFloatValues(property.alpha(), 0f)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            property.alpha(0f)
                            // INVISIBLE rather than GONE keeps the element's space in the layout.
                            property.visibility(View.INVISIBLE)
                        }
                    })
                } else {
                    setFloatValues(property.alpha(), 1f)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // The element is made visible at the start so the fade-in shows from
                            // its first frame.
                            property.visibility(View.VISIBLE)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            property.alpha(1f)
                            property.visibility(View.VISIBLE)
                        }
                    })
                }
                addUpdateListener { property.alpha(it.animatedValue as Float) }
                if (animated) {
                    start()
                } else {
                    // Calling end() on an animator that has not run still jumps to the final value
                    // and fires the end listener, so both paths reach the same final state.
                    end()
                }
            }
        } else {
            // A non-fold event acts only when show is false; a show true event of another kind is
            // ignored and not stored.
            if (!data.show) {
                currentEvent = data
                property.alpha(1f)
                property.visibility(View.VISIBLE)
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
