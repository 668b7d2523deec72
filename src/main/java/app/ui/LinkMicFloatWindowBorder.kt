/*
 * Draws and removes rounded borders on link-mic float window views in response to mask and link
 * callbacks. It registers with the multi-guest service when constructed and implements many
 * listener callbacks, most with empty bodies. The ones that do work are onMaskAttach,
 * onMaskDetach, setBorderVisible, onTimestampUpdated and onUserCustomMessage. A mask attach calls
 * applyBorder, which either hides the view and clips its group or posts a RoundCornerStyleTask;
 * detach and clearAllBorders reset outlines and drop view-to-group entries from groupMap.
 * onUserCustomMessage switches layout off, and a later timestamp for the current user's saved
 * link-mic id switches it back on.
 */
package app.ui

import app.runnable.MaskHideRunnable
import app.runnable.OutlineResetRunnable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.core.view.forEach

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
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicFloatWindowOptimizeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

import webcast.data.multi_guest_social_data.Avatar

/**
 * enabledV is the value given to every isV0/isV1/isV2 check, so it selects which border style, if
 * any, is used; alphaSink gets alpha 0 whenever borders are cleared or the float is hidden.
 */
class LinkMicFloatWindowBorder(
    val enabledV: Boolean,
    val alphaSink: WindowMaskAlphaSink
) : LinkEventListener, MaskAttachCallback {

    /**
     * Maps each masked view to the group that holds it; clearAllBorders walks every entry and
     * onMaskDetach removes single ones. It is created on first access through getViewGroupMap.
     */
    val groupMap by lazy {
        object : HashMap<View, ViewGroup>() {}
    }

    /**
     * Kept as a Long because the value exceeds Int.MAX_VALUE (2147483647); createBorderDrawable
     * narrows it with toInt(), which keeps the low 32 bits as the packed color int.
     */
    val strokeColor = 4290888129L
    /**
     * Gate for applyBorder: while false, every mask attach returns at once until it is set true
     * again.
     */
    var layoutEnabled = true
    /**
     * Link-mic id of the current user saved by onUserCustomMessage; a timestamp update for this id
     * clears it and re-enables layout.
     */
    var pendingLinkMicId: String? = null
    /**
     * Only getCornerRadius reads these; at 720 by 720 the radius is 8.
     */
    var baseWidth = 720
    var baseHeight = 720

    /**
     * Last visible value passed to setBorderVisible; it is one flag shared by all views, not kept
     * per view.
     */
    var borderApplied = false

    /**
     * Registration happens in the constructor, so each instance receives service callbacks as soon
     * as it is built.
     */
    init {
        LiveInteractServices.getMultiGuestV3Service().registerListener(this)
    }

    fun setLayoutEnabled(enabled: Boolean) {
        layoutEnabled = enabled
        // Only disabling has a side effect; enabling again does not restore cleared borders, it
        // only lets later mask attaches through applyBorder.
        if (!enabled) clearAllBorders()
    }

    /**
     * 清除所有已缓存视图的边框，重置轮廓并清空缓存
     */
    fun clearAllBorders() {
        for ((view, group) in getViewGroupMap()) {
            ViewHider.hide(view)
            // The outline reset is posted to the group with OutlineResetRunnable, while the group
            // and its children are also reset at once on the next lines.
            HandlerHook.viewPost(group, OutlineResetRunnable(view, 358))
            ViewOutlineHelper.resetOutline(group, ViewOutlineProvider.BACKGROUND)
            group.forEach { ViewOutlineHelper.resetOutline(it, ViewOutlineProvider.BACKGROUND) }
        }
        alphaSink.setAlpha(0f)
        // Entries are cleared after the loop rather than removed inside it, as changing a HashMap
        // while iterating over it throws ConcurrentModificationException.
        getViewGroupMap().clear()
    }

    fun getViewGroupMap(): HashMap<View, ViewGroup> = groupMap

    /**
     * Empty overrides such as this one satisfy the implemented interfaces; the call is accepted
     * and ignored.
     */
    override fun setVolume(streamId: String, left: Float, right: Float) = Unit

    override fun onTimestampUpdated(streamId: String, timestamp: Long) {
        // streamId is non-null, so nothing matches while pendingLinkMicId is null; a match is
        // consumed once and re-enables layout.
        if (streamId == pendingLinkMicId) {
            pendingLinkMicId = null
            setLayoutEnabled(true)
        }
    }

    override fun setBorderVisible(view: View, visible: Boolean) {
        if (visible) {
            // Cases: visible and not yet applied sets a themed stroke (R.attr.zn) under V2,
            // otherwise a null background; hidden after being applied sets createBorderDrawable's
            // result; repeating the same value changes nothing but the flag.
            if (!borderApplied) {
                val drawable = if (LivesdkLinkmicFloatWindowOptimizeSetting.isV2(enabledV)) {
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setStroke(
                            LivesdkLinkmicFloatWindowOptimizeSetting.getSTROKE_WIDTH(),
                            ThemeAttributeResolver.resolveThemeColor(R.attr.zn, view.context)
                        )
                        cornerRadius = getCornerRadius()
                    }
                } else null
                view.background = drawable
            }
        } else if (borderApplied) {
            view.background = createBorderDrawable(view)
        }
        borderApplied = visible
    }

    override fun onLinkEvent() = Unit

    override fun onLinkStateError(state: LinkStateChangeContext) = Unit

    override fun onApplyResult(streamId: String?, archType: LinkArchType?, info: StreamInfo?) = Unit

    override fun onStreamInfoUpdated(streamId: Long, archType: LinkArchType?, info: StreamExtraInfo?) = Unit

    @StrategyMarker
    override fun setLayoutFlags(
        streamId: String,
        flag1: Boolean,
        flag2: Boolean
    ) = Unit

    override fun setAudioEnabled(streamId: String, enabled: Boolean) = Unit

    /**
     * 遮罩视图脱附时回调
     * 隐藏视图，重置轮廓相关状态，并移出分组缓存
     */
    override fun onMaskDetach(view: View, group: ViewGroup) {
        ViewHider.hide(view)
        postToView(group, MaskHideRunnable(view, this, view, 26))
        ViewOutlineHelper.resetOutline(group, ViewOutlineProvider.BACKGROUND)
        group.forEach { ViewOutlineHelper.resetOutline(it, ViewOutlineProvider.BACKGROUND) }

        // Dropping the entry keeps a later clearAllBorders from resetting a view that has already
        // detached.
        getViewGroupMap().remove(view)
    }

    override fun onStateUpdated(state: LinkStateChangeContext) = Unit

    override fun setCameraEnabled(streamId: String, enabled: Boolean) = Unit

    override fun onUserFlagChanged(streamId: String, enabled: Boolean) = Unit

    override fun onInviteCanceled(streamId: Long, archType: LinkArchType?) = Unit

    override fun onFatalError(state: LinkStateChangeContext?) = Unit

    override fun onSessionEnded() = Unit

    override fun onInviteSent(streamId: Long, archType: LinkArchType?) = Unit

    override fun onPositionChanged(position: Int, info: LinkErrorInfo?) = Unit

    override fun onReset() = Unit

    override fun bindSurfaceView(id: String?, surfaceView: SurfaceView?) = Unit

    override fun unbindSurfaceView(id: String?, surfaceView: SurfaceView?) = Unit

    /**
     * Alpha from the mask is ignored here; this class sets alpha only through alphaSink, and
     * always to 0.
     */
    override fun onMaskUpdate(alpha: Int) = Unit

    /**
     * 遮罩视图附着时回调，尝试对父容器应用圆角样式
     */
    override fun onMaskAttach(view: View, group: ViewGroup) = applyBorder(view, group, false)

    /**
     * V1 is checked before V2, so if both hold, the fixed strokeColor wins over the theme color
     * R.attr.a0r; with neither, the result is null and the view loses its background.
     */
    fun createBorderDrawable(view: View): Drawable? =
        when {
            LivesdkLinkmicFloatWindowOptimizeSetting.isV1(enabledV) -> GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setStroke(
                    LivesdkLinkmicFloatWindowOptimizeSetting.getSTROKE_WIDTH(),
                    strokeColor.toInt()
                )
                cornerRadius = getCornerRadius()
            }

            LivesdkLinkmicFloatWindowOptimizeSetting.isV2(enabledV) -> GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setStroke(
                    LivesdkLinkmicFloatWindowOptimizeSetting.getSTROKE_WIDTH(),
                    ThemeAttributeResolver.resolveThemeColor(R.attr.a0r, view.context)
                )
                cornerRadius = getCornerRadius()
            }

            else -> null
        }

    fun applyBorder(view: View, group: ViewGroup, isAll: Boolean) {
        // Both early returns leave the view, its group and groupMap untouched.
        if (!layoutEnabled) return
        if (LivesdkLinkmicFloatWindowOptimizeSetting.isV0(enabledV)) return

        // When the float should be hidden, the group is clipped to its background outline and
        // alpha goes to 0 instead of a rounded style being applied, and no task is posted.
        if (LayoutTypeMapper.shouldHideFloating()) {
            ViewHider.hide(view)
            group.outlineProvider = ViewOutlineProvider.BACKGROUND
            group.clipToOutline = true
            group.forEach { ViewOutlineHelper.resetOutline(it, ViewOutlineProvider.BACKGROUND) }
            alphaSink.setAlpha(0f)
            return
        }

        // addViewSafely runs with index -1 before RoundCornerStyleTask is posted; isAll is passed
        // through unchanged, and onMaskAttach passes false.
        addViewSafely(-1, view, group)
        postToView(group, RoundCornerStyleTask(isAll, this, view, group))
    }

    override fun onEventBase(scene: LinkScene?) = Unit

    @StrategyMarker
    override fun onLinkLayerRtc(message: LinkLayerRTCMessage) = Unit

    @StrategyMarker
    override fun onRawMessage(json: String?) = Unit

    @StrategyMarker
    override fun onExtraInfoUpdated(map: Map<String, String>?) = Unit

    override fun onCodeMessage(errorCode: Int, roomId: String?) = Unit

    override fun onStarted() = Unit

    override fun onRefresh() = Unit

    override fun onClear() = Unit

    override fun onLinkMicInfoChanged(info: LinkMicInfo?) = Unit

    override fun onListMessage(
        linkState: RustLinkerBiz,
        message: ListChangeMessage
    ) = Unit

    override fun onChannelCreated(
        scene: LinkScene?,
        channel: CreateChannelMessage?
    ) = Unit

    override fun onIntPairEvent(arg1: Int, arg2: Int) = Unit

    override fun onIntTripleEvent(arg1: Int, arg2: Int, arg3: Int) = Unit

    override fun onChannelDestroyed(
        scene: LinkScene?,
        message: DestroyChannelMessage?,
        arg1: Int?,
        arg2: Int?
    ) = Unit

    override fun onPermitApply(
        scene: LinkScene?,
        message: PermitApplyMessage?
    ) = Unit

    override fun onAvatarUpdated(info: Avatar?, linkMicId: String?) = Unit

    override fun onMicPositionUpdate(map: MutableMap<String, MicPositionContentInfo>?) = Unit

    override fun onCancelInviteGroup(
        scene: LinkScene?,
        message: CancelInviteGroupMessage?
    ) = Unit

    override fun onCancelApplyGroup(
        scene: LinkScene?,
        message: CancelApplyGroupMessage?
    ) = Unit

    override fun onLongEvent(time: Long, scene: LinkScene?) = Unit

    override fun onRequest(scene: LinkScene?, request: LiveConfig4?) = Unit

    override fun onLeave(
        scene: LinkScene?,
        message: LeaveMessage?
    ) = Unit

    override fun onError(
        scene: LinkScene?,
        error: LinkCoreError?
    ) = Unit

    override fun onStringEvent(
        scene: LinkScene?,
        message: String?
    ) = Unit

    override fun onReplyInviteGroup(
        scene: LinkScene?,
        message: ReplyInviteGroupMessage?
    ) = Unit

    override fun onErrorWithFlag(
        scene: LinkScene?,
        flag: Boolean,
        error: LinkCoreError?
    ) = Unit

    override fun onVolumeUpdate(volumeInfos: List<InteractAudioVolumeInfo>?) = Unit

    override fun onInviteGroup(
        scene: LinkScene?,
        message: InviteGroupMessage?
    ) = Unit

    override fun onJoinRoomDirect(
        scene: LinkScene?,
        message: JoinRoomDirectMessage?
    ) = Unit

    /**
     * 8f * baseHeight is a Float, so the division is float division: 720 by 720 gives 8f, height
     * 1280 over width 720 gives about 14.2f, and a width of 0 gives Infinity (NaN if height is 0
     * too) rather than an exception.
     */
    fun getCornerRadius() = 8f * baseHeight / baseWidth

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel?) = Unit

    override fun onUserCustomMessage(
        scene: LinkScene?,
        user: LinkUser,
        message: CustomLinkMessage?
    ) {
        // Every custom message disables layout and clears borders, whoever sent it.
        setLayoutEnabled(false)
        val userId = user.getUserId()
        val currentUserId = UserService.getInstance().user().getCurrentUserId()
        // Only the current user's link-mic id is saved; a null user id or another user's message
        // leaves any earlier pending id in place, so only that id's timestamp re-enables layout
        // here.
        if (userId != null && userId == currentUserId) {
            pendingLinkMicId = user.getLinkMicId()
        }
    }

    override fun onCountChanged(
        scene: LinkScene?,
        arg1: Int,
        arg2: Int
    ) = Unit

    override fun onName(
        scene: LinkScene?,
        streamId: String?,
        name: String?
    ) = Unit

    /**
     * Carries StrategyMarker like the other annotated overrides, but the body is empty, so list
     * changes have no effect on borders.
     */
    @StrategyMarker
    override fun onList(
        oldUsers: List<LinkUser?>?,
        newUsers: List<LinkUser?>?
    ) = Unit

    @StrategyMarker
    override fun onListAlt(
        oldUsers: List<LinkUser?>?,
        newUsers: List<LinkUser?>?
    ) = Unit

    override fun onStringOnly(info: String?) = Unit

    override fun onSeatEvent(scene: LinkScene?, sessionId: Int) = Unit

    override fun onCancelInvite(
        scene: LinkScene?,
        message: CancelInviteMessage?
    ) = Unit

    override fun onIntervalUsers(users: List<LinkUser?>?) = Unit

    override fun onRtcStartResult(
        scene: LinkScene?,
        message: RtcStartResultMessage?
    ) = Unit

    override fun onDirectJoin(
        scene: LinkScene?,
        message: DirectJoinMessage?
    ) = Unit

    override fun onApplyString(
        scene: LinkScene?,
        message: String?
    ) = Unit

    override fun onReplyInvite(
        scene: LinkScene?,
        message: ReplyInviteMessage?
    ) = Unit

    override fun onStringPair(
        scene: LinkScene?, streamId: String?, arg2: String?
    ) = Unit

    override fun onCustomLink(
        scene: LinkScene?,
        x: Int,
        flowKey: LinkRoleInfo?,
        ext: String?,
        message: CustomLinkMessage?
    ) = Unit

    override fun onApply(
        scene: LinkScene?,
        message: ApplyMessage?
    ) = Unit

    override fun onStringPairAlt(
        arg1: String?, arg2: String?
    ) = Unit

    /**
     * The only callback here that returns a value, and it always returns null.
     */
    override fun onLinkState(scene: LinkScene?): LinkStateInfo? = null

    override fun onCustomLinkAlt(
        scene: LinkScene?,
        x: Int,
        flowKey: LinkFlowKey?,
        ext: String?,
        message: CustomLinkMessage?
    ) = Unit

    override fun onPermitApplyAlt(
        scene: LinkScene?,
        message: PermitApplyMessage?
    ) = Unit

    override fun onCustomLinkLegacy(
        scene: LinkScene?,
        x: Int,
        flowKey: LinkRoleInfo?,
        ext: String?,
        message: CustomLinkMessage?
    ) = Unit

    override fun onCancelApply(
        scene: LinkScene?,
        message: CancelApplyMessage?
    ) = Unit

    override fun onGroupChange(
        scene: LinkScene?,
        message: GroupChangeMessage?
    ) = Unit

    override fun onEventSimpleAlt(scene: LinkScene?) = Unit

    override fun onReplyInviteAlt(
        scene: LinkScene?,
        message: ReplyInviteMessage?
    ) = Unit

    override fun onP2PGroupChange(
        scene: LinkScene?,
        message: P2PGroupChangeMessage?
    ) = Unit

    override fun onEventSimple(scene: LinkScene?) = Unit

    /**
     * Leave and kick-out messages are ignored too, so these messages alone never remove a border.
     */
    override fun onLeaveGroup(
        scene: LinkScene?,
        message: LeaveGroupMessage?
    ) = Unit

    override fun onKickOut(
        scene: LinkScene?,
        message: KickOutMessage?
    ) = Unit

    override fun onInviteAlt(
        scene: LinkScene?,
        message: InviteMessage?
    ) = Unit

    override fun onInvite(
        scene: LinkScene?,
        message: InviteMessage?
    ) = Unit

    override fun onIndexedEvent(
        index: Int,
        scene: LinkScene?
    ) = Unit

    override fun onPermitApplyGroup(
        scene: LinkScene?,
        message: PermitApplyGroupMessage?
    ) = Unit

    override fun onApplyGroup(
        scene: LinkScene?,
        message: ApplyGroupMessage?
    ) = Unit
}
