/*
 * Resumable frame for the perform method of a retry-with wrapper, which has more saved slots than
 * the plain retry frame. Resuming records the result, sets the top bit of label and calls perform
 * again on the held RetryWithAction with null and this frame. Whatever perform returns is passed
 * back, wrapped in trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.bytedance.iap.arch.action.ActionRetryExtKt$retryWith$1", f = "ActionRetryExt.kt", l = {64, 69}, m = "perform")
public final class RetryWithPerformContinuation extends _03Yr {
    // Slots perform may keep across suspensions: two objects, an int and a boolean.
    public Object L$0;
    public Object L$1;
    public int I$0;
    public boolean Z$0;
    public int label;
    public final RetryWithAction action;
    public Object result;

    public RetryWithPerformContinuation(RetryWithAction retryWithAction, _03KS<? super RetryWithPerformContinuation> continuation) {
        super((_03KS) continuation);
        this.action = retryWithAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActionRetryExtKt@2786.retryWith$1$perform$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE; for example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // This frame is passed so perform can resume from its stored label and slots; an exception
        // skips the end trace call.
        Object performed = this.action.perform(null, this);
        TraceLogger.end("ActionRetryExtKt@2786.retryWith$1$perform$1");
        return performed;
    }
}
