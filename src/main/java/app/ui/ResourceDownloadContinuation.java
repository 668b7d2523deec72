/*
 * Resumable frame for a general resource download on the resource cache. On each resume it saves
 * the result, flags the resume and re-enters the four-argument fetchResource with itself. A
 * suspension marker is returned directly; a completed value is wrapped in a result box first, and
 * both exits close the trace opened at entry.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.panel.newaicreate.EPAICreateResourceUtils", f = "EPAICreateResourceUtils.kt", l = {492}, m = "ensureResourceDownloaded-yxL6bBk")
public final class ResourceDownloadContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AiResourceCache this$0;

    public ResourceDownloadContinuation(AiResourceCache resourceCache, CoroutineContinuation<? super ResourceDownloadContinuation> continuation) {
        super(continuation);
        this.this$0 = resourceCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EPAICreateResourceUtils@e385.ensureResourceDownloaded$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object fetchResource = this.this$0.fetchResource(null, null, null, null, this);
        // Only an actual suspension bypasses boxing, so callers see either pending or a boxed
        // success or failure.
        if (fetchResource == SuspendIntrinsics.coroutineSuspended()) {
            TraceLogger.end("EPAICreateResourceUtils@e385.ensureResourceDownloaded$1");
            return fetchResource;
        }
        ResultBox boxed = ResultBox.box_impl(fetchResource);
        TraceLogger.end("EPAICreateResourceUtils@e385.ensureResourceDownloaded$1");
        return boxed;
    }
}
