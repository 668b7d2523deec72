/*
 * Holds the feed guess state, the two widgets and the rank user shown with it, and the timers that
 * drive later transitions. updateState replaces all four display fields together and then notifies
 * the listener, passing the settled flag as it currently stands. Timer listeners such as
 * FeedLongLivingState, FeedIdleTransitionState and FeedCountdownStopState read the holder and call
 * back into it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.GuessRankUserInfo;
import com.ss.android.ugc.aweme.feed.model.live.GuessWidget;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FeedGuessStateHolder {
    public final FeedGuessStateListener listener;
    public HighlightCountDownTimer settleTimer;
    public HighlightCountDownTimer resolveTimer;
    public HighlightCountDownTimer longLivingTimer;
    public final Set<String> seenUsers;
    /**
     * updateState only reads this flag; FeedCountdownStopState resets it to false.
     */
    public boolean settled;
    public FeedGuessState state;
    public GuessWidget primaryWidget;
    public GuessWidget secondaryWidget;
    public GuessRankUserInfo rankUser;

    public FeedGuessStateHolder(FeedGuessStateListener listener) {
        this.listener = listener;
        this.state = FeedGuessState.IDLE;
        // Starts IDLE with null widgets and rank user and an empty insertion-ordered set.
        this.seenUsers = new LinkedHashSet<>();
    }

    public final void updateState(FeedGuessState newState, GuessWidget primary, GuessWidget secondary, GuessRankUserInfo rank) {
        this.state = newState;
        this.primaryWidget = primary;
        this.secondaryWidget = secondary;
        this.rankUser = rank;
        if (this.listener != null) {
            this.listener.onStateChanged(newState, this.settled, primary, secondary, rank);
        }
    }
}
