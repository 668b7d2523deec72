/*
 * Reacts to the outcomes of match cancel requests and of a chat group invite. Types 0, 1 and 3
 * receive the Throwable from a failed cancel: each records it with MatchTracker, logs it and
 * writes an error state into its view model. Types 0 and 3 also pass the error to the caller's
 * onFailure callback. Type 2 receives a BaseResponse; a result of 0 optionally sends an invitation
 * and stores the invite time in the data channel, then calls the callback with true. What first
 * and second hold depends on the type.
 */
package Y;

import X.CombinedMatchInviteState;
import X.CombinedMatchInviterViewModel;
import X.Consumer2;
import X.InviteCallbacks;
import X.InviteTimeKey;
import X.LinkMicLayoutController;
import X.LinkRoomController;
import X.LiveInteractServices;
import X.MatchLogger;
import X.MatchTracker;
import X.MatchType;
import X.MultiGuestPermissionSettingUtil;
import X.TeamMatchInviteState;
import X.TeamMatchInviterViewModel;
import X.TraceLogger;
import X.TwoMatchInviteState;
import X.TwoMatchInviterViewModel;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.model.InviteChatGroupHelper;
import com.bytedance.android.live.liveinteract.multilive.model.ChatGroupInviteResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Consumer shared by the match cancel requests and the chat group invite; type selects the body. */
public class MatchCancelConsumer implements Consumer2 {
    public final int type;
    /**
     * For the cancel handlers it is passed to recordCancelError; for type 2 it becomes the key
     * under which the invite time is stored.
     */
    public long longValue;
    /**
     * For the cancel handlers it is passed to recordCancelError; for type 2 it decides whether the
     * invitation is sent and its time recorded.
     */
    public boolean boolValue;
    /**
     * Holds a TwoMatchInviterViewModel for type 0, a MatchType for type 1, an
     * InviteChatGroupHelper for type 2 and a CombinedMatchInviterViewModel for type 3.
     */
    public Object first;
    /**
     * Holds InviteCallbacks, possibly null, for types 0 and 3, a TeamMatchInviterViewModel for
     * type 1, and a Function1 for type 2.
     */
    public Object second;

