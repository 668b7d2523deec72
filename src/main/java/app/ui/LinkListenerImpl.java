/*
 * Receives link-core callbacks for a multi-guest session and acts on only two of them, both driven
 * by state held in the shared MultiGuestContext. Audio volume batches are split into parallel id,
 * talking and level lists. Depending on the voice-chat layout setting, the batch either records
 * each id's talking flag in the data holder and then refreshes hidden seats once, or pushes each
 * level into the invite state store. Integer link events go to the link state ability found for
 * the layout render, but only on a time-based sample.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility;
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
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Link event listener for multi-guest.
 *
 * <p>Forwards audio volume updates either to the voice wave layer or to the invite state
 * store, and samples integer link events into the link state ability. All other callbacks
 * are no-ops.</p>
 */
public final class LinkListenerImpl implements LinkEventListener {

    /**
     * Read again on every callback, so whatever render and channel it holds at call time are used.
     * A null render turns both active handlers into empty work.
     */
    public final MultiGuestContext multiGuestContext;

    public LinkListenerImpl(MultiGuestContext multiGuestContext) {
        this.multiGuestContext = multiGuestContext;
    }

    /**
     * Bodies like this one never read their arguments, so null sessions or messages are accepted.
     */
    @Override public final void onStartResult(LinkSession session, RtcStartResultMessage msg) {}

    @Override public final void onUserListUpdated(List<LinkUser> users) {}

    @Override public final void onRawMessage(String msg) {}

    /**
     * Both raw and parsed string messages are dropped without parsing.
     */
    @Override public final void onMessage(String msg) {}

    /**
     * Single-user invites change nothing in multiGuestContext.
     */
    @Override public final void onDispatchInvite(LinkSession session, InviteMessage msg) {}

    @Override public final void onDispatchGroupChange(LinkSession session, GroupChangeMessage msg) {}

    @Override public final void onDispatchLeave(LinkSession session, LeaveMessage msg) {}

