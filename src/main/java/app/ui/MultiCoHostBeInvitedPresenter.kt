/*
 * Drives the be-invited screen of a multi-cohost session and sends the host's answer to an
 * invitation. Construction subscribes to countdown and countdown-removal events on the data
 * channel with the fragment as owner. It also registers this presenter with the link message
 * center and with the multi-host service's user-list events, and onDetach undoes those last two
 * registrations. Invites carried as LinkerInviteContent are answered through onInviteAccept or
 * startInvite, while join messages go through acceptJoin or replyJoin. Each of the four first
 * tracks the reply via sendAcceptRequest, using the mute choice stored by setMuteOnAccept.
 */
package app.ui

import Y.CoHostReportConsumer
import com.bytedance.android.live.liveinteract.multihost.core.countdown.MultiCoHostCountDownEvent
import com.bytedance.android.live.liveinteract.multihost.core.countdown.MultiCoHostCountDownRemoveEvent
import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinReplyBizContent
import com.bytedance.android.live.liveinteract.platform.core.message.LinkMessageCenter
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostInvitationReorderSetting
import com.bytedance.android.livesdk.model.message.LinkBusinessMessage
import com.bytedance.android.livesdk.model.message.linker.invite_message.LinkerInviteContent
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostBeInvitedContract
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13

