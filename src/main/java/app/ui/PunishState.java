/*
 * Message state for the punish phase that holds result items, team type, a settle type as
 * punishType, a timeout, count-time config and extra info.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.MatchPunishExtraInfo;

import java.util.List;

public final class PunishState extends BaseState5 {
   public List<BattleResultItem> items;
   public MatchResult5 teamType;
   public SettleType punishType;
   public long timeout;
   public CompetitionCountTimeConfig config;
   public MatchPunishExtraInfo extraInfo;

   /**
    * extraInfo is not set here and stays null until it is assigned.
    */
   public PunishState() {
      this.items = EmptyList.INSTANCE;
      this.teamType = MatchResult5.UNKNOWN;
      this.punishType = SettleType.UNKNOWN;
      this.timeout = -10000L;
      this.config = CompetitionCountTimeConfig.DEFAULT_CONFIG;
   }
}
