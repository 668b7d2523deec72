/*
 * Receives link-mic events for a GameLinkMicViewMaskWidget and turns a few of them into changes on
 * that widget, while every other listener callback has an empty body and getGroupEventListener
 * returns null. bindSurfaceView moves the broadcaster's video surface into the widget's content
 * view, sizes it from the widget's video dimensions and the screen size, and records it in
 * widget.surfaceViews. onIntPairEvent and onVolumeUpdate look up per-guest widgets in
 * widget.guestWidgets by linkMicId and push a status or a volume to them. All shared state lives
 * on the widget; this class keeps none of its own.
 */
package app.ui

import android.view.SurfaceView
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkMicViewMaskWidget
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
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_social_data.Avatar

/**
 * Every callback that acts reads from or writes to the widget passed in here, so the widget must
 * already have its content view, data channel and guest map in place before events arrive.
 */
class GameLinkMicViewMaskCallback(val widget: GameLinkMicViewMaskWidget) : LinkEventListener {
    override fun onArchRequest(linkMicId: String, archType: LinkArchType, callback: ArchCallback) {
    }

    override fun onStateUpdated(context: LinkStateChangeContext) {
    }

    override fun onInviteSent(userId: Long, archType: LinkArchType) {
    }

    override fun onInviteFinished(userId: Long, archType: LinkArchType) {
    }

    override fun bindSurfaceView(linkMicId: String, surfaceView: SurfaceView?) {
        // The log is written before the null check, so calls with a null surface are still
        // recorded along with the current landscape flag and content view.
        Logger.log("GameLinkMicViewMaskWidget", buildString { append("linkMicId = ").append(linkMicId).append(",").append("surfaceView=").append(surfaceView).append(", isCDNVideoLand=").append(widget.isCdnVideoLand.value).append(", contentView=").append(widget.contentView) })

        // With no surface there is nothing to attach, and neither surfaceLayoutParams nor
        // surfaceViews is touched.
        if (surfaceView == null) return

        // The flag is read once, so the height calculation and the top-margin decision below both
        // use the same value.
        val isCDNVideoLand = widget.isCdnVideoLand.value
        // This is null when the widget has no linkStateSource, no current link state, or no user
        // matching linkMicId in that state.
        val linkUser = widget.linkStateSource?.linkState?.let { LinkListSizeUtil.findLinkListUser(it, linkMicId) }
        val widget = widget
        // Android's addView throws if the child still has a parent, so the surface is detached
        // first. Clearing the old parent's layoutTransition keeps that removal from being
        // animated.
        surfaceView.parent?.let { viewGroup ->
            if (viewGroup is ViewGroup) {
                viewGroup.layoutTransition = null
                ViewUtils.removeFromParent(surfaceView)
            }
        }
        // The room is read from the widget's data channel only to get the owner id, which decides
        // whether this surface is the broadcaster's.
        val room = widget.dataChannel.getChannel(RoomChannel::class.java) as Room?
        val isBroadcaster = linkUser?.user?.id == room?.ownerUserId
        // Only the broadcaster's surface is attached and recorded. A surface for any other
        // linkMicId is detached from its parent above and then left unattached.
        if (isBroadcaster) {
            Logger.log("GameLinkMicViewMaskWidget", buildString {
                append("videoWidth = ").append(widget.videoWidth())
                append(", videoHeight=").append(widget.videoHeight())
            })
            // When isLandscapeVideo() is true and the height is positive, the width is scaled to
            // fill the screen height. For example, a 1920x1080 video on a screen 2400 px high
            // gives 1920*2400/1080 = 4266 with integer division. In every other case the surface
            // matches its parent's width.
            val videoWidth = if (widget.isLandscapeVideo() && widget.videoHeight() > 0) widget.videoWidth() * DisplayUtils.getScreenHeight() / widget.videoHeight() else ViewGroup.LayoutParams.MATCH_PARENT
            // This is the portrait counterpart of the line above, with a zero-width guard against
            // division by zero. For example, a 720x1280 video on a screen 1080 px wide gives
            // 1280*1080/720 = 1920. When the CDN landscape flag is off or isLandscapeVideo() is
            // true, the height matches the parent.
            val videoHeight = if (isCDNVideoLand && !widget.isLandscapeVideo() && widget.videoWidth() != 0) widget.videoHeight() * DisplayUtils.getScreenWidth() / widget.videoWidth() else ViewGroup.LayoutParams.MATCH_PARENT
            // The params are stored on the widget, and this method reads them back for the margin
            // and for addView.
            widget.surfaceLayoutParams = ViewGroup.MarginLayoutParams(videoWidth, videoHeight)
            if (isCDNVideoLand && !widget.isLandscapeVideo()) {
                // The top margin is applied only under the same condition that produced a scaled
                // height.
                widget.surfaceLayoutParams?.topMargin = DisplayUtils.getDimensionPx(R.dimen.as8)
            }
            // This places the surface above other SurfaceViews in the same window, while it still
            // stays behind the window's own views.
            surfaceView.setZOrderMediaOverlay(true)
            (widget.contentView as ViewGroup).addView(surfaceView, 0, widget.surfaceLayoutParams)
            // The surface is recorded under its linkMicId so other code working on the widget can
            // find it by id.
            widget.surfaceViews[linkMicId] = surfaceView
        }
    }

