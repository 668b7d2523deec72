/*
 * Handles a tap on agree in the multi-guest invite dialog. For a game link outside the experiment
 * group it first clears the invite pair on the dialog's data channel. The apply-request queue can
 * then consume the click. Otherwise it logs the event and accepts the invite, then runs the
 * optional callback. When the dialog is shown on an outer page, it first opens the live play
 * activity and posts the accept and callback to the main thread.
 */
package app.ui

import android.view.View

import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3GuestBeInvitedDialog
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameLinkButtonSetting
import com.bytedance.android.livesdkapi.host.IHostAction

import kotlin.jvm.functions.Function0

class GuestInviteClickListener(
    val dialog: MultiGuestV3GuestBeInvitedDialog,
    applyRequestQueue: GuestApplyRequestQueue,
    val applyRequest: ApplyRequest,
    val inviteId: Int,
    val callback: Function0<Unit>?
) : View.OnClickListener {
    /**
     * The queue is passed in as a GuestApplyRequestQueue but kept as the wider ApplyRequestQueue
     * type.
     */
    val applyRequestQueue: ApplyRequestQueue = applyRequestQueue

    override fun onClick(view: View) {
        if (dialog.isGameLink && !LiveGameLinkButtonSetting.isExperimentGroup()) {
            val dataChannel = dialog.dataChannel
            if (dataChannel != null) {
                dataChannel.put(InvitePairChannel::class.java, null)
            }
        }
        // If the queue handles the request, the click stops here: the invite is not accepted and
        // the callback does not run.
        if (applyRequestQueue.handleRequest(applyRequest, false)) {
            return
        }
        LiveLogger.getLoggerInstance()
        LiveLogHelper.logEvent("invite_issue_check", "replyAnchorWithAgree")
        if (dialog.showInOuterPage) {
            val hostAction = ServiceLocator26.getService(IHostAction::class.java)
            hostAction?.jumpLivePlayActivityClearTop(dialog.context)
            // The callback always runs after agreeInvite, in both the deferred path and the direct
            // path.
            LiveUtilsKt.runOnMainThread {
                dialog.agreeInvite(inviteId)
                callback?.invoke()
            }
            return
        }
        dialog.agreeInvite(inviteId)
        callback?.invoke()
    }
}
