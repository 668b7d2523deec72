/*
 * Reacts to tab-state changes by showing, hiding, pausing or dismissing the reminder popup held in
 * PopupManager4.popupWindow. A state counts as home when it is "HOME" or its root tab from
 * getRootTab is "HOME". Entering home makes the popup container visible again. Leaving home either
 * hides the popup and pauses its animation, or dismisses it.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hox.Hox
import kotlin.jvm.internal.AwS552S0100000_25

class MovingReminderStateListener(
    val params: ReminderParams2,
) : SheetStateListener {

    override fun onStateChanged(oldState: String, newState: String) {
        val activity = params.activity ?: return
        // The first branch covers an old state outside home or a new state in home. The else-if
        // branch therefore only sees moves from home to a state outside home.
        if (oldState != "HOME" && "HOME" != Hox.Companion.get(activity).getRootTab(oldState) ||
            newState == "HOME" || "HOME" == Hox.Companion.get(activity).getRootTab(newState)
        ) {
            // Acts only on a real return from outside home into home while the popup is showing. A
            // home-to-home change falls through and does nothing.
            if (oldState != "HOME") {
                val hox = Hox.Companion
                if ("HOME" != hox.get(activity).getRootTab(oldState) &&
                    (newState == "HOME" || "HOME" == hox.get(activity).getRootTab(newState)) &&
                    params.isShowing
                ) {
                    val popupWindow3 = PopupManager4.popupWindow
                    val parent2 = popupWindow3?.contentView?.parent
                    if (parent2 is View) {
                        ViewUtils5.setVisibility(0, parent2)
                    }

                    val popupWindow5 = PopupManager4.popupWindow
                    if (popupWindow5 is MovingReminderPopWindow) {
                        val bubbleView = popupWindow5.bubbleView
                        if (bubbleView != null) {
                            // Returns right after posting the runnable to the bubble's queue, so
                            // it runs after the current frame's work.
                            HandlerHook.viewPost(bubbleView, ReminderDismissRunnable.instance)
                            return
                        }
                    }
                }
            }
        } else if (
            (!MainTabManager.hasUserEntrance() &&
                    !MainTabManager.hasUserEntranceForMode() ||
                    newState != "USER") &&
            (MainTabManager.isNotInSlidePage("NOTIFICATION") ||
                    newState != "NOTIFICATION")
        ) {
            // Hides the container and pauses the running sequence so it can continue later instead
            // of restarting.
            if (params.isShowing) {
                val popupWindow = PopupManager4.popupWindow
                val parent = popupWindow?.contentView?.parent
                if (parent is View) {
                    ViewUtils5.setVisibility(8, parent)
                }

                val popupWindow2 = PopupManager4.popupWindow
                if (popupWindow2 is MovingReminderPopWindow) {
                    val animatorSet = popupWindow2.animatorSet
                    if (animatorSet != null && animatorSet.isRunning) {
                        popupWindow2.animatorSet?.pause()
                    }
                }
            }
        } else {
            PopupManager4.popupWindow
            val reminderParams = params
            val function0 = AwS552S0100000_25(reminderParams, 131)
            // Reached when leaving home for USER with a user entrance, or for NOTIFICATION when
            // isNotInSlidePage is false. The popup is dismissed before the params callback runs.
            PopupManager4.popupWindow?.dismiss()
            function0.invoke()
        }
    }
}
