/*
 * Battle state for results that adds a team type, a list of result items and a count-time config,
 * starting as UNKNOWN, an empty list and the default config.
 */
package app.ui;

import java.util.List;

public final class BattleResultState extends BaseBattleState {
   public MatchResult5 teamType;
   public List<BattleResultItem> items;
   public CompetitionCountTimeConfig config;

   public BattleResultState() {
      this.teamType = MatchResult5.UNKNOWN;
      this.items = EmptyList.INSTANCE;
      this.config = CompetitionCountTimeConfig.DEFAULT_CONFIG;
   }
}
