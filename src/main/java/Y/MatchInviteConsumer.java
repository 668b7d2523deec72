/*
 * Handles the results of several co-host match requests, with kind choosing the handler. Kinds 0,
 * 1 and 5 handle invite failures for the individual, team and combined inviters; kinds 2 and 3
 * handle the friend notice response and failure; kind 4 handles a reject request sent after a
 * co-host list change. The failure handlers report to MatchTracker with the captured count and
 * room id, then either hand the error to the inviter or publish an error state on the view model.
 * The friend notice handlers resend the request with one fewer retry until the count reaches zero.
 */
package Y;

import app.ui.BattleReporter;
import app.ui.CombinedMatchInviteState;
import app.ui.CombinedMatchInviterViewModel;
import common.Consumer2;
import app.ui.ExtraBaseResponse;
import app.ui.IndividualMatchInviter;
import app.ui.Logger26;
import app.ui.MatchLogger;
import app.ui.MatchTracker;
import common.MatchType;
import common.StringBuilderUtils;
import app.ui.TeamMatchInviteState;
import app.ui.TeamMatchInviterViewModel;
import app.ui.TraceLogger;

import com.bytedance.android.live.liveinteract.multimatch.clientai.CoHostFriendNoticeService;
import com.bytedance.android.live.network.response.BaseResponse;

// IndividualMatchInviterCoordinator, TeamMatchInviterViewModel,
// CoHostFriendNoticeService, MatchNoneAnchorCoordinator,
// CombinedMatchInviterViewModel
//
// Shared carrier: `remaining` is also the retry budget of the friend notice
// requests, `target` is the coordinator/view-model/service receiver.

public class MatchInviteConsumer implements Consumer2 {

    public final int kind;
    /**
     * Kinds 0, 1, 4 and 5 pass this to MatchTracker as its first argument. Kinds 2 and 3 read it
     * as the retry budget and never change it, passing remaining-1 to the next request instead.
     */
    public int remaining;
    public long roomId;
    /**
     * Its type depends on kind: IndividualMatchInviter for 0, TeamMatchInviterViewModel for 1,
     * CoHostFriendNoticeService for 2 and 3, a MatchType for 4 and CombinedMatchInviterViewModel
     * for 5. Any other type fails with ClassCastException when that handler runs.
     */
    public Object target;

