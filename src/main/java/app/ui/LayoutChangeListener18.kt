/*
 * Dispatches layout-change callbacks to one of three handlers chosen by kind. Kind 0 re-runs the
 * host's height adjustment on every layout change. Kind 1 unregisters itself on its first call,
 * then either sizes and pads the fragment's input view to the visible window frame or binds the
 * quick chat view. Kind 2 keeps the answer input's bottom at least minOffset pixels below the
 * confirm button's bottom. It accumulates the applied shift in lastState and posts the step size
 * to the cancel button.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.runnables.DispatchRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationInputAnswerAssem

// kind selects the handler; host is the object that handler works on.
class LayoutChangeListener18(
    var host: Any?,
    val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            0 -> this.onLayoutChange0(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            1 -> this.onLayoutChange1(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            2 -> this.onLayoutChange2(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    private fun onLayoutChange0(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        (host as BottomPanelHeightAdjuster).adjustHeight()
    }

    private fun onLayoutChange1(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing the listener first makes this handler run once, so the relayout that the
        // layout-param and padding changes below may cause does not re-enter it.
        view.removeOnLayoutChangeListener(this)
        val fragment = host as BaseQuickChatRoomFragment
        if (fragment.flagLazy.value || (fragment.getQuickChatVm().state as QuickChatState).isSheetExpanded) {
            val inputView = fragment.inputView
            val layoutParams = inputView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            val rect = Rect()
            fragment.inputView.getWindowVisibleDisplayFrame(rect)
            // Height becomes the bottom edge of the visible window frame, so a frame ending at
            // y=1400 gives the input view a height of 1400.
            layoutParams.height = rect.bottom
            ViewUtils5.applyLayoutParams(inputView, layoutParams)
            // A zero or negative minimum padding falls back to the status bar height.
            val topPadding = if (fragment.minPaddingLazy.value > 0) {
                fragment.minPaddingLazy.value
            } else {
                ScreenUtils3.getStatusBarHeight(fragment.requireContext())
            }

            val paddedView = fragment.inputView
            paddedView.setPadding(paddedView.paddingLeft, topPadding, paddedView.paddingRight, paddedView.paddingBottom)
            fragment.refreshLayout()
        } else {
            // When neither the flag nor the expanded-sheet state holds, the view is bound with the
            // session's view type, which is null when there is no session.
            val quickChatView = fragment.inputView
            val sessionInfo = fragment.sessionInfo
            fragment.bindQuickChatView(quickChatView, sessionInfo?.quickChatViewType)
        }
    }

    private fun onLayoutChange2(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val assem = host as GroupInvitationInputAnswerAssem
        // Nothing happens unless the assem is enabled and minOffset is positive.
        if (assem.isEnabled) {
            if (assem.minOffset > 0) {
                val confirmButton = assem.confirmButtonView.value as View
                val confirmLocation = IntArray(2)
                confirmButton.getLocationOnScreen(confirmLocation)
                val confirmBottom = confirmLocation[1] + confirmButton.height
                val answerInput = assem.getAnswerInputView()
                val answerLocation = IntArray(2)
                answerInput.getLocationOnScreen(answerLocation)
                // Both positions are screen coordinates, so gap is how far the input's bottom sits
                // below the confirm button's bottom, for example 900+100-950=50.
                val gap = answerLocation[1] + answerInput.height - confirmBottom
                val delta = assem.minOffset - gap
                val offsetHolder = ElementHolder()
                // With minOffset 20 and gap 5, delta is 15, so lastState grows by 15 and the step
                // is 15. With gap 50, delta is -30. If lastState is 60, the target of 30 stays at
                // or above 20, so the step is -30 and lastState becomes 30. If lastState is 40,
                // the target of 10 is clamped, so the step is -20 and lastState becomes 20. The
                // negative branch never leaves lastState below minOffset.
                if (delta >= 0) {
                    assem.lastState += delta
                    offsetHolder.element = delta
                } else {
                    val previous = assem.lastState
                    val target = delta + previous
                    if (target >= assem.minOffset) {
                        offsetHolder.element = target - previous
                        assem.lastState = target
                    } else {
                        offsetHolder.element = assem.minOffset - previous
                        assem.lastState = assem.minOffset
                    }
                }

                val cancelButton = assem.cancelButtonView.value as TuxTextView?
                if (cancelButton != null) {
                    // The step is handed over in offsetHolder and used later through a post on the
                    // cancel button. It is dropped when the cancel button is null, although
                    // lastState has already changed.
                    HandlerHook.viewPost(cancelButton, DispatchRunnable(cancelButton, assem, offsetHolder, 2))
                }
            }
        }
    }
}
