/*
 * Resumable frame for TarsPipeline2.nextNode. Each resume stores the result, flags label and calls
 * nextNode again with a null argument and itself, between matching TraceLogger begin and end
 * calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.tars.impl.TarsPipelineExecution",
        f = "TarsPipelineExecution.kt",
        l = {89, 90, 107, 125},
        m = "nextNode"
)
public final class NextNodeContinuation extends ContinuationImpl {
    // L$0, L$1 and L$2 hold the node, task context and pipeline node across suspension points.
    public Context2 L$0;
    public TaskContext2 L$1;
    public PipelineNode L$2;
    public Object result;
    public int label;
    public final TarsPipeline2 pipeline;

    public NextNodeContinuation(TarsPipeline2 pipeline, Continuation<? super NextNodeContinuation> $completion) {
        super((Continuation) $completion);
        this.pipeline = pipeline;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("TarsPipelineExecution@e84c.nextNode$1");
        this.result = $result;
        // The top bit of label marks a resumed call, so nextNode continues from the state saved
        // here.
        this.label |= Integer.MIN_VALUE;
        Object obj = pipeline.nextNode(null, this);
        TraceLogger.end("TarsPipelineExecution@e84c.nextNode$1");
        return obj;
    }
}