    override fun setMicMuted(linkMicId: String, isMuted: Boolean) {
    }

    @StrategyMarker
    override fun onExtraInfoUpdated(extra: Map<String, String>) {
    }

    override fun unbindSurfaceView(linkMicId: String, surfaceView: SurfaceView?) {
    }

    override fun onInviteResponse(userId: Long, archType: LinkArchType, listener: ArchListener) {
    }

    override fun onStatusChanged(type: Int, from: Int, to: Int) {
    }

    @StrategyMarker
    override fun onUsersUpdated(oldUsers: List<LinkUser>, newUsers: List<LinkUser>) {
    }

    override fun onStreamUrlChanged(pullUrl: String, pushUrl: String) {
    }

    override fun onErrorNotified(context: LinkStateChangeContext) {
    }

    override fun setCameraEnabled(linkMicId: String, isCameraEnabled: Boolean) {
    }

    override fun onLinkStateEvent(event: LinkStateEvent) {
    }

    override fun setAudioEnabled(linkMicId: String, isAudioEnabled: Boolean) {
    }

    override fun onDurationUpdated(linkMicId: String, duration: Long) {
    }

    override fun onStateReset(context: LinkStateChangeContext) {
    }

    override fun onClear() {
    }

    override fun onRefresh() {
    }

    override fun onPositionChanged(position: Int, runnable: CompletionRunnable) {
    }

    override fun setVolume(linkMicId: String, left: Float, right: Float) {
    }

    @StrategyMarker
    override fun onLinkedUsersUpdated(oldUsers: List<LinkUser>, newUsers: List<LinkUser>) {
    }

    override fun onRtcStartResult(linkRoomController: LinkRoomController, rtcStartResultMessage: RtcStartResultMessage) {
    }

    override fun onJoinGroupDirect(joinGroupDirectIMModel: JoinGroupDirectIMModel) {
    }

    override fun onErrorMessage(code: Int, message: String) {
    }

    override fun onLinkIdle() {
    }

    override fun onAvatarUpdated(avatar: Avatar, linkMicId: String) {
    }

    @StrategyMarker
    override fun onMessageReceived(message: String) {
    }

    override fun onListMessage(listSource: LinkListSource, listChangeMessage: ListChangeMessage) {
    }

    override fun onLinkStarted() {
    }

    override fun onLinkStopped() {
    }

    override fun onCountChanged(linkCount: Int, userCount: Int) {
    }

    override fun onPermitApplyGroup(linkRoomController: LinkRoomController, groupMessage: PermitApplyGroupMessage) {
    }

    override fun onReplyInvite(linkRoomController: LinkRoomController, replyInviteMessage: ReplyInviteMessage) {
    }

    override fun onError(linkRoomController: LinkRoomController, error: LinkCoreError) {
    }

    override fun onLinkString(linkRoomController: LinkRoomController, str: String) {
    }

    override fun onPermitApply(linkRoomController: LinkRoomController, permitApplyMessage: PermitApplyMessage) {
    }

    override fun onLeave(linkRoomController: LinkRoomController, leaveMessage: LeaveMessage) {
    }

    override fun onCustomLink(linkRoomController: LinkRoomController, type: Int, roleInfo: LinkRoleInfo, content: String, customLinkMessage: CustomLinkMessage) {
    }

    override fun onInviteGroup(linkRoomController: LinkRoomController, inviteGroupMessage: InviteGroupMessage) {
    }

    override fun onCustomLinkReply(linkRoomController: LinkRoomController, type: Int, roleData: LinkRoleData, content: String, customLinkMessage: CustomLinkMessage) {
    }

    override fun onReplyInviteGroup(linkRoomController: LinkRoomController, replyInviteGroupMessage: ReplyInviteGroupMessage) {
    }

    override fun onJoinRoomDirect(linkRoomController: LinkRoomController, joinRoomDirectMessage: JoinRoomDirectMessage) {
    }

    override fun onRoomJoined(linkRoomController: LinkRoomController) {
    }

    override fun onP2PGroupChange(linkRoomController: LinkRoomController, p2PGroupChangeMessage: P2PGroupChangeMessage) {
    }

    override fun onCustomLinkSent(linkRoomController: LinkRoomController, type: Int, roleInfo: LinkRoleInfo, content: String, customLinkMessage: CustomLinkMessage) {
    }

    override fun onGroupChange(linkRoomController: LinkRoomController, groupChangeMessage: GroupChangeMessage) {
    }

    override fun onInvite(linkRoomController: LinkRoomController, inviteMessage: InviteMessage) {
    }

    override fun onIndexedEvent(index: Int, linkRoomController: LinkRoomController) {
    }

    override fun onSeatEvent(linkRoomController: LinkRoomController, count: Int) {
    }

