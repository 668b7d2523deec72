/*
 * Declares the state contract for a battle room: queries for match type, feature flags, ids, round
 * timing, punishment effect and status flags, plus setters, reset and timer clearing that change
 * that state.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.model.message.battle.BattleUserArmies;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleFeatureFlags;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies;
import com.bytedance.android.livesdkapi.depend.model.live.match.MatchPunishEffectInfo;

import java.util.List;
import java.util.Map;

public interface BattleRoomState { // 对战房间状态接口
    MatchType getMatchType();

    boolean isBattleActive();

    BattleFeatureFlags getFeatureFlags();

    /**
     * Army maps are keyed by a Long id; setArmies and getBattleUserArmies use the same map type.
     */
    void setArmies(Map<Long, BattleUserArmies> map);

    long getBattleMatchId();

    void reset();

    boolean isFinished();

    void clearTimers();

    String getSessionId();

    MatchType getFinalRoundInfo();

    boolean isPunishing();

    MatchPunishEffectInfo.EffectStruct getPunishEffect();

    boolean isRoundLocked();

    boolean isTeamMode();

    /**
     * MutableLiveData lets holders both observe the team member list and post a replacement list.
     */
    MutableLiveData<List<LiveMatchTeam>> getTeamMembersLive();

    long getBattleRoundDuration();

    void setSettling(boolean settling);

    long getRoundStartTime();

    List<BattleTeamUserArmies> getTeamArmies();

    void setRoundDeadline(long deadline);

    Map<Long, Long> getScoreMap();

    Map<Long, BattleUserArmies> getBattleUserArmies();

    void setTeamArmies(List<BattleTeamUserArmies> list);
}
