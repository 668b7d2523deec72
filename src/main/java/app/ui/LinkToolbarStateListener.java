/*
 * Listens to link-core events for a GuestToolbarController and reacts to only one of them, the
 * link state change; every other callback is empty and getGroupEventListener returns null. When
 * the state becomes 5, it switches the toolbar widget to multi-guest mode, hides the vote or poll
 * entry and the MULTIGUEST item, loads and fades in the guest mic and manage items, and marks the
 * data channel with a multi-guest status. Any other state restores the normal toolbar, but only
 * once the static GuestToolbarController.fastCurve flag is set.
 */
package app.ui;

import lambdas.IndexedAnimatorListener;
import lambdas.IndexedRunnable;

import android.animation.ObjectAnimator;
import android.view.SurfaceView;
import android.view.View;

import com.bytedance.android.live.MultiGuestStatusEvent;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting;
import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

public final class LinkToolbarStateListener implements LinkCoreListener3 {
    /**
     * Controller whose data channel, room context, animator list and toolbar helpers this listener
     * drives; set once in the constructor.
     */
    public final GuestToolbarController host;

    public LinkToolbarStateListener(GuestToolbarController guestToolbarController) {
        this.host = guestToolbarController;
    }

    /**
     * Two outcomes: state 5 enters multi-guest toolbar mode and returns early; any other state
     * leaves multi-guest mode if fastCurve is set. E.g. a sequence 5 then 3 enters and then
     * restores, while a 3 arriving with the flag false does nothing.
     */
    @Override
    public final void onLinkStateChanged(int state, LinkRoomController channel) {
        Logger26.i("GameLinkToolbar", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GameLinkStateChangedChannel state=").append(state)));
        if (state == 5) {
            // The toolbar widget for this data channel may be missing, so the mode switch is
            // skipped on null while the remaining steps still run.
            IToolbarService toolbarService = ServiceLocator26.getService(IToolbarService.class);
            ToolbarSwitchManager toolbarSwitchManager = toolbarService.createToolbarWidget(this.host.dataChannel);
            if (toolbarSwitchManager != null) {
                toolbarSwitchManager.setMode(this.host.dataChannel, SlotMode.MULTI_GUEST);
            }
            // The flag is static, so it is shared by all controllers; it later picks the
            // interpolator below and gates the restore branch for states other than 5.
            GuestToolbarController.fastCurve = true;
            GuestToolbarController guestToolbarController = this.host;
            // Dereferences the controller so a null host fails here with NullPointerException
            // before any toolbar change.
            guestToolbarController.getClass();
            // Picks which entry to hide: the VOTE slot when the vote toolbar is in use, otherwise
            // the CUSTOM_POLL item; either is hidden only if shown on the toolbar or in the
            // interaction dialog.
            if (BroadcastRoomHelperKt.useVoteToolbar()) {
                SlotType3 slotType3 = SlotType3.VOTE;
                if (slotType3.isShowing(guestToolbarController.dataChannel) || slotType3.isShowingInInteractionDialog(guestToolbarController.dataChannel)) {
                    IndexedRunnable hideVoteRunnable = new IndexedRunnable(guestToolbarController, 241);
                    // With the animation optimization enabled the vote entry is hidden at once;
                    // otherwise it fades out first and the hide runnable is handed to the animator
                    // listener.
                    if (LiveToolbarLoadOptimizeSetting.INSTANCE.enableAnimationOptimize(guestToolbarController.dataChannel)) {
                        hideVoteRunnable.run();
                    } else {
                        View view = slotType3.getView(guestToolbarController.dataChannel);
                        // If the slot has no view, nothing is animated and the hide runnable is
                        // not run on this path.
                        if (view != null) {
                            List<ObjectAnimator> list = guestToolbarController.animators;
                            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
                            // fastCurve was set true a few lines above, so this always uses the
                            // (0, 0, 0.58, 1) curve here; the 250 ms fade takes alpha from 1 to 0.
                            objectAnimatorOfFloat.setInterpolator(GuestToolbarController.fastCurve ? InterpolatorFactory.cubicBezier(0.0f, 0.0f, 0.58f, 1.0f) : InterpolatorFactory.cubicBezier(0.25f, 0.1f, 0.25f, 1.0f));
                            objectAnimatorOfFloat.setDuration(250L);
                            objectAnimatorOfFloat.addListener(new IndexedAnimatorListener(view, hideVoteRunnable, 13));
                            // After starting, the animator is kept in the controller's animator
                            // list; the cast requires that list to be an ArrayList at runtime.
                            ViewUtils5.startAnimator(objectAnimatorOfFloat);
                            ((ArrayList) list).add(objectAnimatorOfFloat);
                        }
                    }
                }
            } else {
                ToolbarItem2 toolbarItem2 = ToolbarItem2.CUSTOM_POLL;
                if (toolbarItem2.isShowing(guestToolbarController.dataChannel) || toolbarItem2.isShowingInInteractionDialog(guestToolbarController.dataChannel)) {
                    // The poll item is hidden through the controller's hideItem with a runnable
                    // bound to that controller, unlike the vote path, which may animate right
                    // here.
                    guestToolbarController.hideItem(toolbarItem2, new IndexedRunnable(guestToolbarController, 242));
                }
            }
            GuestToolbarController guestToolbarController2 = this.host;
            // The MULTIGUEST entry is hidden on every state 5, independent of the vote or poll
            // branch above.
            guestToolbarController2.hideItem(ToolbarItem2.MULTIGUEST, new IndexedRunnable(guestToolbarController2, 243));
            GuestToolbarController guestToolbarController3 = this.host;
            ToolbarItem2 micItem = ToolbarItem2.MULTI_GUEST_MIC;
            // Each multi-guest item is loaded with its behavior, hidden at once and then passed to
            // fadeInItem, so it enters the fade from a hidden state.
            micItem.load(guestToolbarController3.dataChannel, new ToolbarMultiGuestMicBehavior(this.host.roomContext));
            micItem.hide(guestToolbarController3.dataChannel);
            guestToolbarController3.fadeInItem(micItem);
            GuestToolbarController guestToolbarController4 = this.host;
            ToolbarItem2 manageItem = ToolbarItem2.MULTI_GUEST_MANAGE;
            // Unlike the mic behavior, which takes the host's room context, the manage behavior is
            // built with just true.
            manageItem.load(guestToolbarController4.dataChannel, new ToolbarMultiGuestManageBehavior(true));
            manageItem.hide(guestToolbarController4.dataChannel);
            guestToolbarController4.fadeInItem(manageItem);
            // Stores TRUE under the MultiGuestStatusEvent key of the data channel as the last step
            // of entering multi-guest mode.
            this.host.dataChannel.put(MultiGuestStatusEvent.class, Boolean.TRUE);
            // Returning here keeps the restore branch below from undoing what was just set up.
            return;
        }
        // Runs only when fastCurve is true, which state 5 sets for every controller since it is
        // static; the widget, if present, returns to NORMAL mode before restoreNormalToolbar.
        if (GuestToolbarController.fastCurve) {
            IToolbarService toolbarService2 = ServiceLocator26.getService(IToolbarService.class);
            ToolbarSwitchManager toolbarSwitchManager2 = toolbarService2.createToolbarWidget(this.host.dataChannel);
            if (toolbarSwitchManager2 != null) {
                toolbarSwitchManager2.setMode(this.host.dataChannel, SlotMode.NORMAL);
            }
            this.host.restoreNormalToolbar();
        }
    }

    /**
     * Empty: guest requests leave the toolbar unchanged; the listener acts only on link state
     * changes.
     */
    @Override
    public final void onGuestRequest(String userId, GuestInfo guestInfo, GuestRequestOption option) {
    }

    @Override
    public final void onContextPrepared(LinkStateChangeContext context) {
    }

    /**
     * Guest join and leave events, like the surface and mute callbacks that follow, are ignored
     * here.
     */
    @Override
    public final void onGuestJoined(long id, GuestInfo guestInfo) {
    }

    @Override
    public final void onGuestLeft(long id, GuestInfo guestInfo) {
    }

    @Override
    public final void onRemoteSurfaceAdded(String userId, SurfaceView view) {
    }

    @Override
    public final void onUserAudioMuted(String userId, boolean muted) {
    }

    /**
     * Extra info updates are ignored; nothing in this class reads the map.
     */
    @Override
    @StrategyMarker
    public final void onExtraInfoChanged(Map<String, String> map) {
    }

    @Override
    public final void onRemoteSurfaceRemoved(String userId, SurfaceView view) {
    }

    @Override
    public final void onGuestPermissionChanged(long id, GuestInfo guestInfo, GuestPermission guestPermission) {
    }

    @Override
    public final void onVideoSizeChanged(int first, int second, int third) {
    }

    /**
     * Linked and apply user list changes do not reshape the toolbar here; the mic and manage items
     * are set up only on state 5.
     */
    @Override
    @StrategyMarker
    public final void onLinkedUsersChanged(List<LinkUser> users, List<LinkUser> removed) {
    }

    @Override
    public final void onUserInfoChanged(String first, String second) {
    }

    @Override
    public final void onContextUpdated(LinkStateChangeContext context) {
    }

    @Override
    public final void onUserVideoMuted(String userId, boolean muted) {
    }

    @Override
    public final void onSessionInfo(LinkSessionInfo info) {
    }

    @Override
    public final void onUserSpeaking(String userId, boolean speaking) {
    }

    @Override
    public final void onFirstFrameRendered(String userId, long time) {
    }

    /**
     * Context release needs no cleanup, since this listener keeps no state of its own besides the
     * host.
     */
    @Override
    public final void onContextReleased(LinkStateChangeContext context) {
    }

    @Override
    public final void onLinkReady() {
    }

    /**
     * Reset, stop and destroy events do not restore the normal toolbar; only a state change other
     * than 5 does that.
     */
    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onLinkModeChanged(int mode, LinkModeConfig config) {
    }

    @Override
    public final void onUserPositionChanged(String userId, float x, float y) {
    }

    @Override
    @StrategyMarker
    public final void onApplyUsersChanged(List<LinkUser> users, List<LinkUser> removed) {
    }

    /**
     * RTC start results are ignored; the toolbar reacts only to state values passed to
     * onLinkStateChanged.
     */
    @Override
    public final void onRtcStartResult(LinkRoomController channel, RtcStartResultMessage ev) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel msg) {
    }

