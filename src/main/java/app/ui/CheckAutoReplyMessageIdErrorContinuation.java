/*
 * Saves the suspended state of checkAutoReplyMessageIdError on an AutoReplyLatencyReporter. Object
 * locals go in the L$ fields, and L$1 holds a saved Function1. On resume it sets the resumption
 * bit in label, stores the incoming result, and re-enters the reporter's method with itself as the
 * continuation.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.b2c.analytics.IMBusinessPerformanceAnalytics", f = "IMBusinessChatAnalytics.kt", l = 101, m = "checkAutoReplyMessageIDError")
public final class CheckAutoReplyMessageIdErrorContinuation extends ContinuationImplBase {
    public Object L$0;
    public Function1 L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final AutoReplyLatencyReporter this$0;

    public CheckAutoReplyMessageIdErrorContinuation(AutoReplyLatencyReporter autoReplyLatencyReporter, CoroutineContinuation<? super CheckAutoReplyMessageIdErrorContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = autoReplyLatencyReporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IMBusinessPerformanceAnalytics@4654.checkAutoReplyMessageIDError$1");
        this.result = $result;
        // Under the Kotlin coroutine convention the sign bit flags a resumption and the low bits
        // still name the resume point. This lets the three null arguments stand in for the saved
        // locals.
        this.label |= Integer.MIN_VALUE;
        Object checkAutoReplyMessageIdError = this.this$0.checkAutoReplyMessageIdError(null, null, null, this);
        TraceLogger.end("IMBusinessPerformanceAnalytics@4654.checkAutoReplyMessageIDError$1");
        return checkAutoReplyMessageIdError;
    }
}
