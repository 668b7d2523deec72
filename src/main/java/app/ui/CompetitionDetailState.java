/*
 * Mutable message state for competition details. It adds match mode, round and sequence ids,
 * players, battle phase, a per-id gift permission map and a single permission, count-time config
 * and per-id AB info to the base message fields.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo;

import java.util.List;
import java.util.Map;

public final class CompetitionDetailState extends BaseState5 {
   public InitiateType matchMode;
   public long roundId;
   public long sequence;
   public List<CompetitionTeamBase> players;
   public CompetitionStatus battlePhase;
   public Map<Long, ? extends GiftPermission> statusMap;
   public GiftPermission status;
   public CompetitionCountTimeConfig config;
   public Map<Long, CompetitionABInfo> abInfoMap;

   /**
    * Defaults are NORMAL mode, -10000 for both ids, empty players and maps, phase NONE and
    * permission UNKNOWN.
    */
   public CompetitionDetailState() {
      this.matchMode = InitiateType.NORMAL;
      this.roundId = -10000L;
      this.sequence = -10000L;
      this.players = EmptyList.INSTANCE;
      this.battlePhase = CompetitionStatus.NONE;
      this.statusMap = MapUtils.emptyMap();
      this.status = GiftPermission.UNKNOWN;
      this.config = CompetitionCountTimeConfig.DEFAULT_CONFIG;
      this.abInfoMap = MapUtils.emptyMap();
   }
}
