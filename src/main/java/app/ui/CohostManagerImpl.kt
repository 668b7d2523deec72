package app.ui

import androidx.lifecycle.LifecycleOwner
import Y.ActionConsumer4
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multihost.event.CoHostPunishPermissionChannel
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.dataChannel.OpenCoHostEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveViewerWishesMultihostCompatibility
import com.bytedance.android.livesdk.livesetting.level.FansClubCohostForSuperFanOnlyLiveSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.PopupCohostListForOnlineFriendCapsuleSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsCohost
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS121S1200000_13
import kotlin.jvm.internal.AwS259S0300000_13

class CohostManagerImpl : CapsuleHandler {

    override val priority: Int
        get() = 0

    override fun isCapsuleEnabled(): Boolean = true

    override fun shouldSkipShow(messageContext: MessageContext, message: CapsuleMessage): Boolean {
        val scene = messageContext.channel?.cd0(AutoCompleteEnabledSetting::class.java) as Int? ?: return true
        if ((scene != 1 && scene != 3) || ServiceLocator26.getService(IMicRoomService::class.java).OV1()) {
            return true
        }
        if (message.scene == "friend-guide" || message.scene == "friend-guide-no-frequency-control") {
            val guideEvent = messageContext.channel?.cd0(LinkGuideStartChannelSetting::class.java) as Long? ?: return true
            if (guideEvent != message.messageId) {
                return true
            }
        }
        return false
    }

