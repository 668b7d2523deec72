/*
 * Message state for the ready step with match mode, round id, players, a per-id gift permission
 * map and per-id AB info, defaulting to NORMAL, -10000, and an empty list and maps.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo;

import java.util.List;
import java.util.Map;

public final class ReadyState2 extends BaseState5 {
   public InitiateType matchMode;
   public long roundId;
   public List<CompetitionTeamBase> players;
   public Map<Long, ? extends GiftPermission> statusMap;
   public Map<Long, CompetitionABInfo> abInfoMap;

   public ReadyState2() {
      this.matchMode = InitiateType.NORMAL;
      this.roundId = -10000L;
      this.players = EmptyList.INSTANCE;
      this.statusMap = MapUtils.emptyMap();
      this.abInfoMap = MapUtils.emptyMap();
   }
}
