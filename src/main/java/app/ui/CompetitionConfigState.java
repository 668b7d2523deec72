/*
 * State whose reply status is fixed at UNKNOWN, plus a replaceable map from long keys to
 * CompetitionABInfo entries that starts empty.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo;

import java.util.Map;

public final class CompetitionConfigState extends BaseBattleState {
    
    public final ReplyType status = ReplyType.UNKNOWN;
    
    public Map<Long, CompetitionABInfo> abInfos = MapUtilsKt.emptyMap();
}
