/*
 * Mutable holder of contributor-message fields; the listener fills each field, replacing the
 * initial empty team list.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionResultsTeamInfo;

import java.util.ArrayList;
import java.util.List;

public final class CompetitionContributorInfo extends CompetitionBaseState {
    public int battleType;
    public long channelId;
    public long competitionId;
    public List<CompetitionResultsTeamInfo> teamInfos = new ArrayList<>();
}
