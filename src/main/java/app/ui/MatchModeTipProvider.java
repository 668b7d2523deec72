/*
 * Tip rule that is ready once the match service reports it is prepared. execute picks string vm7
 * for individual matches, vm8 for team matches and vm6 otherwise.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchModeTipProvider implements ReadyTask<MatchCountDownTipsContent> {

    public final ILiveMatchService liveMatchService;

    public MatchModeTipProvider(ILiveMatchService liveMatchService) {
        this.liveMatchService = liveMatchService;
    }

    @Override
    public final boolean isReady() {
        return this.liveMatchService.isPrepared();
    }

    @Override
    public final Object execute(Continuation<? super MatchCountDownTipsContent> $completion) {
        // Individual is tested before team, so if both report true the individual text wins.
        int text = MatchStateUtils.isIndividualMatch() ? R.string.vm7 : MatchStateUtils.isTeamMatch() ? R.string.vm8 : R.string.vm6;

        return new MatchCountDownTipsContent(DisplayUtils3.getStringResource(text), null, true, null, 10);
    }
}
