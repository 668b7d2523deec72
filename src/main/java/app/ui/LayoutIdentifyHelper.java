/*
 * Watches link-mic list and group changes and, when the linked list grows from at most one user to
 * two or more without the current user in it, starts a 15-second timer; if that timer fires,
 * IdentifyCountdownAction reports a failed identification with reason "not_received_SEI" through
 * the room's watermark reporter. Both starting the countdown and reporting are gated by
 * canIdentify, which needs a room context, an idle or waiting link and no identify block.
 * countdownDisposable, lastListSize and currentProcess are shared between the list path, the timer
 * callback and the report. Most other listener callbacks have empty bodies.
 */
package app.ui;

import android.view.SurfaceView;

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
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicState;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerListUser;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import webcast.data.multi_guest_social_data.Avatar;

public final class LayoutIdentifyHelper implements LinkCoreListener3 {
    /**
     * Shared reset value for currentProcess, assigned at construction, before each new countdown
     * and after every report; its first component becomes the process name passed to the reporter.
     */
    public static final Pair<String, Integer> DEFAULT_PROCESS;
    public Pair<String, Integer> currentProcess;
    /**
     * Handle to the pending 15-second timer, null when none is pending; IdentifyCountdownAction
     * nulls it when the timer fires, and clearCountdown disposes and nulls it.
     */
    public Disposable8 countdownDisposable;
    /**
     * Linked-list size seen on the previous handled list change, compared with the new size to
     * detect the step from at most one user to two or more.
     */
    public int lastListSize;
    public long countdownStartTime;
    /**
     * Read only when reporting, for its stream key; reports carry an empty key when this or its
     * key is null.
     */
    public SeiFrameInfo seiFrameInfo;
    /**
     * Room context, null when built through the no-argument constructor; with null, canIdentify is
     * false, so nothing is counted or reported.
     */
    public final LinkMicRoomInfo roomContext;

    public LayoutIdentifyHelper() {
        this(null);
    }

    /**
     * Cancels any pending countdown so its IdentifyCountdownAction cannot report; disposing
     * happens only for a live handle, and the field is nulled in every case, so repeated calls are
     * harmless.
     */
    public final void clearCountdown() {
        Logger26.log("layout_identify", "clearIdentifyCountDown");
        Disposable8 disposable = this.countdownDisposable;
        if ((disposable == null || disposable.isDisposed()) == false) {
            Disposable8 disposable1 = this.countdownDisposable;
            if (disposable1 != null) {
                disposable1.dispose();
            }
        }
        this.countdownDisposable = null;
    }

    /**
     * Allowed only when a room context exists, the link is idle or waiting (by the session state
     * when the new link state is enabled, else by the LinkMicState check) and the room has not
     * blocked identification.
     */
    public final boolean canIdentify() {
        LinkMicRoomInfo linkMicRoomInfo = this.roomContext;
        boolean flag;
        if (linkMicRoomInfo == null) {
            flag = false;
        } else {
            if (linkMicRoomInfo.isNewLinkStateEnabled()) {
                LinkSessionState linkSessionState = linkMicRoomInfo.getLinkSession().state;
                flag = linkSessionState == LinkSessionState.Idle || linkSessionState == LinkSessionState.Wait;
            } else {
                flag = LinkMicState.Companion.isIdleOrInitOrWaiting(linkMicRoomInfo.getLinkMicState());
            }
            if (!linkMicRoomInfo.isIdentifyBlocked() && flag) {
                flag = true;
            } else {
                flag = false;
            }
        }

        return flag;
    }

    public LayoutIdentifyHelper(LinkMicRoomInfo linkMicRoomInfo) {
        this.roomContext = linkMicRoomInfo;
        this.currentProcess = DEFAULT_PROCESS;
    }

