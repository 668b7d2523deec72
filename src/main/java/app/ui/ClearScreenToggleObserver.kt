/*
 * Fades an element's alpha on each clear-screen event whose show value differs from the last one
 * applied: show true fades out and show false fades in. It always animates and runs the full range
 * between 0 and 1. Dispose restores alpha 1 and forgets the last event, so the next event is
 * applied.
 */
package app.ui

import android.animation.ValueAnimator

import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

internal class ClearScreenToggleObserver(layerContext: LayerContext) : DataChannelSceneObserver<ClearScreenEvent>(true) {
    private val animator: ValueAnimator by lazy { ValueAnimator() }
    private var currentEvent: ClearScreenEvent? = null

    override fun getType(): Class<StartClearScreenEvent> = StartClearScreenEvent::class.java

    override fun onEvent(context: LayeredElementContext, property: ConstraintProperty, data: ClearScreenEvent) {
        // The first event always passes because currentEvent starts null.
        if (currentEvent?.show == data.show) return
        currentEvent = data
        animator.run {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
            if (data.show) {
                // Fixed endpoints mean each fade covers the whole range from 1 to 0 or 0 to 1,
                // whatever the current alpha.
                setFloatValues(1f, 0f)
            } else {
                setFloatValues(0f, 1f)
            }
            addUpdateListener { property.alpha(it.animatedValue as Float) }
            start()
        }
    }

    override fun dispose(context: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(context, property)
        property.alpha(1f)
        animator.cancel()
        currentEvent = null
    }
}
