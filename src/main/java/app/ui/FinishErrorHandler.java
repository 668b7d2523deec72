/*
 * Error callback for a finish request that retries up to a capped count. It logs the throwable and
 * clears isSettling. It then either gives up once the count reaches 6, or schedules another
 * attempt one second later through the state's handler, passing the next count in a mutable
 * holder. Giving up ends the battle and moves to match end only while the match state is
 * SETTLE_START.
 */
package app.ui;

import Y.ARunnableS53S0300000_13;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishErrorHandler extends BaseLambda implements Function1 {
    public final int retryCount;
    public final long battleId;
    public final long requesterId;
    public final boolean retryDisabled;
    public final BattleArmiesView actionPort;
    public final MultiMatchingState state;

    public FinishErrorHandler(MultiMatchingState te, int i, long j, long j2, boolean z, BattleArmiesView teb) {
        super(1);
        this.state = te;
        this.retryCount = i;
        this.battleId = j;
        this.requesterId = j2;
        this.retryDisabled = z;
        this.actionPort = teb;
    }

    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        Logger26.info("MultiMatchStateMatching", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("finish, throwable, throwable = ").append(th)));
        this.state.isSettling = false;
        MatchController matchController = this.state.controller;
        // Read once before branching. It is null when there is no controller, which fails both
        // state checks below and so skips both the end step and the retry.
        BattleState battleStateMatchState = matchController != null ? matchController.getMatchState() : null;
        if (this.retryCount >= 6) {
            MultiMatchingState te = this.state;
            LiveMatchModel liveMatchModel = te.matchModel;
            if (liveMatchModel != null) {
                liveMatchModel.pendingCallback = null;
            }
            if (battleStateMatchState == BattleState.SETTLE_START) {
                Boolean bool = MatchStateManager.isMatchLinkEnabled(this.battleId);
                MatchController matchController2 = this.state.controller;
                Room roomInfo;
                User owner;
                BattleOverResult battleOverResult;
                if (matchController2 != null && (roomInfo = matchController2.getRoomInfo()) != null
                        && (owner = roomInfo.getOwner()) != null && this.requesterId == owner.getId()) {
                    battleOverResult = BattleOverResult.POSITIVE_OVER;
                } else {
                    battleOverResult = BattleOverResult.NEGATIVE_OVER;
                }
                te.onBattleOver(bool, battleOverResult);
                this.state.moveToMatchEnd("multi_finish_retry", false);
            }
        } else {
            IntHolder intRef = new IntHolder();
            // Example: a failure at count 2 schedules attempt 3, and a failure at count 6 stops
            // retrying.
            intRef.element = this.retryCount + 1;
            if ((th instanceof ApiException4) && ((ApiException4) th).getErrorCode() == 4029004) {
                // This error code restarts the count at 0, so repeated failures with it never
                // advance toward the cap.
                intRef.element = 0;
            }
            // Retries also stop when retryDisabled is set or when the state is neither
            // SETTLE_START nor MATCH_START.
            if (!this.retryDisabled && (battleStateMatchState == BattleState.SETTLE_START || battleStateMatchState == BattleState.MATCH_START)) {
                MultiMatchingState te1 = this.state;
                ViewUtils5.postDelayed(1000L, te1.handler, new ARunnableS53S0300000_13(te1, this.actionPort, intRef, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
