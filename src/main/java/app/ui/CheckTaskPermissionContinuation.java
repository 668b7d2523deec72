/*
 * Keeps the resume state of AITaskServiceImpl.checkTaskPermission and calls back into it on
 * resumption. invokeSuspend saves the outcome in state, flags label, then re-enters the method
 * with a null first argument and this object as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AITaskServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.AITaskServiceImpl", f = "AITaskServiceImpl.kt", l = {157, 168}, m = "checkTaskPermission")
public final class CheckTaskPermissionContinuation extends SuspendContinuationImpl {
    public int label;
    public Object state;
    public final AITaskServiceImpl impl;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("AITaskServiceImpl@999e.checkTaskPermission$1");
        this.state = outcome;
        // Only the sign bit is added here, so whatever the lower bits of label hold survives the
        // flag.
        this.label |= Integer.MIN_VALUE;
        // The method's return value goes back to the caller unchanged.
        Object value = this.impl.checkTaskPermission(null, this);
        TraceLogger.end("AITaskServiceImpl@999e.checkTaskPermission$1");
        return value;
    }

    public CheckTaskPermissionContinuation(AITaskServiceImpl aITaskServiceImpl, CoroutineContinuation<? super CheckTaskPermissionContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.impl = aITaskServiceImpl;
    }
}
