/*
 * Shows or hides an element from a boolean multi-tab visibility value: true turns an INVISIBLE
 * element VISIBLE, and false turns a VISIBLE element INVISIBLE.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

import com.bytedance.android.livesdk.dataChannel.MultiTabLIVEVisibility
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

internal class MultiTabVisibilityObserver(val layerContext: LayeredElementContext) : DataChannelSceneObserver<Boolean>(true) {
    private val animator: ValueAnimator by lazy { ValueAnimator() }
    override fun getType(): Class<MultiTabLIVEVisibility> = MultiTabLIVEVisibility::class.java
    override fun onEvent(context: LayeredElementContext, property: ConstraintProperty, data: Boolean) {
        if (data) {
            // Only INVISIBLE is restored, so an element that is GONE stays GONE.
            if (property.visibility() == View.INVISIBLE) {
                property.visibility(View.VISIBLE)
            }
        } else {
            // False leaves an element that is already GONE or INVISIBLE as it is.
            if (property.visibility() != View.VISIBLE) return
            property.visibility(View.INVISIBLE)
        }
    }

    override fun dispose(context: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(context, property)
        animator.cancel()
    }
}
