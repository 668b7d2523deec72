package app.ui

import Y.AcS23S0200100_13
import Y.AfS33S0210000_13
import android.content.Context
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStateChannel
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeSection
import com.bytedance.android.livesdk.chatroom.model.interact.LinkMicGiftGalleryDisplayText
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubCohostForSuperFanOnlyLiveSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting
import com.bytedance.android.livesdkapi.depend.model.live.ChannelInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS135S0400000_13
import kotlin.jvm.internal.AwS2S0900000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS6S0800000_13

object CoHostInviter {

    @JvmStatic
    fun hasPendingInvite(): Boolean {
        LiveInteractServices.multiHostService.refreshUsers()
        val matches = LiveInteractServices.multiHostService.getLinkedUsers()
        val pending = ArrayList<MatchUser>()
        for (match in matches) {
            val state = match.linkState
            if (state === LinkState3.INVITING || state === LinkState3.INVITED) {
                if (match.isValid()) {
                    pending.add(match)
                }
            }
        }
        return pending.size > 0
    }

    @JvmStatic
    fun inviteWithPrivateCheck(
        roomId: Long,
        context: Context?,
        inviteInfo: InviteAnchorInfo,
        resultCallback: InviteResultCallback,
        callback: MultiCoHostActionListener?,
        actionListener: MultiCoHostActionListener?,
        channel: DataChannel,
        force: Boolean
    ): Boolean {
        val room = channel.get(RoomChannel::class.java) as Room?
        val owner = room?.owner
        val isPrivate = if (room != null && owner != null) { owner.secret == 1 } else false
        if (isPrivate) {
            val inviteAction = InviteActionListener(roomId, context, inviteInfo, resultCallback, actionListener, callback, channel, force)
            val inviteSource = inviteInfo.inviteSource
            val inviteId = inviteInfo.roomId

            val params = HashMap<String, String>()
            val showType = "private"
            if (!showType.isNullOrEmpty()) {
                params["show_type"] = showType
            }
            if (inviteSource != null) {
                params["invitee_list"] = EventReporter22.toInviteeList(inviteSource)
            }
            if (!inviteId.isNullOrEmpty()) {
                params["invitee_id"] = inviteId
            }
            params["is_change_pairing"] = "0"
            params["is_system_rematching"] = "0"
            params["time_stamp"] = System.currentTimeMillis().toString()

            GuestInviteTracker.track(inviteSource, params)
            GuestInviteTracker.trackEvent("livesdk_connection_live_watched_show", params)

            val dialogBuilder = DialogBuilder2(context)
            dialogBuilder.imageResId = R.drawable.dqz
            dialogBuilder.titleText = DisplayUtils.getStringResource(R.string.nix)

            val contentRes = if (PrivateDialogExperiment.PRIVATE_INVITE_DIALOG.getValue()) R.string.niy else R.string.ome
            dialogBuilder.setContentRes(contentRes)

            dialogBuilder.setNegativeButtonRes(R.string.ol7, ConfirmDialogClickListener(inviteSource, inviteId, inviteAction, 0), false)
            dialogBuilder.setPositiveButtonRes(R.string.ol9, ConfirmDialogClickListener(inviteSource, inviteId, inviteAction, 1), false)
            dialogBuilder.cancelable = false

            ViewUtils.show(dialogBuilder.build())
            return true
        }

        val isPaidUser = FansClubCohostForSuperFanOnlyLiveSetting.INSTANCE.isEnabled && LiveSubUtils.isSuperFanOnly(channel)
        if (isPaidUser) {
            val action = InviteRetryAction(roomId, context, inviteInfo, resultCallback, callback, actionListener, channel, force)
            ChannelSubscriber2.confirm(context, action, AwS540S0100000_13(actionListener, 842))
            return true
        }

        return handleMultiCoHostInvite(roomId, context, inviteInfo, resultCallback, callback, actionListener, channel, force)
    }