    public MatchInviteConsumer(int remaining,
                               long roomId,
                               Object target,
                               int kind) {
        this.kind = kind;
        this.remaining = remaining;
        this.roomId = roomId;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                acceptIndividualInviteFailure(this, result);
                break;
            case 1:
                acceptTeamInviteFailure(this, result);
                break;
            case 2:
                acceptFriendNoticeResponse(this, result);
                break;
            case 3:
                acceptFriendNoticeFailure(this, result);
                break;
            case 4:
                acceptRejectOnListChange(this, result);
                break;
            case 5:
                acceptCombinedInviteFailure(this, result);
                break;
            default:
                break;
        }
    }

    // Tracks the invite failure, clears BattleReporter.lastError, logs the
    // error and forwards it to the inviter's handleError(Throwable).
    public static final void acceptIndividualInviteFailure(MatchInviteConsumer self, Object runtimeValue) {
        TraceLogger.begin("IndividualMatchInviterCoordinator@dd3e.requestInviteApi$2");

        Throwable err = (Throwable) runtimeValue;
        MatchTracker tracker = MatchTracker.INSTANCE;
        int attempt = self.remaining;
        long roomId = self.roomId;
        // Tracking comes first, so the failure is recorded even if handleError later throws.
        tracker.trackInviteFailure(attempt, roomId, err);

        BattleReporter.lastError = "";
        MatchLogger.logError(err);

        IndividualMatchInviter target = (IndividualMatchInviter) self.target;
        target.handleError(err);

        TraceLogger.end("IndividualMatchInviterCoordinator@dd3e.requestInviteApi$2");
    }

    // Tracks the invite failure, publishes a fresh TeamMatchInviteState copy
    // carrying the error, clears BattleReporter.lastError and logs the error.
    public static final void acceptTeamInviteFailure(MatchInviteConsumer self, Object runtimeValue) {
        TraceLogger.begin("TeamMatchInviterViewModel@38a2.requestInviteApi$2");

        Throwable err = (Throwable) runtimeValue;
        MatchTracker tracker = MatchTracker.INSTANCE;
        int attempt = self.remaining;
        long roomId = self.roomId;
        tracker.trackInviteFailure(attempt, roomId, err);

        TeamMatchInviterViewModel target = (TeamMatchInviterViewModel) self.target;
        // The new state is built from a fresh empty TeamMatchInviteState rather than from
        // inviteState's current value; 13 is passed through as the copy mask.
        TeamMatchInviteState baseState = new TeamMatchInviteState(null, null, null, null);
        int copyMask = 13;
        TeamMatchInviteState newState = TeamMatchInviteState.copy(baseState, null, err, null, null, copyMask);
        target.inviteState.setValue(newState);

        BattleReporter.lastError = "";
        MatchLogger.logError(err);

        TraceLogger.end("TeamMatchInviterViewModel@38a2.requestInviteApi$2");
    }

    // If the status code is non-zero and retries remain, calls
    // requestTriggerNotice again with one retry less. Also logs the response
    // log id and collects it into the service's requestLogIds.
    public static final void acceptFriendNoticeResponse(MatchInviteConsumer self, Object runtimeValue) {
        TraceLogger.begin("CoHostFriendNoticeService@7274.requestTrigger$1");

        BaseResponse resp = (BaseResponse) runtimeValue;
        // A null response throws NullPointerException here, before any retry or logging.
        int statusCode = resp.statusCode;

        // The retry is sent before the log id is logged and collected, so this response's id is
        // still recorded when a retry goes out. Example: with remaining 2 and status 5, the
        // request is sent again with 1; a consumer holding 0 only logs.
        if (statusCode != 0) {
            int attempt = self.remaining;
            if (attempt > 0) {
                CoHostFriendNoticeService service = (CoHostFriendNoticeService) self.target;
                long roomId = self.roomId;
                int next = attempt - 1;
                service.requestTriggerNotice(next, roomId);
            }
        }

        StringBuilder sb = StringBuilderUtils.newBuilder();
        // A null logId is written as "null" in the log line, but is not added to requestLogIds
        // below.
        sb.append("request logId == ");
        String logId = resp.logId;
        sb.append(logId);
        String msg = StringBuilderUtils.build(sb);
        Logger26.info("CoHostFriendNoticeService", msg);

        String requestLogId = resp.logId;
        if (requestLogId != null) {
            CoHostFriendNoticeService collectSvc = (CoHostFriendNoticeService) self.target;
            collectSvc.requestLogIds.add(requestLogId);
        }

        TraceLogger.end("CoHostFriendNoticeService@7274.requestTrigger$1");
    }

    // On error, calls requestTriggerNotice again with remaining-1 if retries
    // remain; otherwise does nothing.
    public static final void acceptFriendNoticeFailure(MatchInviteConsumer self, Object runtimeValue) {
        TraceLogger.begin("CoHostFriendNoticeService@7274.requestTrigger$2");

        // Unlike the response handler, there is no status to check here, and the throwable itself
        // is never read.
        int attempt = self.remaining;
        if (attempt > 0) {
            CoHostFriendNoticeService service = (CoHostFriendNoticeService) self.target;
            long roomId = self.roomId;
            int next = attempt - 1;
            service.requestTriggerNotice(next, roomId);
        }

        TraceLogger.end("CoHostFriendNoticeService@7274.requestTrigger$2");
    }

    // Tracks a reject request caused by a co-host list change via MatchTracker.
    public static final void acceptRejectOnListChange(MatchInviteConsumer self,
                                          Object runtimeValue) {
        TraceLogger.begin("MatchNoneAnchorCoordinator@dcb4.requestRejectApiWhenListChange$1");

        ExtraBaseResponse resp = (ExtraBaseResponse) runtimeValue;
        MatchTracker tracker = MatchTracker.INSTANCE;
        int attempt = self.remaining;
        long roomId = self.roomId;
        String source = "cohost_list_change";
        // Here target carries the match type passed to the tracker, not a receiver object.
        MatchType matchType = (MatchType) self.target;
        // The response is passed to the tracker as is, including null; its status is not checked
        // here.
        tracker.trackRejectRequest(attempt, roomId, source, resp, matchType);

        TraceLogger.end("MatchNoneAnchorCoordinator@dcb4.requestRejectApiWhenListChange$1");
    }

    // Tracks the combined invite failure, publishes a fresh
    // CombinedMatchInviteState copy carrying the error, clears
    // BattleReporter.lastError and logs the error.
    public static final void acceptCombinedInviteFailure(MatchInviteConsumer self, Object runtimeValue) {
        TraceLogger.begin("CombinedMatchInviterViewModel@5274.requestMultiMatchInviteApi$2");

        Throwable err = (Throwable) runtimeValue;
        MatchTracker tracker = MatchTracker.INSTANCE;
        int attempt = self.remaining;
        long roomId = self.roomId;
        tracker.trackInviteFailure(attempt, roomId, err);

        CombinedMatchInviterViewModel target = (CombinedMatchInviterViewModel) self.target;
        // As in the team case, the error state starts from a new CombinedMatchInviteState built
        // with 0, not from coHostState's current value; 27 is passed through as the copy mask.
        CombinedMatchInviteState baseState = new CombinedMatchInviteState(0);
        int copyMask = 27;
        CombinedMatchInviteState newState = CombinedMatchInviteState.copy(baseState, null, null, err, null, null, copyMask);
        target.coHostState.setValue(newState);

        BattleReporter.lastError = "";
        MatchLogger.logError(err);

        TraceLogger.end("CombinedMatchInviterViewModel@5274.requestMultiMatchInviteApi$2");
    }
}
