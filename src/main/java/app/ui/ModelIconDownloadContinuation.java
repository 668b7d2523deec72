/*
 * Resumable frame for the model icon download on the resource cache. Each resume stores the
 * result, flags the resume in label and calls fetchModelIcon again with itself. A suspension
 * marker goes back unchanged while any other value is boxed as a result, and every return path
 * ends the trace begun at entry.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.panel.newaicreate.EPAICreateResourceUtils", f = "EPAICreateResourceUtils.kt", l = {153}, m = "ensureModelIconDownloaded-gIAlu-s")
public final class ModelIconDownloadContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AiResourceCache this$0;

    public ModelIconDownloadContinuation(AiResourceCache resourceCache, CoroutineContinuation<? super ModelIconDownloadContinuation> continuation) {
        super(continuation);
        this.this$0 = resourceCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EPAICreateResourceUtils@e385.ensureModelIconDownloaded$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object fetchModelIcon = this.this$0.fetchModelIcon(null, this);
        // Checked before boxing so that a pending download is reported as suspended, not as a
        // completed result.
        if (fetchModelIcon == SuspendIntrinsics.coroutineSuspended()) {
            TraceLogger.end("EPAICreateResourceUtils@e385.ensureModelIconDownloaded$1");
            return fetchModelIcon;
        }
        ResultBox boxed = ResultBox.box_impl(fetchModelIcon);
        TraceLogger.end("EPAICreateResourceUtils@e385.ensureModelIconDownloaded$1");
        return boxed;
    }
}