    @JvmStatic
    fun doRequestToAnchor(
        channel: DataChannel,
        roomInfo: Room,
        inviteInfo: InviteAnchorInfo,
        stateChannel: LinkStatus2?,
        context: Context?,
        callback: MultiCoHostActionListener?,
        linkmicStatus: MGetUserLinkmicStatusResponse.LinkmicStatus,
        actionListener: MultiCoHostActionListener?,
        rivalExtraInfo: RivalExtraInfo
    ) {
        val inviteInfo2 = HashMap<String, Any>()
        val userInfo = CohostUtils.toUserInfo(roomInfo.owner)
        inviteInfo2["user_info"] = userInfo

        inviteInfo2["source_type"] = inviteInfo.sourceType ?: inviteInfo.inviteSource.type

        inviteInfo2["check_perception_center"] = inviteInfo.checkPerceptionCenter

        if (actionListener != null) {
            inviteInfo2["cohost_invite_callback"] = actionListener
        }

        val source = if (inviteInfo.inviteSource.isAuto()) "apply_auto" else "apply_rank"
        val request = InviteRequest(
            roomInfo.id, roomInfo.ownerUserId,
            CohostUtils.getGroupChannelId(roomInfo),
            CohostUtils.getOwnerId(roomInfo),
            MtCoHostInviteTimeOutSetting.INSTANCE.value,
            roomInfo,
            inviteInfo2,
            ArrayList<String>().also { list -> list.add(source) }
        )
        val hasPending = hasPendingInvite()

        if (stateChannel === LinkStatus2.Invited || hasPending) {
            val ctx2 = context ?: DisplayUtils.getHostContext()
            PairDialogHelper.show(ctx2, PairDialogType.INVITE_APPLY, AwS6S0800000_13(inviteInfo, roomInfo, rivalExtraInfo, channel, request, callback, linkmicStatus, actionListener, 0), AwS540S0100000_13(actionListener, 836))
            return
        }
        if (stateChannel !== LinkStatus2.Applied) {
            val match = LiveInteractServices.multiHostService.getMatch(CohostUtils.getCurrentUserId())
            val isApplying = match?.linkState?.isApplying() == true
            if (!isApplying) {
                if (LiveInteractServices.quickCoHostService.getStatus() === CoHostStatus.WAITED) {
                    val ctx2 = context ?: DisplayUtils.getHostContext()
                    PairDialogHelper.show(ctx2, PairDialogType.PAIR_INVITE, AwS6S0800000_13(inviteInfo, roomInfo, rivalExtraInfo, channel, request, callback, linkmicStatus, actionListener, 1), AwS540S0100000_13(actionListener, 837))
                    return
                }
                notifyInvite(inviteInfo.linkMicSession, roomInfo, inviteInfo.trackParams, rivalExtraInfo)
                requestLinkmic(channel, request, roomInfo, callback, linkmicStatus, actionListener, inviteInfo.linkMicSession, rivalExtraInfo, inviteInfo.trackParams, InviteResultListenerNoOp)
                return
            }
        }
        ToastUtils.show(R.string.nk6)
        if (actionListener != null) {
            actionListener.onFailed(1)
        }
    }

