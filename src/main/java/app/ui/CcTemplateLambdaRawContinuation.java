/*
 * Continuation for a suspended emit in the raw template download's per-item mapping step.
 * invokeSuspend stores the resume value, flags label as resuming and re-enters the
 * StoryShareStepEmitter's emit with itself.
 */
package app.ui;

import Y.StoryShareStepEmitter;

@CoroutineMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$rawCcTemplateDownload$lambda$3$$inlined$map$1$2", f = "CCTemplateAssetDownloader.kt", l = 223, m = "emit")
public final class CcTemplateLambdaRawContinuation extends SuspendContinuationImpl {
    public Object result;

    public CcTemplateLambdaRawContinuation(StoryShareStepEmitter flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    public final StoryShareStepEmitter collector;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CCTemplateAssetDownloader@85b6.rawCcTemplateDownload$lambda$3$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Emit gets a null value and this object, and its result, possibly the suspension marker,
        // is returned as is; a throw skips the trace end.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("CCTemplateAssetDownloader@85b6.rawCcTemplateDownload$lambda$3$$inlined$map$1$2$1");
        return emit;
    }
}
