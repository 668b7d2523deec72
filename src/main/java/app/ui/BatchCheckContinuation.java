/*
 * A continuation frame for a suspending batch check on ContactPermissionChecker. The result slots
 * keep values across suspension points, labelState records where to resume, and invokeSuspend
 * re-enters checkBatchEnabled with this frame once the awaited call completes.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.interceptor.ActivityStatusUserInterceptorImpl", f = "ActivityStatusUserInterceptorImpl.kt", l = {54, 64}, m = "onInterceptUser")
public final class BatchCheckContinuation extends SuspendContinuationImpl {
    public Object resultOne;
    public Object resultTwo;
    public Object resultThree;
    public Object resultFour;
    public int labelState;
    public final ContactPermissionChecker checker;

    public BatchCheckContinuation(ContactPermissionChecker permissionChecker, Continuation<? super BatchCheckContinuation> completion) {
        super((Continuation) completion);
        this.checker = permissionChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ActivityStatusUserInterceptorImpl@2200.onInterceptUser$3");
        // The resumed value is stored before re-entry, so checkBatchEnabled reads it from the
        // frame rather than from its arguments.
        this.resultFour = result;
        // high bit marks a resumed call
        this.labelState |= Integer.MIN_VALUE;
        // The null first argument works because checkBatchEnabled is given this frame and takes
        // its state from it on resumption.
        Object value = this.checker.checkBatchEnabled(null, this);
        TraceSection.end("ActivityStatusUserInterceptorImpl@2200.onInterceptUser$3");
        return value;
    }
}