    @JvmStatic
    fun doRequest(
        channel: DataChannel,
        inviteInfo: InviteAnchorInfo,
        roomInfo: Room,
        stateChannel: LinkStatus2?,
        match: MatchUser?,
        context: Context?,
        callback: MultiCoHostActionListener?,
        linkmicStatus: MGetUserLinkmicStatusResponse.LinkmicStatus,
        actionListener: MultiCoHostActionListener?,
        resultCallback: InviteResultCallback,
        rivalExtraInfo: RivalExtraInfo
    ) {
        val inviteInfo2 = HashMap<String, Any>()
        inviteInfo2["vendor"] = 12
        inviteInfo2["sec_to_user_id"] = inviteInfo.secUserId

        inviteInfo2["invite_type"] = inviteInfo.sourceType ?: inviteInfo.inviteSource.type

        inviteInfo2["match_type"] = 0
        inviteInfo2["check_perception_center"] = inviteInfo.checkPerceptionCenter

        if (actionListener != null) {
            inviteInfo2["cohost_invite_callback"] = actionListener
        }

        val battleInvite = inviteInfo.battleInvite
        if (battleInvite != null) {
            inviteInfo2["BATTLE_INVITE_TYPE_DIRECT_BATTLE"] = battleInvite.inviteType
        }

        val source = if (inviteInfo.inviteSource.isAuto()) "invite_auto" else "invite_rank"
        val request = InviteRequest(
            roomInfo.id, roomInfo.ownerUserId,
            CohostUtils.getGroupChannelId(roomInfo),
            CohostUtils.getOwnerId(roomInfo),
            MtCoHostInviteTimeOutSetting.INSTANCE.value,
            roomInfo,
            inviteInfo2,
            ArrayList<String>().also { list -> list.add(source) }
        )
        val isApplying = match?.linkState?.isApplying() == true

        if (stateChannel !== LinkStatus2.Applied && !isApplying) {
            if (LiveInteractServices.quickCoHostService.getStatus() === CoHostStatus.WAITED && !LiveInteractServices.multiHostService.hasOngoingMatch()) {
                val ctx2 = context ?: DisplayUtils.getHostContext()
                PairDialogHelper.show(ctx2, PairDialogType.PAIR_INVITE_NEW, AwS2S0900000_13(inviteInfo, roomInfo, rivalExtraInfo, channel, request, callback, linkmicStatus, actionListener, resultCallback, 1), AwS540S0100000_13(actionListener, 839))
                return
            }
            if (!ServiceManager.getService(IInteractService::class.java).checkInvitePermission(channel, false)) {
                if (actionListener != null) {
                    actionListener.onFailed(1)
                }
                return
            }
            notifyInvite(inviteInfo.linkMicSession, roomInfo, inviteInfo.trackParams, rivalExtraInfo)
            requestLinkmic(channel, request, roomInfo, callback, linkmicStatus, actionListener, inviteInfo.linkMicSession, rivalExtraInfo, inviteInfo.trackParams, resultCallback)
            return
        }
        val ctx2 = context ?: DisplayUtils.getHostContext()
        PairDialogHelper.show(ctx2, PairDialogType.APPLY_INVITE, AwS2S0900000_13(inviteInfo, roomInfo, rivalExtraInfo, channel, request, callback, linkmicStatus, actionListener, resultCallback, 0), AwS540S0100000_13(actionListener, 838))
    }

    @JvmStatic
    fun requestLinkmic(
        channel: DataChannel,
        request: InviteRequest,
        roomInfo: Room,
        callback: MultiCoHostActionListener?,
        linkmicStatus: MGetUserLinkmicStatusResponse.LinkmicStatus,
        actionListener: MultiCoHostActionListener?,
        session: LinkMicSession2?,
        rivalExtraInfo: RivalExtraInfo,
        trackParams: Map<String, String>,
        resultCallback: InviteResultCallback
    ) {
        val isAutoInvite = linkmicStatus.playType == 1
        val inviteCallback = CoHostInviteCallback2(session, roomInfo, isAutoInvite, callback, linkmicStatus, rivalExtraInfo, trackParams, actionListener)
        InvitationInterceptorChain.proceed(
            DisplayUtils.getHostContext(), null, channel,
            InviteInterceptScene,
            AFwS180S0000000_6.`get$arr$`(513),
            AwS135S0400000_13(linkmicStatus, request, inviteCallback, resultCallback, 8)
        )
    }

