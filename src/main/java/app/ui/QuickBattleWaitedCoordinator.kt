/*
 * Handles an accepted reply on the quick-battle waiting path: it copies the reply's gift modes
 * into the start parameters and marks the shared interact state as INVITER before calling back.
 * Member, finish and channel changes are ignored.
 */
package app.ui

class QuickBattleWaitedCoordinator(context: PairContext) :
    BaseCoordinator(context), CoHostWaitedCoordinator {
    override val acceptableStates: Set<CoHostStatus>
        get() = arrayOf(
            CoHostStatus.PREPARED,
            CoHostStatus.NONE
        ).toSet()

    override fun onGroupMembersChanged(joins: List<*>, onSuccess: () -> Unit) {
        // do nothing
    }

    override fun onReplyMessage(
        reply: MHJoinReplyMessage,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)?
    ) {
        // Any status other than 1 is logged and dropped without calling either callback, so
        // onFailed is never used here.
        if (reply.replyStatus != 1) {
            Logger.warn(TAG, "onReceiveReplyMessage, replyStatus is not agree")
            return
        }
        context.startParams.giftModeList = reply.giftModes
        LiveMatchHelper.getService().interactState.state = CohostState.INVITER
        LiveMatchHelper.getService().interactState.setCohostState(CohostState.INVITER, false)
        onSuccess()
    }

    override fun onCoHostFinish(onCoHostLinkExit: () -> Unit) {
        // do nothing
    }

    override fun onGroupChannelIdChanged(reportCoHostLinkToState: () -> Unit) {
        // do nothing
    }

    private companion object {
        const val TAG = "QuickBattleWaitedCoordinator"
    }
}
