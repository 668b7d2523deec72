package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3GuestBeInvitedDialog
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * Guest invitation confirmation listener
 */
class GuestInvitedConfirmListener(
    val shouldReportClick: Boolean,
    val guestDialog: MultiGuestV3GuestBeInvitedDialog,
    val inviteId: Long,
    val sessionId: Long
) : DialogAction4 {
    
    /**
     * Handles the confirmation button click
     * @param dialog The LiveDialog instance
     */
    override fun onConfirm(dialog: LiveDialog) {
        // The confirm flag and click event are recorded only when shouldReportClick is set.
        if (shouldReportClick) {
            // Set confirmed flag
            AppSettings2.confirmFlag.setValue(true)
            // Track click event
            ClickTracker3.track("click", "confirm")
        }
        
        MultiGuestContext.get()
        
        // Report connection request
        val layoutType = GuestRoomConfig.getCurrentLayoutType()
        val inviteInfo = guestDialog.inviteInfo
        // The connection report is sent on every confirm, before the send check runs.
        ConnectionReporter.report("click", "confirm", layoutType, inviteInfo)
        
        // Get presenter
        val presenter = guestDialog.mPresenter
        val inviteIdValue = inviteId
        val sessionIdValue = sessionId
        val isJoinDirectInvited = guestDialog.isJoinDirectInvitedDialog
        
        // Send the invite reply only when the first check does not veto it
        val skipSend = AwS540S0100000_13(guestDialog, 240)
        val prepareSend = AwS540S0100000_13(guestDialog, 241)
        // prepareSend runs only when skipSend returns false, and always before sendInvite. A null
        // presenter skips the send, but the dialog is still dismissed.
        if (!(skipSend.invoke() as Boolean)) {
            prepareSend.invoke()
            presenter?.sendInvite(inviteIdValue, sessionIdValue, isJoinDirectInvited)
        }
        
        // Dismiss dialog
        dialog.dismiss()
    }
}
