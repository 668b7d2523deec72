/*
 * Timer listener that acts when its countdown finishes. It moves the holder to LONG_LIVING with
 * its current widgets, then replaces any earlier long-living timer with a new one whose finish
 * resets the holder to IDLE. The rank user shown comes from the captured list, except for an
 * anchor.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GuessRankUserInfo;

import java.util.List;

public final class LongLivingState extends EmptyTimerListener {
    public final GuessStateHolder holder;
    public final List<GuessRankUserInfo> rankUsers;

    public LongLivingState(GuessStateHolder holder, List<GuessRankUserInfo> rankUsers) {
        this.holder = holder;
        this.rankUsers = rankUsers;
    }

    @Override
    public final void onFinish() {
        GuessRankUserInfo rankUserInfo;
        GuessRankUserInfo topRankUser;
        // An anchor holder or a null list both give a null rank user. Otherwise ListUtils.first
        // picks the user and decides what an empty list yields.
        if (this.holder.isAnchor) {
            rankUserInfo = null;
        } else if (this.rankUsers == null) {
            rankUserInfo = null;
        } else {
            rankUserInfo = ListUtils.first(this.rankUsers);
        }
        topRankUser = rankUserInfo;
        this.holder.updateState(GuessState.LONG_LIVING, this.holder.primaryWidget, 
                this.holder.secondaryWidget, topRankUser);
        // The earlier timer is cancelled before the new one is stored, so its own finish cannot
        // reset the state to IDLE ahead of the new timer.
        HighlightCountDownTimer existingTimer = this.holder.longLivingTimer;
        if (existingTimer != null) {
            existingTimer.cancel();
        }
        HighlightCountDownTimer newTimer = new HighlightCountDownTimer(
                600000L, 1000L, 
                new IdleTransitionState(this.holder));
        newTimer.start();
        this.holder.longLivingTimer = newTimer;
    }
}
