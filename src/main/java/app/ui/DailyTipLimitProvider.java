/*
 * Tip rule that shows at most three times per calendar day, and only in individual matches.
 * isReady both checks and consumes the quota: on the first call of a new day it resets the count
 * to 1, otherwise it increments the count while it is below 3, and it stamps the time whenever it
 * returns true. execute builds the tip from string resource vt_.
 */
package app.ui;

import android.text.format.DateUtils;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.ss.android.ugc.tiktok.lite.R;

public final class DailyTipLimitProvider implements ReadyTask<MatchCountDownTipsContent> {

    public final ILiveMatchService liveMatchService;

    public DailyTipLimitProvider(ILiveMatchService liveMatchService) {
        this.liveMatchService = liveMatchService;
    }

    @Override
    public final boolean isReady() {
        if (this.liveMatchService.getMatchState() != MatchType.MATCH_TYPE_INDIVIDUAL) {
            return false;
        }

        ObservableValue<Long> lastShowTime = InviteeSettingsHolder.lastShowTime;
        // A stored time from an earlier day starts a new day's quota, and this call counts as the
        // first showing.
        if (!DateUtils.isToday(lastShowTime.get().longValue())) {
            InviteeSettingsHolder.showCount.set(1);
            lastShowTime.set(System.currentTimeMillis());
            return true;
        }

        ObservableValue<Integer> showCount = InviteeSettingsHolder.showCount;
        // Example: a count of 2 allows one more showing and becomes 3, so the next call on the
        // same day returns false.
        if (showCount.get().intValue() < 3) {
            lastShowTime.set(System.currentTimeMillis());
            showCount.set(showCount.get().intValue() + 1);
            return true;
        }

        return false;
    }

    @Override
    public final Object execute(Continuation<? super MatchCountDownTipsContent> $completion) {
        return new MatchCountDownTipsContent(
                DisplayUtils3.getStringResource(R.string.vt_),
                null,
                false,
                null,
                14
        );
    }
}
