/*
 * Mutable battle state that adds the current phase, team type, team and player lists, count-time
 * config, per-id AB info and a battle task to the base battle fields.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTask;

import java.util.List;
import java.util.Map;

public final class BattleState2 extends BaseBattleState {
   public CompetitionStatus phase;
   public MatchResult5 teamType;
   public List<CompetitionTeamBase> items;
   public List<BattleResultItem> playerItems;
   public CompetitionCountTimeConfig config;
   public Map<Long, CompetitionABInfo> abInfoMap;
   public BattleTask battleTask;

   public BattleState2() {
      this.phase = CompetitionStatus.NONE;
      this.teamType = MatchResult5.UNKNOWN;
      this.items = EmptyList.INSTANCE;
      this.playerItems = EmptyList.INSTANCE;
      this.config = CompetitionCountTimeConfig.DEFAULT_CONFIG;
      this.abInfoMap = MapUtils.emptyMap();
      // Unlike the shared defaults in the other fields, the task is a new object for each state.
      this.battleTask = new BattleTask();
   }
}