    /**
     * Link errors are dropped without logging.
     */
    @Override
    public final void onLinkError(int code, String message) {
    }

    @Override
    public final void onLinkStopped() {
    }

    @Override
    public final void onAvatarChanged(Avatar avatar, String path) {
    }

    @Override
    @StrategyMarker
    public final void onSeiReceived(String sei) {
    }

    @Override
    public final void onListChanged(ListChangeSource source, ListChangeMessage message) {
    }

    @Override
    public final void onRtcConnected() {
    }

    @Override
    public final void onRtcDisconnected() {
    }

    @Override
    public final void onNetworkQuality(int first, int second) {
    }

    /**
     * Channel invite, apply, permit and leave callbacks here and below have empty bodies.
     */
    @Override
    public final void onPermitApplyGroup(LinkRoomController channel, PermitApplyGroupMessage ev) {
    }

    @Override
    public final void onReplyInvite(LinkRoomController channel, ReplyInviteMessage ev) {
    }

    @Override
    public final void onChannelError(LinkRoomController channel, LinkCoreError error) {
    }

    @Override
    public final void onChannelMessage(LinkRoomController channel, String message) {
    }

    @Override
    public final void onPermitApply(LinkRoomController channel, PermitApplyMessage ev) {
    }

    @Override
    public final void onLeave(LinkRoomController channel, LeaveMessage ev) {
    }

