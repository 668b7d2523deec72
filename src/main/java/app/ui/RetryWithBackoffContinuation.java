/*
 * Continuation that keeps the label and last result of a suspended retryWithBackoff call on the
 * site affinity cache, plus saved locals: the block and handler functions and the retries, delay
 * and attempt counters. Resuming it calls retryWithBackoff again with zero, nulls and itself, so
 * the method can carry on from this state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.affinity.SocialAffinityManager", f = "SocialAffinityManager.kt", l = {202, 205}, m = "retryWithBackoff")
public final class RetryWithBackoffContinuation<T> extends ContinuationImpl {

    public final SiteAffinityCache cache;
    public int label;
    public Object result;

    // This class never reads or writes these locals; they live here so the resumed method keeps
    // their values across suspensions.
    public Function1 block;
    public Function2 handler;
    public int retries;
    public int delay;
    public int attempt;
    public RetryWithBackoffContinuation(SiteAffinityCache siteAffinityCache, Continuation<? super RetryWithBackoffContinuation> continuation) {
        this.cache = siteAffinityCache;
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("SocialAffinityManager@25b4.retryWithBackoff$1");
        // Saved before re-entry so the resumed call sees the awaited value.
        this.result = object;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | 0x80000000;
        Object value = this.cache.retryWithBackoff(0, null, null, this);
        TraceLogger.end("SocialAffinityManager@25b4.retryWithBackoff$1");
        return value;
    }
}
