/*
 * Error callback for a cohost request. It logs the throwable together with the current cohost
 * count and, when at most two cohosts remain, ends the battle on the state it was built with. The
 * outcome is positive only when the stored requester id equals the id of the owner of the
 * controller's room.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CohostErrorHandler extends BaseLambda implements Function1 {
    public final long battleId;
    public final long requesterId;
    public final MultiMatchingState state;

    public CohostErrorHandler(MultiMatchingState te, long j, long j2) {
        super(1);
        this.state = te;
        this.battleId = j;
        this.requesterId = j2;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        MatchLogger.log(th);
        Logger26.warn("MultiMatchStateMatching", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(th).append(" and currentCohostSize = ")
                .append(LiveInteractServices.getMultiHostService().getCohostList(true).size())));
        // The cohost list is fetched again here, so the count that was logged and the count that
        // is tested come from two separate calls.
        if (LiveInteractServices.getMultiHostService().getCohostList(true).size() <= 2) {
            MultiMatchingState te = this.state;
            long j = this.battleId;
            Boolean bool = MatchStateManager.isMatchLinkEnabled(j);
            MatchController matchController = this.state.controller;
            Room roomInfo;
            User owner;
            BattleOverResult battleOverResult;
            if (matchController != null && (roomInfo = matchController.getRoomInfo()) != null
                    && (owner = roomInfo.getOwner()) != null && this.requesterId == owner.getId()) {
                battleOverResult = BattleOverResult.POSITIVE_OVER;
            } else {
                battleOverResult = BattleOverResult.NEGATIVE_OVER;
            }
            te.onBattleOver(bool, battleOverResult);
        }
        // Returns Unit, as a Kotlin Function1 used as a callback must.
        return Unit.INSTANCE;
    }
}