    @Override
    public final void onCustomLinkSent(LinkRoomController channel, int typeId, LinkRoleInfo role, String content, CustomLinkMessage ev) {
    }

    @Override
    public final void onInviteGroup(LinkRoomController channel, InviteGroupMessage ev) {
    }

    @Override
    public final void onCustomLinkGroupReceived(LinkRoomController channel, int typeId, LinkRoleInfo2 role, String content, CustomLinkMessage ev) {
    }

    @Override
    public final void onReplyInviteGroup(LinkRoomController channel, ReplyInviteGroupMessage ev) {
    }

    @Override
    public final void onJoinRoomDirect(LinkRoomController channel, JoinRoomDirectMessage ev) {
    }

    @Override
    public final void onChannelJoined(LinkRoomController channel) {
    }

    @Override
    public final void onP2PGroupChange(LinkRoomController channel, P2PGroupChangeMessage msg) {
    }

    @Override
    public final void onCustomLinkReceived(LinkRoomController channel, int typeId, LinkRoleInfo role, String content, CustomLinkMessage ev) {
    }

    @Override
    public final void onGroupChange(LinkRoomController channel, GroupChangeMessage ev) {
    }

    @Override
    public final void onInvite(LinkRoomController channel, InviteMessage ev) {
    }

    @Override
    public final void onChannelStatus(LinkRoomController channel, int status) {
    }

