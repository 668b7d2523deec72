/*
 * Timer listener that acts when its countdown finishes. It moves the feed holder to LONG_LIVING,
 * keeping the current widgets and showing a rank user taken from the captured list. It then swaps
 * in a new long-living timer whose finish resets the holder to IDLE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.GuessRankUserInfo;

import java.util.List;

public final class FeedLongLivingState extends FeedEmptyTimerListener {
    public final List<GuessRankUserInfo> rankUsers;
    public final FeedGuessStateHolder holder;

    public FeedLongLivingState(List<GuessRankUserInfo> rankUsers, FeedGuessStateHolder holder) {
        this.rankUsers = rankUsers;
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        GuessRankUserInfo rankUserInfo;
        GuessRankUserInfo firstUser = null;
        // A null list gives a null rank user; otherwise ListUtils.first picks it and decides what
        // an empty list yields.
        if (this.rankUsers != null) {
            firstUser = ListUtils.first(this.rankUsers);
        }
        rankUserInfo = firstUser;
        this.holder.updateState(FeedGuessState.LONG_LIVING, this.holder.primaryWidget, 
                this.holder.secondaryWidget, rankUserInfo);
        // The earlier timer is cancelled before the new one is stored, so its own finish cannot
        // reset the state to IDLE ahead of the new timer.
        HighlightCountDownTimer existingTimer = this.holder.longLivingTimer;
        if (existingTimer != null) {
            existingTimer.cancel();
        }
        HighlightCountDownTimer newTimer = new HighlightCountDownTimer(
                600000L, 1000L, 
                new FeedIdleTransitionState(this.holder));
        newTimer.start();
        this.holder.longLivingTimer = newTimer;
    }
}
