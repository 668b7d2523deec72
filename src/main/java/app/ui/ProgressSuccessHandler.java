/*
 * Success callback for a download. It tops this download's progress up to 100, adds the same
 * amount to the song's ProgressTracker, found by music id in progressMap, and resumes the waiting
 * continuation with true. The tracker's callback receives the music id and the overall percentage,
 * capped at 100.
 */
package app.ui;

import X._03KS;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 下载成功处理
 */
public final class ProgressSuccessHandler extends LambdaBase implements Function1 {

    public final IntHolder progressHolder;
    public final KaraokeDownloadManager downloadManager;
    public final long musicId;
    public final _03KS<Boolean> continuation;

    public ProgressSuccessHandler(IntHolder intHolder, KaraokeDownloadManager karaokeDownloadManager, long musicId, _03KS<? super Boolean> continuation) {
        super(1);
        this.progressHolder = intHolder;
        this.downloadManager = karaokeDownloadManager;
        this.musicId = musicId;
        this.continuation = (_03KS<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object file) {
        Logger26.debug("KaraokeDownloader", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuccess: pre-").append(this.progressHolder.element)));
        IntHolder intHolder = this.progressHolder;
        int element = intHolder.element;
        // For example, element 70 gives remaining 30 and element becomes 100. At 100 or more
        // nothing changes and no progress is reported.
        int remaining = 100 - element;
        if (remaining > 0) {
            intHolder.element = element + remaining;
            ProgressTracker progressTracker = this.downloadManager.progressMap.get(this.musicId);
            // Without a tracker for this music id the holder is still topped up, but no callback
            // fires.
            if (progressTracker != null) {
                progressTracker.progress += remaining;
                System.currentTimeMillis();
                // Integer division; for example, progress 150 of total 300 reports 50, and the min
                // caps any overshoot at 100.
                progressTracker.callback.invoke(Long.valueOf(progressTracker.musicId), Integer.valueOf(Math.min(100, (progressTracker.progress * 100) / progressTracker.total)));
            }
        }
        _03KS<Boolean> continuation = this.continuation;
        // Resumed with true whether or not progress was reported.
        Boolean bool = Boolean.TRUE;
        Result2.constructor_impl(bool);
        continuation.resumeWith(bool);
        return Unit.INSTANCE;
    }
}