    @JvmStatic
    fun handleMultiCoHostInvite(
        roomId: Long,
        context: Context?,
        inviteInfo: InviteAnchorInfo,
        resultCallback: InviteResultCallback,
        callback: MultiCoHostActionListener?,
        actionListener: MultiCoHostActionListener?,
        channel: DataChannel,
        force: Boolean
    ): Boolean {
        val crossRoomState = CohostUtils.getCrossRoomState()
        if (!crossRoomState.isMultiCoHost) {
            return false
        }
        val source = inviteInfo.source
        if (source == "InteractService") {
            val linkmicStatus = MGetUserLinkmicStatusResponse.LinkmicStatus()
            linkmicStatus.playType = inviteInfo.playType
            linkmicStatus.blockReason = 0
            val roomInfo = Room()
            roomInfo.id = inviteInfo.roomId.toLongOrNull() ?: 0L
            roomInfo.ownerUserId = inviteInfo.userId.toLongOrNull() ?: 0L
            val linkMicInfo = RoomLinkInfo()
            val channelInfo = ChannelInfo()
            channelInfo.innerChannelId = inviteInfo.innerChannelId?.toLongOrNull() ?: 0L
            channelInfo.groupChannelId = inviteInfo.groupChannelId?.toLongOrNull() ?: 0L
            linkMicInfo.channelInfo = channelInfo
            roomInfo.linkMicInfo = linkMicInfo
            roomInfo.owner = User()
            val rivalExtraInfo = RivalExtraInfo()
            val badgeInfo = GiftGalleryBadgeInfo()
            val leagueInfo = GiftGalleryBadgeSection()
            val displayText = LinkMicGiftGalleryDisplayText()
            displayText.content = inviteInfo.badgeText ?: ""
            leagueInfo.displayText = displayText
            badgeInfo.leagueInfo = leagueInfo
            rivalExtraInfo.giftGalleryBadgeInfo = badgeInfo
            LiveInteractServices.liveMatchHelper.getDataHolder().setInviteSource(inviteInfo.inviteSource)
            LiveInteractServices.liveMatchHelper.getDataHolder().setTrackParams(inviteInfo.trackParams)
            if (!inviteInfo.source.isNullOrBlank()) {
                val tokenInfo = TokenInfo(inviteInfo.source ?: "")
                LiveInteractServices.liveMatchHelper.getDataHolder().setTokenInfo(tokenInfo)
            }
            val match = LiveInteractServices.multiHostService.getMatch(CohostUtils.getCurrentUserId())
            val crossRoomState2 = channel.get(MultiCoHostStateChannel::class.java) as LinkStatus2?
            when (linkmicStatus.playType) {
                0, 5 -> doRequest(channel, inviteInfo, roomInfo, crossRoomState2, match, context, callback, linkmicStatus, actionListener, resultCallback, rivalExtraInfo)
                1 -> doRequestToAnchor(channel, roomInfo, inviteInfo, crossRoomState2, context, callback, linkmicStatus, actionListener, rivalExtraInfo)
            }
        } else {
            val disposableBag = DisposableBag()
            val inviteResult = ServiceLocator.getApi(CoHostApi::class.java)
            if (inviteResult != null) {
                val fetchResult = inviteResult.getUserLinkmicStatusMultiCoHost(
                    roomId, inviteInfo.userId, inviteInfo.roomId,
                    "", "", "", ""
                )
                if (fetchResult != null) {
                    val disposable = fetchResult.compose(IoMainSchedulerTransformer())
                        .subscribe(InviteStatusConsumer(roomId, context, inviteInfo, resultCallback, actionListener, callback, channel, force),
                            AfS33S0210000_13(callback, force, actionListener, 6))
                    disposableBag.add(disposable)
                }
            }
        }
        return true
    }

