/*
 * Turns the host-side link-mic room callbacks of a multi-guest live session into updates on
 * AnchorPanelState, its data channels, link settings and trackers. The class keeps one piece of
 * its own state, the last guest count, and reads or writes everything else through panelState and
 * singleton holders. Most handlers first check that the event belongs to the inner or mixed room
 * and return early otherwise. Start, error and end callbacks drive the link lifecycle: a
 * successful RTC start sets up trackers, stats and camera state, and errors or channel destruction
 * reset the view and the shared link state. Most callbacks in the interface are left empty.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import android.view.SurfaceView

import com.bytedance.android.live.effect.api.KaraokeStateChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkMicUserJoinedEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestTalkStateChannel
import com.bytedance.android.live.liveinteract.api.MuteMicViewStateChangeEvent
import com.bytedance.android.live.liveinteract.api.OnlyPushRtcEngineAlreadyCloseChannel
import com.bytedance.android.live.liveinteract.api.RTCMixStreamSuccessWhenResumeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AnchorBroadcastResolutionChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.LinkerModeChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenCameraEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorActivityBannerChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3AnchorDestroyChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAnchorInProgressEventWithCallback
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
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
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.dataChannel.LiveTalkStateEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicModeSwitchRustFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFetchAnchorActivityInfoSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostCpuTotalPssOpt
import com.bytedance.android.livesdk.livesetting.watchlive.TestDisableMixStreamTypeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import webcast.data.multi_guest_social_data.Avatar

/**
 * Implements LinkEventListener for the host panel and delegates almost every piece of work to the
 * AnchorPanelState passed in, so it must only be registered while that state is alive.
 */
