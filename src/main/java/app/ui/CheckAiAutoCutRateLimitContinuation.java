/*
 * Holds the resume state for AutoPickServiceApiImpl.checkAiAutoCutRateLimit. When resumed, it
 * stores the incoming result, sets the top bit of label, and calls that method again with a null
 * string and itself as the continuation. It returns whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.AutoPickServiceApiImpl;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.AutoPickServiceApiImpl",
        f = "AutoPickServiceApiImpl.kt",
        l = {265},
        m = "checkAiAutoCutRateLimit")
public final class CheckAiAutoCutRateLimitContinuation extends ContinuationImpl2 {
    public Object value;

    public Object result;

    public int label;

    public final AutoPickServiceApiImpl owner;

    public CheckAiAutoCutRateLimitContinuation(AutoPickServiceApiImpl owner,
            Continuation<? super CheckAiAutoCutRateLimitContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AutoPickServiceApiImpl@43d4.checkAiAutoCutRateLimit$1");
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label
        // of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.checkAiAutoCutRateLimit((String)null, this);
        TraceSection.end("AutoPickServiceApiImpl@43d4.checkAiAutoCutRateLimit$1");
        return outcome;
    }
}
