/*
 * Runs after an invite is sent. It takes the battle id, match type and team list, writes them into
 * the inviter's current session data and rebuilds its scoreboard. The session is marked prepared
 * and stamped with the room owner's id. The scoreboard is cleared, given each team's user ids,
 * then refreshed, and with the rematch flag the link-mic control is disabled. Each step re-reads
 * the holder from the inviter state and is skipped when the holder, session data or scoreboard is
 * null.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser;

import java.util.List;

import kotlin.Unit;

public final class MatchInviteSender extends LambdaBase implements TriFunction {

    public final MatchStateInviter state;
    public final boolean updateRematchButton;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Arguments arrive untyped: a Number battle id, a MatchType and a list of TeamUser. Other
        // types fail the casts.
        long battleId = ((Number) o).longValue();
        MatchType type = (MatchType) o1;
        List<TeamUser> teamUsers = (List<TeamUser>) o2;

        BattleStateHolder holder = state.battleStateHolder;
        if (holder != null) {
            MatchSessionData data = holder.getMatchData();
            if (data != null) {
                data.setBattleId(battleId);
                data.setPrepared(true);
                data.matchType = type;
                BattleStateHolder holder2 = state.battleStateHolder;
                Room roomInfo;
                User owner;
                long ownerId;
                if (holder2 != null && (roomInfo = holder2.getRoomInfo()) != null && (owner = roomInfo.getOwner()) != null) {
                    ownerId = owner.getId();
                } else {
                    // Owner id falls back to 0 when the holder, room or owner is missing.
                    ownerId = 0L;
                }
                data.ownerId = ownerId;
            }
        }

        BattleStateHolder holder3 = state.battleStateHolder;
        if (holder3 != null) {
            MatchSessionData data2 = holder3.getMatchData();
            if (data2 != null) {
                BattleScoreBoard board = data2.scoreBoard;
                if (board != null) {
                    // Cleared before the team updates below, and refreshed only after all of them
                    // are applied.
                    board.clear();
                }
            }
        }

        for (TeamUser user : teamUsers) {
            List ids = user.userIds;
            // A team without user ids is updated with an empty list rather than skipped.
            if (ids == null) {
                ids = EmptyListSingleton.INSTANCE;
            }
            BattleStateHolder holder4 = state.battleStateHolder;
            if (holder4 != null) {
                MatchSessionData data3 = holder4.getMatchData();
                if (data3 != null) {
                    BattleScoreBoard board2 = data3.scoreBoard;
                    if (board2 != null) {
                        board2.updateTeam(user.teamId, ids);
                    }
                }
            }
        }

        BattleStateHolder holder5 = state.battleStateHolder;
        if (holder5 != null) {
            MatchSessionData data4 = holder5.getMatchData();
            if (data4 != null) {
                BattleScoreBoard board3 = data4.scoreBoard;
                if (board3 != null) {
                    board3.refresh();
                }
            }
        }

        // Counterpart to the cancel handler, which sets the same control back to enabled.
        if (updateRematchButton) {
            LiveLogger.info("MatchStateInviter", "send invite and update rematch button");
            MatchPanelCallback panelCallback = state.getPanelCallback();
            if (panelCallback != null) {
                panelCallback.setLinkMicEnabled(false);
            }
        }

        return Unit.INSTANCE;
    }

    public MatchInviteSender(MatchStateInviter state, boolean updateRematchButton) {
        // The 3 given to the base is the lambda arity, matching invoke's three parameters.
        super(3);
        this.state = state;
        this.updateRematchButton = updateRematchButton;
    }
}
