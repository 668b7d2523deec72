/*
 * Drives replay seeking from the fragment's SeekBar. Touch start sets isReplayReady so that bar
 * movement, not playback, sets the shown time, both here and in ReplayPlayerListener. Touch end
 * seeks the player to the bar's percentage, may show controls and resume playback, then clears the
 * flag.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayFragment;

public final class ReplaySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ECLiveVideoReplayFragment replayFragment;

    public ReplaySeekListener(ECLiveVideoReplayFragment fragment) {
        this.replayFragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        replayFragment.isReplayReady = true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        long duration = replayFragment.durationMs;
        int max = 100;
        if (seekBar != null) {
            int sbMax = seekBar.getMax();
            if (sbMax > 0) {
                max = sbMax;
            }
        }
        // The fromUser flag is not checked; only isReplayReady and a known duration gate the
        // update. Example: duration 120000, i 50, max 100 shows 60000.
        if (replayFragment.isReplayReady && duration > 0) {
            float position = ((float) (duration * i)) / max;
            replayFragment.updateProgress((long) position);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = replayFragment.durationMs;
        int max = 100;
        if (seekBar != null) {
            int sbMax = seekBar.getMax();
            if (sbMax > 0) {
                max = sbMax;
            }
        }
        if (duration > 0) {
            int step = seekBar != null ? seekBar.getProgress() : 0;
            // seek receives a percentage clamped to 0..100; progress 30 of max 200 gives 15.0.
            float seekValue = MathUtils4.clamp(((float) step / max) * 100.0f, 0.0f, 100.0f);

            // isLoaded marks the post-seek state that ReplayPlayerListener clears on the next
            // changed position.
            if (replayFragment.isActive && (replayFragment.emptyView == null || replayFragment.emptyView.getVisibility() != View.VISIBLE)) {
                replayFragment.isLoaded = true;
                replayFragment.showControls();
            }

            if (replayFragment.playerView != null) {
                replayFragment.playerView.getPlayer().seek(seekValue);
                if (replayFragment.isActive) {
                    PlayState8 state = replayFragment.playerView.getPlayer().getPlayState();
                    if (state != null && state.isPaused()) {
                        replayFragment.playerView.getPlayer().resume();
                    }
                }
            }
        }
        // Cleared even when the duration is unknown, so after release the time display goes back
        // to following playback.
        replayFragment.isReplayReady = false;
    }
}
