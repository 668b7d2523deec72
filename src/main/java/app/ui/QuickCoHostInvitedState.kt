/*
 * Drives the invited step of a quick co-host pairing. It passes incoming messages and replies to
 * the state's coordinator and maps each outcome to an InviteResult for onExitWithCallback. Every
 * coordinator call is null-safe, so without a coordinator the state only logs.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMessage

class QuickCoHostInvitedState(status: CoHostStatus, pairContext: PairContext, extra: Any?) :
    QuickCoHostStateBase<InvitedCoordinator>(status, pairContext, extra) {

    override fun onStop() {
        // Requires triggerMessage to be a LinkMessage at this point. A failure here exits as if
        // the exit button was clicked; success has no follow-up.
        coordinator?.handleTriggerMessage(
            linkerMessage = triggerMessage as LinkMessage,
            onSuccess = null,
            onFailed = { onExitWithCallback(InviteResult.CO_HOST_EXIT_BUTTON_CLICKED) }
        )
        Logger.info(
            TAG,
            "quickPairInvite, triggerMessage = $triggerMessage, quick cohost type = ${context.linkInfo}"
        )
    }

    override fun handleLinkMessage(linkMessage: LinkMessage) {
        coordinator?.handleTeamPairMatch(linkMessage)
    }

    override fun reportEvent(event: String, args: List<*>) {
        // do nothing
    }

    override fun handleTeamPairMatch(linkMessage: LinkMessage) {
        Logger.info(
            TAG,
            "onReceiveTeamPairMatchMessage, message = $linkMessage"
        )
        coordinator?.handleTeamPairMatch(linkMessage)
    }

    override fun onError(reply: MHJoinReplyMessage) {
        val sourceType = reply.permitJoinGroupBizContent?.sourceType
        Logger.info(TAG, "onReceiveReplyMessage, sourceType=$sourceType, joinReplyMessage=$reply")
        // Source types STEP1 and STEP3 switch the link to TEAM_PAIR and exit as a quick co-host
        // success during linking, with no failure path. Any other type, including null, exits as
        // connected on success or as an exit-button click on failure.
        when (sourceType) {
            InteractMode.STEP1.code,
            InteractMode.STEP3.code -> {
                context.linkInfo = LinkInfo.TEAM_PAIR
                coordinator?.onReplyMessage(
                    reply,
                    onSuccess = { onExitWithCallback(InviteResult.QUICK_CO_HOST_SUCCEED_WHILE_CO_HOST_LINKING) },
                    onFailed = null)
            }
            else -> {
                coordinator?.onReplyMessage(
                    reply,
                    onSuccess = { onExitWithCallback(InviteResult.CO_HOST_CONNECTED) },
                    onFailed = { onExitWithCallback(InviteResult.CO_HOST_EXIT_BUTTON_CLICKED) })
            }
        }
    }

    private companion object {
        const val TAG = "QuickCoHostStateInvited"
    }
}
