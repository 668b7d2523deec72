/*
 * Keeps the resume state of AITaskServiceImpl.checkDraftAndCameoPermissions and calls back into
 * that method when resumed. invokeSuspend stores the incoming outcome in state, flags label and
 * re-enters the method with null for both leading arguments and itself as the continuation,
 * returning whatever the method returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AITaskServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.AITaskServiceImpl", f = "AITaskServiceImpl.kt", l = {187}, m = "checkDraftAndCameoPermissions")
public final class CheckDraftAndCameoPermissionsContinuation extends SuspendContinuationImpl {
    public int label;
    public Object state;
    public final AITaskServiceImpl impl;

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The trace markers bracket only the re-entry call, so the trace shows each resumption
        // separately.
        TraceLogger.begin("AITaskServiceImpl@999e.checkDraftAndCameoPermissions$1");
        this.state = outcome;
        // ORing in Integer.MIN_VALUE sets just the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object value = this.impl.checkDraftAndCameoPermissions(null, null, this);
        TraceLogger.end("AITaskServiceImpl@999e.checkDraftAndCameoPermissions$1");
        return value;
    }

    public CheckDraftAndCameoPermissionsContinuation(AITaskServiceImpl aITaskServiceImpl, CoroutineContinuation<? super CheckDraftAndCameoPermissionsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.impl = aITaskServiceImpl;
    }
}
