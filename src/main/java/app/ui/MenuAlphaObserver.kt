/*
 * Fades one element in or out on menu visibility events, then posts the result on RxEventBus as a
 * MenuStateEvent. The animator comes lazily from layerContext and is rearmed on every event.
 * dispose leaves the element hidden at alpha 0 and posts a closed state with no event.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

internal class MenuAlphaObserver(layerContext: LayerContext) :
    DataChannelSceneObserver<ProgrammedLiveMenuVisibilityChannel>(false) {
    private val animator by lazy { layerContext.liveStickersMenuAlphaAnimator() }

    override val type = ProgrammedLiveMenuVisibilityChannel::class.java

    override fun onEvent(
        element: LayeredElementContext,
        property: ConstraintProperty,
        event: Any?
    ) {
        // A cast failure throws if the event is not a MenuVisibilityEvent.
        val menuEvent = event as MenuVisibilityEvent
        animator.apply {
            // cancel runs while the old listeners are still attached, so an animation cut short
            // still fires its end listener. A half-done hide can then set GONE and post its state
            // before the new run starts.
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
            if (menuEvent.show) {
                // Starts from the current alpha, so a reversal mid-fade continues from there. For
                // example, 0.4 goes up to 1.
                setFloatValues(property.alpha(), 1f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        property.visibility(View.VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Posted only when the fade finishes, carrying the triggering event.
                        RxEventBus.get().post(MenuStateEvent(true, menuEvent))
                    }
                })
            } else {
                setFloatValues(property.alpha(), 0f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE is set only after the fade reaches its end.
                        property.visibility(View.GONE)
                        RxEventBus.get().post(MenuStateEvent(false, menuEvent))
                    }
                })
            }
            addUpdateListener {
                property.alpha(it.animatedValue as Float)
            }
            start()
        }
    }

    override fun dispose(element: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(element, property)
        property.alpha(0f)
        property.visibility(View.GONE)
        // The null event marks a close that came from dispose, not from a menu event.
        RxEventBus.get().post(MenuStateEvent(false, null))
        animator.cancel()
    }
}
