/*
 * Handles VisibilityFlag2 events by showing or hiding element's view and fading the property's
 * alpha with one shared ValueAnimator; dispose returns everything to hidden with alpha 1.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver
import Y.AUListenerS241S0100000_6
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS533S0100000_6

class AlphaFadeObserver(
    val element: ElementRestoreSpec
) : RxBusSceneObserver() {
    /**
     * Created on first use and reused by every event, so each event cancels and clears it first.
     */
    val animator by lazy(AwS533S0100000_6(element, 794))

    override fun getType() = VisibilityFlag2::class.java

    override fun onEvent(context: LayeredElementContext, property: ConstraintProperty, event: Any?) {
        val visibilityEvent = event as VisibilityFlag2
        val spec = element
        val anim = animator as ValueAnimator
        val isVisible = visibilityEvent.value

        if (isVisible) {
            ViewUtils5.setVisibility(0, spec.view)
            // The flag keeps repeated visible events from repeating the four upElement calls while
            // it stays true.
            if (!spec.restored) {
                spec.layerContext.upElement(R.id.npc)
                spec.layerContext.upElement(R.id.video_animate_container)
                spec.layerContext.upElement(R.id.uxy)
                spec.layerContext.upElement(R.id.i5y)
                spec.restored = true
            }
        } else {
            ViewUtils5.setVisibility(8, spec.view)
            spec.restoreElements()
        }

        // Without clearing, listeners from earlier events would pile up on the shared animator.
        anim.cancel()
        anim.removeAllUpdateListeners()
        anim.removeAllListeners()

        // Fades start at the current alpha, so a visible event at alpha 0.4 animates 0.4 to 0.
        if (isVisible) {
            anim.setFloatValues(property.alpha(), 0.0f)
        } else {
            anim.setFloatValues(property.alpha(), 1.0f)
        }

        anim.addUpdateListener(AUListenerS241S0100000_6(property, 30))
        anim.start()
    }

    override fun dispose(context: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(context, property)
        property.alpha(1.0f)
        (animator as ValueAnimator).cancel()
        ViewUtils5.setVisibility(8, element.view)
        element.restoreElements()
    }
}
