/*
 * Per-user frequency control for review prompts. Each method reads the current user id from
 * ServiceLocator31 and delegates to one singleton counter. Log methods call recordShow, Clicked
 * methods call recordDismissal, the Times getters call getCount, and the Hit checks call
 * isLimitReached. The friend-page daily and weekly methods use the TightenFriendPage counters and
 * the profile-page ones use the PoiTightenProfile controls. The unify and close methods use their
 * own objects, which here get only show and limit calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.IReviewsService;

public final class ReviewsServiceImpl implements IReviewsService {

    /**
     * The user id is read on every call, not cached, so after an account switch the same method
     * reads and writes the new user's counter.
     */
    @Override
    public final void friendPageUnifyFreqLog() {
        FriendPageFreqConfig.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }

    /**
     * ReviewToastClickListener reads this count and the weekly one before calling the Clicked
     * methods, so its log carries the counts from before the dismissal is recorded.
     */
    @Override
    public final int getTightenFriendPageDailyFreqTimes() {
        return TightenFriendPageDailyFreq.instance.getCount(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final int getTightenFriendPageWeeklyFreqTimes() {
        return TightenFriendPageWeeklyFreq.instance.getCount(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final int getTightenProfilePageDailyFreqTimes() {
        return PoiTightenProfileDailyFreqControl.instance.getCount(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final int getTightenProfilePageWeeklyFreqTimes() {
        return PoiTightenProfileWeeklyFreqControl.instance.getCount(ServiceLocator31.get().getCurUserId());
    }

    /**
     * The friend-page unify check uses FriendPageFreqConfig, which is separate from the tighten
     * friend-page daily and weekly counters.
     */
    @Override
    public final boolean isFriendPageUnifyFreqHit() {
        return FriendPageFreqConfig.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    /**
     * The profile-close check uses ReviewsFriendProfileCloseFreq, the same object that
     * profileCloseUnifyFreqLog records shows into.
     */
    @Override
    public final boolean isProfileCloseUnifyFreqHit() {
        return ReviewsFriendProfileCloseFreq.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final boolean isProfilePageUnifyFreqHit() {
        return ProfilePageFreqConfig.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    /**
     * TightenCloseFreq is paired only with tightenCloseFreqLog; no Clicked method records
     * dismissals on it.
     */
    @Override
    public final boolean isTightenCloseFreqHit() {
        return TightenCloseFreq.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final boolean isTightenFriendPageDailyFreqHit() {
        return TightenFriendPageDailyFreq.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final boolean isTightenFriendPageWeeklyFreqHit() {
        return TightenFriendPageWeeklyFreq.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final boolean isTightenProfilePageDailyFreqHit() {
        return PoiTightenProfileDailyFreqControl.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final boolean isTightenProfilePageWeeklyFreqHit() {
        return PoiTightenProfileWeeklyFreqControl.instance.isLimitReached(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void profileCloseUnifyFreqLog() {
        ReviewsFriendProfileCloseFreq.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void profilePageUnifyFreqLog() {
        ProfilePageFreqConfig.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenCloseFreqLog() {
        TightenCloseFreq.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }

    /**
     * The Clicked and Log methods for one scope share a counter object, one recording a dismissal
     * and the other a show, and the matching Hit check answers from that same object.
     */
    @Override
    public final void tightenFriendPageDailyFreqClicked() {
        TightenFriendPageDailyFreq.instance.recordDismissal(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenFriendPageDailyFreqLog() {
        TightenFriendPageDailyFreq.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenFriendPageWeeklyFreqClicked() {
        TightenFriendPageWeeklyFreq.instance.recordDismissal(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenFriendPageWeeklyFreqLog() {
        TightenFriendPageWeeklyFreq.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenProfilePageDailyFreqClicked() {
        PoiTightenProfileDailyFreqControl.instance.recordDismissal(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenProfilePageDailyFreqLog() {
        PoiTightenProfileDailyFreqControl.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenProfilePageWeeklyFreqClicked() {
        PoiTightenProfileWeeklyFreqControl.instance.recordDismissal(ServiceLocator31.get().getCurUserId());
    }

    @Override
    public final void tightenProfilePageWeeklyFreqLog() {
        PoiTightenProfileWeeklyFreqControl.instance.recordShow(ServiceLocator31.get().getCurUserId());
    }
}