class MultiGuestAnchorListener(
    private val panelState: AnchorPanelState
) : LinkEventListener {

    /**
     * Guest count seen at the last user-list change, or -1 before any change. Because the
     * comparison in onCustomLinkLegacy needs a positive previous count, the first change only
     * records a value and never refreshes the empty seats.
     */
    private var lastGuestCount: Int = -1

    override fun onJoinRoomDirect(linkController: LinkRoomController, message: JoinRoomDirectMessage) {}
    /**
     * A direct join goes through the same unified invite path as an invite reply, and the true
     * flag marks it as a direct join.
     */
    override fun onDirectJoin(linkController: LinkRoomController, message: DirectJoinMessage) {
        panelState.handleUnifiedInvite(message.toUnifiedReplyInviteMessage(), true)
    }
    /**
     * Same path as onDirectJoin, with false as the second argument to tell the reply case apart.
     */
    override fun onReplyInviteUnified(linkController: LinkRoomController, message: ReplyInviteMessage) {
        panelState.handleUnifiedInvite(message.toUnifiedReplyInviteMessage(), false)
    }
    override fun onInviteAlt(linkController: LinkRoomController, message: InviteMessage) {
        panelState.handleInvite(message)
    }
    override fun onKickOut(room: LinkRoomController, message: KickOutMessage) {
        panelState.handleKickOut(message)
    }
    override fun onCustomLink(room: LinkRoomController, changeFlag: Int, inUserList: LinkRoleInfo, exclusiveInfo: String, message: CustomLinkMessage) {}
    override fun onChannelDestroyed(room: LinkRoomController, message: DestroyChannelMessage, changeFlag: Int?, roomId: Int?) {}
    /**
     * Only forwards to onCustomLinkLegacy when UnionSessionHelper reports the union session as
     * enabled. Otherwise this callback only logs the change flag.
     */
    override fun onCustomLinkAlt(room: LinkRoomController, changeFlag: Int, inUserList: LinkRoleInfo2, exclusiveInfo: String, message: CustomLinkMessage) {
        LinkLogger2.logDebug("MultiGuestV3AnchorPresenter", "onInnerUserListChange changeFlag=" + changeFlag)

        val isUnionSessionEnabled = UnionSessionHelper.isEnabled()
        if (isUnionSessionEnabled) {
            onCustomLinkLegacy(room, changeFlag, inUserList, exclusiveInfo, message)
        }
    }
    /**
     * Adds newly seen guests to joinedGuestIds and refreshes empty-seat info when the guest count
     * moves across the boundary of more than one guest.
     */
    override fun onCustomLinkLegacy(room: LinkRoomController, changeFlag: Int, inUserList: LinkRoleInfo, exclusiveInfo: String, message: CustomLinkMessage) {
        val newUsers = inUserList.userList
        // filterNewUsers gets the already-joined ids, so the loop below should only see users that
        // are not yet recorded.
        val filteredUsers = GuestInviteTracker.filterNewUsers(panelState.joinedGuestIds, newUsers)
        // Remember every new guest except the current user
        for (user in filteredUsers) {
            val userId = user.userId
            val currentUserId = UserService.getInstance().user().currentUserId
            // The host's own id is skipped, so joinedGuestIds holds only other users.
            if (userId != null && userId == currentUserId) {
                continue
            }
            val guestId = user.userId
            if (guestId != null) {
                (panelState.joinedGuestIds as ArrayList<Long>).add(guestId)
            }
        }

        if (EmptySeatSettings.isEnabled(LinkInRoomDataHolder.getInstance().anchorPanelSettings)) {
            val count = inUserList.count
            val previousCount = lastGuestCount
            // Refresh empty seats when the guest count crosses the "more than one" line
            if (previousCount > 0 && (count > 1) != (previousCount > 1)) {
                EmptySeatInfoUpdater.updateEmptySeatInfo(LinkInRoomDataHolder.getInstance().anchorPanelSettings)
            }
            // Recorded even when no refresh happens, so the next change compares against this
            // count.
            lastGuestCount = count
        }
    }
    override fun onGroupChange(room: LinkRoomController, message: GroupChangeMessage) {}
    override fun onInvite(room: LinkRoomController, message: InviteMessage) {}
    override fun onIndexedEvent(type: Int, room: LinkRoomController) {}
    override fun onSeatEvent(room: LinkRoomController, type: Int) {}
    override fun onUnknownEvent() {}
    override fun onIdle() {}
    override fun onUserListUpdated(tmpUserList: List<LinkUser>) {}

    /**
     * Handles a user joining the link (it logs under "onUserJoined"). It does nothing when the
     * room is not the inner or mixed room.
     */
    override fun onUserCustomMessage(roomController: LinkRoomController, linkUser: LinkUser, message: CustomLinkMessage) {
        if (!RoomMessageFilter.isInInnerOrMixRoom(roomController)) {
            AnchorLogger.logDebug("onUserJoined", "return for is not isInInnerOrMixRoom")
            return
        }
        // A null linkMicId reaches onUserJoined as an empty string, but the join time below is
        // only stored when the id is non-null.
        panelState.onUserJoined(linkUser.linkMicId ?: "")
        val userId = linkUser.userId
        AnchorPanelSettingsSaver.saveJoinedUser(linkUser.linkMicId, userId, true)
        panelState.dataChannel?.Py0(LinkMicUserJoinedEvent::class.java, 4)

        linkUser.linkMicId?.let {
            // Join time uses uptimeMillis, which keeps counting across wall-clock changes, keyed
            // by linkMicId so that later tracking can measure from this moment.
            TrackingConstants.linkJoinTimes[it] = SystemClock.uptimeMillis()
        }
    }

    override fun getLinkState(roomController: LinkRoomController): GroupEventListener? = null
    /**
     * Records the applicant for mix mode. In co-host mode it also refetches the guest list and
     * only calls onApplyListFetched after that fetch completes, so the panel reacts to a list that
     * already holds the new applicant. Applicants without a user id are ignored.
     */
    override fun onApply(room: LinkRoomController, message: ApplyMessage) {
        val applicantId = message.applicant.userId
        if (applicantId != null) {
            panelState.userManager?.setMixModeAppliedUserId(applicantId, "guest_apply_anchor")
            if (LinkModeUtils.isCoHostMode()) {
                panelState.userManager?.fetchGuests(
                    "fetch_on_mix_mode_apply_msg_receive",
                    27,
                    null
                ) { panelState.onApplyListFetched(applicantId) }
            }
        }
    }
    override fun onApplyGroup(room: LinkRoomController, message: ApplyGroupMessage) {}

    override fun onCancelApplyGroup(room: LinkRoomController, message: CancelApplyGroupMessage) {}
    override fun onEventSimple(room: LinkRoomController) {}
    override fun onEventSimpleAlt(room: LinkRoomController) {}
    /**
     * Handles the RTC start-push-stream message. It marks the link active in the saved settings
     * after sending the interact state event.
     */
    override fun onEventBase(room: LinkRoomController) {
        if (!RoomMessageFilter.isInInnerOrMixRoom(room)) {
            AnchorLogger.logDebug("onStartPushStream", "return for is not isInInnerOrMixRoom")
            return
        }

        MultiGuestLogger.logInfo("MultiGuestV3AnchorPresenter", "receive rtc startPushStream msg")
        panelState.interactChannel?.Py0(InteractStateChangeEvent::class.java, GameLinkEvent(7))
        AnchorPanelSettingsSaver.setLinkActive(true)
        // The returned value is discarded, so this line only reads the setting.
        TestDisableMixStreamTypeSetting.getValue()
    }

    /**
     * In co-host mode a P2P group change triggers a guest-list refetch with no completion
     * callback. In other modes the message is ignored.
     */
    override fun onP2PGroupChange(room: LinkRoomController, message: P2PGroupChangeMessage) {
        if (LinkModeUtils.isCoHostMode()) {
            panelState.userManager?.fetchGuests("fetch_on_mix_mode_p2p_group_chg_msg_receive", 27, null, null)
        }
    }

    override fun onLeaveGroup(room: LinkRoomController, message: LeaveGroupMessage) {}
    override fun onLongEvent(type: Long, room: LinkRoomController) {}
    override fun onStringPairEvent(room: LinkRoomController, key: String, value: String) {}
    override fun onRoomStringPair(room: LinkRoomController, key: String, value: String) {}
    override fun onStringEvent(room: LinkRoomController, value: String) {}

    override fun onReplyInviteGroup(room: LinkRoomController, message: ReplyInviteGroupMessage) {}
    override fun onReplyInvite(room: LinkRoomController, message: ReplyInviteMessage) {}
    override fun onInviteGroup(room: LinkRoomController, message: InviteGroupMessage) {}
    override fun onPermitApply(room: LinkRoomController, message: PermitApplyMessage) {
        panelState.handlePermitApply(message)
    }
    override fun onPermitApplyReceived(room: LinkRoomController, message: PermitApplyMessage) {}
    /**
     * Cleans up a guest who left. The id goes to the registry as a string and to the user manager
     * as a Long.
     */
    override fun onLeave(room: LinkRoomController, message: LeaveMessage) {
        val leftUserId = message.leftUser.userId
        if (leftUserId != null) {
            val longId: Long = leftUserId
            panelState.guestRegistry.unregisterGuest(longId.toString())
            val player = panelState.userManager?.session?.getPlayer(longId) as LinkPlayerInfo?
            if (player != null) {
                val followStatus = player.mUser.followInfo?.followStatus ?: 0L
                LinkTracker.trackGuestLeave(longId, followStatus, GuestLinkScene.current(), panelState.dataChannel)
            }
            // Removal runs whether or not a player was found, so the guest leaves the manager even
            // when tracking was skipped.
            panelState.userManager?.removeGuest(longId)
        }
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) {}
    override fun onPermitApplyGroup(room: LinkRoomController, message: PermitApplyGroupMessage) {}
    /**
     * Handles the turn-off-engine message (per the log). It disconnects link mic in the data
     * holder and then saves the raw data string as link state.
     */
    override fun onRawMessage(data: String) {
        MultiGuestLogger.logInfo("MultiGuestV3AnchorPresenter", "receive rtc turnOffEngine msg")
        panelState.multiGuestDataHolder?.onLinkMicDisconnect()
        AnchorPanelSettingsSaver.saveLinkState(data, true)
    }
    override fun onRtcMessage(message: String) {}

    override fun onListChangeMessage(source: LinkListSource, message: ListChangeMessage) {}

    /**
     * Tears down panel state after the RTC channel is destroyed by an error. With no current
     * controller the check is skipped and teardown still runs, so only a known controller outside
     * the inner or mixed room stops it.
     */
    override fun onRtcErrorDestroyChannel() {
        val currentController = LiveInteractServices.getMultiGuestV3Service().currentController
        if (currentController != null && !RoomMessageFilter.isInInnerOrMixRoom(currentController)) {
            AnchorLogger.logDebug("onRtcErrorDestroyChannel", "return for is not isInInnerOrMixRoom")
            return
        }
        panelState.mView?.onChannelDestroyed()
        // Status 0 is set before the channel events are sent and the data holder is cleared with
        // the "destroy_channel" reason.
        LinkStatusManager.getInstance().setStatus(0)
        panelState.interactChannel?.Py0(InteractStateChangeEvent::class.java, GameLinkEvent(8))
        panelState.interactChannel?.bG2(MultiGuestV3AnchorDestroyChannel::class.java)
        panelState.multiGuestDataHolder?.clearOnLinkEnd("destroy_channel")
        // When the host was self-muted, the mute view state is sent again so the view still shows
        // muted after teardown.
        if (LinkInRoomDataHolder.getInstance().isSelfMuted) {
            panelState.interactChannel?.Py0(MuteMicViewStateChangeEvent::class.java, true)
        }
        if (MultiGuestFetchAnchorActivityInfoSetting.isEnable()) {
            // With the activity-banner setting on, the banner is reset with a false flag and two
            // empty strings.
            panelState.interactChannel?.nU(AnchorActivityBannerChannel::class.java, ActivityBannerInfo(false, "", ""))
        }
        LinkTracker.trackLinkEnd(GuestLinkScene.current())
    }

    /**
     * Only newMode is passed on, and only when the mixed-mode setting is enabled. oldMode is not
     * used.
     */
    override fun onLinkerModeChanged(oldMode: Int, newMode: Int) {
        if (LiveSdkMultiGuestEnableMixModeSetting.isEnable()) {
            panelState.interactChannel?.nU(LinkerModeChangeChannel::class.java, newMode)
        }
    }

    /**
     * Treats any RTC error in the inner or mixed room as unrecoverable, but only while a view is
     * attached. With no view, the error is only logged by the line above that check.
     */
    override fun onError(room: LinkRoomController, error: LinkCoreError) {
        if (!RoomMessageFilter.isInInnerOrMixRoom(room)) {
            AnchorLogger.logDebug("onRtcError", "return for is not isInInnerOrMixRoom")
            return
        }

        MultiGuestLogger.logInfo("MultiGuestV3AnchorPresenter", "receive rtcError msg")
        val errorCode = error.errorCode
        val errorMsg = error.errorMsg
        if (panelState.mView != null) {
            AnchorLogger.logInfo("OnError", "position:LinkIn_Guest; code:$errorCode; message:$errorMsg")
            LinkMicALogger.e(panelState.logTAG(1974), "onError: $errorMsg", null, null)
            ToastHelper.showToast(R.string.p27)
            // The unrecoverable flag is set before endLink runs, and the error report is sent
            // after the link has ended.
            panelState.hasUnrecoverableError = true
            panelState.endLink(
                LinkEndReason.RTC_ERROR,
                findCert("bpea-linkmic_anchorpre_onUnrecoverableErrorHappened", 1476788485),
                null
            )
            AnchorPanelSettingsSaver.reportError(errorCode, errorMsg, true)
        }
    }

    /**
     * Handles the end of the RTC engine. A link that is still open gets a close notice keyed as
     * "rtc_end_" plus the error code, which reads "rtc_end_null" when error is null.
     */
    override fun onErrorWithFlag(room: LinkRoomController, isSuccess: Boolean, error: LinkCoreError?) {
        MultiGuestLogger.logInfo("MultiGuestV3AnchorPresenter", "receive RTC engine end msg")
        val currentController = LiveInteractServices.getMultiGuestV3Service().currentController

        if (currentController != null && currentController.isLinkOpen) {
            panelState.dataChannel?.nU(OnlyPushRtcEngineAlreadyCloseChannel::class.java, "rtc_end_${error?.errorCode}")
        }

        // On success the shared link state is reset before panelState.onEngineEndSuccess, and the
        // tracker is finished last. None of this runs without a view.
        if (isSuccess) {
            if (panelState.mView != null) {
                LinkLogger2.logInfo(LinkLogTags.TAG, "onEngineEndSuccess")
                LinkInRoomDataHolder.getInstance().resetLinkState()
                AnchorLogger.logInfo("onEndSuccess", "position:LinkIn_Anchor")
                panelState.onEngineEndSuccess()
                TrackerRegistry2.finish()
            }
        } else if (error != null) {
            val errorCode = error.errorCode
            val errorMsg = error.errorMsg
            AnchorLogger.logInfo("OnEndFailed", "position:LinkIn_Anchor; code:$errorCode; desc:$errorMsg")
        }
    }

    override fun onIntPairEvent(room: LinkRoomController, arg2: Int, arg3: Int) {}
    override fun onChannelCreated(room: LinkRoomController, msg: CreateChannelMessage) {}
    /**
     * Mirrors onApply for a cancelled application: it returns early on a null applicant id, and in
     * co-host mode it refetches guests before calling onApplyCanceledListFetched.
     */
    override fun onCancelApply(room: LinkRoomController, message: CancelApplyMessage) {
        val userId = message.applicant.userId ?: return
        if (LinkModeUtils.isCoHostMode()) {
            panelState.userManager?.fetchGuests(
                "fetch_on_mix_mode_cancel_apply_msg_receive",
                27,
                null
            ) { panelState.onApplyCanceledListFetched(userId) }
        }
    }
    override fun onCancelInviteGroup(room: LinkRoomController, message: CancelInviteGroupMessage) {}

    /**
     * Uses the room and user check, so frames from guests outside the inner or mixed room are only
     * logged.
     */
    override fun onFirstRemoteVideoFrame(room: LinkRoomController, userId: String) {
        if (!RoomMessageFilter.isInInnerOrMixRoom(room, userId)) {
            MultiGuestLogger.logWarn("MultiGuestV3AnchorPresenter", "receive guest[$userId] firstRemoteVideoFrame return.")
            return
        }

        MultiGuestLogger.logInfo("MultiGuestV3AnchorPresenter", "receive guest[$userId] firstRemoteVideoFrame")
        panelState.interactChannel?.let { channel ->
            @Suppress("UNCHECKED_CAST")
            val userMap = channel.cd0(FirstRemoteVideoFrameChannel::class.java) as MutableMap<String, Boolean>?
            userMap?.put(userId, true)
        }
        panelState.onFirstRemoteVideoFrameRender(userId)
    }

    /**
     * Copies the shared background info into the mix-stream layout config while shared background
     * is on. If any link in the chain from data channel to state is null, or layoutConfig is null,
     * the config is left as it came.
     */
    override fun onMixStreamLayout(room: LinkRoomController, layoutConfig: MixStreamLayoutConfig?) {
        val dataChannel = panelState.dataChannel
        if (dataChannel != null) {
            val abilityContext = dataChannel.cd0(AbilityContextChannel::class.java) as AbilityContext?
            if (abilityContext != null) {
                val ability = AbilityFinder.find(abilityContext, ISharedBgAbility::class.java, null)
                if (ability != null) {
                    val model = ability.sharedBgViewModel()
                    if (model != null) {
                        val state = model.getState() as SharedBgState?
                        if (state != null && state.isSharedBgOn && layoutConfig != null) {
                            layoutConfig.sharedBgInfo = state.sharedBgInfo
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops a cancelled invitee from the guest registry by uid string. A null invitee is ignored.
     */
    override fun onCancelInvite(room: LinkRoomController, message: CancelInviteMessage) {
        val invitee = message.invitee
        if (invitee != null) {
            panelState.guestRegistry.unregisterGuest(invitee.uid.toString())
        }
    }
    override fun onStarted() {}
    override fun onInviteSent(userId: Long, guestInfo: LinkArchType) {}
    override fun onInviteCanceled(userId: Long, guestInfo: LinkArchType) {}
    override fun onInviteResponse(userId: Long, guestInfo: LinkArchType, archListener: ArchListener) {}
    override fun onApplyResult(linkMicId: String, guestInfo: LinkArchType, streamInfo: StreamInfo?) {}
    override fun onLinkStateChanged(linkState: LinkStateChangeContext) {}
    override fun onStateUpdated(info: LinkRtcStateChangeContext) {}
    /**
     * On reset, sends the mix-stream-success-on-resume event only while the current controller's
     * link is open.
     */
    override fun onReset() {
        val currentController = LiveInteractServices.getMultiGuestV3Service().currentController
        if (currentController != null && currentController.isLinkOpen) {
            panelState.dataChannel?.bG2(RTCMixStreamSuccessWhenResumeEvent::class.java)
        }
    }
    override fun onBroadcastResolutionChanged() {
        panelState.dataChannel?.bG2(AnchorBroadcastResolutionChangeEvent::class.java)
    }
    override fun onFatalError(linkState: LinkStateChangeContext) {}

    /**
     * Forwards a non-null streamUrl under RtcSeiReceivedChannel. As in onRtcErrorDestroyChannel, a
     * null controller does not block it.
     */
    override fun onStreamUrlChanged(linkMicId: String, streamUrl: String?) {
        val currentController = LiveInteractServices.getMultiGuestV3Service().currentController
        if (currentController != null && !RoomMessageFilter.isInInnerOrMixRoom(currentController)) {
             AnchorLogger.logDebug("onRtcExtraInfoReceived", "return for is not isInInnerOrMixRoom")
             return
        }

        if (streamUrl != null) {
            panelState.dataChannel?.nU(RtcSeiReceivedChannel::class.java, streamUrl)
        }
    }

    override fun onErrorNotified(linkState: LinkStateChangeContext) {}
    override fun bindSurfaceView(linkMicId: String, surfaceView: SurfaceView) {}
    override fun unbindSurfaceView(linkMicId: String, surfaceView: SurfaceView) {}
    @Annotation2
    override fun onExtraInfo(extraInfo: Map<String, String>) {}

    /**
     * The timestamp update is handled as a user leaving (see the log tag) and passed with
     * linkMicId to panelState.onUserLeft after the room and user check.
     */
    override fun onTimestampUpdated(linkMicId: String, timestamp: Long) {
         val currentController = LiveInteractServices.getMultiGuestV3Service().currentController

         if (currentController != null && !RoomMessageFilter.isInInnerOrMixRoom(currentController, linkMicId)) {
             AnchorLogger.logDebug("onUserLeft", "return for is not isInInnerOrMixRoom")
             return
         }
         panelState.onUserLeft(linkMicId, timestamp)
    }
    @Annotation2
    override fun setLayoutFlags(linkMicId: String, flag1: Boolean, flag2: Boolean) {}
    @Annotation2
    override fun onListChanged(oldUsers: List<LinkUser>, newUsers: List<LinkUser>) {}
    override fun onLayoutSizeChanged(width: Int, height: Int, layoutType: Int) {}
    /**
     * Updates the avatar shown for linkMicId with the avatar id. It is filtered by room and user
     * like onTimestampUpdated.
     */
    override fun onAvatarUpdated(avatarInfo: Avatar, linkMicId: String) {
        val currentController = LiveInteractServices.getMultiGuestV3Service().currentController
        if (currentController != null && !RoomMessageFilter.isInInnerOrMixRoom(currentController, linkMicId)) {
            AnchorLogger.logDebug("onAvatarStateChanged", "return for is not isInInnerOrMixRoom")
            return
        }
        panelState.mView?.updateAvatar(avatarInfo.avatarId, linkMicId)
    }
    override fun onCodeMessage(code: Int, message: String) {}
    /**
     * When the rust-fix setting is on and the position is 2, it returns without any mode switch,
     * so the listener is not completed on that path. Otherwise completion is deferred: the
     * callback is wrapped in a Runnable and sent along with the in-progress event.
     */
    override fun onPositionChanged(position: Int, listener: CompletionRunnable) {
        if (LinkMicModeSwitchRustFixSetting.enable() && position == 2) {
            LinkMicALogger.w(panelState.logTAG(1142), "call from CoHost Linker. no need mode switch to MG", null, null)
            return
        }
        panelState.dataChannel?.Py0(MultiGuestAnchorInProgressEventWithCallback::class.java, Runnable { listener.onComplete() })
    }
    override fun setAudioEnabled(linkMicId: String, isEffect: Boolean) {}
    override fun setVolume(linkMicId: String, volume: Float, gain: Float) {}
    /**
     * After a successful RTC start, it sets pending flags, clears punish state, handles
     * mute-on-resume, switches the tracking period, starts stats polling, and enables camera and
     * settings, in that order. A failure only resets state when both an error and a view are
     * present.
     */
    override fun onRtcStartResult(room: LinkRoomController, message: RtcStartResultMessage) {
        if (message.startSuccess) {
            LinkInRoomDataHolder.getInstance().isPendingInviteAccept = true
            LinkInRoomDataHolder.getInstance().isPendingApplyAccept = true

            val isInPunish = InteractService.getService(
                IInteractService::class.java
            ).isPunished(panelState.anchorUser.id.toString())
            if (isInPunish) {
                LinkLogger2.logInfo("MultiGuestV3AnchorPresenter", "onRtcStartResult: inPunish=true")
                // setPunishState(false) runs only when the service says the host is punished.
                AnchorPanelState.setPunishState(false)
            }

            if (LiveInteractServices.getMultiGuestV3Service().currentController?.hasGuestOnResume() == true) {
                val dataChannel = panelState.dataChannel
                if (LiveChecks.isAnchor(dataChannel)) {
                    val holder = SharedObjectStore.instance.get("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?

                    val shouldMute = SettingsHolder9.anchorMuteOnResume.getValue() as Boolean? ?: true

                    holder?.videoMemoryState = shouldMute

                    // shouldMute sets both the room control state (40 for mute, 41 otherwise) and
                    // the mute-video payload, so they always agree.
                    if (shouldMute) {
                        EventBus10.get().post(RoomControlState(40))
                    } else {
                        EventBus10.get().post(RoomControlState(41))
                    }

                    dataChannel?.Py0(MultiLiveAnchorMuteVideoEvent::class.java,
                        MuteVideoPayload(
                            shouldMute,
                            "business_mute_host_on_resume_with_guest"
                        )
                    )

                    // The open-camera dialog event follows only the mute case, carrying false and
                    // the "end_link_and_no_guest" reason.
                    if (shouldMute) {
                        dataChannel?.Py0(AnchorOpenCameraEvent::class.java,
                            OpenCameraDialogInfo(
                                false,
                                "end_link_and_no_guest"
                            )
                        )
                    }
                }

                val shouldMuteMic = SettingsHolder9.muteMicOnResume.getValue() as Boolean?
                if (shouldMuteMic != null && shouldMuteMic) {
                    panelState.dataChannel?.nU(MuteMicChannel::class.java, true)
                }
            }

            val periodParams = AnchorPeriodParams.createParams()
            // The period is stopped and restarted only when it differs, so a repeated start result
            // does not reset an already running "linkmic_anchor_period".
            if (TrackerRegistry2.currentPeriod != "linkmic_anchor_period") {
                TrackerRegistry2.stop()
                TrackerRegistry2.currentPeriod = "linkmic_anchor_period"
                TrackerRegistry2.setParams(periodParams)
                TrackerRegistry2.start()
            }

            if (!LiveHostCpuTotalPssOpt.enable()) {
                val liveRoom = panelState.liveRoom
                val streamUrl = liveRoom?.streamUrl?.url ?: ""
                val roomId = panelState.liveRoom!!.id
                val roomModeName = panelState.roomMode.name.lowercase(Locale.ROOT)
                // Example: an anchorInteractProfile of 1 picks 480P and 0 picks 360P. The chosen
                // resolution's width, height, bitrate and fps seed the reporter.
                val quality = if (panelState.liveRoom!!.streamUrlExtraSafely.anchorInteractProfile > 0) {
                    VideoResolution.RESOLUTION_480P
                } else {
                    VideoResolution.RESOLUTION_360P
                }

                val reporter = StreamStatsReporter(
                    lastQuality = quality.width,
                    roomMode = roomModeName,
                    lastStreamUrl = streamUrl,
                    lastQualityHeight = quality.height,
                    roomId = roomId,
                    lastBitrateKb = quality.bitrate,
                    lastQualityFps = quality.fps
                )
                panelState.statsReporter = reporter
                // The total PSS value is divided by 1024, so 204800 becomes 200.0.
                reporter.memoryMb = MemoryUtils.getTotalPss() / 1024f
                // Every 5000 ms the reporter runs on the IO scheduler and the result comes back on
                // the main scheduler. Both subscribe handlers are empty, and the disposable is
                // kept on the reporter so it can be stopped.
                reporter.statsDisposable = IntervalObservable.interval(
                    5000L,
                    TimeUnit.MILLISECONDS
                )
                    .observeOn(IoScheduler2.get())
                    .map { reporter.report() }
                    .retry({ false }, false)
                    .observeOn(MainScheduler.get())
                    .subscribe(
                        { },
                        { }
                    )
            }

            LinkCacheStore.AssetPaths.setValue(true)
            // The second argument is true only when the karaoke channel value equals true. A null
            // or missing value gives false.
            LinkCameraManager.updateEnabled(
                true,
                DataChannelGlobal
                    .LLILLJJLI
                    .cd0(KaraokeStateChannel::class.java) == true
            )
            AnchorPanelSettingsSaver.setEnabled(true)

            if (PlaybookNonMultiGuestChecker.isPlaybookNonMultiGuestEnabled()) {
                 PlaybookServiceLocator.getAnchorService(panelState.dataChannel)?.refresh()
            }

        } else {
            val error = message.error
            if (error != null) {
                val errorCode = error.errorCode
                val errorMsg = error.errorMsg
                if (panelState.mView != null) {
                    LinkInRoomDataHolder.getInstance().resetLinkState()
                    AnchorLogger.logInfo("OnStartFailed", "position:LinkIn_Anchor; code:$errorCode; desc:$errorMsg")
                    panelState.mView?.onStartFailed()
                    panelState.interactChannel?.Py0(InteractStateChangeEvent::class.java, GameLinkEvent(8))
                    AnchorPanelSettingsSaver.reportStartFailed(errorCode, errorMsg, true)
                }
            }
        }
    }
    @Annotation2
    override fun onLayerRtcMessage(message: LinkLayerRTCMessage?) {}
    override fun onMicPositionUpdate(map: Map<String, MicPositionContentInfo>) {}
    /**
     * Builds three parallel lists from the volume info, stores each id's volume in the data
     * holder, and works out the local user's volume to report the host's talk state.
     */
    override fun onVolumeUpdate(volumeInfoList: List<InteractAudioVolumeInfo>) {
        val linkMicIds = volumeInfoList.map { it.linkMicId }
        val talkStates = volumeInfoList.map { it.isTalk }
        val volumes = volumeInfoList.map { it.volume }

        if (linkMicIds.isNotEmpty() && talkStates.isNotEmpty() && volumes.isNotEmpty()) {
             val localLinkMicId = LinkInRoomDataHolder.getInstance().localLinkMicId
             var localVolume = 0

             // Example: with a local id "a" and entries ("a", talking, 30) and ("b", silent, 0),
             // localVolume becomes 30, so the talk state event carries true. If several entries
             // match, the last one with volume above 0 wins.
             for (i in linkMicIds.indices) {
                 val id = ListProtector.get(linkMicIds, i) as String?
                 val holder = panelState.multiGuestDataHolder
                 if (holder != null) {
                     @Suppress("UNCHECKED_CAST")
                     (holder.linkerIdToRoleMap as ConcurrentHashMap<String?, Int>).put(id, (ListProtector.get(volumes, i) as Number).toInt())
                 }

                 if (TextUtils.equals(id, localLinkMicId) && LiveChecks.isTrue(ListProtector.get(talkStates, i))
                     && (ListProtector.get(volumes, i) as Number).toInt() > 0) {
                     localVolume = (ListProtector.get(volumes, i) as Number).toInt()
                 }
             }

             panelState.interactChannel!!.Py0(LiveTalkStateEvent::class.java, localVolume > 0)

             panelState.mView?.updateTalkState()

             // Ids are turned into user ids, and the talk states and volumes are sent unchanged,
             // so the three lists stay index-aligned.
             val userIds = linkMicIds.map { LinkMicIdUtils.toUserId(it) }
             val talkState = TalkStateInfo(userIds, talkStates, volumes)
             panelState.interactChannel?.nU(MultiGuestTalkStateChannel::class.java, talkState)
         }
    }
    @Annotation2
    override fun onUsersUpdated(oldUsers: List<LinkUser>, newUsers: List<LinkUser>) {}
    override fun setMicMuted(linkMicId: String, isMuted: Boolean) {}
    override fun setCameraEnabled(linkMicId: String, isEnabled: Boolean) {}
}
