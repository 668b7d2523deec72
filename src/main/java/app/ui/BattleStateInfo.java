/*
 * Read-only accessors over one battle's state, covering its identity and timing, the participants,
 * per-key combo data and the outcome. Nothing here changes that state, so callers get whatever the
 * implementation holds.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies;

import java.util.List;
import java.util.Map;

public interface BattleStateInfo {
    MatchScoreItem getExtraInfo();

    TeamUsersInfo getLeadUser();

    /**
     * Boxed, so unlike getRoundDuration it can return null.
     */
    Long getMatchId();

    Map<Long, BattleComboInfo> getComboInfos();

    List<TeamUsersInfo> getTeamUsers();

    long getRoundDuration();

    BattleTeamResult getTeamResult();

    List<BattleTeamUserArmies> getUserArmies();

    List<Long> getUserIds();
}
