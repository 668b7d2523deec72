/*
 * Reacts to global layout passes for four screens picked by kind, casting the four loosely typed
 * fields to the views, Rect and fragment that kind needs. Kinds 0, 1 and 3 detect the soft
 * keyboard by measuring how much of the root view's height lies outside the visible window frame,
 * which is written into the shared visibleRect. They act only when that result differs from a flag
 * on the owning fragment, and then store the new state. Kind 2 unregisters itself on its first
 * pass and caps a sheet's height to a share of the screen.
 */
package app.ui

import app.lambda.PairRefRunnable
import app.lambda.SingleRefRunnable

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS18S0010000_5
import kotlin.jvm.internal.AwS50S1000000_5

/**
 * Global layout listener whose behaviour is chosen by [kind]:
 * 0 address edit, 1 delivery instruction, 2 height-capped sheet, 3 address associate.
 * The meaning of [primary], [visibleRect], [rootView] and [owner] depends on [kind].
 */
class KeyboardLayoutListener(
    var primary: Any?,
    var visibleRect: Any?,
    var rootView: Any?,
    var owner: Any?,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> onGlobalLayoutAddressEdit(this)
            1 -> onGlobalLayoutDeliveryInstruction(this)
            2 -> onGlobalLayoutSheet(this)
            3 -> onGlobalLayoutAssociate(this)
        }
    }

    companion object {
        fun onGlobalLayoutAddressEdit(listener: KeyboardLayoutListener) {
            val parent = listener.primary as View?
            val maxDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148f, parent?.resources?.displayMetrics).toInt()
            parent?.getWindowVisibleDisplayFrame(listener.visibleRect as Rect)
            val rootViewDistance = (listener.rootView as View).getHeight() - (listener.visibleRect as Rect).height()
            val hasKeyboard = rootViewDistance >= maxDistance
            val fragment = listener.owner as AddressEditFragment
            // Global layout fires on every layout pass, so this comparison with the fragment's
            // flag limits the work to show and hide transitions.
            if (hasKeyboard == fragment.pendingTipShown) return
            fragment.pendingTipShown = hasKeyboard
            // On hide, the submit button, subtitle and footer come back, focus leaves the address
            // list and the pending tip is shown. On show, those three views are removed from the
            // layout.
            if (!hasKeyboard) {
                fragment.viewModel.setState(AwS18S0010000_5(false, 3))
                fragment.submitButton?.let { ViewUtils5.setButtonVisibility(it, View.VISIBLE) }
                fragment.subtitleView?.let { ViewUtils5.setTextViewVisibility(it, View.VISIBLE) }
                fragment.footerView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
                fragment.addressList?.clearFocus()
                fragment.showPendingTip()
            } else {
                fragment.submitButton?.let { ViewUtils5.setButtonVisibility(it, View.GONE) }
                fragment.subtitleView?.let { ViewUtils5.setTextViewVisibility(it, View.GONE) }
                fragment.footerView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
            }
        }

        fun onGlobalLayoutDeliveryInstruction(listener: KeyboardLayoutListener) {
            val maxDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148f, (listener.primary as View).resources?.displayMetrics).toInt()
            (listener.primary as View).getWindowVisibleDisplayFrame(listener.visibleRect as Rect)
            val rootViewDistance = (listener.rootView as View).getHeight() - (listener.visibleRect as Rect).height()
            val hasKeyboard = rootViewDistance >= maxDistance
            val fragment = listener.owner as DeliveryInstructionFragment
            if (hasKeyboard == fragment.hasChanged) return
            fragment.hasChanged = hasKeyboard
            if (hasKeyboard) {
                // INVISIBLE keeps the status view's space in the layout while the keyboard is up,
                // unlike the GONE used for the address edit views.
                fragment.statusView?.let { ViewUtils5.setButtonVisibility(it, View.INVISIBLE) }
                DeliveryInstructionViewModel.onKeyboardShown(fragment.viewModel)
            } else {
                fragment.statusView?.let { ViewUtils5.setButtonVisibility(it, View.VISIBLE) }
                // After focus is cleared, a runnable bound to the fragment is posted on the
                // primary view with a 50 ms delay. Nothing is posted if primary is null.
                fragment.recyclerView?.clearFocus()
                (listener.primary as View?)?.let { HandlerHook.viewPostDelay(it, SingleRefRunnable(fragment, 101), 50L) }
            }
        }

        fun onGlobalLayoutSheet(listener: KeyboardLayoutListener) {
            val layout = listener.primary as LinearLayout
            // Because the listener removes itself first, it runs only once, even when the early
            // return below leaves the height unchanged.
            ViewUtils5.removeGlobalLayoutListener(layout.getViewTreeObserver(), listener)
            // The cap is 40 percent of screen height. On a 2000 px screen it is 800, so a 1000 px
            // layout is cut to 800 while a 700 px one is left alone.
            val maxHeight = ScreenUtils5.getScreenHeight() * 0.4
            if (layout.getHeight() <= maxHeight) return
            val lp = layout.layoutParams
            // Height and margins are set only for FrameLayout params; the scroll view's height is
            // capped whatever the parent type.
            if (lp is FrameLayout.LayoutParams) {
                val flp = lp as FrameLayout.LayoutParams?
                flp?.let { flp ->
                    val view = listener.owner as HelpCenterView
                    flp.height = maxHeight.toInt()
                    MarginHelper.applyMargins(flp, view.context, null, null, null, 0, true)
                }
            }
            (listener.visibleRect as ObservableScrollView2).layoutParams.height = maxHeight.toInt()
            // The runnable that receives the layout and the scroll view is posted to run later.
            // The view with id x09 is made visible right away.
            HandlerHook.viewPost(layout, PairRefRunnable(layout, listener.visibleRect as ObservableScrollView2, 89))
            ViewVisibilityUtils2.setVisible((listener.rootView as View).findViewById(R.id.x09), true)
        }

        fun onGlobalLayoutAssociate(listener: KeyboardLayoutListener) {
            // Uses the same 148 dp threshold as the other kinds, converted through different
            // helpers.
            val maxDistance = DimensionUtils2.toIntPx(DpConverter2.dpToPx(148))
            val parent = listener.primary as View?
            parent?.getWindowVisibleDisplayFrame(listener.visibleRect as Rect)
            val rootViewDistance = (listener.rootView as View).getHeight() - (listener.visibleRect as Rect).height()
            val hasKeyboard = rootViewDistance >= maxDistance
            val fragment = listener.owner as AddressAssociateFragment
            if (hasKeyboard == fragment.isKeyboardVisible) return
            fragment.isKeyboardVisible = hasKeyboard
            if (hasKeyboard) {
                // isTiming stops the timer from starting twice, and the keyboard-show event is
                // sent only when the timer starts.
                if (!fragment.isTiming) {
                    fragment.isTiming = true
                    fragment.startTime = System.currentTimeMillis()
                    val enterFrom = fragment.viewModel.enterFrom
                    AddressAssociateFragment.currentInstance?.let {
                        EventReporter.report(it, KeyboardShowEvent(), AwS50S1000000_5(enterFrom, 22))
                    }
                }
            } else if (fragment.isTiming) {
                fragment.isTiming = false
                fragment.editText?.clearFocus()
                // Measures wall-clock time from show to hide. For example, shown at 10000 ms and
                // hidden at 13500 ms logs 3500.
                val elapsedTime = System.currentTimeMillis() - fragment.startTime
                AddressAssociateTracker.logKeyboardDuration(elapsedTime, fragment.viewModel.enterFrom)
            }
        }
    }
}
