/*
 * Resumable frame for TarsPipeline.inferenceBatchByCoroutine. On resume it saves the result, flags
 * label and calls inferenceBatchByCoroutine again with null arguments and itself, between
 * TraceLogger begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ml.tars.scene.TarsSceneInstImpl", f = "TarsSceneInstImpl.kt", l = {246}, m = "inferenceBatchByCoroutine")
public final class InferenceBatchContinuation extends ContinuationImpl {
    // L$0 and L$1 keep the callback and task context across the suspension.
    public PipelineCallback L$0;
    public TaskContext2 L$1;
    public Object result;
    public int label;
    public final TarsPipeline pipeline;

    public InferenceBatchContinuation(TarsPipeline pipeline, Continuation<? super InferenceBatchContinuation> $completion) {
        super((Continuation) $completion);
        this.pipeline = pipeline;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("TarsSceneInstImpl@b88c.inferenceBatchByCoroutine$1");
        this.result = $result;
        // The top bit of label tells the method this is a resumption, so it reads its state from
        // this frame rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object obj = pipeline.inferenceBatchByCoroutine(null, null, this);
        TraceLogger.end("TarsSceneInstImpl@b88c.inferenceBatchByCoroutine$1");
        return obj;
    }
}
