/*
 * Image-load listener that drives the playback state of a LiveSnapshotGifController. A failure
 * clears the playing flag and start time and reports "fail". A final image stamps the start time,
 * shows the view, reports success and schedules a delayed runnable for the rest of the player
 * duration, or pauses the snapshot player at once. Release hides and resets the controller and
 * reports how long the image was shown.
 */
package app.ui;

import lambda.DelayedRunnable;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

public final class AnimationListener4 extends AnimationListenerBase2 {

    public final LiveSnapshotGifController tracker;

    @Override
    public void onIntermediateImageSet() {
    }

    @Override
    public void onFailure(Throwable t) {
        this.tracker.isPlaying = false;
        this.tracker.playStartTime = null;
        this.tracker.reportResult("fail");
    }

    @Override
    public void onRelease() {
        this.tracker.postShowState(false);
        this.tracker.reset();

        // A null start time means the image was never shown, or the duration was already reported,
        // so no window duration is sent.
        if (this.tracker.playStartTime != null) {
            Long startTime = this.tracker.playStartTime;
            long playDuration = SystemClock.elapsedRealtime() - ((Number) startTime).longValue();
            this.tracker.reportWindowDuration(playDuration);
            this.tracker.playStartTime = null;
        }
        // Dropping every pending message on the controller's handler also cancels the delayed
        // runnable posted by onFinalImageSet, so it cannot fire after release.
        this.tracker.getHandler().removeCallbacksAndMessages(null);
        this.tracker.isPlaying = false;
    }

    @Override
    public void onFinalImageSet(Animatable animatable) {
        if (!this.tracker.isPlaying) {
            return;
        }

        this.tracker.playStartTime = SystemClock.elapsedRealtime();
        // Zero means no stop time is recorded yet, so the first show is measured from now and
        // gives an elapsed duration near 0.
        if (this.tracker.lastStopTime == 0) {
            this.tracker.lastStopTime = SystemClock.elapsedRealtime();
        }
        this.tracker.postShowState(true);
        this.tracker.recordStopTime();
        this.tracker.reportResult(null);
        long duration = SystemClock.elapsedRealtime() - this.tracker.lastStopTime;
        // The delay is the player duration minus the time since lastStopTime, minus a 200 ms
        // margin; for example, 5000 − 1000 − 200 = 3800 ms. A delay of zero or less pauses the
        // player at once.
        long delay = PlayerDurationUtil.getPlayerDuration() - duration - 200;
        if (delay > 0) {
            DelayedRunnable delayedRunnable = new DelayedRunnable(this.tracker, 172);
            ViewUtils5.postDelayed(delay, this.tracker.getHandler(), delayedRunnable);
        } else if (this.tracker.isPlaying) {
            this.tracker.isPlaying = false;
            AnimationConfig4 animationConfig4 = this.tracker.snapshotPlayer;
            if (animationConfig4 != null) {
                animationConfig4.pause();
            }
        }
    }

    public AnimationListener4(LiveSnapshotGifController controller) {
        this.tracker = controller;
    }

}
