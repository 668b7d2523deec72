/*
 * Shows the private-like tooltip popup anchored to a view that is held only through a weak
 * reference. show rejects the request through the state machine when there is no activity or the
 * view is gone. Otherwise it keeps the popup so dismiss can close it.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference

@PopupTag("story2_private_like_tooltip")
class PrivateLikeTooltip(view: View?) : TooltipBase("private_like") {
    private val viewRef = WeakReference(view)
    override val priority: Int = 7001

    private var popup: Popup2? = null

    override fun show(rd: PopupRequest?, ad: PopupStateMachine?) {
        val act = rd?.activity
        if (act == null) {
            ad?.reject()
            return
        }
        // Returns null when the view has already been collected, which leads to a reject.
        val popup = viewRef.invokeIfAlive { view ->
            PrivateLikePopupFactory.create(act, view, ad)
        }
        if (popup == null) {
            ad?.reject()
            return
        }
        this.popup = popup
    }

    override fun dismiss() {
        // The field is cleared before dismissing, so a second dismiss call finds null and does
        // nothing.
        val p = popup
        popup = null
        p?.dismiss()
    }
}
