/*
 * Handles errors from match invite and reject requests. Each handler records the error with
 * MatchTracker, logs it and writes a new state into the view model held in first. The inviter
 * handlers, types 0 and 3, also reset AudienceErrorReporter.lastError to an empty string and pass
 * the error to the onFailure callback in second. The invitee reject handlers, types 1 and 2,
 * instead put the BattleEndReason from second into the new state.
 */
package Y;

import X.AudienceErrorReporter;
import X.BattleEndReason;
import X.BattleInviteCallbacks;
import X.CombinedMatchInviteState;
import X.CombinedMatchInviterViewModel;
import X.Consumer2;
import X.MatchLogger;
import X.MatchTracker;
import X.TeamMatchInviteeState;
import X.TeamMatchInviteeViewModel;
import X.TraceLogger;
import X.TwoMatchInviteeState;
import X.TwoMatchInviteeViewModel;
import X.TwoMatchInviteState;
import X.TwoMatchInviterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Error consumer shared by the match invite view models; type selects the body. */
public class MatchInviteErrorConsumer implements Consumer2 {
    public final int type;
    /**
     * Passed unchanged as the first argument to MatchTracker's invite or reject error recorder.
     */
    public int intValue;
    /**
     * Passed unchanged as the second argument to the same recorder.
     */
    public long longValue;
    /**
     * The view model whose state is replaced: two-match inviter, team invitee, two-match invitee
     * or combined inviter, for types 0 to 3.
     */
    public Object first;
    /**
     * BattleInviteCallbacks, possibly null, for types 0 and 3; a BattleEndReason for types 1 and
     * 2.
     */
    public Object second;

    public MatchInviteErrorConsumer(int i, long j, Object obj, Object obj2, int i2) {
        this.type = i2;
        this.intValue = i;
        this.longValue = j;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onTwoMatchInviteError(MatchInviteErrorConsumer consumer, Object obj) {
        TraceLogger.begin("TwoMatchInviterViewModel@1a1b.requestTwoMatchInviteApi$dispose$2");
        Throwable error = (Throwable) obj;
        // Invite failures use recordTwoMatchInviteError, while the reject handlers use
        // recordRejectError with the same argument order.
        MatchTracker.instance.recordTwoMatchInviteError(consumer.intValue, consumer.longValue, error);
        ((TwoMatchInviterViewModel) consumer.first).state.setValue(TwoMatchInviteState.copy(new TwoMatchInviteState(null, null, null, null), null, error, null, null, 13));
        // The state write comes before this reset and before logging; none of these steps checks
        // whether the view model was cleared.
        AudienceErrorReporter.lastError = "";
        MatchLogger.logError(error);
        BattleInviteCallbacks battleInviteCallbacks = (BattleInviteCallbacks) consumer.second;
        if (battleInviteCallbacks != null) {
            // Either the callbacks object or its onFailure may be null, and then the error goes
            // only to the tracker, the log and the state.
            Function1<Throwable, Unit> function1 = battleInviteCallbacks.onFailure;
            if (function1 != null) {
                function1.invoke(error);
            }
        }
        TraceLogger.end("TwoMatchInviterViewModel@1a1b.requestTwoMatchInviteApi$dispose$2");
    }

    public static final void onTeamRejectError(MatchInviteErrorConsumer consumer, Object obj) {
        TraceLogger.begin("TeamMatchInviteeViewModel@e3fd.requestRejectApi$dispose$2");
        Throwable error = (Throwable) obj;
        MatchTracker.instance.recordRejectError(consumer.intValue, consumer.longValue, error);
        MatchLogger.logError(error);
        ((TeamMatchInviteeViewModel) consumer.first).state
                .setValue(TeamMatchInviteeState.copy(new TeamMatchInviteeState(null, null, null, null), null, null, null, (BattleEndReason) consumer.second, 7));
        TraceLogger.end("TeamMatchInviteeViewModel@e3fd.requestRejectApi$dispose$2");
    }

    public static final void onTwoRejectError(MatchInviteErrorConsumer consumer, Object obj) {
        TraceLogger.begin("TwoMatchInviteeViewModel@472.requestRejectApi$dispose$2");
        Throwable error = (Throwable) obj;
        MatchTracker.instance.recordRejectError(consumer.intValue, consumer.longValue, error);
        MatchLogger.logError(error);
        ((TwoMatchInviteeViewModel) consumer.first).state
                .setValue(TwoMatchInviteeState.copy(new TwoMatchInviteeState(null, null, null, null), null, null, null, (BattleEndReason) consumer.second, 7));
        TraceLogger.end("TwoMatchInviteeViewModel@472.requestRejectApi$dispose$2");
    }

    public static final void onCombinedInviteError(MatchInviteErrorConsumer consumer, Object obj) {
        TraceLogger.begin("CombinedMatchInviterViewModel@5274.requestTwoMatchInviteApi$dispose$2");
        Throwable error = (Throwable) obj;
        MatchTracker.instance.recordTwoMatchInviteError(consumer.intValue, consumer.longValue, error);
        ((CombinedMatchInviterViewModel) consumer.first).state.setValue(CombinedMatchInviteState.copy(new CombinedMatchInviteState(0), null, null, error, null, null, 27));
        AudienceErrorReporter.lastError = "";
        MatchLogger.logError(error);
        BattleInviteCallbacks battleInviteCallbacks = (BattleInviteCallbacks) consumer.second;
        if (battleInviteCallbacks != null) {
            Function1<Throwable, Unit> function1 = battleInviteCallbacks.onFailure;
            if (function1 != null) {
                function1.invoke(error);
            }
        }
        TraceLogger.end("CombinedMatchInviterViewModel@5274.requestTwoMatchInviteApi$dispose$2");
    }

    @Override
    public final void accept(Object obj) {
        // Routes the error to the handler fixed by type; unknown types drop it.
        switch (this.type) {
            case 0:
                onTwoMatchInviteError(this, obj);
                return;
            case 1:
                onTeamRejectError(this, obj);
                return;
            case 2:
                onTwoRejectError(this, obj);
                return;
            case 3:
                onCombinedInviteError(this, obj);
                return;
            default:
                return;
        }
    }
}
