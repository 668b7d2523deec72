/*
 * League task tip rule, ready while the match service reports a pending invite. execute scans the
 * multi-host match users and takes the league score content text of the first user whose battleId
 * equals the owner user id. The text becomes a LEAGUE_MATCH tip with no plain string. It is null
 * when no user matches or the user has no score info.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class LeagueTaskTipProvider implements ReadyTask<MatchCountDownTipsContent> {

    public final ILiveMatchService liveMatchService;
    public final IMultiHostService multiHostService;

    public LeagueTaskTipProvider(
            ILiveMatchService liveMatchService,
            IMultiHostService multiHostService
    ) {
        this.liveMatchService = liveMatchService;
        this.multiHostService = multiHostService;
    }

    @Override
    public boolean isReady() {
        return this.liveMatchService.isInvitePending();
    }

    @Override
    public Object execute(Continuation<? super MatchCountDownTipsContent> $completion) {
        MatchUser rival = null;
        for (MatchUser item : this.multiHostService.getMatchUsers(true)) {
            // first user whose battleId matches the current owner id
            if (item.battleId == CohostUtils2.getOwnerUserId()) {
                rival = item;
                break;
            }
        }
        // A missing rival or missing leagueScoreInfo gives a null text rather than an exception.
        Text text = rival == null ? null : rival.leagueScoreInfo == null ? null : rival.leagueScoreInfo.contentText;

        return new MatchCountDownTipsContent(null, text, false, TipShowType.LEAGUE_MATCH, 5);
    }
}