    @JvmStatic
    fun invite(
        inviteInfo: InviteAnchorInfo,
        channel: DataChannel,
        context: Context?,
        force: Boolean,
        callback: MultiCoHostActionListener?,
        resultCallback: InviteResultCallback
    ) {
        if (LiveInteractServices.liveMatchHelper.getLinkInfo().channelId <= 0) {
            LiveInteractServices.liveMatchHelper.getDataHolder().resetChannel()
        } else if (!ServiceManager.getService(IInteractService::class.java).canInvite()) {
            ToastUtils.show(R.string.ngj)
            if (callback != null) {
                callback.onFailed(1)
                return
            } else {
                return
            }
        }
        val contextRef = WeakReference(context)
        val room = DataChannelGlobal.get(RoomKey::class.java) as Room?
        if (room != null) {
            val roomId = room.id
            val inviteCallback = InviteResultListener(inviteInfo, channel, callback, contextRef)
            if (CohostUtils.getCrossRoomState().isMultiCoHost) {
                if (ServiceManager.getService(IInteractService::class.java).canInvite()) {
                    val targetId = inviteInfo.userId.toLongOrNull()
                    if (targetId == null) {
                        ToastUtils.show(R.string.ni5)
                    } else {
                        val match = LiveInteractServices.multiHostService.getMatch(CohostUtils.getCurrentUserId())
                        if (match?.linkState == LinkState3.CANCELING) {
                            val text = DisplayUtils.getStringResource(R.string.nkb)
                            ToastUtils.showText(text)
                        } else {
                            val targetMatch = LiveInteractServices.multiHostService.getMatch(targetId)
                            val state = targetMatch?.linkState ?: LinkState3.IDLE
                            when (state) {
                                LinkState3.INVITING, LinkState3.APPLYING, LinkState3.CANCELING -> {
                                    val text = DisplayUtils.getStringResource(R.string.nkb)
                                    ToastUtils.showText(text)
                                }
                                else -> {
                                    if (ConfigProvider.getInstance().multiGuestActive) {
                                        val inviteAction = InviteConfirmAction(roomId, context, inviteInfo, resultCallback, inviteCallback, callback, channel, force)
                                        val dialogRef = ValueBox<LiveDialog>()
                                        val dialogBuilder = ConfirmDialogBuilder(context)
                                        dialogBuilder.cancelable = true
                                        val title = DisplayUtils.getStringResource(R.string.pbb)
                                        dialogBuilder.title = title
                                        val desc = DisplayUtils.getStringResource(R.string.pba)
                                        dialogBuilder.setContent(desc)
                                        val positiveBtn = DisplayUtils.getStringResource(R.string.pb_)
                                        dialogBuilder.setPositiveButton(positiveBtn, InviteEnterRoomAction(targetId, channel, dialogRef, inviteAction))
                                        val negativeBtn = DisplayUtils.getStringResource(R.string.pb9)
                                        dialogBuilder.setNegativeButton(negativeBtn, AcS23S0200100_13(targetId, dialogRef, inviteAction, 2))
                                        dialogBuilder.dismissOnTouchOutside = false
                                        val alertDialog = dialogBuilder.build()
                                        dialogRef.element = alertDialog
                                        DialogUtils.showDialog(alertDialog)
                                        EventTracker19.trackDialogShow(targetId, 0L)
                                        return
                                    }
                                    if (CohostPrefs.autoMirroredEnabled && LiveInteractServices.multiHostService.getLinkedUsers().size >= 2) {
                                        ToastUtils.show(R.string.ni5)
                                    } else if (inviteWithPrivateCheck(roomId, context, inviteInfo, resultCallback, inviteCallback, callback, channel, force)) {
                                        return
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val text = DisplayUtils.getStringResource(R.string.nkb)
                    ToastUtils.showText(text)
                }
                if (callback != null) callback.onFailed(1)
                return
            }
            if (callback != null) {
                callback.onFailed(1)
            }
        }
    }

    @JvmStatic
    fun notifyInvite(session: LinkMicSession2?, room: Room, trackParams: Map<String, String>, rivalExtraInfo: RivalExtraInfo) {
        if (session != null) {
            EventTracker19.trackInvite(session, InviteInfoHolder(room, rivalExtraInfo, trackParams))
        } else {
            EventTracker19.trackRoomEvent(room, "invite", null, null, null, null, null, null, null, trackParams, false, 1532)
        }
    }
}
