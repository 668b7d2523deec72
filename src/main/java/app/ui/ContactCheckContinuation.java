/*
 * A continuation frame for the suspending isEnabled check on ContactPermissionChecker. input keeps
 * the value the awaited call resumed with, labelState records the resume point, and invokeSuspend
 * re-enters isEnabled with this frame.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.interceptor.ActivityStatusUserInterceptorImpl", f = "ActivityStatusUserInterceptorImpl.kt", l = {23}, m = "onInterceptUser")
public final class ContactCheckContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object input;
    public int labelState;
    public final ContactPermissionChecker checker;

    public ContactCheckContinuation(ContactPermissionChecker permissionChecker, Continuation<? super ContactCheckContinuation> completion) {
        super((Continuation) completion);
        this.checker = permissionChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ActivityStatusUserInterceptorImpl@2200.onInterceptUser$1");
        // The resumed value is stored before re-entry so that isEnabled can read it from the
        // frame.
        this.input = result;
        // high bit marks a resumed call
        this.labelState |= Integer.MIN_VALUE;
        // The null first argument works because isEnabled takes its state from this frame when it
        // is resumed.
        Object value = this.checker.isEnabled(null, this);
        TraceSection.end("ActivityStatusUserInterceptorImpl@2200.onInterceptUser$1");
        return value;
    }
}
