/*
 * Holds resume state for the suspending MessageRemote.fetchUserFeature call. On resume it stores
 * the incoming result, marks label, and calls fetchUserFeature again on the MessageRemote given at
 * construction. It passes zero and null arguments and itself as continuation, inside a TraceLogger
 * begin/end pair.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = {691}, m = "fetchUserFeature")
public final class FetchUserFeatureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageRemote r;

    public FetchUserFeatureContinuation(MessageRemote messageRemote, Continuation<? super FetchUserFeatureContinuation> continuation) {
        super((Continuation) continuation);
        this.r = messageRemote;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageRemote@c2f6.fetchUserFeature$1");
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention for flagging a resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object objFetchUserFeature = this.r.fetchUserFeature(0L, null, null, null, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchUserFeature$1");
        return objFetchUserFeature;
    }
}
