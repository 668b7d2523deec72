/*
 * Callback contract for a competition, added on top of the match widget lifecycle it extends: raw
 * messages, team score updates, disconnects, status changes with their biz info, and final
 * results.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;

import java.util.List;

public interface CompetitionListener extends MatchWidgetLifecycle {

    void onCompetitionMessage(CompetitionSession competitionSession);

    void onTeamScoresChanged(int i, int i2, List<Long> list, List<Long> list2, List<Long> list3, List<Long> list4);

    void onDisconnected(long j, AbnormalDisconnectReason abnormalDisconnectReason);

    /**
     * bizInfo may be null; CatchBeansComponentBase checks for that before reading it.
     */
    void onStatusChanged(CompetitionStatus competitionStatus, BizInfo bizInfo);

    void onResult(CompetitionStateParams competitionStateParams);
}
