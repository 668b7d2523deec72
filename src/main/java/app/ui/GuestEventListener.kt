package app.ui

import runnables.SurfaceRefreshRunnable
import android.view.SurfaceView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.MultiGuestGuestRecentLinkmicIdChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestV3GuestDismissReviewDialogEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestV3GuestLinkStateForLeavePanelChannel
import com.bytedance.android.live.liveinteract.api.LinkMicStateChannel
import com.bytedance.android.live.liveinteract.multiguestv3.LinkerModeChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestReceiveInviteMeFromModeratorChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestResumeApplyStateFromHangup
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestInvitePreApprovedChannel
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizReplyResponse
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizReplyResponseData
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFeatureSetting
import com.bytedance.android.livesdk.model.message.linkcore.LeaveContent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS238S0000000_13
import webcast.data.multi_guest_social_data.Avatar

class GuestEventListener(
    val presenter: MultiGuestV3GuestPresenter,
    val room: Room
) : LinkEventListener {

    fun handleStateChange(newState: Int) {
        LinkLogger2.logInfo(
            "MultiGuestV3GuestPresenter",
            "onStateChange state:$newState"
        )
        if (newState == 0 ||
            newState == 1
        ) {
            if (presenter.multiGuestDataHolder != null) {
                presenter.multiGuestDataHolder.anchorPanelTag = null
            }
        }
        val dataChannel = presenter.dataChannel
        dataChannel?.put(LinkMicStateChannel::class.java, newState)
        if (newState >= 3) {
            val dataChannel2 = presenter.dataChannel
            dataChannel2?.put(
                MultiGuestV3GuestLinkStateForLeavePanelChannel::class.java,
                1
            )
            val dataChannel3 = presenter.dataChannel
            dataChannel3?.put(
                MultiGuestGuestRecentLinkmicIdChannel::class.java,
                LinkMicInfo(
                    MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service()),
                    MultiGuestUtils.getSessionId(LiveInteractServices.getMultiGuestV3Service()),
                    presenter.multiGuestDataHolder.lastRouteResult
                )
            )
            LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                ?.getLinkRoomState()?.setLinkEnabled(false)
        }
    }

    override fun bindSurfaceView(streamId: String, view: SurfaceView) {
    }

    override fun onInviteSent(targetUserId: Long, linkInfo: LinkArchType) {}

    override fun onInviteResponse(localUserId: Long, accepted: LinkArchType, permission: GuestPermission) {}

    override fun onInviteCanceled(targetUserId: Long, linkInfo: LinkArchType) {}

    override fun onApplyResult(ownerId: String, approved: LinkArchType, ownerStreamInfo: StreamInfo) {}

    override fun onSessionEnded() {
        presenter.liveVideoClient.let { client ->
            val surfaceView = client as? SurfaceView
            surfaceView?.let {
                HandlerHook.viewPost(it, SurfaceRefreshRunnable(presenter, it, 13))
            }
        }
    }

    override fun onFatalError(error: LinkStateChangeContext) {

    }

    override fun onStateContextChanged(context: LinkStateChangeContext) {
    }

    override fun onLayoutSizeChanged(width: Int, height: Int, fps: Int) {
        LinkMicALogger.iWithDefaults(
            12,
            presenter.logTAG(918),
            "onResolutionChanged: " + width + " x " + height + " , fps: " + fps,
            null,
            null
        )

        if (!MultiGuestAvatarFeatureSetting.hasUseAbility()) return

        presenter.liveVideoClient.let {
            var surfaceView = it as? SurfaceView
            surfaceView?.let {
                HandlerHook.viewPost(it, ResolutionChangedRunnable(presenter, width, height, fps))
            }
        }
    }


    override fun onStateUpdated(state: LinkRtcStateChangeContext) {
        val intValue = LinkStatusCodeMapper.resolveRtcStatusCode(state.currentState, false)
        handleStateChange(intValue)
    }

    override fun getLinkState(controller: LinkRoomController<*>?): LinkResult? {
        return null
    }

    override fun unbindSurfaceView(id: String, view: SurfaceView?) {
    }

    override fun onErrorNotified(error: LinkStateChangeContext) {
        handleStateChange(LinkStatusCodeMapper.resolveStatusCode(error))
    }

    @LinkCallback
    override fun onExtraInfo(info: Map<String, String>) {
    }

    @LinkCallback
    override fun onListChanged(users: List<LinkUser?>, sessionUsers: List<LinkUser?>) {
    }

    override fun onListChangeMessage(context: LinkListContext?, message: ListChangeMessage?) {
    }

    override fun onAvatarUpdated(avatarAsset: Avatar, userId: String) {
        val roomController: LinkRoomController<*>? =
            LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
        if (roomController != null) {
            if (!RoomMessageFilter.isInInnerOrMixRoom(roomController, userId)) {
                AnchorLogger.logInfo(
                    "onAvatarStateChanged",
                    "return for is not isInInnerOrMixRoom"
                )
                return
            }
        }
        val iGuestView = presenter.mView
        iGuestView?.updateGuestName(avatarAsset.avatarId, userId)

    }

    override fun onTimestampUpdated(userId: String, timestamp: Long) {
        val roomController: LinkRoomController<*>? =
            LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
        if (roomController != null) {
            if (!RoomMessageFilter.isInInnerOrMixRoom(roomController, userId)) {
                AnchorLogger.logInfo(
                    "onUserLeft",
                    "return for is not isInInnerOrMixRoom"
                )
                return
            }
        }
        if (userId == MultiGuestUtils.getLinkMicId(
                LiveInteractServices.getMultiGuestV3Service()
            )
        ) {
            val sessionId = MultiGuestUtils.getSessionId(
                LiveInteractServices.getMultiGuestV3Service()
            )
            val followInfo = room.owner?.followInfo
            val followStatus: Long
            followStatus = if (followInfo != null) {
                followInfo.followStatus.toLong()
            } else {
                0L
            }
            val current = GuestRoomConfig.lazyInstance
            LiveConfigProvider.getInstance()
            GuestInviteTracker.trackGuestEvent(
                sessionId,
                userId,
                5,
                "leave_rtc",
                followStatus,
                GuestRoomConfig.getCurrentLayoutType(),
                ExtraReportParams.get()
            )
            presenter.onUserLeft(userId, timestamp)
        }
    }

    override fun setVolume(userId: String, volumeLeft: Float, volumeRight: Float) {
    }

    override fun onStreamUrlChanged(
        linkMicId: String?,
        extraInfo: String?
    ) {
        val roomController: LinkRoomController<*>? =
            LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
        if (roomController != null) {
            if (!RoomMessageFilter.isInInnerOrMixRoom(roomController, linkMicId)) {
                AnchorLogger.logInfo(
                    "onRtcExtraInfoReceived",
                    "return for is not isInInnerOrMixRoom"
                )
                return
            }
        }
        val allUrlsMap: Map<String, Any> = CommonParams6.extraParams
        extraInfo?.let {
            val dataChannel2 = presenter.dataChannel
            dataChannel2?.put(RtcSeiReceivedChannel::class.java, it)
        }
    }

    override fun onIdle() {
    }

    override fun onCodeMessage(code: Int, message: String?) {
    }

    override fun onUserListUpdated(users: List<LinkUser?>) {
    }

    override fun setAudioEnabled(userId: String?, enabled: Boolean) {
    }

    override fun setCameraEnabled(userId: String?, enabled: Boolean) {
    }

    @LinkCallback
    override fun onUsersUpdated(current: List<LinkUser?>?, pending: List<LinkUser?>?) {
    }

    override fun onReset() {
    }

    override fun setMicMuted(userId: String?, muted: Boolean) {
    }

    @LinkCallback
    override fun setLayoutFlags(streamId: String?, hasVideo: Boolean, hasAudio: Boolean) {
    }

    override fun onRtcChannelJoined() {
        presenter.handleRtcChannelJoined()
    }

    override fun onStarted() {
    }
    override fun onIntPairEvent(
        controller: LinkRoomController<*>?,
        param1: Int,
        param2: Int
    ) {
    }

    override fun onCustomLinkAlt(
        controller: LinkRoomController<*>?,
        linkType: Int,
        roleId: LinkRoleInfo2?,
        linkId: String?,
        message: CustomLinkMessage?
    ) {
    }

    override fun onInviteAlt(
        controller: LinkRoomController<*>?,
        message: InviteMessage?
    ) {
    }

    override fun onRtcInit(
        controller: LinkRoomController<*>?,
        request: LinkRequest?
    ) {
        presenter.handleRTCInitMessage(request)
    }

    override fun onLeave(
        controller: LinkRoomController<*>?,
        message: LeaveMessage
    ) {
        val leftUserId = message.getLeftUser().userId
        val currentUserId = presenter.getUserId()
        if (leftUserId != null && leftUserId == currentUserId) {
            val sessionId = MultiGuestUtils.getSessionId(
                LiveInteractServices.getMultiGuestV3Service()
            )
            val linkMicId = MultiGuestUtils.getLinkMicId(
                LiveInteractServices.getMultiGuestV3Service()
            )
            val extra = message.getCustomMessage().getExtra()
            val content = extra?.getContent() as LeaveContent?
            val leaveReason = content?.leaveReason
            presenter.getUserManager()?.removeUser(presenter.getUserId(), "others")
            val reason = "leave_im_$leaveReason"
            val followInfo = room.owner?.followInfo
            val followStatus: Long
            followStatus = if (followInfo != null) {
                followInfo.followStatus.toLong()
            } else {
                0L
            }
            val current = GuestRoomConfig.lazyInstance
            LiveConfigProvider.getInstance()
            GuestInviteTracker.trackGuestEvent(
                sessionId,
                linkMicId,
                5,
                reason,
                followStatus,
                GuestRoomConfig.getCurrentLayoutType(),
                ExtraReportParams.get()
            )
            LinkChannelHelper.release(null)
        }
    }

    override fun onKickOut(
        controller: LinkRoomController<*>?,
        message: KickOutMessage
    ) {
        val ownerId = message.getOwner().userId
        if (ownerId != null && ownerId == presenter.getUserId()) {
            val sessionId = MultiGuestUtils.getSessionId(
                LiveInteractServices.getMultiGuestV3Service()
            )
            val linkMicId = MultiGuestUtils.getLinkMicId(
                LiveInteractServices.getMultiGuestV3Service()
            )
            val followInfo = room.owner?.followInfo
            val followStatus: Long
            followStatus = if (followInfo != null) {
                followInfo.followStatus.toLong()
            } else {
                0L
            }
            val current = GuestRoomConfig.lazyInstance
            LiveConfigProvider.getInstance()
            GuestInviteTracker.trackGuestEvent(
                sessionId,
                linkMicId,
                5,
                "time_out",
                followStatus,
                GuestRoomConfig.getCurrentLayoutType(),
                ExtraReportParams.get()
            )
            LinkChannelHelper.release(null)
            presenter.handleKickOutMessage(message)
            LinkMicALogger.iWithDefaults(
                12,
                presenter.logTAG(767),
                "kick out by host",
                null,
                null
            )
        }
    }

    override fun onPositionChanged(status: Int, result: CompletionRunnable?) {
    }

    override fun onLongEvent(param1: Long, param3: LinkRoomController<*>?) {
    }

    override fun onSeatEvent(
        controller: LinkRoomController<*>?,
        seatId: Int
    ) {
    }

    override fun onUserMsgReceived(
        controller: LinkRoomController<*>?,
        userId: String,
        message: String?
    ) {
        if (!RoomMessageFilter.isInInnerOrMixRoom(controller, userId)) {
            LinkLogger2.logWarn(
                "MultiGuestV3GuestPresenter",
                "onUserMsgReceived return when is not in self anchor room."
            )
            return
        }
        LinkLogger2.logInfo(
            "MultiGuestV3GuestPresenter",
            "receive RTC userMsg received [" + message + ']'
        )
        presenter.onUserMessageReceived(message)
    }

    override fun onUserJoined(
        controller: LinkRoomController<*>?,
        user: LinkUser,
        message: CustomLinkMessage?
    ) {
        if (!RoomMessageFilter.isInInnerOrMixRoom(controller, user.getLinkMicId())) {
            AnchorLogger.logInfo(
                "onUserJoined",
                "return for is not isInInnerOrMixRoom"
            )
            return
        }
        val linkMicId = user.getLinkMicId()
        presenter.onUserJoined(linkMicId ?: "")
        val userId = user.getUserId()
        GuestLinkRecorder.recordUserJoin(user.getLinkMicId(), userId, false)
    }

    override fun onDirectJoin(
        controller: LinkRoomController<*>?,
        message: DirectJoinMessage?
    ) {
    }

    override fun onPermitApplyGroup(
        controller: LinkRoomController<*>?,
        message: PermitApplyGroupMessage?
    ) {
    }

    override fun onLeaveGroup(
        controller: LinkRoomController<*>?,
        message: LeaveGroupMessage?
    ) {
    }

    override fun onApply(controller: LinkRoomController<*>?, message: ApplyMessage?) {
    }

    override fun onInvite(controller: LinkRoomController<*>?, message: InviteMessage) {
        Logger26.logWarning(
            "MultiGuestV3GuestPresenter",
            "onInviteMessageReceived " + presenter.hashCode()
        )
        message.getInviter().getOperatorUid()?.let {
            val ownerUserId = room.getOwnerUserId()
            val roleName =
                if (it == ownerUserId) "anchor" else "moderator"
            presenter.getUserManager()?.updateUserRole(CohostUtils2.getCurrentUserId(), roleName)
        }
        presenter.tryResetPushLogData()
        ProviderHelper.getProvider().track(
            "multi_guest_be_invite_page",
            "be_invite"
        )
        if (AppearLogger.isAppearEnabled(false)) {
            val abilityContainer =
                presenter.mDataChannel?.get(AbilityContainerChannel::class.java) as AbilityContainer?
            if (abilityContainer != null) {
                val shareRevenueAbility =
                    AbilityHelper.getAbility(abilityContainer, ISharedRevenueAbility::class.java, null)
                if (shareRevenueAbility != null) {
                    val shareRevenueViewModel = shareRevenueAbility.getShareRevenueViewModel()
                    if (shareRevenueViewModel != null) {
                        shareRevenueViewModel.onReceiveInviteIm(message.getShareRevenueSetting())
                    }
                }
            }
        }
        presenter.getServerGuestCameraStatus()
        val iGuestView = presenter.mView
        iGuestView?.refreshPanel()
        if (presenter.linkPlayerState.state == 0) {
            presenter.isNeedLeaveChannelWhenEnterRoom = false
            // the invite was sent by a moderator rather than the anchor
            val isFromModerator = message.getCustomMessage().getBizContentWrapper()?.getBizContent()
                ?.multiLiveContent?.inviteIMContent?.operatorLinkAdminType == 1
            val dataChannel2 = presenter.dataChannel
            dataChannel2?.put(
                MultiGuestReceiveInviteMeFromModeratorChannel::class.java,
                isFromModerator
            )
            val operatorUserInfo: User? = if (isFromModerator) {
                message.getCustomMessage().getBizContentWrapper()
                    ?.getBizContent()?.multiLiveContent?.inviteIMContent?.operatorUserInfo
            } else {
                room.getOwner()
            }
            val userName = operatorUserInfo?.let { UserNameFormatter.getDisplayName(it) } ?: ""
            val userAvatar: ImageModel? = operatorUserInfo?.avatarThumb
            val userId: Long = operatorUserInfo?.id ?: 0L
            val linkMicId = controller?.getRtcUserInfo()?.getLinkMicId()
            val channelId = message.getInviter().getChannelId()?.toString() ?: ""
            val panelSettings = message.getCustomMessage().getBizContentWrapper()
                ?.getBizContent()?.multiLiveContent?.inviteIMContent?.multiLiveAnchorPanelSettings
            val shareRevenueSetting =
                if (AppearLogger.isAppearEnabled(false)) message.getShareRevenueSetting() else null
            presenter.tryToShowInvitedDialog(
                BeInvitedDialogEvent(
                    linkMicId, channelId, panelSettings, false, isFromModerator, userName,
                    userAvatar, userId, 0L, 0, shareRevenueSetting
                ), message.getInviteSource() == 4
            )
            presenter.guestInviteType = "anchor_invite_guest"
            LinkWatchDurationTracker.inviteSource = "anchor_invite_guest"
            presenter.multiGuestDataHolder.isGuestReady = true
            LinkInviteState.updateState(2)
        }
        presenter.dataChannel?.post(MultiGuestV3GuestDismissReviewDialogEvent::class.java, Unit)
    }

    override fun onPermitApply(
        controller: LinkRoomController<*>,
        message: PermitApplyMessage
    ) {
        MultiGuestDialogHolder.getDialogManager()?.showRevenueShare(AFwS238S0000000_13.`get$arr$`(41))
        presenter.tryResetPushLogData()
        if (message.getPermitStatus() == 1) {
            val permitIMContent = message.getCustomMessage().getBizContentWrapper()
                ?.getBizContent()?.multiLiveContent?.permitIMContent
            if (permitIMContent != null && permitIMContent.linkTypePermission > 0L) {
                val multiGuestDataHolder = presenter.multiGuestDataHolder
                if (multiGuestDataHolder != null) {
                    multiGuestDataHolder.updateRouteResult(
                        message.getCustomMessage().getBizContentWrapper()?.getBizContent()
                            ?.multiLiveContent?.permitIMContent?.linkTypePermission ?: 0L
                    )
                }
            }
            updateAppForeground(null as? String?)
            ProviderHelper.getProvider().track(
                "multi_guest_guest_preview_page",
                "agree_permit"
            )
            LinkMicALogger.iWithDefaults(
                12,
                presenter.logTAG(630),
                "receive host permit apply msg, isEnterBackground:" +
                        presenter.isEnterBackground,
                null,
                null
            )
            message.getApprover().getOperatorUid()?.let {
                val ownerUserId = room.getOwnerUserId()
                val roleName =
                    if (it == ownerUserId) "anchor" else "moderator"
                presenter.getUserManager()?.updateUserRole(
                    CohostUtils2.getCurrentUserId(),
                    roleName
                )
            }
            presenter.getUserManager()?.removeUser(
                CohostUtils2.getCurrentUserId(),
                "guest_apply_anchor"
            )
            val primaryCount = presenter.getUserManager()?.getPrimaryState()?.let {
                CollectionUtil2.getCount(it)
            } ?: 0
            presenter.logOnReceivePermitMsg(message, primaryCount)
            presenter.handlePermitMessage(message)
            LinkInviteState.hasPermit = true
            if (presenter.multiGuestDataHolder != null) {
                presenter.multiGuestDataHolder.anchorPanelTag = "apply"
            }
        } else if (message.getPermitStatus() == 2) {
            LinkMicALogger.iWithDefaults(
                12,
                presenter.logTAG(656),
                "receive host refuse apply msg",
                null,
                null
            )
            val sessionId = MultiGuestUtils.getSessionId(
                LiveInteractServices.getMultiGuestV3Service()
            )
            val linkMicId = MultiGuestUtils.getLinkMicId(
                LiveInteractServices.getMultiGuestV3Service()
            )
            val currentUser = room.owner
            var followStatus: Long = 0
            if (currentUser != null) {
                val followInfo = currentUser.followInfo
                if (followInfo != null) {
                    followStatus = followInfo.followStatus.toLong()
                }
            }
            val c = GuestRoomConfig.lazyInstance
            LiveConfigProvider.getInstance()
            GuestInviteTracker.trackGuestEvent(
                sessionId,
                linkMicId,
                3,
                null,
                followStatus,
                GuestRoomConfig.getCurrentLayoutType(),
                ExtraReportParams.get()
            )
            presenter.handleRejectMessage(message)
            val dataChannel27 = presenter.dataChannel
            dataChannel27?.put(
                GuestResumeApplyStateFromHangup::class.java,
                java.lang.Boolean.valueOf(false)
            )
        } else {
            LinkMicALogger.iWithDefaults(
                12,
                presenter.logTAG(664),
                "unknow status",
                null,
                null
            )
        }
    }

    override fun onJoinRoomDirect(
        controller: LinkRoomController<*>,
        message: JoinRoomDirectMessage
    ) {
        Logger26.logInfo(
            "MultiGuestV3GuestPresenter",
            "onJoinRoomDirectMessageReceived"
        )
        val linkTypePermission =
            message.getCustomMessage().getBizContentWrapper()
                ?.getBizContent()?.multiLiveContent?.joinRoomDirectBizContent?.linkTypePermission
                ?: 0L
        val bizContent = message.getCustomMessage().getBizContentWrapper()?.getBizContent()
        val spotList =
            message.getSpotList()
        val mDataChannel2 = presenter.dataChannel
        mDataChannel2?.let {
            val mEmptyStatus: EmptyStatus? =
                it.get(MultiGuestInvitePreApprovedChannel::class.java) as EmptyStatus?
            if (mEmptyStatus == null) {
                Logger26.logError(
                    "MultiGuestV3GuestPresenter",
                    "onJoinRoomDirectMessageReceived abnormal state"
                )
                return
            }
            when (mEmptyStatus) {
                EmptyStatus.INROOM_INVITE_PRE_APPROVE -> {
                    GuestInviteTracker.trackInviteSource("in_liveroom")
                }

                EmptyStatus.OUTROOM_INVITE_PRE_APPROVE -> {
                    LinkInviteState.updateState(2)
                    LinkInRoomDataHolder.getInstance().pendingMicOn = false
                }

                else -> {
                    Logger26.logError(
                        "MultiGuestV3GuestPresenter",
                        "onJoinRoomDirectMessageReceived abnormal state"
                    )
                    return
                }
            }
            val dataChannel2 = presenter.dataChannel
            GuestJoinManager.clearPendingJoin(dataChannel2)

            presenter.onReplyInviteSuccess(
                ReplyResult(
                    null,
                    null,
                    BizReplyResponse(
                        BizReplyResponseData(linkTypePermission, 0, 0, null)
                    ),
                    "",
                    spotList,
                    true
                ),
                room.getOwnerUserId()
            )
            return
        }
        Logger26.logError(
            "MultiGuestV3GuestPresenter",
            "onJoinRoomDirectMessageReceived abnormal state"
        )
    }

    override fun onCustomLinkLegacy(
        controller: LinkRoomController<*>?,
        linkType: Int,
        roleName: LinkRoleInfo?,
        message: String?,
        rawMessage: CustomLinkMessage?
    ) {
    }

    override fun onPermitApplyAlt(
        controller: LinkRoomController<*>?,
        message: PermitApplyMessage?
    ) {
    }

    override fun onApplyGroup(
        controller: LinkRoomController<*>?,
        message: ApplyGroupMessage?
    ) {
    }

    override fun onReplyInviteAlt(
        controller: LinkRoomController<*>?,
        message: ReplyInviteMessage?
    ) {
    }

    override fun onRtcStartResult(
        controller: LinkRoomController<*>?,
        message: RtcStartResultMessage
    ) {
        if (message.getStartSuccess()) {
            LinkInRoomDataHolder.getInstance().pendingApplyAccept = true
            presenter.onStartSuccess()
        } else {
            LinkInRoomDataHolder.getInstance().pendingApplyAccept = false
            val error = message.error
            if (error != null) {
                presenter.onStartFailed(
                    error.errorCode,
                    error.errorMsg
                )
            }
        }
    }

    override fun onVolumeUpdate(volumeList: List<InteractAudioVolumeInfo>) {
        val userIds = ArrayList<String>(CollectionUtils2.collectionSizeOrDefault(volumeList, 10))
        for (it in volumeList) {
            userIds.add(it.getLinkMicId())
        }
        val speakingStates = ArrayList<Boolean>(CollectionUtils2.collectionSizeOrDefault(volumeList, 10))
        for (it in volumeList) {
            speakingStates.add(it.isTalk())
        }
        val volumes = ArrayList<Int>(CollectionUtils2.collectionSizeOrDefault(volumeList, 10))
        for (it in volumeList) {
            volumes.add(it.getVolume())
        }
        presenter.handleUserTalkStateUpdated(userIds, speakingStates, volumes)
    }

    override fun onInviteGroup(
        controller: LinkRoomController<*>?,
        message: InviteGroupMessage?
    ) {
    }

    override fun onError(
        controller: LinkRoomController<*>?,
        error: LinkCoreError
    ) {
        LinkLogger2.logInfo(
            "MultiGuestV3GuestPresenter",
            "receive rtcError msg"
        )
        val sessionId = MultiGuestUtils.getSessionId(
            LiveInteractServices.getMultiGuestV3Service()
        )
        val linkMicId = MultiGuestUtils.getLinkMicId(
            LiveInteractServices.getMultiGuestV3Service()
        )
        val followInfo = room.owner?.followInfo
        val followStatus: Long
        followStatus = if (followInfo != null) {
            followInfo.followStatus.toLong()
        } else {
            0L
        }
        val c = GuestRoomConfig.lazyInstance
        LiveConfigProvider.getInstance()
        GuestInviteTracker.trackGuestEvent(
            sessionId,
            linkMicId,
            5,
            "rtc_error",
            followStatus,
            GuestRoomConfig.getCurrentLayoutType(),
            ExtraReportParams.get()
        )
        presenter.onError(error.errorCode, error.errorMsg)
    }

    override fun onCancelInvite(controller: LinkRoomController<*>?, message: CancelInviteMessage?) {
        presenter.handleCancelMessage(message)
    }

    override fun onMicPositionUpdate(linkData: MutableMap<String?, MicPositionContentInfo?>?) {
    }

    override fun onRawMessage(rawData: String?) {
        LinkLogger2.logInfo(
            "MultiGuestV3GuestPresenter",
            "receive rtc turnOffEngine msg"
        )
        presenter.onTurnOffEngine(rawData)
    }

    override fun onGroupChange(
        controller: LinkRoomController<*>?,
        message: GroupChangeMessage?
    ) {
    }

    override fun onP2PGroupChange(controller: LinkRoomController<*>?, message: P2PGroupChangeMessage?) {
    }

    override fun onLinkerModeChange(oldLinkerMode: Int, newLinkerMode: Int) {
        Logger26.logInfo(
            "MultiGuestV3GuestPresenter",
            "onLinkerModeChanged oldLinkerMode:" + oldLinkerMode +
                    ", newLinkerMode:" + newLinkerMode + " isGuest:" + presenter.isGuest
        )
        if (LiveSdkMultiGuestEnableMixModeSetting.isEnable) {
            val dataChannel3 = presenter.mDataChannel
            dataChannel3?.put(
                LinkerModeChangeChannel::class.java,
                newLinkerMode
            )
        }

        if (UnionSessionHelper.isUnionSessionEnabled() && presenter.isGuest && oldLinkerMode == 1 && newLinkerMode == 3
            ) {
            ToastUtils.show(R.string.uqx)
        }

        if (UnionSessionHelper.isUnionSessionEnabled() && oldLinkerMode == 3 && newLinkerMode == 1
            ) {
            presenter.initUserManager()
        }
    }

    override fun onChannelCreated(controller: LinkRoomController<*>?, message: CreateChannelMessage?) {
    }

    override fun onChannelDestroyed(
        controller: LinkRoomController<*>?,
        message: DestroyChannelMessage?,
        param3: Int?,
        param4: Int?
    ) {
    }

    @LinkCallback
    override fun onLayerRtcMessage(layerMessage: LinkLayerRTCMessage?) {
    }

    override fun onReplyInviteGroup(
        controller: LinkRoomController<*>?,
        message: ReplyInviteGroupMessage?
    ) {
    }

    override fun onStringOnly(param1: String?) {
    }

    override fun onStringPair(
        controller: LinkRoomController<*>?,
        param1: String?,
        param2: String?
    ) {
    }

    override fun onAudioFrameAvailable() {
    }

    override fun onEventBase(controller: LinkRoomController<*>?) {
    }

    override fun onControllerEvent(controller: LinkRoomController<*>?) {
    }

    override fun onStringEvent(
        controller: LinkRoomController<*>?,
        param1: String?
    ) {
    }

    override fun onReplyInvite(
        controller: LinkRoomController<*>?,
        message: ReplyInviteMessage?
    ) {
    }

    override fun onCustomLink(
        controller: LinkRoomController<*>?,
        linkType: Int,
        linkId: LinkRoleInfo?,
        param3: String?,
        rawMessage: CustomLinkMessage?
    ) {
    }

    override fun onFirstRemoteVideoFrame(
        controller: LinkRoomController<*>?,
        userId: String
    ) {
        if (!RoomMessageFilter.isInInnerOrMixRoom(controller, userId)) {
            LinkLogger2.logWarn(
                "MultiGuestV3GuestPresenter",
                "onRemoteRender return when is not in self anchor room."
            )
            return
        }
        LinkLogger2.logInfo(
            "MultiGuestV3GuestPresenter",
            "receive guest receive firstRemoteVideoFrame"
        )
        presenter.setSurfaceViewAdded(userId)
        presenter.onFirstRemoteVideoFrameRender(userId)
    }

    override fun onCancelApplyGroup(
        controller: LinkRoomController<*>?,
        message: CancelApplyGroupMessage?
    ) {
    }

    override fun onCancelInviteGroup(
        controller: LinkRoomController<*>?,
        message: CancelInviteGroupMessage?
    ) {
    }

    override fun onJoinGroupDirect(imModel: JoinGroupDirectIMModel?) {
    }

    override fun onEventSimple(controller: LinkRoomController<*>?) {
    }

    override fun onIndexedEvent(param1: Int, param2: LinkRoomController<*>?) {
        LinkLogger2.logInfo(
            "MultiGuestV3GuestPresenter",
            "receive linkMicStateChange state:$param1"
        )
        handleStateChange(param1)
    }

    override fun onCancelApply(
        controller: LinkRoomController<*>?,
        message: CancelApplyMessage?
    ) {
    }

    override fun onErrorWithFlag(controller: LinkRoomController<*>?, flag: Boolean, error: LinkCoreError?) {
        LinkLogger2.logInfo(
            "MultiGuestV3GuestPresenter",
            "receive RTC engine end msg"
        )
        if (flag) {
            presenter.onEndSuccess()
        } else {
            if (error != null) {
                presenter.onEndFailed(error.errorCode, error.errorMsg)
            }
        }
    }
}
