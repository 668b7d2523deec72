/*
 * Coordinates the waiting step of a quick pair. Only reply messages have an effect; member, finish
 * and channel-id changes are ignored.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

class QuickPairWaitedCoordinator(context: PairContext) :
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
        if (reply.replyStatus != 1) {
            onFailed?.invoke()
            return
        }
        // An accepted reply (status 1) stores the gift modes and tracks an invite with a new empty
        // Room and the current link options. It then marks the shared interact state as INVITER
        // before calling onSuccess. Other statuses go to onFailed.
        context.startParams.giftModeList = reply.giftModes
        CohostTracker.trackInvite(
            Room(),
            LinkmicType.QUICK_LINKMIC.value,
            null,
            null,
            null,
            null,
            LiveMatchHelper.getService().interactState.linkOptions,
            linkOption = context.startParams.gameplayOption?.enterFrom,
        )
        LiveMatchHelper.getService().interactState.state = CohostState.INVITER
        LiveMatchHelper.getService().interactState.setCohostState(CohostState.INVITER, false)
        onSuccess()
    }

    override fun onCoHostFinish(onCoHostLinkExit: () -> Unit) {

    }

    override fun onGroupChannelIdChanged(reportCoHostLinkToState: () -> Unit) {

    }
}
