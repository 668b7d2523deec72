/*
 * Keeps PublicScreenShrinkChannel equal to whether a shrink is pending or active. The scene
 * observer is added only when the data channel reports a non-anchor. attach clears both flags and
 * hooks a new layout listener onto the element's view; dispose unhooks it through the saved view.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.dataChannel.PublicScreenShrinkChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.ss.android.ugc.tiktok.lite.R

class PublicScreenShrinkSpec(val context: LayeredElementContext) :
    ElementSpecImpl(R.id.khg) {

    var shrinkPending: Boolean = false
    var shrinkActive: Boolean = false
    var observedView: View? = null
    var layoutListener: LayoutChangeHandler? = null

    init {
        if (context.dataChannel.isNotAnchor()) {
            addSceneObserver(ShrinkObserver(this))
        }
    }

    fun syncShrinkChannel() {
        val shrunk = shrinkActive or shrinkPending
        // The channel is written only when the combined flag differs from its stored value, so
        // repeated calls with unchanged flags do nothing.
        if (shrunk != context.dataChannel.cd0(PublicScreenShrinkChannel::class.java)) {
            context.dataChannel.nU(PublicScreenShrinkChannel::class.java, shrunk)
        }
    }

    override fun attach(property: ConstraintProperty) {
        super.attach(property)
        shrinkPending = false
        shrinkActive = false
        val view = property.view
        observedView = view
        val listener = LayoutChangeHandler(this, 3)
        layoutListener = listener
        view?.addOnLayoutChangeListener(listener)
    }

    override fun dispose() {
        super.dispose()
        observedView?.removeOnLayoutChangeListener(layoutListener)
    }
}
