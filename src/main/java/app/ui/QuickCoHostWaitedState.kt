/*
 * Implements the waiting step of a quick co-host pairing. It reacts to replies, invites, match
 * messages and lifecycle events, records the kind of pairing in context.linkInfo, and moves the
 * state machine on through transitToStatus. Replies go to a CoHostWaitedCoordinator, whose success
 * callback either advances to PREPARED or exits the flow. Invites and match messages move straight
 * to RECEIVED or INVITED and are then dispatched through the context. Exits call exitMatchPool
 * before returning to NONE.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeMatchStatusMap
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSkipClientInviteForQuickCoHostFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.QuickCohostStoreInviteTypeWhenReceiveIM
import com.bytedance.android.livesdk.model.message.LinkMessage

class QuickCoHostWaitedState(status: CoHostStatus, pairContext: PairContext, extra: Any?) :
    QuickCoHostStateBase<CoHostWaitedCoordinator>(status, pairContext, extra) {

    override fun onStart() {
        // Whether this exit runs depends on the coordinator. The quick-invite coordinator calls it
        // at once, while the quick-pair and quick-battle ones ignore it.
        coordinator?.onGroupChannelIdChanged { onExitWithCallback(InviteResult.CO_HOST_EXIT_BUTTON_CLICKED) }
    }

    override fun onResume() {
        Logger.warn(TAG, "onKeepAliveFailed, quick cohost type = ${context.linkInfo}")
        // Drops straight back to NONE with a keep-alive failure reason, without calling
        // exitMatchPool first.
        transitToStatus(CoHostStatus.NONE, null, AutoMatchFailReason.KEEP_ALIVE_FAILED)
    }

    override fun onDestroy() {
        // Leaves the match pool only when the context has no anchor. The link context is destroyed
        // whether the exit succeeds or fails.
        if (!context.hasAnchor()) {
            exitMatchPool(
                isHandleInMemory = false,
                dynamicType = InviteResult.CO_HOST_CONNECTED,
                onSuccess = { MultiHostService.getService().onDestroyCurrentLinkContext() },
                onFailed = { MultiHostService.getService().onDestroyCurrentLinkContext() }
            )
        }
    }

    override fun onRoomClose() {
        Logger.warn(TAG, "onRoomClose, quick cohost type = ${context.linkInfo}")
        // The pool exit is requested before the transition to NONE, with ROOM_CLOSE as the exit
        // type.
        exitMatchPool(isHandleInMemory = false, dynamicType = InviteResult.ROOM_CLOSE)
        transitToStatus(CoHostStatus.NONE, null, AutoMatchFailReason.ROOM_CLOSE)
    }

    override fun onError(reply: MHJoinReplyMessage) {
        val sourceType = reply.permitJoinGroupBizContent?.sourceType
        Logger.info(TAG, "onReceiveReplyMessage, sourceType=$sourceType, joinReplyMessage=$reply")
        // A null sourceType skips this dispatch. Otherwise it is forwarded only while the
        // store-invite setting is on.
        sourceType?.let {
            if (QuickCohostStoreInviteTypeWhenReceiveIM.isEnabled()) {
                LinkMicEventRouter.dispatchLinkMicEvent(it)
            }
        }
        // Branch order matters, because a type is handled by the first branch it matches. The
        // exact QUICK_PAIR code is tested before the quick pair set, so that code never reaches
        // the last branch. When the skip-invite setting is off, such a reply is only logged. Types
        // that match no branch are also only logged.
        if (sourceType in MHJoinTypeIds.getQuickRecommendSourceTypes()) {
            Logger.info(
                TAG,
                "receive quick recommend reply message $reply quick cohost type = ${context.linkInfo}"
            )
            // An already known link type is kept; only UNKNOWN is replaced with QUICK_RECOMMEND.
            if (context.linkInfo == LinkInfo.UNKNOWN) {
                context.linkInfo = LinkInfo.QUICK_RECOMMEND
            }
            coordinator?.onReplyMessage(
                reply,
                onSuccess = { transitToStatus(CoHostStatus.PREPARED, reply, AutoMatchFailReason.RECEIVE_REPLY_MESSAGE) },
                onFailed = {})
        } else if (sourceType in MHJoinTypeIds.getQuickInviteSourceTypes()) {
            Logger.info(
                TAG,
                "receive quick invite during co-host quick co-host type = ${context.linkInfo} reply message $reply"
            )
            // Unlike the other branches, this one leaves the flow instead of moving to PREPARED,
            // and it does not change linkInfo.
            coordinator?.onReplyMessage(
                reply,
                onSuccess = { onExitWithCallback(InviteResult.QUICK_CO_HOST_SUCCEED_WHILE_CO_HOST_LINKING) },
                onFailed = {})
        } else if (sourceType == InteractMode.QUICK_PAIR.code) {
            if (LiveCoHostSkipClientInviteForQuickCoHostFixSetting.isEnable()) {
                Logger.info(
                    TAG,
                    "[Skip Client Invite Optimization] receive quick pair reply message $reply quick cohost type = ${context.linkInfo}"
                )
                context.linkInfo = LinkInfo.QUICK_PAIR
                coordinator?.onReplyMessage(
                    reply,
                    onSuccess = { transitToStatus(CoHostStatus.PREPARED, reply, AutoMatchFailReason.RECEIVE_REPLY_MESSAGE) },
                    onFailed = {})
            }
        } else if (sourceType in MHJoinTypeIds.getQuickPairSourceTypes()) {
            Logger.info(
                TAG,
                "receive quick pair reply message $reply quick cohost type = ${context.linkInfo}"
            )
            // Even inside the quick pair set, the reply is acted on only when the source-type map
            // also accepts it as a quick pair type. Otherwise it is only logged.
            if (sourceType != null && InteractionSourceTypeMatchStatusMap.isQuickPairSourceType(sourceType)) {
                coordinator?.onReplyMessage(
                    reply,
                    onSuccess = { transitToStatus(CoHostStatus.PREPARED, reply, AutoMatchFailReason.RECEIVE_REPLY_MESSAGE) },
                    onFailed = {})
            }
        }
    }

    override fun onUpdate(tn: MHJoinMessage) {
        // The source type is converted to Int. A missing bizContent, bizExtra or sourceType gives
        // null, which also skips the event dispatch.
        val sourceType = tn.bizContent?.bizExtra?.sourceType?.toInt()
        Logger.info(TAG, "onReceiveInviteMessage, sourceType=$sourceType, joinMessage=$tn")
        sourceType?.let {
            if (QuickCohostStoreInviteTypeWhenReceiveIM.isEnabled()) {
                LinkMicEventRouter.dispatchLinkMicEvent(it)
            }
        }
        // quick pair
        if (sourceType in MHJoinTypeIds.getQuickPairSourceTypes()) {
            // Quick pair invites are checked first and return early, so the team pair check below
            // never sees them. linkInfo is set before the transition and dispatch run.
            context.linkInfo = LinkInfo.QUICK_PAIR
            transitToStatus(
                CoHostStatus.RECEIVED,
                tn,
                AutoMatchFailReason.RECEIVE_QUICK_PAIR_INVITE_MESSAGE
            )
            context.dispatchQuickPairInvite(tn)
            return
        }
        // team pair join group request
        if (sourceType == InteractMode.STEP1.code
            || sourceType == InteractMode.STEP2.code
        ) {
            // Only STEP1 and STEP2 are treated as team pair join requests. Any other source type
            // leaves the state unchanged.
            context.linkInfo = LinkInfo.TEAM_PAIR
            transitToStatus(
                CoHostStatus.RECEIVED,
                tn,
                AutoMatchFailReason.RECEIVE_TEAM_PAIR_JOIN_GROUP_REQUEST_MESSAGE
            )
            context.dispatchTeamPairJoin(tn)
        }
    }

    override fun handleMatchMessage(linkMessage: LinkMessage) {
        // The base handling runs first. Then the link is marked QUICK_PAIR and the state moves to
        // INVITED before the match message is dispatched.
        super.handleMatchMessage(linkMessage)
        Logger.info(TAG, "onReceiveQuickPairMessage, msg_id=${linkMessage.messageId}")
        if (DebugFlags.isDebugEnabled()) {
            ToastUtils.show("receive quick pair match msg")
        }
        context.linkInfo = LinkInfo.QUICK_PAIR
        transitToStatus(
            CoHostStatus.INVITED,
            linkMessage,
            AutoMatchFailReason.RECEIVE_QUICK_PAIR_MATCH_MESSAGE
        )
        context.dispatchQuickPairMatch(linkMessage)
    }

    override fun handleTeamPairMatch(linkMessage: LinkMessage) {
        context.linkInfo = LinkInfo.TEAM_PAIR
        transitToStatus(
            CoHostStatus.INVITED,
            linkMessage,
            AutoMatchFailReason.RECEIVE_TEAM_PAIR_MATCH_MESSAGE
        )
        context.dispatchTeamPairMatch(linkMessage)
    }

    override fun onExitWithCallbackAsync(
        dynamicType: InviteResult,
        onSuccess: BridgeCallback<EoyCelebrationPackage>?
    ) {
        // The pool exit receives the caller's callback. The click tracking and the transition to
        // NONE run right after the call and are not tied to that callback.
        exitMatchPool(
            isHandleInMemory = false,
            dynamicType = dynamicType,
            callback = onSuccess
        )
        CohostClickTracker.trackClick(
            LiveMatchHelper.getRoomService().currentRoom,
            "cancel_icon",
            "active_invite_withdraw"
        )
        transitToStatus(CoHostStatus.NONE, null, AutoMatchFailReason.QUICK_CO_HOST_CANCEL_BUTTON_CLICKED)
    }

    override fun onRetry() {
        coordinator?.onCoHostFinish { onExitWithCallback(InviteResult.QUICK_PAIR_RETRY) }
    }

    override fun onFinish(dynamicType: InviteResult) {
        Logger.warn(TAG, "onQuickCoHostTerminated, quick cohost type = ${context.linkInfo} exitType = ${dynamicType}")
        // connectType is 1 only for CO_HOST_WITH_GUESTS_START; any other result passes null. The
        // state then returns to NONE as a conflict-mode termination.
        exitMatchPool(
            isHandleInMemory = false,
            dynamicType = dynamicType,
            connectType = if (dynamicType == InviteResult.CO_HOST_WITH_GUESTS_START) 1 else null
        )
        transitToStatus(
            CoHostStatus.NONE,
            null,
            AutoMatchFailReason.CONFLICT_MODE_TERMINATED
        )
    }

    override fun reportEvent(event: String, args: List<*>) {
        // The event name is not used. Only args reach the coordinator, which may end the flow with
        // CO_HOST_WITH_GUESTS_START.
        coordinator?.onGroupMembersChanged(args) {
            onExitWithCallback(InviteResult.CO_HOST_WITH_GUESTS_START)
        }
    }

    /**
     * Maps the current link type to a connect type and a result. QUICK_BATTLE gives 2 with
     * QUICK_BATTLE_CONNECTED, and every other type gives null with CO_HOST_CONNECTED.
     */
    fun resolveConnectedPair(): Pair<Int?, InviteResult> {
        return when (context.linkInfo) {
            LinkInfo.QUICK_BATTLE -> 2 to InviteResult.QUICK_BATTLE_CONNECTED
            else -> null to InviteResult.CO_HOST_CONNECTED
        }
    }

    private companion object {
        const val TAG = "QuickCoHostStateWaited"
    }
}
