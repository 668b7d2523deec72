/*
 * Holds resume state for the suspending MessageRemote.getOnboardingClickData call. When resumed,
 * it records the incoming result, marks label, and re-enters getOnboardingClickData on the
 * MessageRemote given at construction. It passes null and zero arguments and itself as
 * continuation, wrapped in TraceLogger begin and end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = {754}, m = "getOnboardingClickData")
public final class GetOnboardingClickDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageRemote r;

    public GetOnboardingClickDataContinuation(MessageRemote messageRemote, Continuation<? super GetOnboardingClickDataContinuation> continuation) {
        super((Continuation) continuation);
        this.r = messageRemote;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageRemote@c2f6.getOnboardingClickData$1");
        this.result = result;
        // The sign bit set here is the Kotlin coroutine convention for flagging a resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object objGetOnboardingClickData = this.r.getOnboardingClickData(null, null, 0, this);
        TraceLogger.end("MessageRemote@c2f6.getOnboardingClickData$1");
        return objGetOnboardingClickData;
    }
}
