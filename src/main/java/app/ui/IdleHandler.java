/*
 * Defers work until the looper's message queue has nothing left to process. Both kinds return
 * false, which makes MessageQueue drop the handler after a single run. Kind 0 moves a runnable
 * onto the upload executor, wrapped in IdRunnable with id 122. Kind 1 reads a playback snapshot
 * and submits three reports built from its start and end positions and times.
 */
package app.ui;

import Y.IdRunnable;
import Y.PlayRatioCallable;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public class IdleHandler implements MessageQueue.IdleHandler {
    public final int kind;
    public Object target;

    public IdleHandler(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final boolean queueIdle() {
        switch (kind) {
            case 0: return runOnUploadExecutor((IdleHandler) this);
            case 1: return reportPlayStats((IdleHandler) this);
            default: return false;
        }
    }

    public static final boolean runOnUploadExecutor(IdleHandler h) {
        EventTracker43.getUploadExecutor().execute(new IdRunnable((Runnable) h.target, 122));
        return false;
    }

    /**
     * Submits the start-position callable to the upload executor, reports the end ratio, then
     * derives a scrolled ratio, a video count and a watch time for reportWatchStats.
     */
    public static final boolean reportPlayStats(IdleHandler h) {
        PlaybackStatsSnapshot statsData = (PlaybackStatsSnapshot) h.target;
        
        PlayRatioCallable playRatioCallable = new PlayRatioCallable(
            statsData.ratio,
            statsData.count,
            statsData.timestamp,
            statsData.aweme,
            "",
            statsData.pageType,
            false,
            statsData.isPlaying,
            0
        );
        TaskExecutor9.submit(playRatioCallable, EventTracker43.getUploadExecutor(), null);

        PlaybackStatsTracker.reportPlayRatio(
            statsData.endRatio,
            statsData.endCount,
            statsData.timestamp,
            statsData.aweme,
            statsData.pageType,
            statsData.requestId,
            false,
            statsData.isPlaying
        );

        // Example: count 3, endCount 5, ratio 0.4 gives videoCount 2, so endRatio becomes 1 and
        // scrollRatio 0.6. With count 3, endCount 3, ratio 0.7 and endRatio 0.5, duration is -0.2,
        // so scrollRatio becomes |1 - 0.7| = 0.3.
        int videoCount = statsData.endCount - statsData.count;
        float endRatio = videoCount > 0 ? 1 : statsData.endRatio;
        float duration = endRatio - statsData.ratio;
        float scrollRatio = duration < 0 ? Math.abs(1 - statsData.ratio) : duration;
        // When endTime is earlier than startTime, the magnitude is used, so -5000 becomes 5000 ms.
        long timeSpent = statsData.endTime - statsData.startTime;
        // Spans longer than one day are replaced by 1000 ms
        long watchTime = Math.abs(timeSpent) > 86400000 ? 1000L : Math.abs(timeSpent);
        
        PlaybackStatsTracker.reportWatchStats(
            false,
            statsData.pageType,
            statsData.requestId,
            statsData.aweme,
            statsData.timestamp,
            PlaybackStatsTracker.normalizeRatio(scrollRatio),
            Math.abs(videoCount),
            watchTime,
            statsData.isPlaying
        );
        
        // False removes this handler from the queue, so the reports go out only once per
        // registration.
        return false;
    }
}
