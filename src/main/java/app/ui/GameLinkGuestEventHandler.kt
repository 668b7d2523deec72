/*
 * Turns link-core callbacks for a guest in a multi-guest game link into presenter calls,
 * shared-state updates, logs and analytics reports. Most callbacks are empty; the ones with bodies
 * read and write the presenter and several process-wide holders (LinkInRoomDataHolder,
 * GameLinkGuestState, GameLinkAnchorSession, GameGuestTrace, EffectSelectionHolder), so their
 * effects reach other code through those objects. Invite and apply-permit messages set up session
 * ids, entry way and trace source. An RTC start then broadcasts this guest's mute state as JSON
 * room messages in the format that onRoomMessage parses. Leave, kick-out, RTC error and failed
 * replies end the session through presenter.stopInteract, each with its own reason string and
 * code.
 */
package app.ui

import android.view.SurfaceView

import com.bytedance.android.live.liveinteract.api.InteractCallPlayerEvent
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.gamelink.model.GameLinkPlayerMuteAudioEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestReceiveInviteMeFromModeratorChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.PreviewDialogUICtrlCmd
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
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessageParam
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessageUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livesetting.broadcast.MultiGuestCallPlayerEventOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3GuestMonitoringTipsSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.utils.LiveAppBundleUtils
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.tiktok.lite.R

import org.json.JSONObject

import alrelin.linkmic.controller.ChangeStateReq

import webcast.data.multi_guest_social_data.Avatar

/**
 * Receives guest-side link-core callbacks and acts on them through presenter, which supplies the
 * view, link host, guest state, data channel and event bus; room supplies the owner who is shown
 * as inviter when an invite is not from an admin. Overrides with empty bodies leave their callback
 * without effect, and getLinkState always returns null. Many handlers check presenter.mView first,
 * so work that touches the view or depends on it is skipped once the view is gone.
 */
