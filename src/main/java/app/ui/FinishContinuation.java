/*
 * Continuation state for a suspending download-manager call. invokeSuspend stores the resumed
 * result, sets the sign bit of label and calls downloadManager.takeNextDownload again with this
 * object, returning whatever that call returns.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.bytedance.android.live.effect.karaoke.download.KaraokeDownloader", f = "KaraokeDownloader.kt", l = 217, m = "onFinish")
public final class FinishContinuation extends SuspendContinuationImpl {

    public KaraokeSongInfo songInfo;

    public final KaraokeDownloadManager downloadManager;

    public Object result;
    public int label;

    public FinishContinuation(KaraokeDownloadManager karaokeDownloadManager, _03KS<? super FinishContinuation> continuation) {
        super((_03KS) continuation);
        this.downloadManager = karaokeDownloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("KaraokeDownloader@4c6a.onFinish$1");
        this.result = obj;
        // Keeps the lower bits and adds the sign bit; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object takeNextDownload = this.downloadManager.takeNextDownload(this);
        TraceLogger.end("KaraokeDownloader@4c6a.onFinish$1");
        return takeNextDownload;
    }
}