    @Override
    public final void onLinkDestroyed() {
    }

    @Override
    public final void onOnlineUsersChanged(List<LinkUser> users) {
    }

    @Override
    public final void onUserCustomLink(LinkRoomController channel, LinkUser user, CustomLinkMessage ev) {
    }

    /**
     * Channel destruction does not touch the toolbar; the restore path depends on
     * onLinkStateChanged alone.
     */
    @Override
    public final void onDestroyChannel(LinkRoomController channel, DestroyChannelMessage ev, Integer first, Integer second) {
    }

    @Override
    @StrategyMarker
    public final void onUserMediaChanged(String userId, boolean first, boolean second) {
    }

    @Override
    public final void onCancelInvite(LinkRoomController channel, CancelInviteMessage ev) {
    }

    @Override
    public final void onDirectJoin(LinkRoomController channel, DirectJoinMessage ev) {
    }

    @Override
    public final void onRtcUserMapped(LinkRoomController channel, String rtcUserId, String rtmUid) {
    }

    @Override
    public final void onReplyInviteSent(LinkRoomController channel, ReplyInviteMessage ev) {
    }

    @Override
    public final void onCancelApplyGroup(LinkRoomController channel, CancelApplyGroupMessage ev) {
    }

    @Override
    public final void onChannelLeft(LinkRoomController channel) {
    }

    @Override
    public final void onChannelDestroyed(LinkRoomController channel) {
    }

    /**
     * Channel failures are ignored, whether or not they are recoverable.
     */
    @Override
    public final void onChannelFailed(LinkRoomController channel, boolean isRecoverable, LinkCoreError error) {
    }

    @Override
    public final void onChannelStateTransition(LinkRoomController channel, int from, int to) {
    }

    @Override
    public final void onCreateChannel(LinkRoomController channel, CreateChannelMessage ev) {
    }

    @Override
    public final void onCancelApply(LinkRoomController channel, CancelApplyMessage ev) {
    }

    @Override
    public final void onKickOut(LinkRoomController channel, KickOutMessage ev) {
    }

    @Override
    public final void onCancelInviteGroup(LinkRoomController channel, CancelInviteGroupMessage ev) {
    }

    @Override
    public final void onInviteSent(LinkRoomController channel, InviteMessage ev) {
    }

    @Override
    public final void onApplyGroup(LinkRoomController channel, ApplyGroupMessage ev) {
    }

    /**
     * No group event listener is supplied for any channel; the method always returns null.
     */
    @Override
    public final GroupEventListener getGroupEventListener(LinkRoomController channel) {
        return null;
    }

    @Override
    @StrategyMarker
    public final void onLinkLayerRtcMessage(LinkLayerRTCMessage msg) {
    }

    @Override
    public final void onApply(LinkRoomController channel, ApplyMessage ev) {
    }

    @Override
    public final void onChannelNotice(LinkRoomController channel, String notice) {
    }

    @Override
    public final void onLeaveGroup(LinkRoomController channel, LeaveGroupMessage ev) {
    }

    @Override
    public final void onChannelTimeout(long time, LinkRoomController channel) {
    }

    @Override
    public final void onRtcUserIdsChanged(LinkRoomController channel, String rtcUserId, String rtmUid) {
    }

    @Override
    public final void onChannelEvent(LinkRoomController channel, LinkEventPayload payload) {
    }

    /**
     * Audio volume reports are ignored, so this class draws no speaking indicators.
     */
    @Override
    public final void onAudioVolumeIndication(List<InteractAudioVolumeInfo> volumes) {
    }

    @Override
    public final void onPermitApplySent(LinkRoomController channel, PermitApplyMessage ev) {
    }

    @Override
    public final void onRoomMessage(String message) {
    }

    /**
     * Mic position changes are ignored; the mic item is loaded once, on state 5.
     */
    @Override
    public final void onMicPositionsChanged(Map<String, MicPositionContentInfo> positions) {
    }
}
