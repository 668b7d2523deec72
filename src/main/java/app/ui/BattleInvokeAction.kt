/*
 * Wraps a pending battle invitation as a no-argument function. Calling it later asks the inviter
 * controller to show the invitee dialog with the stored source, message and flags. The outcome is
 * reported through onResult.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage

class BattleInvokeAction(
    val controller: InviterController,
    val inviteSource: InviteSource,
    val inviteMessage: LinkMicBattleMessage,
    val isFromServer: Boolean,
    val isSwitchingCamera: Boolean,
    val needCheckInMatch: Boolean,
    val onResult: (List<BattleUserInfo>, List<BattleUserInfo>, MatchType) -> Unit,
    val onAccept: () -> Unit,
    val onDecline: (Boolean) -> Unit,
    val onCancel: (InviteReply) -> Unit,
    val onError: (InviteReply) -> Unit
): Function0<Unit> {

    override fun invoke() {
        controller.showInviteeDialog(
            inviteSource,
            inviteMessage,
            isFromServer,
            isSwitchingCamera,
            needCheckInMatch,
            onResult
        )
    }
}