    public MatchCancelConsumer(long j, boolean z, Object obj, Object obj2, int i) {
        this.type = i;
        this.longValue = j;
        this.boolValue = z;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onTwoMatchCancelError(MatchCancelConsumer consumer, Object obj) {
        TraceLogger.begin("TwoMatchInviterViewModel@1a1b.requestCancelApi$dispose$2");
        Throwable error = (Throwable) obj;
        // The 1v1 handler always records MATCH_TYPE_1V1, while the team handler takes its match
        // type from first.
        MatchTracker.instance.recordCancelError(consumer.longValue, error, consumer.boolValue, MatchType.MATCH_TYPE_1V1);
        MatchLogger.logError(error);
        ((TwoMatchInviterViewModel) consumer.first).state.setValue(TwoMatchInviteState.copy(new TwoMatchInviteState(null, null, null, null), null, null, null, error, 7));
        InviteCallbacks inviteCallbacks = (InviteCallbacks) consumer.second;
        if (inviteCallbacks != null) {
            Function1<Throwable, Unit> function1 = inviteCallbacks.onFailure;
            if (function1 != null) {
                function1.invoke(error);
            }
        }
        TraceLogger.end("TwoMatchInviterViewModel@1a1b.requestCancelApi$dispose$2");
    }

    public static final void onTeamMatchCancelError(MatchCancelConsumer consumer, Object obj) {
        TraceLogger.begin("TeamMatchInviterViewModel@38a2.requestCancelApi$dispose$2");
        Throwable error = (Throwable) obj;
        MatchTracker.instance.recordCancelError(consumer.longValue, error, consumer.boolValue, (MatchType) consumer.first);
        MatchLogger.logError(error);
        TeamMatchInviterViewModel teamMatchInviterViewModel = (TeamMatchInviterViewModel) consumer.second;
        // Once the view model is cleared its state is left alone; this handler has no failure
        // callback to call.
        if (!teamMatchInviterViewModel.cleared) {
            teamMatchInviterViewModel.state.setValue(TeamMatchInviteState.copy(new TeamMatchInviteState(null, null, null, null), null, null, null, error, 7));
        }
        TraceLogger.end("TeamMatchInviterViewModel@38a2.requestCancelApi$dispose$2");
    }

    public static final void onChatGroupInviteResult(MatchCancelConsumer consumer, Object obj) {
        TraceLogger.begin("InviteChatGroupHelper@70d7.inviteOrCancelChatGroup$disposable$1");
        // Only a result of 0 is acted on; any other result does nothing, not even the callback.
        if (((ChatGroupInviteResponse.ResponseData) ((BaseResponse) obj).data).result == 0) {
            if (consumer.boolValue) {
                LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
                if (linkRoomController != null) {
                    LinkMicLayoutController linkMicLayoutController = linkRoomController.getLinkRoomState();
                    if (linkMicLayoutController != null) {
                        linkMicLayoutController.sendInvitation(MultiGuestPermissionSettingUtil.getInviteKey());
                    }
                }
                // Remember when this invite was sent
                DataChannel dataChannel = ((InviteChatGroupHelper) consumer.first).dataChannel;
                Map map;
                // A missing channel or an absent stored map falls back to a new HashMap, so the
                // put below always has a target.
                if (dataChannel == null || (map = (Map) dataChannel.cd0(InviteTimeKey.class)) == null) {
                    map = new HashMap<>();
                }
                // The long key and the current time in milliseconds are boxed; a second invite
                // with the same key overwrites the earlier time.
                map.put(consumer.longValue, System.currentTimeMillis());
                DataChannel dataChannel2 = ((InviteChatGroupHelper) consumer.first).dataChannel;
                // Without a data channel the updated map is built but never stored.
                if (dataChannel2 != null) {
                    dataChannel2.SS0(InviteTimeKey.class, map);
                }
            }
            // On success the callback receives true whether or not boolValue led to an invitation.
            Function1 function1 = (Function1) consumer.second;
            if (function1 != null) {
                function1.invoke(Boolean.TRUE);
            }
        }
        TraceLogger.end("InviteChatGroupHelper@70d7.inviteOrCancelChatGroup$disposable$1");
    }

    public static final void onCombinedCancelError(MatchCancelConsumer consumer, Object obj) {
        TraceLogger.begin("CombinedMatchInviterViewModel@5274.requestCancelApi$dispose$2");
        Throwable error = (Throwable) obj;
        MatchTracker.instance.recordCancelError(consumer.longValue, error, consumer.boolValue, MatchType.MATCH_TYPE_1V1);
        MatchLogger.logError(error);
        CombinedMatchInviterViewModel combinedMatchInviterViewModel = (CombinedMatchInviterViewModel) consumer.first;
        // When the view model is cleared only the state write is skipped; onFailure below still
        // receives the error.
        if (!combinedMatchInviterViewModel.cleared) {
            combinedMatchInviterViewModel.state.setValue(CombinedMatchInviteState.copy(new CombinedMatchInviteState(0), null, null, null, null, error, 15));
        }
        InviteCallbacks inviteCallbacks = (InviteCallbacks) consumer.second;
        if (inviteCallbacks != null) {
            Function1<Throwable, Unit> function1 = inviteCallbacks.onFailure;
            if (function1 != null) {
                function1.invoke(error);
            }
        }
        TraceLogger.end("CombinedMatchInviterViewModel@5274.requestCancelApi$dispose$2");
    }

    @Override
    public final void accept(Object obj) {
        // Dispatches on the type fixed at construction; any other value ignores the event.
        switch (this.type) {
            case 0:
                onTwoMatchCancelError(this, obj);
                return;
            case 1:
                onTeamMatchCancelError(this, obj);
                return;
            case 2:
                onChatGroupInviteResult(this, obj);
                return;
            case 3:
                onCombinedCancelError(this, obj);
                return;
            default:
                return;
        }
    }
}
