/*
 * Forwards each TeamMatchInviteeState received by an androidx Observer to the matching
 * TeamMatchInviteeCoordinator handler, together with a callback captured at construction. The
 * fields l0 through l4 hold, in order, the coordinator, the accept-success Function0 and three
 * Function1 callbacks for accept failure, reject success and reject failure. Type 0 and type 1 run
 * the same checks.
 */
package Y;

import app.ui.BattleEndReason;
import app.ui.TeamMatchInviteeCoordinator;
import app.ui.TeamMatchInviteeState;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AObserverS22S0500000_13 implements Observer {
    // Selects which handler onChanged runs.
    public final int $t;
    /**
     * Cast to TeamMatchInviteeCoordinator on every call; the four fields after it are the
     * callbacks that the handlers receive.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    public AObserverS22S0500000_13(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        this.$t = type;
        this.l0 = first;
        this.l1 = second;
        this.l2 = third;
        this.l3 = fourth;
        this.l4 = fifth;
    }

    /**
     * The four state fields are checked independently and in a fixed order. A state with several
     * non-null fields therefore triggers several handlers in one call, accept before reject, and
     * an all-null state does nothing.
     */
    public static final void onChanged$0(AObserverS22S0500000_13 observer, Object value) {
        // value must be a TeamMatchInviteeState; a null value throws at the first field read.
        TeamMatchInviteeState teamMatchInviteeState = (TeamMatchInviteeState) value;
        if (teamMatchInviteeState.acceptResponse != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleAcceptSuccess((Function0) observer.l1);
        }
        // The error itself is passed on, so the coordinator receives the exact Throwable that the
        // state carries.
        Throwable acceptError = teamMatchInviteeState.acceptError;
        if (acceptError != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleAcceptFailed(acceptError, (Function1) observer.l2);
        }
        BattleEndReason rejectReason = teamMatchInviteeState.rejectReason;
        if (rejectReason != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleRejectSuccess(rejectReason, (Function1) observer.l3);
        }
        // The reject failure also carries a BattleEndReason, as the reject success does.
        BattleEndReason rejectFailureReason = teamMatchInviteeState.rejectFailureReason;
        if (rejectFailureReason != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleRejectFailed(rejectFailureReason, (Function1) observer.l4);
        }
    }

    /**
     * Same steps as onChanged$0, with the same field order.
     */
    public static final void onChanged$1(AObserverS22S0500000_13 observer, Object value) {
        TeamMatchInviteeState teamMatchInviteeState = (TeamMatchInviteeState) value;
        if (teamMatchInviteeState.acceptResponse != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleAcceptSuccess((Function0) observer.l1);
        }
        Throwable acceptError = teamMatchInviteeState.acceptError;
        if (acceptError != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleAcceptFailed(acceptError, (Function1) observer.l2);
        }
        BattleEndReason rejectReason = teamMatchInviteeState.rejectReason;
        if (rejectReason != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleRejectSuccess(rejectReason, (Function1) observer.l3);
        }
        BattleEndReason rejectFailureReason = teamMatchInviteeState.rejectFailureReason;
        if (rejectFailureReason != null) {
            ((TeamMatchInviteeCoordinator) observer.l0).handleRejectFailed(rejectFailureReason, (Function1) observer.l4);
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, value);
                return;
            case 1:
                onChanged$1(this, value);
                return;
            // Type values other than 0 and 1 ignore the change.
            default:
                return;
        }
    }
}
