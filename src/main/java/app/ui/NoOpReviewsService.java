/*
 * IReviewsService with no frequency control. Each count getter returns 0, each limit check returns
 * false, and each click and log method does nothing. A caller that consults it therefore never
 * sees a limit reached, and recording shows or dismissals leaves every count at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.IReviewsService;

public final class NoOpReviewsService implements IReviewsService {
    @Override
    public final void tightenFriendPageWeeklyFreqClicked() {
    }

    @Override
    public final void tightenFriendPageDailyFreqClicked() {
    }

    /**
     * If this service is the one resolved, ReviewToastClickListener puts these zero friend-page
     * counts straight into its review-entrance log.
     */
    @Override
    public final int getTightenFriendPageWeeklyFreqTimes() {
        return 0;
    }

    @Override
    public final int getTightenFriendPageDailyFreqTimes() {
        return 0;
    }

    @Override
    public final boolean isTightenFriendPageWeeklyFreqHit() {
        return false;
    }

    @Override
    public final boolean isTightenFriendPageDailyFreqHit() {
        return false;
    }

    @Override
    public final void tightenFriendPageWeeklyFreqLog() {
    }

    @Override
    public final void tightenFriendPageDailyFreqLog() {
    }

    @Override
    public final int getTightenProfilePageWeeklyFreqTimes() {
        return 0;
    }

    @Override
    public final int getTightenProfilePageDailyFreqTimes() {
        return 0;
    }

    /**
     * The unify, close and tighten checks all report false, so no limit is ever reported for any
     * user.
     */
    @Override
    public final boolean isProfilePageUnifyFreqHit() {
        return false;
    }

    @Override
    public final boolean isProfileCloseUnifyFreqHit() {
        return false;
    }

    @Override
    public final boolean isTightenCloseFreqHit() {
        return false;
    }

    @Override
    public final boolean isTightenProfilePageWeeklyFreqHit() {
        return false;
    }

    @Override
    public final boolean isTightenProfilePageDailyFreqHit() {
        return false;
    }

    @Override
    public final boolean isFriendPageUnifyFreqHit() {
        return false;
    }

    /**
     * The Clicked and Log calls keep no state, so the getters still return 0 after any number of
     * them.
     */
    @Override
    public final void tightenProfilePageWeeklyFreqClicked() {
    }

    @Override
    public final void tightenProfilePageDailyFreqClicked() {
    }

    @Override
    public final void tightenProfilePageWeeklyFreqLog() {
    }

    @Override
    public final void tightenProfilePageDailyFreqLog() {
    }

    @Override
    public final void profilePageUnifyFreqLog() {
    }

    @Override
    public final void profileCloseUnifyFreqLog() {
    }

    @Override
    public final void tightenCloseFreqLog() {
    }

    @Override
    public final void friendPageUnifyFreqLog() {
    }
}
