/*
 * Coordinates waiting for a quick invite made during co-host. It leaves the quick flow when a
 * group-member change passes the slot check or a friend joins. Failed replies go to onFailed.
 * Finish and channel-id changes run their exit callbacks straight away.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostAllowFriendManualActivityInQuickCohostSetting

class QuickInvite4CoHostWaitedCoordinator(context: PairContext) :
    BaseCoordinator(context), CoHostWaitedCoordinator {
    override val acceptableStates: Set<CoHostStatus>
        get() = arrayOf(
            CoHostStatus.PREPARED,
            CoHostStatus.NONE
        ).toSet()

    override fun onGroupMembersChanged(joins: List<*>, onSuccess: () -> Unit) {
        // The slot check runs first. The friend check applies only when its setting is on and some
        // join differs from the anchor. For example, joins [anchorId] keeps waiting, while
        // [anchorId, otherId] quits.
        if (CompetitionUtils.isEnoughSlots(joins.size, 0)) {
            Logger.info(TAG, "cohost linked full, quit quick cohost")
            onSuccess()
        } else if (LiveCohostAllowFriendManualActivityInQuickCohostSetting.isEnable() &&
            joins.any { it != context.startParams.anchorUserId }
        ) {
            Logger.info(TAG, "friend joined during quick cohost, quit quick cohost")
            onSuccess()
        }
    }

    override fun onReplyMessage(
        reply: MHJoinReplyMessage,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)?
    ) {
        // Status 1 stores the gift modes and succeeds. Any other status calls onFailed when one is
        // given.
        if (reply.replyStatus != 1) {
            onFailed?.invoke()
            return
        }
        context.startParams.giftModeList = reply.giftModes
        onSuccess()
    }

    override fun onCoHostFinish(onCoHostLinkExit: () -> Unit) {
        Logger.warn(
            TAG,
            "onCoHostFinish, started group channelid = ${context.startParams.battleStarted}"
        )
        onCoHostLinkExit()
    }

    override fun onGroupChannelIdChanged(reportCoHostLinkToState: () -> Unit) {
        Logger.warn(TAG, "onGroupChannelIdChanged, fallback for quick invite during co-host")
        reportCoHostLinkToState()
    }

    private companion object {
        const val TAG = "QuickInvite4CoHostWaitedCoordinator"
    }
}
