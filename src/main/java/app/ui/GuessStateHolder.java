/*
 * Holds the guess state, the two widgets and the rank user shown with it, and the timers that
 * drive later transitions. updateState replaces all four display fields together and then notifies
 * the listener with the current settled flag. LongLivingState, IdleTransitionState and
 * CountdownStopState read the holder and call back into it.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GuessRankUserInfo;
import com.bytedance.android.livesdk.game.model.GuessWidget;

import java.util.LinkedHashSet;
import java.util.Set;

public final class GuessStateHolder {
    /**
     * When true, LongLivingState shows no rank user on entering LONG_LIVING.
     */
    public final boolean isAnchor;
    public final GuessStateListener listener;
    public HighlightCountDownTimer settleTimer;
    public HighlightCountDownTimer resolveTimer;
    public HighlightCountDownTimer longLivingTimer;
    public final Set<String> seenUsers;
    /**
     * updateState only reads this flag; CountdownStopState resets it to false.
     */
    public boolean settled;
    public GuessState state;
    public GuessWidget primaryWidget;
    public GuessWidget secondaryWidget;
    public GuessRankUserInfo rankUser;

    public GuessStateHolder(boolean z, GuessStateListener guessStateListener) {
        this.isAnchor = z;
        this.listener = guessStateListener;
        this.state = GuessState.IDLE;
        // Starts IDLE with null widgets and rank user and an empty insertion-ordered set.
        this.seenUsers = new LinkedHashSet<>();
    }

    public final void updateState(GuessState guessState, GuessWidget guessWidget, GuessWidget guessWidget2, GuessRankUserInfo guessRankUserInfo) {
        this.state = guessState;
        this.primaryWidget = guessWidget;
        this.secondaryWidget = guessWidget2;
        this.rankUser = guessRankUserInfo;
        if (this.listener != null) {
            this.listener.onStateChanged(guessState, this.settled, guessWidget, guessWidget2, guessRankUserInfo);
        }
    }
}
