/*
 * Handles three asynchronous results behind one Consumer2, each using the captured timestamp
 * differently. Kind 2 applies a live-state response to a state manager's room-id and refresh-time
 * maps. Kind 0 records a failed email-incentive eligibility call, and kind 1 reports a failed
 * wallet sync. Kind 2 stores the timestamp as each returned user's refresh time. Kinds 0 and 1
 * treat it as a start time, so it must come from the clock the handler reads.
 */
package Y;

import app.ui.ApmReporter;
import app.ui.ApiException4;
import app.ui.ChargeResultListener;
import app.ui.Consumer2;
import app.ui.DiamondStatusReporter;
import app.ui.EmailIncentiveController;
import app.ui.EligibilityCache;
import app.ui.EventBuilder22;
import app.ui.EventLogBuilderImpl;
import app.ui.EventName2;
import app.ui.LiveStateManager2;
import app.ui.RefreshRequest3;
import app.ui.TimeUtils5;
import app.ui.TraceLogger;

import android.os.SystemClock;

import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.aweme.live.feedpage.LiveStateResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StateSyncConsumer implements Consumer2 {
    // Selects which callback accept runs
    public final int kind;
    public Object owner;
    public long timestamp;

    public StateSyncConsumer(long timestamp, Object owner, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    public static final void onLiveStates(StateSyncConsumer receiver, Object obj) {
        RefreshRequest3 request = (RefreshRequest3) receiver.owner;
        long j = receiver.timestamp;
        LiveStateResponse liveStates = (LiveStateResponse) obj;
        TraceLogger.begin("LiveStateManager$RefreshRequest@a83.run$1L");
        LiveStateResponse.MapUserIdRoomId mapUserIdRoomId = liveStates.mapUserIdRoomId;
        // A null mapping is treated as an empty map, here and in the two lookups below.
        boolean empty = (mapUserIdRoomId == null ? new HashMap<>(0) : mapUserIdRoomId.getMap()).isEmpty();
        Long l = 0L;
        // With no entries, the requesting user's room id is set to 0 rather than removed, unlike
        // the per-user branch below.
        if (empty) {
            request.stateManager.roomIds.put(request.userId, l);
        } else {
            LiveStateResponse.MapUserIdRoomId mapUserIdRoomId1 = liveStates.mapUserIdRoomId;
            Set userIds = (mapUserIdRoomId1 == null ? new HashMap<>(0) : mapUserIdRoomId1.getMap()).keySet();
            LiveStateResponse.MapUserIdRoomId mapUserIdRoomId2 = liveStates.mapUserIdRoomId;
            Map roomIdMap = mapUserIdRoomId2 == null ? new HashMap<>(0) : mapUserIdRoomId2.getMap();
            // Only users present in the response are touched. Each gets its refresh time set to
            // the captured timestamp, and a missing room id is replaced by 0L before the
            // comparison. A room id equal to LiveStateManager2.ZERO removes the user's entry; any
            // other value is stored.
            for (Object userId : userIds) {
                Map<Long, Long> refreshTimes = request.stateManager.refreshTimes;
                Long valueOf = Long.valueOf(j);
                ((HashMap) refreshTimes).put(userId, valueOf);
                Object roomId = roomIdMap.get(userId);
                if (roomId == null) {
                    roomId = l;
                }
                if (!LiveStateManager2.ZERO.equals(roomId)) {
                    ((HashMap) request.stateManager.roomIds).put(userId, roomId);
                } else {
                    ((HashMap) request.stateManager.roomIds).remove(userId);
                }
            }
        }
        // onRefreshed runs after the maps are updated in either branch.
        request.onRefreshed();
        TraceLogger.end("LiveStateManager$RefreshRequest@a83.run$1L");
    }

    /**
     * Caches the current user id with a null eligibility and the current time, then sends an event
     * with status_code -1. Its duration is the current TimeUtils5.currentMillis reading minus the
     * captured start; for example, a start of 1000 and a reading of 1350 gives 350.
     */
    public static final void onEmailIncentiveError(StateSyncConsumer receiver, Object obj) {
        TraceLogger.begin("EmailIncentiveBalancePageStrategy@c920.callAPI$2");
        Throwable it = (Throwable) obj;
        EligibilityCache.cachedUserId = UserService.getInstance().user().getCurrentUserId();
        EligibilityCache.cachedEligibility = null;
        EligibilityCache.cachedTime = TimeUtils5.currentTimestamp();
        EventBuilder22 eventBuilder22 = new EventLogBuilderImpl();
        long j = receiver.timestamp;
        eventBuilder22.put("status_code", String.valueOf(-1));
        eventBuilder22.put("duration", String.valueOf(TimeUtils5.currentMillis() - j));
        // The message falls back to the cause's message and then to an empty string, so
        // error_message is never null.
        String message = it.getMessage();
        if (message == null) {
            Throwable cause = it.getCause();
            message = cause != null ? cause.getMessage() : "";
            if (message == null) {
                message = "";
            }
        }
        eventBuilder22.put("error_message", message);
        eventBuilder22.send();
        ((EmailIncentiveController) receiver.owner).pendingCall = null;
        TraceLogger.end("EmailIncentiveBalancePageStrategy@c920.callAPI$2");
    }

    /**
     * The error code is the API's own code for ApiException4 and -16 for any other throwable. Both
     * reporters get the same map and the uptime elapsed since the captured start, so the start
     * must be a SystemClock.uptimeMillis reading. Uptime is read separately for each report, so
     * the two durations can differ slightly. The listener receives the error only after both
     * reports.
     */
    public static final void onWalletSyncError(StateSyncConsumer receiver, Object obj) {
        TraceLogger.begin("WalletCenter@6213.sync$2");
        Throwable e = (Throwable) obj;
        long j = receiver.timestamp;
        HashMap hashMap = new HashMap();
        hashMap.put("error_msg", e.getMessage());
        hashMap.put("error_code", Integer.valueOf(e instanceof ApiException4 ? ((ApiException4) e).getErrorCode() : -16));
        ApmReporter.report(1, EventName2.of("ttlive_charge_current_diamond_status"), hashMap, SystemClock.uptimeMillis() - j);
        DiamondStatusReporter.report(SystemClock.uptimeMillis() - j, 1, hashMap);
        ((ChargeResultListener) receiver.owner).onError(e);
        TraceLogger.end("WalletCenter@6213.sync$2");
    }

    @Override
    public final void accept(Object argument) {
        // Kind 2 selects the live-state handler; values other than 0, 1 and 2 are ignored.
        switch (this.kind) {
            case 0:
                onEmailIncentiveError(this, argument);
                return;
            case 1:
                onWalletSyncError(this, argument);
                return;
            case 2:
                onLiveStates(this, argument);
                return;
            default:
                return;
        }
    }
}
