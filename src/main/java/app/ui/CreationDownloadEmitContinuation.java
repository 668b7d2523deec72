/*
 * Frame for a suspended emit inside a download run. It keeps the collector and a DownloadElement
 * across suspension. invokeSuspend calls recordTaskResult on that collector again with this frame.
 */
package app.ui;

import Y.AsyncTaskFlowCollector;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the file and the emit method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.CreationDownloadTask$run$2", f = "CreationDownloadTask.kt", l = 84, m = "emit")
public final class CreationDownloadEmitContinuation extends SuspendContinuationImpl {
    public final AsyncTaskFlowCollector emitter;
    /**
     * The element survives suspension in this slot, because recordTaskResult is given null on
     * resume.
     */
    public DownloadElement element;
    public Object result;
    public int label;

    public CreationDownloadEmitContinuation(AsyncTaskFlowCollector asyncTaskFlowCollector, Continuation continuation) {
        super(continuation);
        // The collector is kept final so each resume goes back to the same instance.
        this.emitter = asyncTaskFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CreationDownloadTask@d5c2.run$2$emit$1");
        // Stored before the call so recordTaskResult can read the resumed value through this
        // frame.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // The result of recordTaskResult, possibly a suspension marker, is returned unchanged.
        Object objRecordTaskResult = this.emitter.recordTaskResult(null, this);
        TraceSection.end("CreationDownloadTask@d5c2.run$2$emit$1");
        return objRecordTaskResult;
    }
}
