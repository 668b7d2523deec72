/*
 * Routes a dialog cancel to one of four actions chosen by kind. Each branch casts target and
 * payload to the types it expects, so a kind paired with the wrong objects throws
 * ClassCastException when the dialog is cancelled. Kind 0 resets clip playback on the replay
 * activity, kind 1 reports a punish event, kind 2 logs how a panel was closed, and kind 3 cancels
 * a pending task and releases the controller. Any other kind does nothing.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity
import webcast.api.room.EntranceConditionsPopup

class CancelDispatcher2(
    var target: Any?,
    var payload: Any?,
    val kind: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = when (kind) {
        0 -> {
            TaskLauncher.cancel((target as LiveReplayVideoClipActivity).actualBitrateIndex)
            val host = target as LiveReplayVideoClipActivity
            host.progressValue = 0f
            val span = payload as Pair<*, *>
            // The seek length is the pair's second value minus its first. For example, (2000,
            // 5000) seeks by 3000.
            host.seekRange((span.second as Number).toLong() - (span.first as Number).toLong())
            Unit
        }
        1 -> {
            val holder = target as DataChannel
            val source = payload as EntranceConditionsPopup
            PunishEventReporter.report(holder, source, "click", "else", null)
            Unit
        }
        2 -> {
            // A null element gives a null panelType, which matches no branch, so nothing is
            // logged.
            val panel = (target as ElementRef<*>).element as TuxPanel?
            val panelType = panel?.panelType
            when (panelType) {
                PanelTypeConst -> ExpressionLogger.logChoice(payload as PopupContext, PopupChoice.CLICK_X)
                PanelDismissState -> ExpressionLogger.logChoice(payload as PopupContext, PopupChoice.CLICK_BACKGROUND)
                PanelBackState -> ExpressionLogger.logChoice(payload as PopupContext, PopupChoice.CLICK_BACK)
            }
            Unit
        }
        3 -> {
            val controller = target as DialogController
            val pendingTask = payload as PendingTask
            pendingTask.cancel()
            controller.release()
            Unit
        }
        else -> Unit
    }
}
