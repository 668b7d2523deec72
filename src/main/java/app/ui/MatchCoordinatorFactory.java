/*
 * Factory that a match owner uses to create state objects and coordinators. getCoordinator calls
 * createCoordinator with the anchor flag, the match type (UNKNOWN when none) and the owner's
 * current state.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

public interface MatchCoordinatorFactory {
    BaseMultiMatchState createState(BattleStateHolder holder, BattleState newState, LinkMicBattleMessage message, BattleInfoResponse battleInfo);

    MatchListener createCoordinator(boolean isAnchor, MatchType matchType, BattleState initialState);

    void init();
}
