/*
 * Keeps the resume state of AITaskServiceImpl.deleteCloudDraftByTaskId, with slots for a draft, a
 * task id and a result. When resumed, invokeSuspend writes the outcome into result, flags label
 * and re-enters the method with two null arguments and itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AITaskServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.AITaskServiceImpl", f = "AITaskServiceImpl.kt", l = {301, 242, 254, 280}, m = "deleteCloudDraftByTaskId")
public final class DeleteCloudDraftByTaskIdContinuation extends SuspendContinuationImpl {
    public Object draft;
    public int label;
    public Object result;
    public Object state;
    public final AITaskServiceImpl impl;
    public Object taskId;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("AITaskServiceImpl@999e.deleteCloudDraftByTaskId$1");
        // Unlike the sibling continuations, the outcome goes into result here; draft, state and
        // taskId are left untouched.
        this.result = outcome;
        // Setting the sign bit leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        Object value = this.impl.deleteCloudDraftByTaskId(null, null, this);
        TraceLogger.end("AITaskServiceImpl@999e.deleteCloudDraftByTaskId$1");
        return value;
    }

    public DeleteCloudDraftByTaskIdContinuation(AITaskServiceImpl aITaskServiceImpl, CoroutineContinuation<? super DeleteCloudDraftByTaskIdContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.impl = aITaskServiceImpl;
    }
}
