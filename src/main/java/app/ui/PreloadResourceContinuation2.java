/*
 * Resumable frame for ResourcePipeline.preloadResourceAsync. On resume it keeps the result, flags
 * label and calls preloadResourceAsync again with a null argument and itself, between TraceLogger
 * begin and end calls under one tag.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.tars.impl.TarsPipeLine",
        f = "TarsPipeLine.kt",
        l = {250, 261},
        m = "preloadResourceAsync"
)
public final class PreloadResourceContinuation2 extends ContinuationImpl {
    // Collector saved across suspension so that preloadResourceAsync finds it again on re-entry.
    public ValueErrorCollectorImpl L$0;
    public Object result;
    public int label;
    public final ResourcePipeline pipeline;

    public PreloadResourceContinuation2(ResourcePipeline pipeline, Continuation<? super PreloadResourceContinuation2> $completion) {
        super((Continuation) $completion);
        this.pipeline = pipeline;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("TarsPipeLine@e947.preloadResourceAsync$1");
        this.result = $result;
        // The top bit of label marks this as a resumption, so the method reuses this frame instead
        // of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object obj = pipeline.preloadResourceAsync(null, this);
        TraceLogger.end("TarsPipeLine@e947.preloadResourceAsync$1");
        return obj;
    }
}
