/*
 * Resumable frame for the perform method of a retry wrapper. On resume it stores the incoming
 * result, sets the top bit of label and calls perform again on the held RetryAction with a null
 * first argument and itself, so the stored state in its fields carries over. The result comes back
 * unchanged, bracketed by begin and end trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.bytedance.iap.arch.action.ActionRetryExtKt$retry$1", f = "ActionRetryExt.kt", l = {14}, m = "perform")
public final class RetryPerformContinuation extends _03Yr {
    // Slots perform may use across suspension points: an object and an int.
    public Object L$0;
    public int I$0;
    public int label;
    public final RetryAction action;
    public Object result;

    public RetryPerformContinuation(RetryAction retryAction, _03KS<? super RetryPerformContinuation> continuation) {
        super((_03KS) continuation);
        this.action = retryAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActionRetryExtKt@2786.retry$1$perform$1");
        this.result = obj;
        // The top bit is set and the lower bits are kept; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // If perform throws, the end trace call below is skipped, because no finally block
        // surrounds it.
        Object performed = this.action.perform(null, this);
        TraceLogger.end("ActionRetryExtKt@2786.retry$1$perform$1");
        return performed;
    }
}