    @Override public final void onDispatchReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage msg) {}

    @Override public final void onDispatchEventSimpleAlt(LinkSession session) {}

    @Override public final void onDispatchCancelInviteGroup(LinkSession session, CancelInviteGroupMessage msg) {}

    /**
     * A kick-out changes nothing held by this listener.
     */
    @Override public final void onDispatchKickOut(LinkSession session, KickOutMessage msg) {}

    @Override public final void onDispatchPermitApplyAlt(LinkSession session, PermitApplyMessage msg) {}

    /**
     * Apply requests are ignored, as are the group apply and cancel variants below.
     */
    @Override public final void onDispatchApply(LinkSession session, ApplyMessage msg) {}

    @Override public final void onUpdateStreamIds(String idA, String idB) {}

    @Override public final void onChannelCreated(LinkSession session, CreateChannelMessage msg) {}

    /**
     * The command id and payload are discarded; only onDispatchIntEvent forwards a command.
     */
    @Override public final void onCommandEvent(int cmd, String payload) {}

    @Override public final void onDispatchPermitApplyGroup(LinkSession session, PermitApplyGroupMessage msg) {}

    /**
     * Legacy, typed and alternate custom-link dispatches all share this empty handling.
     */
    @Override public final void onDispatchCustomLinkLegacy(LinkSession session, int version, CustomLinkType type, String label, CustomLinkMessage msg) {}

    @Override public final void onVolumeUpdate(List<InteractAudioVolumeInfo> volumeInfos) {
        // Each of the three lists gets one element per entry in the same order, so one index picks
        // the id, talking flag and level of the same volume entry. The input must be non-null,
        // since every loop iterates it.
        List volumes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(volumeInfos, 10));
        for (InteractAudioVolumeInfo info : volumeInfos) {
            volumes.add(info.getLinkMicId());
        }
        // Flags are boxed as Booleans here and unboxed by index in the voice wave branch.
        List talkingFlags = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(volumeInfos, 10));
        for (InteractAudioVolumeInfo info : volumeInfos) {
            talkingFlags.add(Boolean.valueOf(info.isTalk()));
        }
        // Volume level per entry, read back by index in the invite branch below.
        List volumeLevels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(volumeInfos, 10));
        for (InteractAudioVolumeInfo info : volumeInfos) {
            volumeLevels.add(Integer.valueOf(info.getVolume()));
        }
        // Render and channel are read once per batch. The render gates both branches; the channel
        // gates only the invite one.
        MultiGuestLayoutRender layoutRender = this.multiGuestContext.layoutRender;
        DataChannel dataChannel = this.multiGuestContext.dataChannel;
        // Both branches, including the invite one that never uses the render, run only when a
        // render exists and the batch is non-empty; otherwise the update is dropped.
        if (layoutRender != null && !volumes.isEmpty()) {
            if (talkingFlags.isEmpty() || volumeLevels.isEmpty()) return;
            // The setting is read per batch, so a change applies from the next volume update.
            if (LinkmicVoiceChatLayoutSetting.INSTANCE.getValue().useVoiceWaveLayer) {
                int count = volumes.size();
                // Example: entries (id a, talking) and (id b, silent) store a to true and b to
                // false in micWaveEnable.
                for (int idx = 0; idx < count; idx++) {
                    Object userId = ListProtector.get(volumes, idx);
                    // The holder is fetched for every index. When it is null, that entry's flag is
                    // skipped, but the loop and the final seat refresh go on.
                    MultiGuestDataHolder holder = PlaybookUtilKt.getMultiGuestDataHolder();
                    if (holder != null) {
                        // ConcurrentHashMap rejects null keys and values, so a null link mic id
                        // throws here. A later update for the same id replaces its flag.
                        boolean talking = ((Boolean) ListProtector.get(talkingFlags, idx)).booleanValue();
                        ((ConcurrentHashMap) holder.micWaveEnable).put(userId, Boolean.valueOf(talking));
                    }
                }
                // Refreshed once, after the whole batch is stored, so it sees every flag from
                // this update.
                layoutRender.seatLayer.updateHideSeat();
            } else {
                // Each entry becomes one updateAutoInvite call with its level first and its id
                // second. Entries with levels 30 and 0 give two calls in list order.
                int count = volumes.size();
                for (int idx = 0; idx < count; idx++) {
                    // The id is cast to String here, while the voice wave branch stores it uncast.
                    String userId = (String) ListProtector.get(volumes, idx);
                    // With no data channel the loop still runs but sends nothing.
                    if (dataChannel != null) {
                        // The store is looked up for each entry; when it is absent, that entry is
                        // skipped.
                        InviteStateStore store = LinkmicUtilsKt.getService(dataChannel, InviteStateStore.class);
                        if (store != null) {
                            int level = ((Number) ListProtector.get(volumeLevels, idx)).intValue();
                            store.updateAutoInvite(level, userId);
                        }
                    }
                }
            }
        }
    }

    @Override public final void onDispatchCancelInvite(LinkSession session, CancelInviteMessage msg) {}

    /**
     * Always returns null, so callers get no link result from this listener.
     */
    @Override public final LinkResult getResult(LinkSession session) { return null; }

    @Override
    public final void onDispatchPermitApply(LinkSession sessionId, PermitApplyMessage msg) {}

    @Override public final void onDispatchIndexedEvent(int index, LinkSession session) {}

    @Override public final void onDispatchReplyInvite(LinkSession session, ReplyInviteMessage msg) {}

    @Override public final void onDispatchPairedEvent(LinkSession session, String a, String b) {}

    @Override public final void onDispatchStringEvent(LinkSession session, String value) {}

    /**
     * Session and extra are never read; only cmd is reported.
     */
    @Override public final void onDispatchIntEvent(LinkSession session, int cmd, int extra) {
        MultiGuestLayoutRender layoutRender = this.multiGuestContext.layoutRender;
        if (layoutRender != null) {
            // The ability is resolved from the render's renderRue on each call.
            ILinkStateAbility ability = LinkAbilityRegistry.getAbility(layoutRender.renderRue);
            // Without an ability the event is dropped. For the sampling below, a clock value
            // ending in 7 gives 7 > 4 and is reported, while one ending in 3 is dropped;
            // remainders 5 to 9 pass.
            if (ability == null) return;
            // Only about half of the events are forwarded, picked by the current time.
            if ((System.currentTimeMillis() % 10) > 4) ability.reportLinkState(cmd);
        }
    }

    @Override public final void onDispatchEventSimple(LinkSession session) {}

    @Override public final void onDispatchPairedEventAlt(LinkSession session, String a, String b) {}

    @Override public final void onAdapterUpdate(LinkSession session, LinkUser user, CustomLinkMessage msg) {}

    /**
     * Sent, answered and updated invites with guest info are all ignored, along with their
     * timestamps.
     */
    @Override public final void onInviteSent(long timestamp, GuestInfo info) {}

    @Override public final void onDispatchGroupInvite(LinkSession session, InviteGroupMessage msg) {}

    /**
     * The destroy duration and flags may be null, as neither is unboxed.
     */
    @Override public final void onDispatchChannelDestroy(LinkSession session, DestroyChannelMessage msg, Integer duration, Integer flags) {}

    @Override public final void onDispatchApplyGroup(LinkSession session, ApplyGroupMessage msg) {}

    @Override public final void onDispatchLeaveGroup(LinkSession session, LeaveGroupMessage msg) {}

    /**
     * List changes do not refresh the volume or seat state handled above.
     */
    @Override public final void onDispatchListChange(LinkListState listState, ListChangeMessage msg) {}

    @Override public final void onDispatchCancelApplyGroup(LinkSession session, CancelApplyGroupMessage msg) {}

    @Override public final void onDispatchCustomLink(LinkSession session, int version, CustomLinkType type, String label, CustomLinkMessage msg) {}

    @Override public final void onDispatchCustomLinkAlt(LinkSession session, int version, CustomLinkTypeInfo type, String label, CustomLinkMessage msg) {}

    @Override public final void onJoinRoomDirect(LinkSession session, JoinRoomDirectMessage msg) {}

    /**
     * The mic position map is not read, so an empty or null map is fine.
     */
    @Override public final void onPositionUpdate(Map<String, MicPositionContentInfo> positionMap) {}

    /**
     * Link-core errors are swallowed; nothing is logged or rethrown here.
     */
    @Override public final void onError(LinkSession session, LinkCoreError error) {}

    @Override public final void onDispatchP2PGroupChange(LinkSession session, P2PGroupChangeMessage msg) {}

    @Override public final void onTimestampUpdate(String key, long timestamp) {}

    /**
     * No first-frame detection is started for the request.
     */
    @Override public final void requestFirstFrameDetect(LinkSession session, LinkRequest request) {}

    @Override public final void onInviteResponse(long timestamp, GuestInfo info, GuestPermission perm) {}

    /**
     * Layout size changes are not forwarded to the layout render.
     */
    @Override public final void onLayoutSizeChange(int width, int height, int mode) {}

    @Override public final void onSessionEvent(LinkSession session) {}

    @Override public final void onGuestAction(String id, GuestInfo info, GuestAction action) {}

    @Override public final void onUserStateAdded(LinkUserState state) {}

    @Override public final void onInviteUpdated(long timestamp, GuestInfo info) {}

    /**
     * Surface attach and detach both leave the view untouched.
     */
    @Override public final void onSurfaceAttached(String id, SurfaceView view) {}

    @Override public final void onUserFlagChanged(String id, boolean value) {}

    @Override public final void onExtraParams(Map<String, String> params) {}

    @Override public final void onSurfaceDetached(String id, SurfaceView view) {}

    /**
     * Linked and applying user list changes are ignored, as is the user list update above.
     */
    @Override public final void onLinkedUsersChanged(List<LinkUser> users, List<LinkUser> otherUsers) {}

    @Override public final void onUserStateUpdated(LinkUserState state) {}

    @Override public final void onUserStatusChanged(String id, boolean value) {}

    @Override public final void onConfigChanged(LinkConfig config) {}

    @Override public final void onUserSwitchChanged(String id, boolean value) {}

    @Override public final void onUserStateRemoved(LinkUserState state) {}

    /**
     * Start, stop, pause, resume, release and reset of the link all reach no state here.
     */
    @Override public final void onLinkStarted() {}

    @Override public final void onLinkStopped() {}

    @Override public final void onLinkModeChanged(int index, LinkMode mode) {}

    /**
     * Position coordinates are discarded.
     */
    @Override public final void onUserPositionChanged(String id, float x, float y) {}

    @Override public final void onApplyUsersChanged(List<LinkUser> users, List<LinkUser> otherUsers) {}

    @Override public final void onJoinGroupDirect(JoinGroupDirectIMModel model) {}

    @Override public final void onLinkPaused() {}

    /**
     * Avatar updates are not applied to any seat.
     */
    @Override public final void onAvatarUpdate(Avatar avatar, String id) {}

    @Override public final void onLinkResumed() {}

    @Override public final void onLinkReleased() {}

    @Override public final void onLayoutChanged(int first, int second) {}

    @Override public final void onDispatchIntValue(LinkSession session, int value) {}

    @Override public final void onLinkReset() {}

    @Override public final void onUserFlagsChanged(String id, boolean first, boolean second) {}

    @Override public final void onDispatchDirectJoin(LinkSession session, DirectJoinMessage msg) {}

    @Override public final void onDispatchReplyInviteAlt(LinkSession session, ReplyInviteMessage msg) {}

    /**
     * A dispatch result, successful or failed, is ignored along with its error.
     */
    @Override public final void onDispatchResult(LinkSession session, boolean success, LinkCoreError error) {}

    @Override public final void onDispatchCancelApply(LinkSession session, CancelApplyMessage msg) {}

    @Override public final void onDispatchInviteAlt(LinkSession session, InviteMessage msg) {}

    /**
     * Link-layer RTC messages are dropped.
     */
    @Override public final void onLinkLayerRtcMessage(LinkLayerRTCMessage msg) {}

    @Override public final void onDispatchStringEventAlt(LinkSession session, String value) {}

    /**
     * Timed events carry a timestamp that is discarded.
     */
    @Override public final void onDispatchTimedEvent(long timestamp, LinkSession session) {}
}
