/*
 * Task that resets a league fragment's loading UI: it hides the placeholder, clears the loading
 * flag, cancels the countdown timer, detaches the timer's listener and drops the timer reference.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.bytedance.android.live.rank.impl.list.fragment.list.RankLeagueFragment;

public final class RankLeagueCleanupTask extends BaseTask9 {
    public final RankLeagueFragment fragment;

    public RankLeagueCleanupTask(RankLeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        RankLeagueFragment fragment = this.fragment;
        View view = fragment.placeholderView;
        if (view != null) {
            ViewUtils5.setVisibility(8, view);
        }
        fragment.loading = false;
        CountDownTimer countDownTimer = fragment.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The same timer field is read as CountdownTimer3, so its listener can be cleared before
        // the reference is set to null.
        CountdownTimer3 countdownTimer3 = fragment.countDownTimer;
        if (countdownTimer3 != null) {
            countdownTimer3.listener = null;
        }
        fragment.countDownTimer = null;
    }
}
