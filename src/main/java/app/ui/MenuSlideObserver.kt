/*
 * Slides one element in and out along the x axis on menu visibility events, and posts a
 * MenuStateEvent when each slide ends. The element shows by sliding to translation 0. It hides by
 * sliding out by the screen height, negated for RTL. The animator comes lazily from the host and
 * is cleared and rearmed per event. dispose parks the element at the hidden offset and posts a
 * closed state with no event.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

internal class MenuSlideObserver(host: ElementHost) :
    DataChannelSceneObserver<ProgrammedLiveMenuVisibilityChannel>(false) {
    private val animator by lazy { host.liveStickersMenuSlideAnimator() }

    override val type: Class<ProgrammedLiveMenuVisibilityChannel>
        get() = ProgrammedLiveMenuVisibilityChannel::class.java

    override fun onEvent(element: LayeredElementContext, property: ConstraintProperty, event: Any?) {
        val menuEvent = event as MenuVisibilityEvent
        animator.apply {
            // cancel runs before the listeners are removed. A slide cut short still posts its own
            // MenuStateEvent before the new one is set up.
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
            if (menuEvent.show) {
                // Slides from wherever the element is now, so a reversed slide does not jump.
                setFloatValues(property.translationX(), 0f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        property.visibility(View.VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        RxEventBus.get().post(MenuStateEvent(true, menuEvent))
                    }
                })
            } else {
                // The offset is the screen height, not its width. A 2400 px height gives 2400 in
                // LTR and -2400 in RTL.
                setFloatValues(
                    property.translationX(),
                    if (ScreenUtils.isRtl()) -ScreenUtils.getScreenHeight()
                        .toFloat() else ScreenUtils.getScreenHeight()
                        .toFloat()
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE and the closed state are set only once the slide has finished.
                        property.visibility(View.GONE)
                        RxEventBus.get().post(MenuStateEvent(false, menuEvent))
                    }
                })
            }
            addUpdateListener {
                property.translationX(it.animatedValue as Float)
            }
            start()
        }
    }

    override fun dispose(element: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(element, property)
        // Unlike the other observers, dispose parks the element at the hidden offset rather than
        // 0. It does this with no animation.
        property.translationX(if (ScreenUtils.isRtl()) -ScreenUtils.getScreenHeight().toFloat() else ScreenUtils.getScreenHeight()
            .toFloat())
        RxEventBus.get().post(MenuStateEvent(false, null))
        animator.cancel()
    }
}
