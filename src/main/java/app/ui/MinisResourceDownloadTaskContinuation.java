/*
 * Continuation used when VideoPreloader3.execute suspends: each resume stores the resumed value
 * and calls execute again with this object, so the work picks up on the same continuation.
 */
package app.ui;

public final class MinisResourceDownloadTaskContinuation extends SuspendContinuationImpl {

    public int label;
    public final VideoPreloader3 preloader;

    public MinisResourceDownloadTaskContinuation(VideoPreloader3 videoPreloader3, Continuation ks) {
        super((Continuation) ks);
        this.preloader = videoPreloader3;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("MinisResourceDownloadTask@d81c.execute$1");
        // Keeps the resumed value on this object, where it can be read once execute is re-entered
        // with it.
        this.data = o;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object execute = this.preloader.execute(this);
        TraceLogger.end("MinisResourceDownloadTask@d81c.execute$1");
        return execute;
    }

    public Object data;
}
