/*
 * Continuation object for the suspending DownloadTaskImpl.start. invokeSuspend stores the value it
 * was resumed with, marks labelIndex, and calls start again with itself as the continuation,
 * returning whatever start returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.downloader.DownloadTaskImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.downloader.DownloadTaskImpl", f = "DownloadTask.kt", l = {57, 69}, m = "start")
public final class DownloadStartContinuation extends SuspendContinuationImpl {
    public DownloadTaskImpl task;
    public Object input;
    public int labelIndex;
    public final DownloadTaskImpl this$0;

    public DownloadStartContinuation(DownloadTaskImpl downloadTaskImpl, CoroutineContinuation<? super DownloadStartContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = downloadTaskImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DownloadTaskImpl@fc86.start$1");
        this.input = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits, so
        // label 1 becomes 0x80000001.
        this.labelIndex |= Integer.MIN_VALUE;
        Object startResult = this.this$0.start(this);
        TraceLogger.end("DownloadTaskImpl@fc86.start$1");
        return startResult;
    }
}