    override fun handleClick(presenter: CapsuleMessagePresenter): Boolean {
        when (presenter.message.scene) {
            "follow-guide" -> {
                presenter.message.bizParams?.cohost?.rivalUser?.let { rivalUser ->
                    val context = presenter.getMessageContext().context
                    if (!rivalUser.isFollowing) {
                        val messageContext = presenter.getMessageContext()
                        val roomId = messageContext.roomId
                        val channel = messageContext.channel
                        val targetUserId = rivalUser.id
                        val user2 = UserService.getInstance().user()
                        val r1 = GenericRequestBuilder()
                        r1.setUserId(targetUserId)
                        r1.setRoomId(roomId)
                        user2.fetchUser(r1.build())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(
                                ActionConsumer4(channel, 273),
                                FollowErrorHandler.instance
                            )
                    }
                    val formattedName = UserNameFormatter.formatUserName(rivalUser)
                    HostDialogLauncher.showMessage(
                        presenter.getMessageContext().context,
                        context.getString(R.string.njz, formattedName),
                        R.drawable.es6,
                        false,
                        12
                    )
                }
            }
            "linkmic-guide" -> {
                val messageContext = presenter.getMessageContext()
                LiveInteractServices.getLiveMatchHelper()
                    .getRivalRoomState()
                    .setLinkSession(LinkMicSession2(getEventType(presenter)))
                val rivalRoomState = LiveInteractServices.getLiveMatchHelper().getRivalRoomState()
                val cohostInfo = messageContext.channel?.cd0(CoHostTimerKey::class.java) as LivingNoticeData?
                rivalRoomState.setTargetUserId(cohostInfo?.userId.toString())
                LiveInteractServices.getLiveMatchHelper().getRivalRoomState().setSourceTag("anchor_host_notice")
                var cohostPunishPermission = messageContext.channel?.cd0(CoHostPunishPermissionChannel::class.java) as? CohostPunishPermission
                if (cohostPunishPermission == null || !cohostPunishPermission.isPunished) {
                    startCohostInvite(this, messageContext, presenter)
                } else {
                    val currentRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
                    val roomId = currentRoom?.id ?: 0L
                    CoHostRequestHelper.request(
                        messageContext.channel,
                        roomId,
                        null,
                        null,
                        AwS259S0300000_13(this, messageContext, presenter, 20),
                        true,
                        messageContext.context
                    )
                }
            }
            else -> {
                if (presenter.message.scene == "friend-guide" || presenter.message.scene == "friend-guide-no-frequency-control") {
                    val messageContext = presenter.getMessageContext()
                    if (!ServiceLocator26.getService(IInteractService::class.java).c1() || ApplyCountGate.isAllowed()) {
                        if (!ServiceLocator26.getService(IInteractService::class.java).rD0() || ServiceLocator26.getService(IInteractService::class.java).oT1()) {
                            val channel = messageContext.channel
                            if (channel == null || !ServiceLocator26.getService(IRoomFunctionService::class.java).IW1(channel)) {
                                if (!ServiceLocator26.getService(IMicRoomService::class.java).OV1()) {
                                    if (!LiveInteractServices.getQuickCoHostService().isInMatch()) {
                                        if (!ServiceLocator26.getService(IInteractService::class.java).c1() || ApplyCountGate.isAllowed()) {
                                            val cohost = presenter.message.bizParams?.cohost
                                            val rivalInfo = LiveInteractServices.getMultiHostService().getMatchUser(cohost?.inviteeUserInfo?.id ?: 0L)
                                            LiveInteractServices.getLiveMatchHelper().getRivalRoomState().setLinkSession(LinkMicSession2(getEventType(presenter)))
                                            EventTracker19.trackEvent(
                                                if (ServiceLocator26.getService(IInteractService::class.java).a9()) "during_connection" else "connection_invite",
                                                null,
                                                null,
                                                null,
                                                "button"
                                            )
                                            Logger26.log(
                                                "LinkMicGuideCapsuleHandler",
                                                StringBuilderUtils.build(
                                                    StringBuilderUtils.newBuilder()
                                                        .append("handle click state = ")
                                                        .append(rivalInfo?.linkState)
                                                        .append(" rivalUser = ")
                                                        .append(rivalInfo?.rivalUserId)
                                                        .append(" user = ")
                                                        .append(rivalInfo)
                                                )
                                            )
                                            if (rivalInfo != null && rivalInfo.linkState == LinkState3.INVITED && rivalInfo.isInviteActive) {
                                                ToastUtils.showToast(R.string.vo9)
                                                Logger26.log("LinkMicGuideCapsuleHandler", "handle click user have been invited")
                                                val roomObj = Room()
                                                val type = getInviteType(presenter)
                                                val logId = presenter.message.baseMessage?.logId ?: ""
                                                EventTracker19.trackInvite(roomObj, "invite", type, logId, null, null, null, null, null, mutableMapOf("is_successful" to "0"))
                                                EventTracker19.trackSimpleEvent("online_friend_already_invitation_send")
                                                return true
                                            }
                                            if (rivalInfo?.linkState?.isLinked() == true) {
                                                showUninvitableToast(cohost, presenter)
                                                return true
                                            }
                                            val channel = messageContext.channel
                                            if (channel != null) {
                                                val ownerSecret = (channel.cd0(RoomChannel::class.java) as Room?)?.owner?.secret
                                                if (ownerSecret == 1) {
                                                    PermissionRequester2.request(
                                                        messageContext.context,
                                                        RequestSource.REQUEST,
                                                        AFwS189S0000000_13.`get$arr$`(325),
                                                        AwS259S0300000_13(this, presenter, cohost, 22)
                                                    )
                                                    return true
                                                }
                                            }
                                            if (FansClubCohostForSuperFanOnlyLiveSetting.isEnabled() && LiveSubUtils.isSuperFanChannel(messageContext.channel)) {
                                                ChannelSubscriber2.subscribe(
                                                    messageContext.context,
                                                    AwS259S0300000_13(this, presenter, cohost, 23),
                                                    AFwS189S0000000_13.`get$arr$`(326)
                                                )
                                            } else {
                                                launchInviteFlow(this, presenter, cohost)
                                            }
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ToastUtils.showToast(R.string.ngj)
                    return true
                }
                if (presenter.message.scene == "cohost_user_suggestion_guide") {
                    val messageContext = presenter.getMessageContext()
                    val inviteeUser = presenter.message.bizParams?.cohost?.inviteeUserInfo
                    val eventType = getEventType(presenter)
                    val roomSetting = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
                    val ownerUserId = roomSetting?.ownerUserId ?: 0L
                    val targetUserId = if (presenter.message.bizParams?.cohost == null) "" else
                        presenter.message.bizParams?.cohost?.inviteeUserInfo?.id?.toString() ?: ""
                    val subType = presenter.message.bizParams?.cohost?.subType ?: ""
                    LiveInteractServices.getLiveMatchHelper().getRivalRoomState().setTargetUserId(inviteeUser?.idStr)
                    LiveInteractServices.getLiveMatchHelper().getRivalRoomState().setSubType(subType)
                    LiveInteractServices.getLiveMatchHelper().getRivalRoomState().setLinkSession(LinkMicSession2(eventType))
                    val idStr = ownerUserId.toString()
                    val roomIdStr = roomSetting?.idStr
                    val mutualFriendCnt = presenter.message.bizParams?.cohost?.availableFriendNumber.toString()
                    val toAnchorId = presenter.message.bizParams?.cohost?.inviteeUserInfo?.id.toString()
                    val guideType = presenter.message.bizParams?.cohost?.type ?: ""
                    val params2 = HashMap<String, String?>()
                    LiveInteractServices.getLiveMatchHelper().getRivalRoomState().prepareInvite()
                    if (LiveInteractServices.getLiveMatchHelper().getRivalRoomState().isSoundEffectOn) {
                        params2["is_sound_effect"] = "1"
                    } else {
                        params2["is_sound_effect"] = "0"
                    }
                    params2["live_icon_show_time"] = if (!LiveInteractServices.getLiveMatchHelper().getMatchConfig().isMultiLive) {
                        "single_live"
                    } else {
                        "during_connection"
                    }
                    if (LiveInteractServices.getLiveMatchHelper().getMatchConfig().isMultiLive) {
                        val multiHostService2 = LiveInteractServices.getMultiHostService()
                        if (multiHostService2 != null) {
                            val linkedCount = multiHostService2.getLinkedUserList(true).size
                            params2["current_connection_cnts"] = linkedCount.toString()
                            val pendingCount = multiHostService2.getPendingUserList().size
                            params2["current_position_left"] = (4 - pendingCount).toString()
                        }
                    }
                    params2["anchor_id"] = idStr
                    params2["room_id"] = roomIdStr
                    params2["show_type"] = "bubble_guide"
                    params2["current_live_mutual_friends_cnts"] = mutualFriendCnt
                    if (toAnchorId.isNotEmpty()) {
                        params2["to_anchor_id"] = toAnchorId
                    }
                    params2["log_id"] = LiveInteractServices.getLiveMatchHelper().getRivalRoomState().logId ?: ""
                    params2["guide_type"] = guideType
                    if (targetUserId.isNotEmpty()) {
                        params2["suggested_anchor_id"] = targetUserId
                    }
                    if (subType.isNotEmpty()) {
                        params2["suggest_creator_type"] = subType
                    }
                    if (LiveViewerWishesMultihostCompatibility.enabled()) {
                        val statusType = WishesStatsHelper.statusInfo?.statusType
                        if (statusType?.isViewerWishes() == true) {
                            params2["is_vw"] = "1"
                        } else {
                            params2["is_vw"] = "0"
                        }
                    }
                    CohostReportUtil.addRivalCount(params2)
                    CohostReportUtil.addGuestCount(params2)
                    GuestInviteTracker.trackEvent("livesdk_connection_icon_click", "show", params2)
                    val channel = messageContext.channel
                    if (channel != null) {
                        val punishPermission = channel.cd0(CoHostPunishPermissionChannel::class.java) as? CohostPunishPermission
                        if (punishPermission != null && punishPermission.isPunished) {
                            val currentRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
                            val roomId = currentRoom?.id ?: 0L
                            CoHostRequestHelper.request(
                                messageContext.channel,
                                roomId,
                                null,
                                null,
                                AwS121S1200000_13(messageContext, inviteeUser, eventType, 3),
                                true,
                                messageContext.context
                            )
                        } else {
                            notifyCohostInvited(messageContext, inviteeUser, eventType)
                        }
                    } else {
                        notifyCohostInvited(messageContext, inviteeUser, eventType)
                    }
                }
            }
        }
        val cohostType = presenter.message.bizParams?.cohost?.type
        if (cohostType == "recommend") {
            CapsuleCounter__2.counter.set(5)
        }
        return false
    }

    override fun getStyleConfig(): LiveCapsuleStyleItemConfig = CapsuleStyleHelper.defaultStyleConfig()

    override fun shouldAutoDismiss(presenter: CapsuleMessagePresenter): Boolean =
        CapsuleStyleHelper.isStyleSupported()

    override fun canShow(presenter: CapsuleMessagePresenter): Boolean =
        CapsuleStyleHelper.canShowStyle(presenter)

    override fun getDisplayDuration(message: CapsuleMessage): Int = -1

    override fun getSortOrder(message: CapsuleMessage): Int = -1

    override fun onDismiss() {}

    override fun addReportParams(presenter: CapsuleMessagePresenter, params: Map<String, String>) {}

    override fun onHide() {}

    override fun addMessageParams(message: CapsuleMessage, params: Map<String, String>) {}

    override fun addStarlingKey(presenter: CapsuleMessagePresenter, params: MutableMap<String, String>) {
        params.put("starling_key", presenter.message.desc?.key.toString())
    }

    override fun addTrackParams(presenter: CapsuleMessagePresenter, params: Map<String, String>) {}

    override fun reportCapsuleShow(presenter: CapsuleMessagePresenter) {
        val roomSetting = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        val ownerUserId = roomSetting?.ownerUserId ?: 0L
        val logId = presenter.message.baseMessage?.logId ?: ""
        if (presenter.message.scene == "linkmic-guide") {
            GuestInviteTracker.trackBubbleGuide(
                ownerUserId.toString(),
                roomSetting?.idStr,
                "bubble_guide",
                presenter.message.bizParams?.cohost?.availableFriendNumber.toString(),
                "",
                presenter.message.bizParams?.cohost?.type,
                "",
                "",
                logId
            )
        } else if (presenter.message.scene == "follow-guide") {
            val channel = presenter.getMessageContext().channel
            val anchorId = presenter.getMessageContext().anchorId.toString()
            val isFollowed = presenter.message.bizParams?.cohost?.isFollowedByRival == true
            FollowEventReporter.reportFollowGuide(channel, anchorId, isFollowed)
        } else if (presenter.message.scene == "friend-guide" || presenter.message.scene == "friend-guide-no-frequency-control") {
            GuestInviteTracker.trackBubbleGuide(
                ownerUserId.toString(),
                roomSetting?.idStr,
                "bubble_guide",
                presenter.message.bizParams?.cohost?.availableFriendNumber.toString(),
                presenter.message.bizParams?.cohost?.inviteeUserInfo?.id.toString(),
                presenter.message.bizParams?.cohost?.type,
                "",
                "",
                logId
            )
            val evtBuilder = LogEventBuilder()
            evtBuilder.setMessage(presenter.message)
            evtBuilder.logEvent("capsule_message_popup")
        } else if (presenter.message.scene == "cohost_user_suggestion_guide") {
            val targetUserId = if (presenter.message.bizParams?.cohost == null) "" else
                presenter.message.bizParams?.cohost?.inviteeUserInfo?.id?.toString() ?: ""
            val subType = presenter.message.bizParams?.cohost?.subType ?: ""
            GuestInviteTracker.trackBubbleGuide(
                ownerUserId.toString(),
                roomSetting?.idStr,
                "bubble_guide",
                presenter.message.bizParams?.cohost?.availableFriendNumber.toString(),
                presenter.message.bizParams?.cohost?.inviteeUserInfo?.id.toString(),
                presenter.message.bizParams?.cohost?.type,
                targetUserId,
                subType,
                logId
            )
        }
        val show = LiveEventFactory.createEvent("livesdk_anchor_host_notice")
        show.setDataChannelLogs(presenter.getMessageContext().channel)
        show.putValue("show", "event_type")
        show.send()
    }

    override fun trackShow(presenter: CapsuleMessagePresenter) {
        val eventType = getEventType(presenter)
        val inviteeUserId = presenter.message.bizParams?.cohost?.inviteeUserInfo?.id
        GuestInviteTracker.trackGuideShow(eventType)
        if (eventType == "online_friend_capsule") {
            val evtBuilder = LogEventBuilder()
            evtBuilder.setMessage(presenter.message)
            evtBuilder.logEvent("capsule_message_show")
        }
        val recordType = presenter.message.bizParams?.cohost?.type
        if (recordType == "recommend"
                      ) {
            // A negative counter value disables counting
            if (CapsuleCounter__2.counter.get() >= 0) {
                CapsuleCounter__2.counter.set(CapsuleCounter__2.counter.get() + 1)
            }
        }
    }

    companion object {
        fun getEventType(presenter: CapsuleMessagePresenter): String {
            val type = presenter.message.bizParams?.cohost?.type
            val scene = presenter.message.scene
            if (scene == "friend-guide" || scene == "friend-guide-no-frequency-control") {
                return when (type) {
                    "available_friend" -> "available_friend_capsule"
                    "recommend" -> "recommend_capsule"
                    "nr_mywaste", "nr_yourwaste" -> type!!
                    else -> "online_friend_capsule"
                }
            }
            if (scene == "cohost_user_suggestion_guide") {
                return "suggest_creator_capsule"
            }
            return if (scene == "linkmic-guide" && type == "nr_finish") {
                type!!
            } else {
                "anchor_host_notice"
            }
        }

        fun getInviteType(presenter: CapsuleMessagePresenter): InviteType2 {
            val type = presenter.message.bizParams?.cohost?.type
            return when (type) {
                "available_friend" -> InviteType2.AVAILABLE_FRIEND
                "recommend" -> InviteType2.RECOMMEND
                "nr_mywaste" -> InviteType2.NR_MYWASTE
                "nr_yourwaste" -> InviteType2.NR_YOURWASTE
                else -> InviteType2.DEFAULT
            }
        }

        fun startCohostInvite(
            manager: CohostManagerImpl,
            messageContext: MessageContext,
            presenter: CapsuleMessagePresenter
        ) {
            if ((!ServiceLocator26.getService(IInteractService::class.java)
                    .c1() || ApplyCountGate.isAllowed()) &&
                (!ServiceLocator26.getService(IInteractService::class.java)
                    .rD0() || ServiceLocator26.getService(IInteractService::class.java)
                    .oT1()) &&
                (messageContext.channel == null || !ServiceLocator26.getService(IRoomFunctionService::class.java)
                    .IW1(messageContext.channel)) &&
                !ServiceLocator26.getService(IMicRoomService::class.java).OV1() &&
                !LiveInteractServices.getQuickCoHostService().isInMatch()
            ) {
                // The availability state is always AVAILABLE at this point
                val availability = AvailabilityState.AVAILABLE
                when (availability) {
                    AvailabilityState.AVAILABLE -> {
                        messageContext.channel?.Py0(
                            OpenCoHostEvent::class.java,
                            getEventType(presenter)
                        )
                    }

                    AvailabilityState.UNAVAILABLE_GROUP_OPT -> {
                        AwS259S0300000_13(
                            manager,
                            messageContext,
                            presenter, 21
                        ).invoke()
                    }

                    AvailabilityState.UNAVAILABLE_GROUP_DEFAULT -> {
                        messageContext.channel?.Py0(
                            OpenCoHostEvent::class.java,
                            getEventType(presenter)
                        )
                    }
                }
                val linkSession = LinkMicSession2(getEventType(presenter))
                linkSession.statusText = presenter.message.bizParams?.cohost?.type ?: ""
                LiveInteractServices.getLiveMatchHelper().getRivalRoomState()
                    .setLinkSession(linkSession)
                val rivals = ServiceLocator26.getService(IInteractService::class.java)
                    .U30()
                if (ServiceLocator26.getService(IInteractService::class.java).oT1() &&
                    rivals != null && rivals.size >= 2
                ) {
                    EventTracker19.trackEvent("during_connection", linkSession)
                } else {
                    EventTracker19.trackEvent("connection_invite")
                }
                val show = LiveEventFactory.createEvent("livesdk_anchor_host_notice")
                show.setDataChannelLogs(messageContext.channel)
                show.putValue("click", "event_type")
                show.send()
            } else {
                ToastUtils.showToast(R.string.ngj)
            }
        }

        fun launchInviteFlow(
            manager: CohostManagerImpl,
            presenter: CapsuleMessagePresenter,
            cohost: CapsuleBizParamsCohost?
        ) {
            val context = presenter.getMessageContext().context
            val lifecycleOwner = presenter.getMessageContext().context as? LifecycleOwner
            val channel = presenter.getMessageContext().channel
            val opt = LiveCoHostService__4
            val action = AwS259S0300000_13(
                manager,
                presenter,
                cohost, 24
            )
            InvitationInterceptorChain.start(
                context,
                lifecycleOwner,
                channel,
                opt,
                AFwS180S0000000_6.`get$arr$`(513),
                action
            )
        }

        fun notifyCohostInvited(
            messageContext: MessageContext,
            inviteeUser: User?,
            eventType: String
        ) {
            messageContext.channel?.let {
                val userId = inviteeUser?.id ?: 0L
                it.SS0(
                    CoHostTimerKey::class.java,
                    LivingNoticeData(userId, false, true, true)
                )
                it.Py0(OpenCoHostEvent::class.java, eventType)
            }
        }

        fun showUninvitableToast(
            inviteeUser: CapsuleBizParamsCohost?,
            presenter: CapsuleMessagePresenter
        ) {
            val displayId = inviteeUser?.inviteeUserInfo?.displayId ?: ""
            val nickName = inviteeUser?.inviteeUserInfo?.nickName ?: ""
            val displayName = UserNameFormatter.formatDisplayName(displayId, nickName)
            ToastUtils.showToastText(
                DisplayUtils3.getStringFormatted(R.string.nhh, displayName)
            )
            EventTracker19.trackSimpleEvent("online_friend_unable_invite")
            if (PopupCohostListForOnlineFriendCapsuleSetting.isEnable()) {
                LiveInteractServices.getLiveMatchHelper().getRivalRoomState()
                    .setLinkSession(LinkMicSession2("online_friend_uninvitable"))
                presenter.getMessageContext().channel?.Py0(
                    OpenCoHostEvent::class.java,
                    "online_friend_uninvitable"
                )
            }
        }
    }

    fun sendInviteRequest(
        inviteeUser: CapsuleBizParamsCohost?,
        presenter: CapsuleMessagePresenter
    ) {
        val type = getInviteType(presenter)
        val logId = presenter.message.baseMessage?.logId ?: ""
        val userId = inviteeUser?.inviteeUserInfo?.id ?: 0L
        val params = HashMap<String, Any>()
        params["vendor"] = 12
        params["invite_type"] = type.typeValue
        params["user_info"] = inviteeUser?.inviteeUserInfo?.let { CohostUtils2.toUserInfo(it) } ?: ""
        params["need_withdraw"] = false
        params["click_source"] = EventReporter22.getClickSource(type)
        params["click_timestamp"] = TimeUtils5.getTimestamp()
        params["request_id"] = logId
        LiveInteractServices.getLiveMatchHelper()
            .getRivalRoomState()
            .markInvitePending(type)
        val room = Room()
        room.setOwner(inviteeUser?.inviteeUserInfo)
        room.setOwnerUserId(userId)
        EventTracker19.trackInvite(
            room,
            "invite",
            null,
            logId,
            null,
            null,
            null,
            null,
            null,
            mutableMapOf("is_successful" to "1")
        )
        val request = InviteRequest(
            0,
            inviteeUser?.inviteeRoomId ?: 0L,
            userId,
            inviteeUser?.inviteeInnerChannelId ?: 0L,
            LiveInteractServices.getMultiHostService().channelId,
            MtCoHostInviteTimeOutSetting.getValue(),
            null,
            params,
            "invite_linkmic_capsule",
            mutableListOf("invite")
        )
        val callback = OnlineFriendInviteCallback(
            userId,
            logId,
            room,
            this,
            inviteeUser,
            presenter,
        )
        LiveInteractServices.getMultiHostService().sendInvite(
            request,
            callback,
            DefaultInviteListener
        )
    }

    override fun handleFriendGuide(presenter: CapsuleMessagePresenter): Boolean {
        val scene = presenter.message.scene
        if (scene == "friend-guide" || scene == "friend-guide-no-frequency-control") {
            val messageContext = presenter.getMessageContext()
            val inviteeUser = presenter.message.bizParams?.cohost?.inviteeUserInfo
            val eventType = getEventType(presenter)
            LiveInteractServices.getLiveMatchHelper().getRivalRoomState()
                .setTargetUserId(inviteeUser?.idStr)
            EventTracker19.trackEvent(
                "during_connection",
                LinkMicSession2(eventType),
                null,
                null,
                "capsule"
            )
            messageContext.channel?.let {
                val userId = inviteeUser?.id ?: 0L
                it.SS0(
                    CoHostTimerKey::class.java,
                    LivingNoticeData(true, userId, true)
                )
                it.Py0(OpenCoHostEvent::class.java, eventType)
            }
            return true
        }
        return false
    }
}
