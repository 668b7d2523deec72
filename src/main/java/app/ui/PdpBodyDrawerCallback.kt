/*
 * Drives a left-swipe drawer gesture on the product body widget that opens the shop. onSwipeStart
 * arms the widget once through animationEnabled, vibrates and rotates the arrow icon.
 * onSwipeProgress slides the w5z layout left in proportion to the swipe. onSwipeEnd opens the shop
 * if the swipe committed, clears the flag and animates the layout back to zero over 300 ms.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS580S0100000_18

class PdpBodyDrawerCallback(
    @JvmField val widget: PdpBodyWidget,
    @JvmField val view: View,
) : SwipeListenerB {

    override fun onSwipeProgress(f: Float) {
        val rootView = widget.rootView
        if (rootView != null) {
            val layout = rootView.findViewById<LinearLayout>(R.id.w5z)
            if (layout != null) {
                // The shift scales with the layout width. With f=0.5 and a width of 400 px,
                // translationX becomes -200.
                ViewUtils5.translateX(layout, -f * layout.width)
            }
        }
    }

    override fun onSwipeEnd(z: Boolean) {
        if (z) {
            widget.getViewModel().openShop(ContextProvider.provide(widget))
            widget.rotateIcon(view.findViewById<TuxIconView>(R.id.w5s), 180.0f, 0.0f)
        }
        // Cleared on every end, committed or not, so the next committed start binds through
        // ViewEventBinder3 again.
        widget.animationEnabled = false
        val rootView = widget.rootView
        if (rootView != null) {
            val layout = rootView.findViewById<View>(R.id.w5z)
            if (layout != null) {
                layout.animate().translationX(0.0f).setDuration(300L).start()
            }
        }
    }

    override fun onSwipeStart(z: Boolean) {
        if (z) {
            // Only the first committed start after an end binds; later starts skip straight to the
            // vibration.
            if (!widget.animationEnabled) {
                widget.animationEnabled = true
                ViewEventBinder3.bind(widget.fragment, PdpEmptyOptions(), AwS580S0100000_18(widget, 257))
            }
            val context = ContextProvider.provide(widget)
            VibratorHelper2(context).playPattern(0)
            widget.rotateIcon(view.findViewById<TuxIconView>(R.id.w5s), 0.0f, 180.0f)
            return
        }
        // A start with z false turns the icon back from 180 to 0 degrees, without vibrating or
        // binding.
        widget.rotateIcon(view.findViewById<TuxIconView>(R.id.w5s), 180.0f, 0.0f)
    }
}
