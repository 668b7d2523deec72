/*
 * Dispatches touch events by type code. Type 0 runs the extra callback and hides the controller's
 * anchor view on every event, whatever its action. Types 1 and 2 are identical: they feed the
 * event to a gesture detector, but only when the touched view is the target list.
 */
package Y

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.ui.PowerList
import app.ui.TextLineController
import app.ui.ViewVisibilityUtils

// Touch listener whose behaviour is selected by [type].
class ATListenerS339S0200000_13(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val type: Int,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (type) {
            0 -> onTouch0(view, event)
            1 -> onTouch1(view, event)
            2 -> onTouch2(view, event)
            else -> false
        }
    }

    private fun onTouch0(view: View?, event: MotionEvent?): Boolean {
        val controller = target as TextLineController
        val onDismiss = extra as Function0<*>
        onDismiss.invoke()
        // The callback runs before the anchor is hidden, and a null anchor is skipped.
        controller.anchorView?.let(ViewVisibilityUtils::hide)
        return false
    }

    private fun onTouch1(view: View?, event: MotionEvent?): Boolean {
        // Because && short-circuits, a view other than the list returns false without reaching the
        // detector or the !! on the event. The detector's result then decides whether the event is
        // consumed.
        return view == (target as PowerList) && (extra as GestureDetector).onTouchEvent(event!!)
    }

    private fun onTouch2(view: View?, event: MotionEvent?): Boolean {
        return view == (target as PowerList) && (extra as GestureDetector).onTouchEvent(event!!)
    }
}
