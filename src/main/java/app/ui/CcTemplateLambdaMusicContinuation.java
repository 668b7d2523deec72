/*
 * Resume continuation for an emit inside the music-enabled template download's per-item mapping.
 * It saves the result, sets the resume flag in label and calls emit on the stored
 * StoryShareStepEmitter again, between a trace begin and end.
 */
package app.ui;

import Y.StoryShareStepEmitter;

@CoroutineMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$ccTemplateDownloadWithMusic$lambda$7$$inlined$map$1$2", f = "CCTemplateAssetDownloader.kt", l = 223, m = "emit")
public final class CcTemplateLambdaMusicContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final StoryShareStepEmitter collector;

    public CcTemplateLambdaMusicContinuation(StoryShareStepEmitter flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$lambda$7$$inlined$map$1$2$1");
        this.result = obj;
        // The sign bit follows the Kotlin convention for a resumed call, and the remaining bits
        // hold the saved state.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$lambda$7$$inlined$map$1$2$1");
        return emit;
    }
}
