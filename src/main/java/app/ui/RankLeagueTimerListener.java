/*
 * Countdown listener for a league fragment: each tick is ignored, and on finish the placeholder,
 * if present, is set to GONE (8) and the loading flag cleared, matching part of
 * RankLeagueCleanupTask.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.rank.impl.list.fragment.list.RankLeagueFragment;

public final class RankLeagueTimerListener implements CountdownTickListener2 {
    public final RankLeagueFragment fragment;

    public RankLeagueTimerListener(RankLeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        View view = this.fragment.placeholderView;
        if (view != null) {
            ViewUtils5.setVisibility(8, view);
        }
        this.fragment.loading = false;
    }

    @Override
    public final void onTick(long j) {
    }
}
