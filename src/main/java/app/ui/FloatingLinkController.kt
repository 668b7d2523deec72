/*
 * Decides whether a link mic view is hidden or attached in a floating layout, and draws its
 * selection border, while most of its remaining overrides do nothing. attachView asks
 * shouldShowFloating whether to hide the view or to attach it once the parent of its group has a
 * size. removeView and clearPendingViews hide views and queue their removal on a later UI pass.
 * setViewSelected compares against isSelected, so the rounded corner is restyled only when the
 * selection actually flips, and it draws that border using mode, which updateMode replaces.
 * pendingViews is created lazily on first access and shared by removeView and clearPendingViews.
 */
package app.ui

import Y.AttachRunnable
import Y.ViewRemovalRunnable

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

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
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

import webcast.data.multi_guest_social_data.Avatar

/**
 * mode is handed to RoundedCornerHelper on each selection change, while layoutController and
 * channelId are read only by shouldShowFloating to choose between hiding and attaching.
 */
class FloatingLinkController(
    var mode: Int,
    val layoutController: LinkMicLayoutController,
    val channelId: String
) : MaskAttachCallback, LinkEventListener {

    /**
     * Holds the selection value from the previous setViewSelected call and starts false, so a
     * first call with false applies no style and a first call with true applies the R.attr.eni
     * corner.
     */
    var isSelected = false
    // Maps each hidden view to the view it gets posted on when cleared.
    val pendingViews = LazyFactory.createSimple { HashMap<View, View>() }

    /**
     * Only later setViewSelected transitions use the new mode; a view that is already styled keeps
     * the corner it got with the old value.
     */
    override fun updateMode(value: Int) {
        mode = value
    }

    /**
     * When shouldShowFloating returns true, the view is only hidden. Otherwise the attach waits
     * for the parent of group, not group itself, to have a size. If that parent is not a
     * ViewGroup, the call returns and the view is neither attached nor hidden.
     */
    override fun attachView(view: View, group: ViewGroup) {
        if (!shouldShowFloating()) {
            val parent = group.getParent()
            if (parent !is ViewGroup) return
            val parentView: View = parent
            AttachRunnable(this, view, group, 27).also {
                // Both dimensions must be positive, so a parent measured as 0 by 300, for
                // instance, still defers the attach until its next layout.
                if (parentView.getWidth() > 0 && parentView.getHeight() > 0) {
                    it.run()
                } else {
                    postOnLayout(parentView, it)
                }
            }
        } else {
            ViewHider.hide(view)
        }
    }

    /**
     * Link state changes do not affect this controller; the body is empty.
     */
    override fun onLinkState(state: LinkState) {}

    override fun setViewSelected(view: View, selected: Boolean) {
        // Style is applied only on a flip: false to true uses R.attr.eni, true to false uses
        // R.attr.epn, and repeating the same value leaves the view untouched.
        if (selected) {
            if (!isSelected) {
                val attr = ThemeAttributeResolver.resolveThemeAttribute(R.attr.eni, view.getContext())
                RoundedCornerHelper.applyCorner(view, attr, STROKE_WIDTH, mode)
            }
        } else if (isSelected) {
            val attr = ThemeAttributeResolver.resolveThemeAttribute(R.attr.epn, view.getContext())
            RoundedCornerHelper.applyCorner(view, attr, STROKE_WIDTH, mode)
        }
        // Recorded after styling, so the checks above compare against the previous call and not
        // the current one.
        isSelected = selected
    }

    override fun onInviteSent(userId: Long, guestInfo: GuestInfo) {}

    /**
     * Hides the view at once, so it vanishes before the removal posted below runs on the next
     * layout of group.
     */
    override fun removeView(view: View, group: ViewGroup) {
        ViewHider.hide(view)
        postOnLayout(group, ViewRemovalRunnable(view, 359))
        // Dropping the entry keeps clearPendingViews from hiding this view again and posting a
        // second removal for it later.
        pendingViews.value.remove(view)
    }

    override fun onInviteCanceled(userId: Long, guestInfo: GuestInfo) {}

    /**
     * True when the layout type is anything but FLOATING, or when matchesChannel accepts
     * layoutController with channelId. For example, a FLOATING layout whose channel does not match
     * gives false, which sends attachView down its attach path.
     */
    fun shouldShowFloating(): Boolean {
        val manager = MultiGuestManagerProvider.current()
        val layoutType = MultiGuestManager.getLayoutTypeOf(layoutController)
        return layoutType != MultiGuestLayoutMode.FLOATING || LinkChannelUtils.matchesChannel(layoutController, channelId)
    }

    /**
     * Each entry's key is hidden, and its removal is posted on the entry's value view, so that
     * view's handler runs it later. An empty map makes this a no-op.
     */
    fun clearPendingViews() {
        pendingViews.value.entries.forEach { entry ->
            val view = entry.key
            ViewHider.hide(view)
            HandlerHook.viewPost(entry.value, ViewRemovalRunnable(view, 360))
        }
        // Cleared only after the loop, since removing entries from the HashMap while forEach walks
        // it would throw ConcurrentModificationException.
        pendingViews.value.clear()
    }

    /**
     * From here to the end, every override has an empty body except getLinkState, so these
     * session, invite, media and channel callbacks have no effect on any view.
     */
    override fun onGuestEvent(linkId: String, guestInfo: GuestInfo, event: GuestEvent) {}
    override fun unbindSurfaceView(userId: String, surfaceView: SurfaceView) {}
    override fun setVolume(userId: String, left: Float, right: Float) {}
    override fun bindSurfaceView(userId: String, surfaceView: SurfaceView) {}
    override fun setMicMuted(userId: String, muted: Boolean) {}
    override fun onCodeMessage(code: Int, message: String) {}
    override fun onInviteResponse(userId: Long, guestInfo: GuestInfo, permission: GuestPermission) {}
    override fun onPositionChanged(index: Int, info: LinkErrorInfo) {}
    override fun onError(session: LinkSession, error: LinkCoreError) {}
    override fun onErrorNotified(state: LinkState) {}
    @LinkCallback
    override fun onUsersUpdated(added: List<LinkUser>, removed: List<LinkUser>) {}
    override fun onEventSimple(session: LinkSession) {}
    override fun setCameraEnabled(userId: String, enabled: Boolean) {}
    override fun onSeatEvent(session: LinkSession, index: Int) {}
    @LinkCallback
    override fun onExtraInfo(info: Map<String, String>) {}
    override fun onStateUpdated(info: LinkStateInfo) {}
    override fun onCancelApplyGroup(session: LinkSession, message: CancelApplyGroupMessage) {}
    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) {}
    override fun onJoinRoomDirect(session: LinkSession, message: JoinRoomDirectMessage) {}
    override fun onDirectJoin(session: LinkSession, message: DirectJoinMessage) {}
    override fun onMicPositionUpdate(positions: Map<String, MicPositionContentInfo>) {}
    override fun onLinkString(session: LinkSession, text: String) {}
    override fun onInviteAlt(session: LinkSession, message: InviteMessage) {}
    override fun onReplyInviteGroup(session: LinkSession, message: ReplyInviteGroupMessage) {}
    override fun onVolumeUpdate(volumes: List<InteractAudioVolumeInfo>) {}
    override fun onTimestampUpdated(userId: String, timestamp: Long) {}
    override fun onUserListUpdated(users: List<LinkUser>) {}
    override fun onLongEvent(value: Long, session: LinkSession) {}
    override fun onInvite(session: LinkSession, message: InviteMessage) {}
    override fun onCancelInvite(session: LinkSession, message: CancelInviteMessage) {}
    override fun onStringEvent(session: LinkSession, text: String) {}
    override fun onReplyInviteAlt(session: LinkSession, message: ReplyInviteMessage) {}
    override fun onFatalError(state: LinkState) {}
    @LinkCallback
    override fun onListChanged(added: List<LinkUser>, removed: List<LinkUser>) {}
    override fun onListChangeMessage(source: ListChangeSource, message: ListChangeMessage) {}
    override fun onRefresh() {}
    override fun onRequest(session: LinkSession, request: LinkRequest) {}
    override fun onErrorWithFlag(session: LinkSession, flag: Boolean, error: LinkCoreError) {}
    @LinkCallback
    override fun onStringOnly(text: String) {}
    override fun onPermitApplyGroup(session: LinkSession, message: PermitApplyGroupMessage) {}
    override fun onCustomLinkLegacy(session: LinkSession, index: Int, type: CustomLinkType, text: String, message: CustomLinkMessage) {}
    /**
     * Always null, so no LinkResult is offered for any session.
     */
    override fun getLinkState(session: LinkSession): LinkResult? {
        return null
    }
    override fun onRtcStartResult(session: LinkSession, message: RtcStartResultMessage) {}
    override fun onStringPair(session: LinkSession, first: String, second: String) {}
    override fun onPermitApply(session: LinkSession, message: PermitApplyMessage) {}
    override fun setAudioEnabled(userId: String, enabled: Boolean) {}
    override fun onIdle() {}
    override fun onStringPairEvent(session: LinkSession, first: String, second: String) {}
    override fun onAvatarUpdated(avatar: Avatar, userId: String) {}
    override fun onRawMessage(message: String) {}
    override fun onStarted() {}
    @LinkCallback
    override fun setLayoutFlags(text: String, left: Boolean, right: Boolean) {}
    override fun onCustomLink(
        session: LinkSession,
        index: Int,
        type: CustomLinkType,
        text: String,
        message: CustomLinkMessage
    ) {}
    override fun onLayoutSizeChanged(width: Int, height: Int, count: Int) {}
    override fun onUserCustomMessage(session: LinkSession, user: LinkUser, message: CustomLinkMessage) {}
    override fun onInviteGroup(session: LinkSession, message: InviteGroupMessage) {}
    override fun onCustomLinkAlt(
        session: LinkSession,
        index: Int,
        typeInfo: CustomLinkTypeInfo,
        text: String,
        message: CustomLinkMessage
    ) {}
    @LinkCallback
    override fun onLayerRtc(message: LinkLayerRTCMessage) {}
    override fun onSessionEnded() {}
    override fun onGroupChange(session: LinkSession, message: GroupChangeMessage) {}
    override fun onCountChanged(count: Int, total: Int) {}
    override fun onEventSimpleAlt(session: LinkSession) {}
    override fun onIndexedEvent(index: Int, session: LinkSession) {}
    override fun onEventBase(session: LinkSession) {}
    override fun onP2PGroupChange(session: LinkSession, message: P2PGroupChangeMessage) {}
    override fun onReplyInvite(session: LinkSession, message: ReplyInviteMessage) {}
    override fun onLeaveGroup(session: LinkSession, message: LeaveGroupMessage) {}
    override fun onApply(session: LinkSession, message: ApplyMessage) {}
    override fun onIntPairEvent(session: LinkSession, first: Int, second: Int) {}
    override fun onPermitApplyAlt(session: LinkSession, message: PermitApplyMessage) {}
    override fun onLeave(session: LinkSession, message: LeaveMessage) {}
    override fun onChannelCreated(session: LinkSession, message: CreateChannelMessage) {}
    override fun onChannelDestroyed(
        session: LinkSession,
        message: DestroyChannelMessage,
        left: Int?,
        right: Int?
    ) {}
    override fun onKickOut(session: LinkSession, message: KickOutMessage) {}
    override fun onCancelInviteGroup(session: LinkSession, message: CancelInviteGroupMessage) {}
    override fun onApplyGroup(session: LinkSession, message: ApplyGroupMessage) {}
    override fun onStreamUrlChanged(oldUrl: String, newUrl: String) {}
    override fun onCancelApply(session: LinkSession, message: CancelApplyMessage) {}
    override fun onClear() {}
    override fun onReset() {}

    companion object {
        /**
         * Computed once when the class loads and shared by every instance. It is 1.5 dp converted
         * to pixels and rounded to an Int, and it is passed as the border width on each selection
         * change.
         */
        val STROKE_WIDTH: Int = NumberUtils.roundToInt(DimensionUtils.dpToPx(1.5))
    }
}