    override fun onReset() {
    }

    override fun onLinkUsersReceived(users: List<LinkUser>) {
    }

    override fun onUserCustomMessage(linkRoomController: LinkRoomController, linkUser: LinkUser, customLinkMessage: CustomLinkMessage) {
    }

    override fun onChannelDestroyed(linkRoomController: LinkRoomController, destroyChannelMessage: DestroyChannelMessage, reason: Int?, activeCount: Int?) {
    }

    @StrategyMarker
    override fun setLayoutFlags(linkMicId: String, isAudioEnabled: Boolean, isTalking: Boolean) {
    }

    override fun onCancelInvite(linkRoomController: LinkRoomController, cancelInviteMessage: CancelInviteMessage) {
    }

    override fun onDirectJoin(linkRoomController: LinkRoomController, directJoinMessage: DirectJoinMessage) {
    }

    override fun onStringPair(linkRoomController: LinkRoomController, str: String, str2: String) {
    }

    override fun onReplyInviteReceived(linkRoomController: LinkRoomController, replyInviteMessage: ReplyInviteMessage) {
    }

    override fun onCancelApplyGroup(linkRoomController: LinkRoomController, cancelApplyGroupMessage: CancelApplyGroupMessage) {
    }

    override fun onRoomLeft(linkRoomController: LinkRoomController) {
    }

    override fun onRoomDestroyed(linkRoomController: LinkRoomController) {
    }

    override fun onLeaveResult(linkRoomController: LinkRoomController, success: Boolean, linkCoreError: LinkCoreError) {
    }

    override fun onIntPairEvent(linkRoomController: LinkRoomController, status: Int, extra: Int) {
        // Only the status is forwarded; extra is ignored. The key comes from the controller's RTC
        // user info, and if no guest widget is registered under that key, nothing is updated.
        widget.guestWidgets[linkRoomController.getRtcUserInfo()?.linkMicId ?: ""]?.updateStatus(status)
    }

    override fun onChannelCreated(linkRoomController: LinkRoomController, channelMessage: CreateChannelMessage) {
    }

    override fun onCancelApply(linkRoomController: LinkRoomController, cancelApplyMessage: CancelApplyMessage) {
    }

    override fun onKickOut(linkRoomController: LinkRoomController, kickOutMessage: KickOutMessage) {
    }

    override fun onCancelInviteGroup(linkRoomController: LinkRoomController, cancelInviteGroupMessage: CancelInviteGroupMessage) {
    }

    override fun onInviteReceived(linkRoomController: LinkRoomController, inviteMessage: InviteMessage) {
    }

    override fun onApplyGroup(linkRoomController: LinkRoomController, applyGroupMessage: ApplyGroupMessage) {
    }

    /**
     * Returning null means this listener supplies no separate handler for group events.
     */
    override fun getGroupEventListener(linkRoomController: LinkRoomController): GroupEventListener? {
        return null
    }

    @StrategyMarker
    override fun onLayerRtc(linkLayerRTCMessage: LinkLayerRTCMessage) {
    }

    override fun onApply(linkRoomController: LinkRoomController, applyMessage: ApplyMessage) {
    }

    override fun onStringEvent(linkRoomController: LinkRoomController, str: String) {
    }

    override fun onLeaveGroup(linkRoomController: LinkRoomController, leaveGroupMessage: LeaveGroupMessage) {
    }

    override fun onTimeEvent(time: Long, linkRoomController: LinkRoomController) {
    }

    override fun onUserMessage(linkRoomController: LinkRoomController, str: String, str2: String) {
    }

    override fun onLinkRequest(linkRoomController: LinkRoomController, config: LinkConfig) {
    }

    override fun onVolumeUpdate(audioVolumeInfos: List<InteractAudioVolumeInfo>) {
        // The three lists are mapped from the same input in the same order, so index i in each one
        // describes the same entry.
        val linkMicIds = audioVolumeInfos.map { it.linkMicId }
        val talkStates = audioVolumeInfos.map { it.isTalk }
        val volumes = audioVolumeInfos.map { it.volume }
        val widget = widget
        // Because all three lists come from one input, they are either all empty or all non-empty,
        // and an empty input does nothing.
        if (linkMicIds.isNotEmpty() && talkStates.isNotEmpty() && volumes.isNotEmpty()) {
            val size = linkMicIds.size
            // For example, the entries (a, talking, 30) and (b, silent, 0) lead to
            // updateVolume(30, false) on guest a and updateVolume(0, false) on guest b. The second
            // argument is always false here.
            for (i in 0 until size) {
                // A linkMicId that has no guest widget is skipped without error.
                widget.guestWidgets[linkMicIds[i]]?.updateVolume(volumes[i], false)
            }
        }
    }

    override fun onAutoPermit(linkRoomController: LinkRoomController, autoPermitMessage: PermitApplyMessage) {
    }

    override fun onLinkMicIdChanged(linkMicId: String) {
    }

    override fun onMicPositionUpdate(positions: Map<String, MicPositionContentInfo>) {
    }
}