class GameLinkGuestEventHandler(
    private val presenter: MultiGuestPlayView,
    private val room: Room,
) : LinkCoreListener3 {
    override fun onApplyResult(
        p0: String,
        p1: app.ui.LinkArchType,
        p2: app.ui.StreamInfo
    ) {
    }

    override fun onFatalError(p0: app.ui.LinkStateChangeContext) {
    }

    override fun onInviteSent(p0: Long, p1: LinkArchType) {
    }

    override fun onInviteCanceled(p0: Long, p1: LinkArchType) {
    }

    override fun bindSurfaceView(p0: String, p1: SurfaceView) {
    }

    override fun setMicMuted(p0: String, p1: Boolean) {
    }

    override fun onExtraInfo(p0: Map<String, String?>?) {
    }

    override fun unbindSurfaceView(p0: String, p1: SurfaceView) {
    }

    override fun onInviteResponse(
        p0: Long,
        p1: LinkArchType,
        p2: ArchListener
    ) {
    }

    override fun onLayoutSizeChanged(p0: Int, p1: Int, p2: Int) {
    }

    override fun onUserListsChanged(p0: List<LinkUser>, p1: List<LinkUser>) {
    }

    override fun onStreamUrlChanged(p0: String, p1: String) {
    }

    override fun onErrorNotified(p0: LinkStateChangeContext) {
    }

    override fun setCameraEnabled(p0: String, p1: Boolean) {
    }

    override fun onStateUpdated(p0: app.ui.LinkRtcStateChangeContext) {
    }

    override fun setAudioEnabled(p0: String, p1: Boolean) {
    }

    /**
     * Logs a user-left event for interactId p0 and decrements the userCount that
     * onUserCustomMessage increments. When the presenter has no view, the method returns before
     * logging and the count stays unchanged.
     */
    override fun onTimestampUpdated(p0: String, p1: Long) {
        if (presenter.mView == null) {
            return
        }
        GameLogger.logEvent("OnUserLeaved", "position:LinkIn_Guest; interactId:$p0")
        presenter.getGuestState().userCount--
    }

    override fun onLinkRequestAlt(p0: LinkStateChangeContext) {
    }

    override fun onSessionEnded() {
    }

    override fun onStarted() {
    }

    override fun onPositionChanged(p0: Int, p1: CompletionRunnable) {
    }

    override fun setVolume(p0: String, p1: Float, p2: Float) {
    }

    override fun onUserListsChangedAlt(p0: List<LinkUser>, p1: List<LinkUser>) {
    }

    /**
     * Handles the result of starting RTC. On success the rtcStartSuccess flag is set before the
     * view check, so it is recorded even without a view; logging, the stage update, the mute
     * broadcast, tracing and the reply check all need a view. On failure the flag is cleared only
     * when an error object is present, so a failed result with a null error changes nothing.
     */
    override fun onRtcStartResult(p0: LinkRoomController, p1: RtcStartResultMessage) {
        if (p1.getStartSuccess()) {
            LinkInRoomDataHolder.getInstance().rtcStartSuccess = true
            if (presenter.mView != null) {
                GameLogger.logEvent("OnStartSuccess", "position:LinkIn_Guest")
                EffectSelectionHolder.getInstance().updateStage(2)
                val interactId = presenter.getInteractId()
                // The mute broadcast needs this guest's interact id; when it is null no message is
                // sent, but trace setup and the reply check below still run.
                if (interactId != null) {
                    // The same message is sent twice, first as video mute and then as audio mute state
                    val rtcMessage = LinkLayerRTCMessage("", null, TimeUtils5.now(), "", -1L, "", "")
                    // The id is generated once, so both sends below carry the same message id.
                    rtcMessage.generateId()
                    val param = LinkLayerRTCMessageParam(
                        "", 4, 1,
                        ArrayList<LinkLayerRTCMessageUser>(), null, "", false
                    )
                    // A single entry describes this guest. Its third argument is 1 only when
                    // isVideoMuted returns true; false and null both give 0.
                    val users = ArrayList<LinkLayerRTCMessageUser>()
                    users.add(
                        LinkLayerRTCMessageUser(
                            interactId, -1,
                            if (presenter.getGuestState().isVideoMuted(interactId) == true) 1 else 0, 1
                        )
                    )
                    param.getUsers().addAll(users)
                    rtcMessage.setParam(param)
                    rtcMessage.setMethod("linkMicSDKVideoMute")
                    // The message is serialized at each send, so changing the method afterwards
                    // alters only the second payload while param and id stay the same. When
                    // linkRoom() returns null, that send is skipped without error.
                    presenter.linkHost.linkRoom()
                        ?.sendRoomMessage(GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rtcMessage))
                    rtcMessage.setMethod("linkMicSDKAudioMute")
                    presenter.linkHost.linkRoom()
                        ?.sendRoomMessage(GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rtcMessage))
                }
                // Fills GameGuestTrace with the start time, the entry way as source, the link mic
                // id ("" when the room or its RTC user info is missing) and the current user id as
                // a string. The JSON log records the same entry way.
                val way = presenter.entryWay
                val linkMicId = presenter.linkHost.linkRoom()?.getRtcUserInfo()?.getLinkMicId()
                val currentUserId = UserService.getInstance().user().getCurrentUserId()
                GameGuestTrace.startTime = System.currentTimeMillis()
                GameGuestTrace.source = way
                GameGuestTrace.linkMicId = linkMicId ?: ""
                GameGuestTrace.userId = currentUserId.toString()
                val json = JSONObject()
                json.put("log_name", "ttlive_multilive_multi_guest_start")
                json.put("way", presenter.entryWay)
                Logger26.logInfo("GameLinkGuestStart", JsonFormat.format(json))
                // When the reply already failed, the interaction ends right after start with
                // reason "reply" and code 10021. Only when the reply did not fail does
                // pushStreamAhead trigger the early stream push for the preview.
                if (presenter.replyState == ReplyState.FAILED) {
                    presenter.stopInteract("reply", false, false, 10021)
                } else if (LinkInRoomDataHolder.getInstance().pushStreamAhead) {
                    presenter.pushStreamForPreviewAhead()
                    return
                }
            }
        } else {
            val error = p1.getError()
            if (error != null) {
                LinkInRoomDataHolder.getInstance().rtcStartSuccess = false
                val errorCode = error.getErrorCode()
                val errorMsg = error.getErrorMsg()
                if (presenter.mView != null) {
                    // Pending flags are cleared, and the failure toast, log and start-failed view
                    // state are shown, only when a view exists. The rtcStartSuccess flag is
                    // cleared either way.
                    LinkInRoomDataHolder.getInstance().clearPendingFlags()
                    ToastUtils.showToast(R.string.vvs)
                    GameLogger.logEvent(
                        "OnStartFailed",
                        "position:LinkIn_Guest; code:$errorCode; desc:$errorMsg"
                    )
                    presenter.mView?.showStartFailed()
                }
            }
        }
    }

    override fun onJoinGroupDirect(p0: JoinGroupDirectIMModel) {
    }

    override fun onCodeMessage(p0: Int, p1: String?) {
    }

    override fun onClear() {
    }

    override fun onAvatarUpdated(p0: Avatar, p1: String) {
    }

    /**
     * Every raw message is treated the same way, whatever p0 contains: it is logged as an engine
     * turn-off and RTC is stopped in the guest state.
     */
    override fun onRawMessage(p0: String) {
        GameLogger.log(
            TAG,
            "receive rtc turnOffEngine msg",
            false
        )
        presenter.getGuestState().stopRtc()
    }

    override fun onListMessage(state: RustLinkerBiz, message: ListChangeMessage) {
    }

    /**
     * Marks the channel as joined on the presenter before clearing the view state. Without a view
     * the flag is still set and only clearState is skipped.
     */
    override fun onRefresh() {
        GameLogger.log(TAG, "receive RtcChannelJoined msg", false)
        presenter.channelJoined = true
        presenter.mView?.clearState()
    }

    override fun onResetAlt() {
    }

    override fun onCountChanged(p0: Int, p1: Int) {
    }

    override fun onPermitApplyGroup(
        session: LinkRoomController,
        message: PermitApplyGroupMessage?,
    ) {
    }

    override fun onReplyInvite(
        session: LinkRoomController,
        message: ReplyInviteMessage,
    ) {
    }

    /**
     * Every link-core error ends the interaction. The method shows a toast, logs the code and
     * message twice, then calls stopInteract with reason "rtc_error" and code 10031. Unlike
     * onRtcStartResult, it does not check for a view first.
     */
    override fun onError(session: LinkRoomController, error: LinkCoreError) {
        GameLogger.log(TAG, "receive rtcError msg", false)
        val code = error.getErrorCode()
        val msg = error.getErrorMsg()
        ToastUtils.showToast(R.string.vvt)
        GameLogger.logEvent(
            "OnError",
            "position:LinkIn_Guest; code:$code; message:$msg"
        )
        Logger26.logError(GameLinkLog.TAG, "onError: $msg", null)
        presenter.stopInteract(
            "rtc_error",
            false,
            false,
            10031
        )
    }

    override fun onStringEvent(p0: LinkRoomController, p1: String) {
    }

    override fun onPermitApply(p0: LinkRoomController, p1: PermitApplyMessage) {
    }

    /**
     * Acts only when the user who left is this guest and LinkInRoomDataHolder.pendingMicOn is
     * false. While pendingMicOn is true the leave is only logged. A null user id never matches.
     */
    override fun onLeave(p0: LinkRoomController, p1: LeaveMessage) {
        GameLogger.log(
            TAG,
            "Receive use(${p1.getLeftUser().getUserId()}) leave message, isGuestLeavingOrLeft(${LinkInRoomDataHolder.getInstance().pendingMicOn})",
            false
        )
        val leftUserId = p1.getLeftUser().getUserId()
        if (leftUserId != null && leftUserId == presenter.getUserId() && !LinkInRoomDataHolder.getInstance().pendingMicOn) {
            // As in onKickOut, the effect session timestamp is zeroed first. setGuestAudio(0,
            // false) runs only while hdrEnabled is set, and then the interaction stops with reason
            // "leave_normally" and code 0.
            EffectSelectionHolder.getInstance().sessionTs = 0L
            if (GameLinkGuestState.getInstance().hdrEnabled) {
                presenter.mView?.setGuestAudio(0, false)
            }
            presenter.stopInteract("leave_normally", false, false, 0)
            GameLogger.log(TAG, "current use leave message", false)
        }
    }

    override fun onCustomLink(
        p0: app.ui.LinkRoomController,
        p1: Int,
        p2: app.ui.LinkRoleInfo,
        p3: String,
        p4: CustomLinkMessage
    ) {
    }

    override fun onInviteAlt(p0: LinkRoomController, p1: InviteGroupMessage) {
    }

    override fun onCustomLinkAlt(
        p0: LinkRoomController,
        p1: Int,
        p2: app.ui.LinkRoleInfo2?,
        p3: String,
        p4: CustomLinkMessage
    ) {
    }

    override fun onReplyInviteGroup(
        p0: LinkRoomController,
        p1: ReplyInviteGroupMessage
    ) {
    }

    override fun onJoinRoomDirect(p0: LinkRoomController, p1: JoinRoomDirectMessage) {
    }

    override fun onEventBase(p0: LinkRoomController) {
    }

    override fun onP2PGroupChange(
        p0: LinkRoomController,
        p1: P2PGroupChangeMessage
    ) {
    }

    override fun onCustomLinkLegacy(
        p0: LinkRoomController,
        p1: Int,
        p2: app.ui.LinkRoleInfo,
        p3: String,
        p4: CustomLinkMessage
    ) {
    }

    override fun onGroupChange(p0: LinkRoomController, p1: GroupChangeMessage) {
    }

    /**
     * Handles an invitation only while linkStateHolder.currentState is exactly 0. A null state or
     * any other value only logs and refreshes the panel, because refreshPanel runs before the
     * check.
     */
    override fun onInvite(p0: LinkRoomController, p1: InviteMessage) {
        GameLogger.log(
            TAG,
            "receive InviteMessage, current link state:${presenter.linkStateHolder.currentState}",
            false
        )
        presenter.mView?.refreshPanel()
        val linkState = presenter.linkStateHolder.currentState
        if (linkState != null && linkState == 0) {
            presenter.isNeedLeaveChannelWhenEnterRoom = false
            val bizContent = p1.getCustomMessage().getBizContentWrapper()?.getBizContent()
            val multiLiveContent = bizContent?.multiLiveContent
            // The invite counts as coming from an admin only when operatorLinkAdminType equals 1.
            // A missing link anywhere in the content chain yields null, which compares false. The
            // result is published on the data channel under
            // MultiGuestReceiveInviteMeFromModeratorChannel.
            val isFromAdmin = multiLiveContent?.inviteIMContent?.operatorLinkAdminType == 1
            presenter.dataChannel?.put(
                MultiGuestReceiveInviteMeFromModeratorChannel::class.java,
                isFromAdmin
            )
            // Admin invites take the operator from the invite content; other invites use the room
            // owner. If admin content lacks operatorUserInfo, the event gets an empty name, a null
            // avatar and id 0.
            val operatorUserInfo =
                if (isFromAdmin) p1.getCustomMessage().getBizContentWrapper()
                    ?.getBizContent()?.multiLiveContent?.inviteIMContent?.operatorUserInfo else room.getOwner()

            // The dialog event takes the controller's link mic id, the inviter channel id as a
            // string ("" when null) and the anchor panel settings. The share-revenue setting is
            // passed only when AppearLogger.shouldShareRevenue(false) is true, and null otherwise.
            val event = BeInvitedDialogEvent(
                p0.getRtcUserInfo()?.getLinkMicId(),
                p1.getInviter().getChannelId()?.toString() ?: "",
                p1.getCustomMessage().getBizContentWrapper()?.getBizContent()?.multiLiveContent?.inviteIMContent?.multiLiveAnchorPanelSettings,
                false,
                isFromAdmin,
                operatorUserInfo?.let { UserNameFormatter.format(it) } ?: "",
                operatorUserInfo?.getAvatarThumb(),
                operatorUserInfo?.getId() ?: 0L,
                0L,
                0,
                if (AppearLogger.shouldShareRevenue(false)) p1.getShareRevenueSetting() else null
            )

            // inviteSource and inviteFrom are kept on the presenter, where onPermitApplyAlt later
            // reads them for the apply report. The dialog is shown with the holder's command, or
            // with null when there is no holder.
            val beInvitedHolder = presenter.beInvitedHolder
            val createCmd = beInvitedHolder?.createCmd()
            presenter.inviteSource = event.inviteSource
            presenter.inviteFrom = event.inviteFrom
            MultiGuestPlayView.showInviteDialog(presenter, false, false, createCmd)
            // Copies the link mic id into LinkInRoomDataHolder and into the anchor session along
            // with the channel id, using "" for nulls. The entry way "anchor_invite_guest" is
            // mirrored into GameGuestTrace.source, and inviteAccepted is set as soon as the dialog
            // is shown.
            LinkInRoomDataHolder.getInstance().rtcExtInfo = event.linkMicId
            GameLinkAnchorSession.instance?.linkMicId = event.linkMicId ?: ""
            GameLinkAnchorSession.instance?.channelId = event.channelId ?: ""
            presenter.entryWay = "anchor_invite_guest"
            GameGuestTrace.source = presenter.entryWay
            presenter.getGuestState().inviteAccepted = true
        }
    }

    /**
     * Clears the guest state's pendingRect only when p0 is 0 or 1; any other value is logged and
     * ignored.
     */
    override fun onIndexedEvent(p0: Int, p1: LinkRoomController) {
        GameLogger.log(
            TAG,
            "receive linkMicStateChange",
            false
        )
        if (p0 != 0 && p0 != 1) {
            return
        }
        presenter.getGuestState().pendingRect = null
    }

    override fun onLinkRequestNoop(p0: LinkRoomController, p1: Int) {
    }

    override fun onStopped() {
    }

    override fun onUserListUpdated(p0: List<LinkUser>) {
    }

    /**
     * Counts each joined user. Only when the count reaches exactly 1 is a connection start
     * reported; later joins report nothing, and the report repeats only if onTimestampUpdated
     * brings the count back to 0 first. For example, guestCountBase 2 gives guest_cnt "3".
     */
    override fun onUserCustomMessage(
        p0: LinkRoomController,
        p1: LinkUser,
        p2: CustomLinkMessage
    ) {
        val linkMicId = p1.getLinkMicId() ?: ""
        GameLogger.logEvent("OnUserJoined", "position:LinkIn_Guest; interactId:$linkMicId")
        presenter.getGuestState().userCount++
        if (presenter.getGuestState().userCount == 1) {
            val plus: Int? = presenter.getGuestState().guestCountBase + 1
            val hashMap = HashMap<String, Any?>()
            MultiLiveReporter.fillCommonParams(hashMap)
            hashMap["trigger"] = "connection_start"
            // The layout mode is set to FLOATING before getLayoutPair is read, so layout_setting
            // and window_setting reflect that mode. connectionStartTime is stamped after the event
            // is sent, and the state report uses the same mode.
            MultiLiveReporter.refreshLayout()
            val layoutMode = LinkLayoutMode.FLOATING
            if (layoutMode != null) {
                MultiLiveReporter.layoutMode = layoutMode
            }
            hashMap["layout_setting"] = MultiLiveReporter.getLayoutPair().first
            hashMap["window_setting"] = MultiLiveReporter.getLayoutPair().second
            if (plus != null) {
                hashMap["guest_cnt"] = plus.toString()
            }
            MultiLiveReporter.reportEvent(
                "livesdk_multilive_mode_connection_start",
                null,
                hashMap
            )
            MultiLiveReporter.connectionStartTime = System.currentTimeMillis()
            MultiLiveReporter.reportState("connection_start", layoutMode, null)
        }
    }

    override fun onChannelDestroyed(
        p0: LinkRoomController,
        p1: DestroyChannelMessage,
        p2: Int?,
        p3: Int?
    ) {
    }

    override fun setLayoutFlags(
        p0: String,
        p1: Boolean,
        p2: Boolean
    ) {
    }

    /**
     * Dismisses the guest invite dialog, tells the be-invited dialog the invite was cancelled,
     * then dismisses everything on the view. There is no view check; the calls on the nullable
     * dialog and view are skipped when those are null.
     */
    override fun onCancelInvite(p0: LinkRoomController, p1: CancelInviteMessage) {
        presenter.dismissGuestBeInvitedDialog()
        presenter.beInvitedDialog?.handleInviteCanceled()
        presenter.mView?.dismissAll()
    }

    override fun onDirectJoin(p0: LinkRoomController, p1: DirectJoinMessage) {
    }

    override fun onStringPair(p0: LinkRoomController, p1: String, p2: String) {
    }

    override fun onReplyInviteAlt(p0: LinkRoomController, p1: ReplyInviteMessage) {
    }

    override fun onCancelApplyGroup(p0: LinkRoomController, p1: CancelApplyGroupMessage?) {
    }

    override fun onEventSimple(p0: LinkRoomController) {
    }

    override fun onEventSimpleAlt(p0: LinkRoomController) {
    }

    /**
     * p1 true means the engine ended successfully, which clears pending flags. When p1 is false
     * and p2 is null, only the first log line runs.
     */
    override fun onErrorWithFlag(
        p0: LinkRoomController,
        p1: Boolean,
        p2: LinkCoreError?
    ) {
        GameLogger.log(TAG, "receive RTC engine end msg", false)
        if (p1) {
            LinkInRoomDataHolder.getInstance().clearPendingFlags()
            GameLogger.logEvent("onEndSuccess", "position:LinkIn_Guest")
        } else if (p2 != null) {
            val errorCode = p2.getErrorCode()
            val errorMsg = p2.getErrorMsg()
            GameLogger.logEvent(
                "OnEndFailed",
                "position:LinkIn_Guest; code:$errorCode; desc:$errorMsg"
            )
        }
    }

    /**
     * Ignores p1 when it equals the stored networkStateCode. With the sync setting on, p1 is
     * stored and sent as a ChangeStateReq with stateType 6, and the response callback does
     * nothing. With the setting off p1 is not stored, so repeats of it log again. For example,
     * with 2 stored, another 2 returns at once, while 3 with sync on is stored and sent.
     */
    override fun onIntPairEvent(p0: LinkRoomController, p1: Int, p2: Int) {
        if (presenter.networkStateCode == p1) {
            return
        }
        if (MultiGuestV3GuestMonitoringTipsSetting.getSyncNetworkState()) {
            presenter.networkStateCode = p1
            val changeStateReq = ChangeStateReq()
            changeStateReq.stateType = 6
            changeStateReq.networkState = p1
            presenter.sendChangeState(changeStateReq) { }
            return
        }
        Logger26.logInfo(
            TAG,
            "changeNetworkState newNetworkState return as getSyncNetworkState is false"
        )
    }

    override fun onChannelCreated(
        p0: LinkRoomController,
        p1: CreateChannelMessage
    ) {
    }

    override fun onCancelApply(p0: LinkRoomController, p1: CancelApplyMessage) {
    }

    /**
     * Acts only when the message owner's user id equals this guest's id. It zeroes the effect
     * session timestamp and resets the anchor session. setGuestAudio receives the kick-out reason
     * and the moderator flag only when isKickOutReasonable returns false. hdrEnabled is cleared
     * before stopInteract("leave_with_kicked_out", code 0), and the dialogs are dismissed after
     * it.
     */
    override fun onKickOut(p0: LinkRoomController, p1: KickOutMessage) {
        val kickedUserId = p1.getOwner().getUserId()
        if (kickedUserId != null && kickedUserId == presenter.getUserId()) {
            EffectSelectionHolder.getInstance().sessionTs = 0L
            GameLinkAnchorSession.instance?.reset()
            if (!presenter.isKickOutReasonable(p1.getKickOutReason())) {
                presenter.mView?.setGuestAudio(
                    p1.getKickOutReason(),
                    presenter.isFromModeratorKickOut(p1.getKickOutReason())
                )
            }
            GameLinkGuestState.getInstance().hdrEnabled = false
            presenter.stopInteract("leave_with_kicked_out", false, false, 0)
            MultiGuestDialogHolder.getInstance()?.dismissDialogs { }
            GameLogger.log(TAG, "kick out by host", false)
        }
    }

    override fun onCancelInviteGroup(p0: LinkRoomController, p1: CancelInviteGroupMessage?) {
    }

    override fun onInviteAltTwo(p0: LinkRoomController, p1: InviteMessage) {
    }

    override fun onApplyGroup(p0: LinkRoomController, p1: ApplyGroupMessage) {
    }

    override fun getLinkState(p0: LinkRoomController): GroupEventListener? {
        return null
    }

    override fun onRtcMessage(p0: LinkLayerRTCMessage) {
    }

    override fun onApply(p0: LinkRoomController, p1: ApplyMessage) {
    }

    /**
     * On the first remote frame, with a view present, stores the room id string in
     * GameLinkGuestState and dispatches GameLinkEvent(3). The event goes to exactly one channel,
     * InteractCallPlayerEvent or InteractStateChangeEvent, chosen by
     * MultiGuestCallPlayerEventOptSetting.
     */
    override fun onFirstRemoteFrame(p0: LinkRoomController, p1: String) {
        GameLogger.log(TAG, "receive guest receive firstRemoteVideoOrAudioFrame", false)
        if (presenter.mView != null) {
            GameLogger.logEvent("OnFirstRemoteVideoFrame", "position:LinkIn_Guest; interactId:$p1")
            GameLinkGuestState.getInstance().roomIdStr = presenter.room.getIdStr()
            if (MultiGuestCallPlayerEventOptSetting.getValue()) {
                presenter.eventBus.dispatchEvent(
                    InteractCallPlayerEvent::class.java,
                    GameLinkEvent(3)
                )
            } else {
                presenter.eventBus.dispatchEvent(
                    InteractStateChangeEvent::class.java,
                    GameLinkEvent(3)
                )
            }
        }
    }

    override fun onLeaveGroup(p0: LinkRoomController, p1: LeaveGroupMessage) {
    }

    override fun onLongEvent(p0: Long, p1: LinkRoomController) {
    }

    /**
     * p2 is parsed with the same Gson instance that onRtcStartResult uses to serialize mute
     * messages. Malformed JSON is logged with its exception and dropped. Only the
     * linkMicSDKAudioMute method is acted on, so linkMicSDKVideoMute messages are parsed and then
     * ignored.
     */
    override fun onRoomMessage(
        p0: LinkRoomController,
        p1: String,
        p2: String
    ) {
        GameLogger.log(TAG, "receive RTC RoomMsg received [$p2]", false)
        val gson = OutreachGsonHolder.gson
        val linkLayerRTCMessage: LinkLayerRTCMessage? = try {
            gson.fromJson(p2, LinkLayerRTCMessage::class.java)
        } catch (e: Exception) {
            Logger26.logError("GameLinkUtil", "", e)
            null
        }
        if (linkLayerRTCMessage != null) {
            val timeStamp = linkLayerRTCMessage.getTimeStamp()
            if (timeStamp != null && timeStamp > 0L) {
                TimeUtils5.now()
            }
            if (linkLayerRTCMessage.getMethod() == "linkMicSDKAudioMute") {
                // A null param or user list skips everything. Entries whose link mic id equals
                // this guest's interact id are skipped, so only other users change. For each other
                // user, mute is true only when audioMute is 1; it is stored with setMicMuted and
                // then dispatched as GameLinkPlayerMuteAudioEvent.
                linkLayerRTCMessage.getParam()?.getUsers()?.let { users ->
                    users.forEach { user ->
                        if (user.getLinkMicId() != presenter.getInteractId()) {
                            val linkMicId = user.getLinkMicId()
                            val mute = user.getAudioMute() == 1
                            Logger26.logInfo(
                                "onRemoteAudioMute/guest",
                                "interactId = $linkMicId mute:$mute,userid=${presenter.getUserId()}"
                            )
                            presenter.getGuestState().setMicMuted(linkMicId, mute)
                            presenter.eventBus.dispatchEvent(
                                GameLinkPlayerMuteAudioEvent::class.java,
                                GameLinkAudioStatus(linkMicId, mute)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when the presenter is not released, has a view and p1 is non-null. It builds a new
     * LiveConfig4 that copies shouldMixStream and rtcParams from p1 but uses a RenderSurfaceHolder
     * over the presenter's video client, hands it to linkHost.isSameLinkInfo, then stores that
     * video client back on the presenter.
     */
    override fun onLinkRequest(
        p0: LinkRoomController,
        p1: LiveConfig4?
    ) {
        if (!presenter.isReleased && presenter.mView != null && p1 != null) {
            val videoClient = presenter.getVideoClient()
            val surfaceHolder = RenderSurfaceHolder(videoClient)
            val linkConfig = LiveConfig4(p1.shouldMixStream, p1.rtcParams, surfaceHolder, false)
            presenter.linkHost.isSameLinkInfo(linkConfig)
            presenter.videoClient = videoClient
        }
    }

    override fun onVolumeUpdate(p0: List<InteractAudioVolumeInfo>) {
    }

    /**
     * Dispatches on getPermitStatus. Status 1 starts the guest link and returns, status 2 is
     * logged as a host refusal and rolls the link state back, and any other status is only logged.
     */
    override fun onPermitApplyAlt(
        p0: LinkRoomController,
        p1: PermitApplyMessage
    ) {
        if (p1.getPermitStatus() == 1) {
            val currentLink = presenter.linkHost.current()
            val list = currentLink?.getLinkState()
            // voiceChatGuests is the guest count plus one unless the list read again is full. For
            // example, 3 guests in a list that is not full gives 4; a full list gives 3; no
            // current link gives 0 and then 1.
            var linkMicSize = if (list != null) LinkListSizeUtil.countGuests(list) else 0
            val interactId = presenter.getInteractId() ?: ""
            val applyFrom = presenter.inviteFrom ?: "others"
            val latestLink = presenter.linkHost.current()
            val list2 = latestLink?.getLinkState()
            val voiceChatGuests =
                if (list2 == null || !LinkListSizeUtil.isFull(list2)) ++linkMicSize else linkMicSize
            val applySource = presenter.inviteSource ?: "room"

            MultiLiveReporter.reportApplyEvent(
                "guest_apply_anchor",
                interactId,
                applyFrom,
                applySource,
                voiceChatGuests,
                presenter.dataChannel,
                false
            )
            // The four plugin availability checks are only logged; none of them affects the flow
            // below.
            val isQuicBundleInstall =
                LiveAppBundleUtils.isPluginAvailable(PluginName.QUIC, "other")
            val isRtmBundleInstall =
                LiveAppBundleUtils.isPluginAvailable(PluginName.RTMGLOBAL, "other")
            val isLiveP2PBundleInstall =
                LiveAppBundleUtils.isPluginAvailable(PluginName.P2P, "other")
            val isCmafBundleInstall =
                LiveAppBundleUtils.isPluginAvailable(PluginName.CMAF, "other")
            Logger26.logInfo(
                TAG,
                "handlePermitMessage QUIC = $isQuicBundleInstall CMAF = $isCmafBundleInstall RTMGLOBAL = $isRtmBundleInstall LiveP2P = $isLiveP2PBundleInstall"
            )
            // Proceeds only when the presenter is not released and the PIP flag on the data
            // channel is not true; a missing channel or value counts as not in PIP. Otherwise the
            // interaction stops with "leave_with_background" and leaveAction(false) runs.
            if (!presenter.isReleased && !(presenter.dataChannel?.get(
                    PIPStatusData::class.java
                ) as Boolean? ?: false)
            ) {
                // While pendingMicOn is set the permit is logged and nothing is started, but
                // applyStatus below is still set to "apply".
                if (LinkInRoomDataHolder.getInstance()
                        .pendingMicOn
                ) {
                    LiveLogger2.get()
                    Logger24.log(TAG, "receive permit message, but guest is leaving or already left")
                } else {
                    // Records the approver's link mic id as lastInviteSource and this user's own
                    // link mic id from the room's user list as rtcExtInfo ("" when it is missing).
                    // The anchor session receives getRtcKey() and the approver's channel id.
                    LinkInRoomDataHolder.getInstance()
                        .lastInviteSource = p1.getApprover().getLinkMicId()
                    val currentUserId = UserService.getInstance().user()
                        .getCurrentUserId()
                    val linkRoom = presenter.linkHost.linkRoom()
                    LinkInRoomDataHolder.getInstance().rtcExtInfo =
                        linkRoom?.getLinkUserByUid(currentUserId)?.getLinkMicId() ?: ""
                    GameLinkAnchorSession.instance
                        ?.linkMicId = LinkInRoomDataHolder.getInstance().getRtcKey()
                    GameLinkAnchorSession.instance?.channelId =
                        p1.getApprover().getChannelId()?.toString() ?: ""
                    LinkInRoomDataHolder.getInstance().recordTimestamp(presenter.room.getOwnerUserId())
                    // Builds a command for the selected position. Only a PreviewDialogUICtrlCmd is
                    // passed on; any other result, including null, makes the view apply null.
                    val cmdFactory = presenter.cmdFactory
                    val createCmd = cmdFactory?.createCmd(
                        presenter.getGuestState().selectedPosition,
                        false,
                        false
                    )
                    if (presenter.mView?.isPanelShowing() == true) {
                        presenter.mView?.refreshPanel()
                    }
                    if (createCmd is PreviewDialogUICtrlCmd) {
                        presenter.mView?.applyPreviewCommand(createCmd)
                    } else {
                        presenter.mView?.applyPreviewCommand(null)
                    }
                    // These flags are set after the view update: HDR enabled, multi-guest active
                    // and RTC started. The entry way is then mirrored into the trace source.
                    GameLinkGuestState.getInstance().hdrEnabled = true
                    LinkInRoomDataHolder.getInstance().setMultiGuestActive(true)
                    GameLinkGuestState.getInstance().rtcStarted = true
                    presenter.entryWay = "guest_apply_anchor"
                    GameGuestTrace.source = presenter.entryWay
                }
            } else {
                presenter.stopInteract("leave_with_background", false, true, 0)
                presenter.leaveAction(false)
            }
            // Reached on every status-1 path, including the background stop and the pendingMicOn
            // case.
            GameLinkGuestState.getInstance().applyStatus = "apply"
            return
        } else if (p1.getPermitStatus() == 2) {
            GameLogger.log(TAG, "receive host refuse apply", false)
            // A refusal is handled only while currentState is 1; the state is then reset to 0.
            val linkState = presenter.linkStateHolder.currentState
            if (linkState == null || linkState != 1) {
                return
            }
            presenter.linkStateHolder.setState(0)
            // A message with an empty string and null is sent on the current link only when a
            // linkSender exists and a current link is present.
            if (presenter.linkSender != null) {
                val currentLink = presenter.linkHost.current()
                if (currentLink != null) {
                    currentLink.sendMessage("", null)
                }
            }
            // Shows the refusal toast and clears selectedPosition to -1.
            ToastUtils.showToastText(DisplayUtils3.getStringResource(R.string.phl))
            presenter.getGuestState().selectedPosition = -1
            val userId = presenter.getUserId()
            val connectedGuestCount =
                GameLinkGuestState.getInstance().connectedGuestCount
            val hashMap = HashMap<String, Any?>()
            hashMap["user_id"] = userId.toString()
            // This local room comes from DataChannelGlobal and hides the constructor's room. The
            // refusal event is reported only when it is present, with an empty room_id when
            // getIdStr is null.
            val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?
            if (room != null) {
                hashMap["enter_from_merge"] = EnterParams4.enterFrom()
                hashMap["enter_method"] = EnterParams4.enterMethod()
                hashMap["action_type"] = EnterParams4.actionType()
                hashMap["anchor_id"] = room.getOwnerUserId().toString()
                hashMap["room_id"] = room.getIdStr() ?: ""
                hashMap["connected_guest_cnt"] = connectedGuestCount.toString()
                hashMap["anchor_relationship"] =
                    room.getOwner().getFollowInfo().getFollowStatus().toString()
                MultiLiveReporter.reportEvent(
                    "livesdk_guest_refused_connection_show",
                    null,
                    hashMap
                )
            }
            // Game state is reset through the presenter's data channel only when the current state
            // is not active.
            if (!GameStateHelper.isActive(GameStateHelper.currentState())) {
                val dataChannel = presenter.dataChannel
                GameStateHelper.resetState(dataChannel)
            }
        } else {
            GameLogger.log(TAG, "unknow status", false)
        }
    }

    override fun onStringOnly(p0: String) {
    }

    override fun onMicPositionUpdate(p0: Map<String, MicPositionContentInfo>) {
    }

    /**
     * TAG labels this handler's GameLogger and Logger26 calls; onError's Logger26 error uses
     * GameLinkLog.TAG instead.
     */
    private companion object {
        const val TAG = "GameLinkGuestPresenter"
    }
}