    @Override
    public final void onGroupChange(LinkRoomController linkRoomController, GroupChangeMessage groupChangeMessage) {
        // Group changes count only when group link is enabled; the controller's room user list
        // then goes through the same list-change path, and nothing happens without a room context.
        LinkMicRoomInfo roomInfo = this.roomContext;

        if (roomInfo != null) {
            if (roomInfo.isGroupLinkEnabled() == false) {
                return;
            }

            List uids = linkRoomController.getLinkStatistics().getRoomUsers();
            this.handleListChange(uids);
        }
    }

    @Override
    public final void onListMessage(RustLinkerBiz linker, ListChangeMessage listMsg) {
        // List messages carry the users directly, so their content goes straight to
        // handleListChange.
        List uids = listMsg.getListContent();
        this.handleListChange(uids);
    }

    /**
     * Starts the countdown on the step from at most one linked user to two or more unless the
     * current user is among them; lastListSize is updated at the end so the next call compares
     * against this one.
     */
    public final void handleListChange(List<? extends Object> linkUsers) {
        // Leaving here, or at the voice-room return below, keeps lastListSize unchanged, so a step
        // that happened while identification was not allowed is judged against the older size.
        if (!this.canIdentify()) {
            return;
        }
        LinkMicRoomInfo roomInfo = this.roomContext;
        if (roomInfo != null) {
            Room room = roomInfo.getRoom();
            if (room != null) {
                // Rooms for which LiveModeUtils.isLiveVoice holds are skipped entirely.
                if (LiveModeUtils.isLiveVoice(room)) {
                    return;
                }
            }
        }
        // A null list counts as size 0.
        int size = 0;
        if (linkUsers != null) {
            size = linkUsers.size();
        }

        Logger26.log("layout_identify", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("onListChangeMessageReceived lastLinkedListSize:").append(this.lastListSize)
                .append(" curSize:").append(size)));
        // Example: lastListSize 1 and size 2 starts a countdown; 2 to 3 does not; dropping to 1
        // and returning to 2 starts a new one.
        if (this.lastListSize <= 1 && size >= 2) {
            boolean found = false;
            if (linkUsers != null) {
                Iterator<? extends Object> iterator = linkUsers.iterator();
                Object data;
                boolean matched;
                // Finds the first element whose user id equals the current user; data is left null
                // when the iterator runs out, so data != null afterwards means a match.
                do {
                    if (!iterator.hasNext()) {
                        data = null;
                        break;
                    }
                    data = iterator.next();
                    Long userId;
                    // Only LinkLayerListUser (uid of its linkUser) and LinkUser (getUserId) yield
                    // an id; any other element, or a missing player, gives null and never matches.
                    if (data instanceof LinkLayerListUser) {
                        LinkLayerListUser listUser = (LinkLayerListUser) data;
                        if (listUser == null) {
                            userId = null;
                        } else {
                            Player player = listUser.linkUser;
                            if (player == null) {
                                userId = null;
                            } else {
                                userId = player.uid;
                            }
                        }
                    } else if (data instanceof LinkUser) {
                        LinkUser linkUser = (LinkUser) data;
                        if (linkUser == null) {
                            userId = null;
                        } else {
                            userId = linkUser.getUserId();
                        }
                    } else {
                        userId = null;
                    }

                    // The current user id is fetched again on each iteration.
                    long currentUserId = UserService.getInstance().user().getCurrentUserId();
                    if (userId != null) {
                        if (userId.longValue() == currentUserId) {
                            matched = true;
                        } else {
                            matched = false;
                        }
                    } else {
                        matched = false;
                    }
                } while (matched == false);

                if (data != null) {
                    found = true;
                }
            }

            // The current user is already linked, so no layout identification is needed
            if (found) {
                // Records the size before returning so the next list change does not see the same
                // step again.
                if (linkUsers != null) {
                    size = linkUsers.size();
                }

                this.lastListSize = size;
                return;
            }

            // The process is reset before the countdown; the log line only appears when an earlier
            // countdown handle is still stored.
            Pair process = this.currentProcess = DEFAULT_PROCESS;
            if (this.countdownDisposable != null) {
                Logger26.log("layout_identify", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("update currentProcess's value:").append(process)));
            }

