/*
 * Resumable frame for the background light download on the resource cache. On each resume it
 * records the result, flags the resume in label and re-enters fetchBackgroundLight with itself. A
 * suspension marker is passed back unchanged; any other value is wrapped in a result box before
 * returning, and each of the two exits closes the trace opened at entry.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.panel.newaicreate.EPAICreateResourceUtils", f = "EPAICreateResourceUtils.kt", l = {421}, m = "ensureBackgroundLightDownloaded-gIAlu-s")
public final class BackgroundLightDownloadContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AiResourceCache this$0;

    public BackgroundLightDownloadContinuation(AiResourceCache resourceCache, CoroutineContinuation<? super BackgroundLightDownloadContinuation> continuation) {
        super(continuation);
        this.this$0 = resourceCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EPAICreateResourceUtils@e385.ensureBackgroundLightDownloaded$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object fetchBackgroundLight = this.this$0.fetchBackgroundLight(null, this);
        // Returning the marker unboxed keeps the suspension visible to the caller; boxing it would
        // make it look like a finished result.
        if (fetchBackgroundLight == SuspendIntrinsics.coroutineSuspended()) {
            TraceLogger.end("EPAICreateResourceUtils@e385.ensureBackgroundLightDownloaded$1");
            return fetchBackgroundLight;
        }
        ResultBox boxed = ResultBox.box_impl(fetchBackgroundLight);
        TraceLogger.end("EPAICreateResourceUtils@e385.ensureBackgroundLightDownloaded$1");
        return boxed;
    }
}
