/*
 * Continuation state for a suspended CutOptimizedVideoChosenHandler.downloadTemplate call; its
 * fields keep template, download, cache and timing values, and invokeSuspend re-enters that method
 * with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler", f = "CutOptimizedVideoChosenHandler.kt", l = {1824,
        1845}, m = "downloadTemplate")
public final class DownloadTemplateState extends ContinuationImpl {
    public Object template;
    public Object templateUrl;
    public Object currentState;
    public Object pendingResult;
    public Object resourceKey;
    public Object fileList;
    public Object downloadInfo;
    public Object outputPath;
    public boolean isCached;
    public boolean isLoading;
    public long startTime;
    public Object resumeResult;
    public int label;
    public final CutOptimizedVideoChosenHandler handler;

    public DownloadTemplateState(CutOptimizedVideoChosenHandler handler, Continuation<? super DownloadTemplateState> continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.downloadTemplate$1");
        // Stores the resumed value before re-entry so it is readable from this object.
        this.resumeResult = obj;
        // Sets the sign bit of label, leaving its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        // Passes null or false for each argument but the continuation, and returns the handler's
        // result as is.
        Object downloadTemplate = handler.downloadTemplate(null, false, false, null, null, null, this);
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.downloadTemplate$1");
        return downloadTemplate;
    }
}
