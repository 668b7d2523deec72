/*
 * Resumable frame for ResourcePipeline.downloadResourceAsync. On each resume it stores the
 * incoming result, flags label, and calls downloadResourceAsync again with itself, between
 * TraceLogger begin and end calls that share one tag.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tars.impl.TarsPipeLine", f = "TarsPipeLine.kt", l = {233, 244}, m = "downloadResourceAsync")
public final class DownloadResourceContinuation extends ContinuationImpl {
    // Collector kept across suspension so that downloadResourceAsync can pick it up again on
    // re-entry.
    public ValueErrorCollectorImpl L$0;
    public Object result;
    public int label;
    public final ResourcePipeline pipeline;

    public DownloadResourceContinuation(ResourcePipeline pipeline, Continuation<? super DownloadResourceContinuation> $completion) {
        super((Continuation) $completion);
        this.pipeline = pipeline;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("TarsPipeLine@e947.downloadResourceAsync$1");
        this.result = $result;
        // Setting the top bit of label marks a resumed call, so downloadResourceAsync reuses this
        // frame instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object obj = pipeline.downloadResourceAsync(null, this);
        TraceLogger.end("TarsPipeLine@e947.downloadResourceAsync$1");
        return obj;
    }
}
