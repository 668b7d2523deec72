/*
 * Fades one element in the opposite direction to the menu. When the menu shows, the element fades
 * to 0 and then goes GONE. When it hides, the element turns VISIBLE and fades to 1. The animator
 * comes lazily from the host and has its listeners cleared on each event. dispose sets alpha 1 and
 * translationY 0.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

internal class MenuFadeObserver(host: ElementHost) :
    DataChannelSceneObserver<ProgrammedLiveMenuVisibilityChannel>(false) {
    private val animator by lazy { host.liveStickersMenuFadeAnimator() }

    override val type: Class<ProgrammedLiveMenuVisibilityChannel>
        get() = ProgrammedLiveMenuVisibilityChannel::class.java

    override fun onEvent(element: LayeredElementContext, property: ConstraintProperty, event: Any?) {
        val menuEvent = event as MenuVisibilityEvent
        animator.apply {
            // Cancelling before clearing listeners lets an interrupted fade-out still run its end
            // listener and set GONE. The new fade-in then makes the element visible again on
            // start.
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
            if (menuEvent.show) {
                // Fades from the current alpha, so repeated events continue from wherever the last
                // run stopped.
                setFloatValues(property.alpha(), 0f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        property.visibility(View.GONE)
                    }
                })
            } else {
                setFloatValues(property.alpha(), 1f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Made visible before the first frame so the fade-in can be seen.
                        property.visibility(View.VISIBLE)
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
        property.alpha(1f)
        // translationY is reset even though this observer never animates it.
        property.translationY(0f)
        animator.cancel()
    }
}