            Logger26.log("layout_identify", "startIdentifyLayoutCountdown");
            // Clearing first keeps at most one timer pending; otherwise the earlier timer would
            // still fire and report a second failure.
            this.clearCountdown();
            this.countdownStartTime = System.currentTimeMillis();
            // After 15000 ms IdentifyCountdownAction nulls countdownDisposable and calls
            // reportIdentifyResult(15000, "not_received_SEI", false); calling clearCountdown
            // before then cancels that report.
            this.countdownDisposable = (Disposable8) Observable4.timer(15000L, TimeUnit.MILLISECONDS)
                    .compose(new IoMainSchedulerTransformer())
                    .subscribe(new IdentifyCountdownAction<>(this));
        }

        // Both the no-step case and the just-started countdown record the current size here.
        if (linkUsers != null) {
            size = linkUsers.size();
        }

        this.lastListSize = size;
    }

    /**
     * This callback and most of the listener methods that follow do nothing; only group and list
     * changes feed identification.
     */
    @Override
    public final void onPositionChanged(int i, CompletionRunnable completionRunnable) {
    }
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onUserListUpdated(List<LinkUser> list) {
    }

    @Override
    @StrategyMarker
    public final void onUsersUpdated(List<LinkUser> list, List<LinkUser> list1) {
    }

    @Override
    public final void onCountChanged(int i, int i1) {
    }

    @Override
    public final void onLayoutSizeChanged(int i, int i1, int i2) {
    }

    @Override
    public final void onSessionEnded() {
    }

    @Override
    public final void onInviteResponse(long l, GuestInfo guestInfo, GuestPermission guestPermission) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onErrorNotified(LinkStateChangeContext linkStateChangeContext) {
    }

    @Override
    public final void onApplyResult(String s, GuestInfo guestInfo, GuestStateInfo guestStateInfo) {
    }

    @Override
    public final void onFatalError(LinkStateChangeContext linkStateChangeContext) {
    }

    @Override
    public final void onLinkStateChanged(LinkStateChangeContext linkStateChangeContext) {
    }

    @Override
    public final void onVolumeUpdate(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public final void onInviteSent(long l, GuestInfo guestInfo) {
    }

    @Override
    public final void onInviteCanceled(long l, GuestInfo guestInfo) {
    }

    @Override
    public final void onMicPositionUpdate(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onAvatarUpdated(Avatar avatar, String str) {
    }

    @Override
    @StrategyMarker
    public final void onListChanged(List<LinkUser> list, List<LinkUser> list1) {
    }

    @Override
    public final void onEventSimple(LinkRoomController linkRoomController) {
    }

    @Override
    @StrategyMarker
    public final void setLayoutFlags(String roomId, boolean isPlaying, boolean isStarting) {
    }

    @Override
    public final void onStreamUrlChanged(String s, String s1) {
    }

    @Override
    @StrategyMarker
    public final void onLayerRtc(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onTimestampUpdated(String s, long j) {
    }

    @Override
    public final void bindSurfaceView(String s, SurfaceView surfaceView) {
    }

    @Override
    public final void unbindSurfaceView(String s, SurfaceView surfaceView) {
    }

    @Override
    public final void setMicMuted(String s, boolean z) {
    }

    @Override
    public final void setCameraEnabled(String s, boolean z) {
    }

    @Override
    public final void setAudioEnabled(String s, boolean z) {
    }

    @Override
    public final void setVolume(String s, float f, float f2) {
    }

    @Override
    @StrategyMarker
    public final void onExtraInfo(Map<String, String> map) {
    }

    /**
     * Returns no listener; callers get null from this helper.
     */
    @Override
    public final GroupEventListener getLinkState(LinkRoomController linkRoomController) {
        return null;
    }

    /**
     * Sends one identification result to the room's watermark reporter: x is the delay in
     * milliseconds, st the failure reason and z whether it succeeded. Nothing is sent when
     * canIdentify is false, for example when the link left the idle or waiting state before the
     * timer fired.
     */
    public final void reportIdentifyResult(int x, String st, boolean z) {
        if (!this.canIdentify()) {
            return;
        }
        Logger26.log("layout_identify", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("reportIdentifyResult success:").append(z).append(" delay:").append(x)
                .append(" failReason:").append(st)));
        LinkMicRoomInfo roomInfo = this.roomContext;
        if (roomInfo != null) {
            // The reporter and currentRoomInfo both come from this.roomContext, which is non-null
            // inside this branch.
            WatermarkReporter reporter = roomInfo.getWatermarkReporter();
            LinkMicRoomInfo currentRoomInfo = this.roomContext;
            String pullUrl;
            if (currentRoomInfo != null) {
                Room room = currentRoomInfo.getRoom();
                if (room != null) {
                    pullUrl = room.buildPullUrl();
                } else {
                    pullUrl = null;
                }
            } else {
                pullUrl = null;
            }

            // A missing room or pull URL is reported as an empty string rather than null.
            if (pullUrl == null) {
                pullUrl = "";
            }


            String actionType = null;
            EnterRoomConfig enterRoomConfig;
            // The enter-room config comes from the current RoomConfigHolders holder and its
            // session; any null link in that chain leaves it null.
            RoomConfigHolder2 holder = RoomConfigHolders.current;
            if (holder != null) {
                EnterRoomLinkSession session = holder.getSession();
                if (session != null) {
                    enterRoomConfig = session.mEnterRoomConfig;
                } else {
                    enterRoomConfig = null;
                }
            } else {
                enterRoomConfig = null;
            }
            if (enterRoomConfig != null) {
                EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
                if (roomsData != null) {
                    actionType = roomsData.actionType;
                }
            }

            // With no action type from the config, one is derived: "draw" when the log data has a
            // positive loadDuration, otherwise "click". Example: loadDuration 120 gives "draw"; 0,
            // missing log data or no config gives "click".
            if (StringUtils7.isEmpty(actionType)) {
                if (enterRoomConfig != null) {
                    EnterRoomConfig.LogData logData = enterRoomConfig.mLogData;
                    if (logData != null && logData.loadDuration > 0L) {
                        actionType = "draw";
                    } else {
                        actionType = "click";
                    }
                } else {
                    actionType = "click";
                }
            } else if (actionType == null) {
                actionType = "";
            }

            // The process name is the first component of currentProcess, which this class only
            // ever assigns DEFAULT_PROCESS.
            String processName = (String) this.currentProcess.getFirst();
            // roomContext cannot be null here since the enclosing branch checked it; with no room
            // the mode is reported as 0.
            Room currentRoom = this.roomContext.getRoom();
            int liveRoomMode;
            if (currentRoom != null) {
                liveRoomMode = currentRoom.liveRoomMode;
            } else {
                liveRoomMode = 0;
            }

            // The stream key comes from the stored SEI frame info, or is empty.
            SeiFrameInfo frameInfo = this.seiFrameInfo;
            String streamKey = "";
            if (frameInfo != null) {
                String frameStreamKey = frameInfo.streamKey;
                if (frameStreamKey != null) {
                    streamKey = frameStreamKey;
                }
            }

            // The reporter receives, in this order: context, success flag, delay, pull URL, action
            // type, process name, failure reason, room mode and stream key.
            reporter.report(currentRoomInfo, z, x, pullUrl, actionType, processName, st, liveRoomMode, streamKey);
            // After reporting, the process is reset so a later report starts from DEFAULT_PROCESS;
            // the countdown handle is not touched here, and the timer path has already nulled it.
            Pair process = this.currentProcess = DEFAULT_PROCESS;
            if (this.countdownDisposable != null) {
                Logger26.log("layout_identify", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("update currentProcess's value:").append(process)));
            }
        }

    }

    /**
     * Lifecycle callbacks such as this one and onStopped are empty; a pending countdown ends only
     * through clearCountdown or the timer itself.
     */
    @Override
    public final void onStarted() {
    }

    @Override
    public final void onEventBase(LinkRoomController linkRoomController) {
    }

    @Override
    @StrategyMarker
    public final void onRawMessage(String str) {
    }

    @Override
    public final void onUserCustomMessage(LinkRoomController linkRoomController, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onStringEvent2(LinkRoomController linkRoomController, String str) {
    }

    @Override
    public final void onIndexedEvent(int i, LinkRoomController linkRoomController) {
    }

    @Override
    public final void onStringOnly(String str) {
    }

    @Override
    public final void onSeatEvent(LinkRoomController linkRoomController, int i) {
    }

    @Override
    public final void onInvite(LinkRoomController linkRoomController, InviteMessage inviteMessage) {
    }

    @Override
    public final void onLinkRequest(LinkRoomController linkRoomController, LiveConfig4 liveConfig4) {
    }

    @Override
    public final void onPermitApplyAlt(LinkRoomController linkRoomController, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkRoomController linkRoomController, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onCodeMessage(int i, String str) {
    }

    @Override
    public final void onApply(LinkRoomController linkRoomController, ApplyMessage applyMessage) {
    }

    @Override
    public final void onInviteGroup(LinkRoomController linkRoomController, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelApply(LinkRoomController linkRoomController, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onStringPair(LinkRoomController linkRoomController, String str, String str2) {
    }

    @Override
    public final void onEventNoArgs() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onSceneInfo(LinkSceneInfo linkSceneInfo) {
    }

    @Override
    public final void onLongEvent(long j, LinkRoomController linkRoomController) {
    }

    @Override
    public final void onReplyInviteGroup(LinkRoomController linkRoomController, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onStringEvent(LinkRoomController linkRoomController, String str) {
    }

    @Override
    public final void onReplyInviteAlt(LinkRoomController linkRoomController, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onPermitApply(LinkRoomController linkRoomController, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onIntPairEvent(LinkRoomController linkRoomController, int i, int i2) {
    }

    @Override
    public final void onDirectJoin(LinkRoomController linkRoomController, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onEventSimpleAlt(LinkRoomController linkRoomController) {
    }

    @Override
    public final void onPermitApplyGroup(LinkRoomController linkRoomController, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onJoinRoomDirect(LinkRoomController linkRoomController, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onReplyInvite(LinkRoomController linkRoomController, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onChannelCreated(LinkRoomController linkRoomController, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onCancelInvite(LinkRoomController linkRoomController, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onInviteAlt(LinkRoomController linkRoomController, InviteMessage inviteMessage) {
    }

    @Override
    public final void onRtcStartResult(LinkRoomController linkRoomController, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onStringPairEvent(LinkRoomController linkRoomController, String str, String str2) {
    }

    @Override
    public final void onErrorWithFlag(LinkRoomController linkRoomController, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onChannelDestroyed(LinkRoomController linkRoomController, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onCancelApplyGroup(LinkRoomController linkRoomController, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onP2PGroupChange(LinkRoomController linkRoomController, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public final void onKickOut(LinkRoomController linkRoomController, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onLeaveGroup(LinkRoomController linkRoomController, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onCustomLinkAlt(LinkRoomController linkRoomController, int i, LinkRoleInfo linkRoleInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkLegacy(LinkRoomController linkRoomController, int i, LinkLayerRoleInfo linkLayerRoleInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onLeave(LinkRoomController linkRoomController, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onError(LinkRoomController linkRoomController, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onCustomLink(LinkRoomController linkRoomController, int i, LinkRoleInfo linkRoleInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onApplyGroup(LinkRoomController linkRoomController, ApplyGroupMessage applyGroupMessage) {
    }

    static {
        // Created once when the class loads, so every reset reuses this same pair instance.
        DEFAULT_PROCESS = new Pair<>("", 0);
    }
}