class MultiCoHostBeInvitedPresenter(
    fragment: MultiCoHostBeInvitedFragment,
    state: LinkerInviteState
) : BaseBeInvitedPresenter(fragment), LinkBusinessListener {

    /**
     * Produces the observable for the during-multi-guest invitation setting in updateMuteForMG.
     */
    @JvmField
    val inviteStateHolder: InviteStateHolder = InviteStateHolder()

    /**
     * Null until setPendingUserId stores a value; getPendingUserId returns it unchanged.
     */
    @JvmField
    var pendingUserId: Long? = null
    /**
     * Passed as the mute flag to every tracked reply, so setMuteOnAccept must run before a reply
     * method for the choice to be reflected.
     */
    @JvmField
    var muteOnAccept: Boolean = false
    @JvmField
    var inviteSource: Int = 1
    /**
     * Empty until markNewUser sets it.
     */
    @JvmField
    var userMark: String = ""

    /**
     * Resolved by key. A null value skips adding the listener in init and removing it in onDetach.
     */
    @JvmField
    val linkMessageCenterHolder = LazyInjection<LinkMessageCenter>("LINK_MESSAGE_CENTER")

    /**
     * Kept in a field so onDetach unregisters the same instance that init registered.
     */
    @JvmField
    val userListListener = AwS609S0100000_13(this, 87)

    init {
        val channel = state.getDataChannel()
        if (channel != null) {
            channel.observe(
                fragment,
                MultiCoHostCountDownEvent::class.java,
                AwS372S0200000_13(this, fragment, 115)
            )
        }

        val channel2 = state.getDataChannel()
        channel2?.observe(
            fragment,
            MultiCoHostCountDownRemoveEvent::class.java,
            AwS575S0100000_13(fragment, 894)
        )

        val msgCenter = linkMessageCenterHolder.getValue()
        msgCenter?.addListener(this)

        LiveInteractServices.getMultiHostService().registerListener(
            UserListChangedMessage::class.java, userListListener
        )
    }

    override fun onDetach() {
        val msgCenter = linkMessageCenterHolder.getValue()
        msgCenter?.removeListener(this)

        LiveInteractServices.getMultiHostService().unregisterListener(
            UserListChangedMessage::class.java, userListListener
        )
    }

    override fun getPendingUserId(): Long? = pendingUserId

    /**
     * True only inside a multi-host session with exactly two participants from
     * getParticipants(true) and invite type 2. For example, three participants or type 1 give
     * false.
     */
    override fun canJoinLink(inviteType: Int): Boolean {
        val instance = LiveInteractServices.getMultiHostService()
        return (instance.isInMultiHost() &&
            instance.getParticipants(true).size == 2) &&
            inviteType == 2
    }

    /**
     * Despite its name, this only emits the invite-reply tracking event and sends no request. When
     * a join message is given it supplies the ids and content is ignored; otherwise content is
     * used.
     */
    override fun sendAcceptRequest(
        content: LinkerInviteContent,
        joinMsg: MHJoinMessage?,
        inviteType: Int,
        isAccept: Boolean,
        isWithdraw: Boolean,
        isMute: Boolean
    ) {
        val channelId = LiveInteractServices.getMultiHostService().getChannelId()
        if (joinMsg != null) {
            val channelIdStr = channelId.toString()
            val invitedUserId = joinMsg.fromUserId

            val inviteMsg = joinMsg.bizContent
            val inviteExtra = inviteMsg?.bizExtra
            val otherUsers = inviteExtra?.otherUsers

            val otherUserIds = if (inviteMsg != null && inviteExtra != null && otherUsers != null) {
                otherUsers.map { it.userId }
            } else {
                emptyList<Long>()
            }

            // The sender comes first, and only when its id is positive. For example, sender 0 with
            // other users 5 and 6 gives [5, 6], and sender 9 gives [9, 5, 6].
            val allUserIds = mutableListOf<Long>().apply {
                if (invitedUserId > 0) add(invitedUserId)
                addAll(otherUserIds)
            }

            // A withdrawn invite overrides the result given by the reply type.
            val invResult = if (isWithdraw) {
                InviteResult.INVITE_WITHDRAW
            } else {
                when (inviteType) {
                    1 -> InviteResult.ACCEPT
                    2 -> InviteResult.REJECT
                    5 -> InviteResult.OVER_TIME
                    else -> InviteResult.UNKNOW
                }
            }

            EventTracker19.trackInviteReply(
                channelIdStr,
                invResult.value,
                isAccept,
                allUserIds,
                isMute,
                invitedUserId
            )
        } else {
            // Same as the join branch, but the other ids come from the invite content's rival
            // extra.
            val channelIdStr = channelId.toString()
            val invitedUserId = content.fromUserId

            val inviteMsgExtra = content.linkerInviteMsgExtra
            val otherRivalExtra = inviteMsgExtra?.otherRivalExtra

            val otherUserIds = if (inviteMsgExtra != null && otherRivalExtra != null) {
                otherRivalExtra.map { it.userId }
            } else {
                emptyList<Long>()
            }

            val allUserIds = mutableListOf<Long>().apply {
                if (invitedUserId > 0) add(invitedUserId)
                addAll(otherUserIds)
            }

            // Same mapping as above: 1 is accept, 2 reject, 5 over time, and anything else
            // unknown.
            val invResult = if (isWithdraw) {
                InviteResult.INVITE_WITHDRAW
            } else {
                when (inviteType) {
                    1 -> InviteResult.ACCEPT
                    2 -> InviteResult.REJECT
                    5 -> InviteResult.OVER_TIME
                    else -> InviteResult.UNKNOW
                }
            }

            EventTracker19.trackInviteReply(
                channelIdStr,
                invResult.value,
                isAccept,
                allUserIds,
                isMute,
                invitedUserId
            )
        }
    }

    override fun onInviteAccept(
        content: LinkerInviteContent,
        inviteType: Int,
        extra: Map<String, Any?>
    ) {
        // The channel id is read before tracking. Tracking runs even when the id is not positive,
        // and in that case no permit is applied.
        val channelId = LiveInteractServices.getMultiHostService().getChannelId()

        sendAcceptRequest(content, null, inviteType, true, false, muteOnAccept)

        if (channelId <= 0) return

        // A missing link-mic id is sent as an empty string.
        val linkMicIdStr = content.fromLinkmicIdStr ?: ""
        val permitParam = PermitApplyParam(
            content.fromRoomId,
            content.fromUserId,
            null,
            linkMicIdStr,
            inviteType,
            null,
            100
        )

        LiveInteractServices.getMultiHostService().applyPermit(
            permitParam,
            InviteRequestCallback(),
            extra
        )
    }

    override fun acceptJoin(
        joinMsg: MHJoinMessage?,
        inviteType: Int,
        extra: Map<String, Any?>
    ) {
        // An empty LinkerInviteContent is passed because the join message supplies the tracked
        // data.
        sendAcceptRequest(LinkerInviteContent(), joinMsg, inviteType, true, false, muteOnAccept)

        // For invite type 1, the auto-join flag is set when the quick cohost is WAITED and the
        // source type is excluded. It is also set when a waiting user with a nonzero id other than
        // the current user still has countdown left. replyJoin instead sets the flag under WAITED
        // for non-excluded source types.
        if (inviteType == 1) {
            val sourceType = joinMsg?.bizContent?.bizExtra?.sourceType?.toInt()
            val isExcluded = MHJoinTypeIds.isExcludedSourceType(sourceType)

            val participants = LiveInteractServices.getMultiHostService().getWaitingUsers()
            // firstOrNull picks the first matching waiting user; with none, only the WAITED
            // condition can set the flag.
            val waitingUser = participants.firstOrNull {
                it.sendUserId != 0L && it.sendUserId != CohostUtils2.getCurrentUserId()
            }

            val isWaitCountdown =
                LiveInteractServices.getQuickCoHostService().getCoHostStatus() == CoHostStatus.WAITED && isExcluded

            if (isWaitCountdown || (waitingUser != null && QuickInviteCountdown.remainingCountdown(waitingUser) > 0L)) {
                LiveInteractServices.getLiveMatchHelper().getCohostHelper().setAutoJoinPending(true)
            }
        }

        // A null join message sends zero for every id, source type 0 and an empty link-mic id.
        val channelId = joinMsg?.channelId ?: 0L
        val userId = joinMsg?.fromUserId ?: 0L
        val roomId = joinMsg?.roomId ?: 0L
        val groupChannelId = joinMsg?.groupChannelId ?: 0L
        val sourceType = joinMsg?.bizContent?.bizExtra?.sourceType?.toInt() ?: 0

        val bizContent = MHJoinReplyBizContent(0, "")
        bizContent.sourceType = sourceType

        val linkMicId = joinMsg?.linkMicId ?: ""
        val tags = arrayListOf("permitNewArc")

        val replyParam = JoinReplyParam(
            1,
            channelId,
            userId,
            roomId,
            groupChannelId,
            linkMicId,
            inviteType,
            extra,
            bizContent,
            tags,
            256
        )

        LiveInteractServices.getMultiHostService().sendJoinReply(
            replyParam,
            InviteReplyCallback(inviteType)
        )
    }

    override fun startInvite(
        content: LinkerInviteContent,
        inviteType: Int,
        extra: Map<String, Any?>
    ) {
        val channelId = LiveInteractServices.getMultiHostService().getChannelId()

        // Tracked as not accepted. When the channel id is not positive, nothing is sent after
        // tracking.
        sendAcceptRequest(content, null, inviteType, false, false, muteOnAccept)

        if (channelId <= 0) return

        // Type 1 dispatches CO_HOST_START before the invite is sent.
        if (inviteType == 1) {
            LiveInteractServices.getQuickCoHostService().dispatchAction(CoHostAction.CO_HOST_START, null)
        }

        val replyParam = ReplyInviteParam(
            content.fromRoomId,
            content.fromUserId,
            inviteType,
            null,
            0L,
            56
        )

        LiveInteractServices.getMultiHostService().sendInvite(
            replyParam,
            InviteStartCallback(),
            extra
        )
    }

    override fun replyJoin(
        joinMsg: MHJoinMessage?,
        inviteType: Int,
        extra: Map<String, Any?>
    ) {
        sendAcceptRequest(LinkerInviteContent(), joinMsg, inviteType, false, false, muteOnAccept)

        if (inviteType == 1) {
            // The pending flag is set only in WAITED status, and only for a source type that is
            // not excluded.
            if (LiveInteractServices.getQuickCoHostService().getCoHostStatus() == CoHostStatus.WAITED) {
                val sourceType = joinMsg?.bizContent?.bizExtra?.sourceType?.toInt()
                val isExcluded = MHJoinTypeIds.isExcludedSourceType(sourceType)
                if (!isExcluded) {
                    LiveInteractServices.getLiveMatchHelper().getCohostHelper().setAutoJoinPending(true)
                }
            }

            // Type 1 always dispatches CO_HOST_START, whether or not the flag was set.
            LiveInteractServices.getQuickCoHostService().dispatchAction(CoHostAction.CO_HOST_START, null)

            // Remember whether this reply came from a reordered invitation queue, for tracking.
            if (CohostInvitationReorderSetting.isEnable()) {
                // Reset first so a flag from an earlier reply does not carry over. Only a Boolean
                // true under isFromQueueReorder sets it, and a score that is not a Double becomes
                // 0.0, tracked as the string "0.0".
                EventTracker19.fromQueueReorder = false
                val isFromQueueReorder = extra["isFromQueueReorder"]
                if (isFromQueueReorder is Boolean && isFromQueueReorder) {
                    val strategyScore = (extra["strategyScore"] as? Double) ?: 0.0
                    val strategyName = extra["strategyName"] as? String ?: ""
                    EventTracker19.fromQueueReorder = true
                    EventTracker19.strategyScore = strategyScore.toString()
                    EventTracker19.strategyName = strategyName
                }
            }
        }

        // As in acceptJoin, a null join message gives zero ids and source type 0; no link-mic id
        // is sent here.
        val channelId = joinMsg?.channelId ?: 0L
        val userId = joinMsg?.fromUserId ?: 0L
        val roomId = joinMsg?.roomId ?: 0L
        val groupChannelId = joinMsg?.groupChannelId ?: 0L
        val sourceType = joinMsg?.bizContent?.bizExtra?.sourceType?.toInt() ?: 0

        val bizContent = MHJoinReplyBizContent(0, "")
        bizContent.sourceType = sourceType

        val tags = arrayListOf("replyNewArc")

        val replyParam = JoinReplyParam(
            0,
            channelId,
            userId,
            roomId,
            groupChannelId,
            null,
            inviteType,
            extra,
            bizContent,
            tags,
            288
        )

        // The listener receives this presenter along with the invite type.
        LiveInteractServices.getMultiHostService().sendReplyWithCallback(
            replyParam,
            InviteReplyListener(inviteType, this),
            SecondaryRoute
        )
    }

    override fun setPendingUserId(userId: Long) {
        pendingUserId = userId
    }

    override fun setMuteOnAccept(value: Boolean) {
        muteOnAccept = value
    }

    override fun updateCoHostMute(enabled: Boolean) {
        // A null observable from fetchSetting ends the call with no request, and the subscription
        // is bound to the presenter's lifecycle owner. Setting 7 in updateDisableMute works the
        // same way with its own error handler.
        val observable = CoHostSettingApi.fetchSetting(8, enabled) ?: return
        val sub = observable
            .bindTo(getLifecycleOwner()) as QueueSubscription
        sub.subscribe(CoHostReportConsumer(enabled, 2), MuteErrorCallbacks.INSTANCE)
    }

    override fun updateDisableMute(enabled: Boolean) {
        val observable = CoHostSettingApi.fetchSetting(7, enabled) ?: return
        val sub = observable
            .bindTo(getLifecycleOwner()) as QueueSubscription
        sub.subscribe(CoHostReportConsumer(enabled, 3), ChmgErrorCallbacks.INSTANCE)
    }

    override fun markNewUser() {
        userMark = "new_user"
    }

    override fun updateMuteForMG(isChecked: Boolean) {
        Logger26.info("MultiCoHostBeInvitedPresenter", "updateMuteForCohostInvitationDuringMG, isChecked=$isChecked, forThisLiveOnly=true")

        val setting = CohostInviteDuringMultiGuestOnce.INSTANCE
        // The checkbox is inverted: checked disables the setting and tracks is_select "1", while
        // unchecked enables it and tracks "0".
        val enabled = !isChecked
        val result = inviteStateHolder.observe(setting, enabled)
        // Subscribed with no handlers. A null result from the holder skips the request, but the
        // click event is still sent.
        val sub = result?.bindTo(getLifecycleOwner()) as QueueSubscription?
        sub?.subscribe()

        EventTracker19.sendEvent(
            "livesdk_disable_chmg_button_click",
            mapOf(
                "anchor_id" to CohostUtils2.getOwnerUserId().toString(),
                "is_select" to if (enabled) "0" else "1"
            )
        )
    }

    override fun onBusinessMessage(msg: LinkBusinessMessage) {
        Logger26.info("MultiCoHostBeInvitedPresenter", "onReceiveLinkBusinessMessage")
        // Messages that arrive with no attached view are dropped.
        val view: MultiCoHostBeInvitedContract.AbsView? = getContractView()
        view?.showBusinessMessage(msg)
    }
}
