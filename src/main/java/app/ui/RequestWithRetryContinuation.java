/*
 * Holds the suspended state of the retry requester's requestWithRetry call. Its fields keep the
 * call's locals and resume point between suspensions. invokeSuspend stores the incoming result,
 * marks the state as resumed, and re-enters requestWithRetry with this object as its continuation.
 * It passes a suspension marker through unchanged and boxes any finished value in a Result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.common.network.PNSCoroutineNetworkRetryManager", f = "PNSCoroutineNetworkRetryManager.kt", l = {44, 79}, m = "requestWithRetry-BWLJW6A")
public final class RequestWithRetryContinuation<T> extends SuspendContinuationImpl {
    // These slots keep the call's object, function, int and long locals across suspension so the
    // call can continue where it left off.
    public Object L$0;
    public Object L$1;
    public Function1 L$2;
    public Object L$3;
    public int I$0;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    // label records which suspension point to resume from.
    public int label;
    public final PnsRetryRequester this$0;

    public RequestWithRetryContinuation(PnsRetryRequester pnsRetryRequester, Continuation<? super RequestWithRetryContinuation> c) {
        this.this$0 = pnsRetryRequester;
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Tracing begins here and ends on both return paths, so every begin has a matching end.
        TraceLogger.begin("PNSCoroutineNetworkRetryManager@dd99.requestWithRetry$1");
        this.result = obj;
        // the sign bit marks a resumption of the suspended call
        this.label |= 0x80000000;
        // The null arguments are placeholders; the real inputs are read back from the saved slots
        // through this continuation.
        Object outcome = this.this$0.requestWithRetry(null, null, this, null);
        // If the call suspended again, the marker is returned as is so the caller also suspends.
        if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("PNSCoroutineNetworkRetryManager@dd99.requestWithRetry$1");
            return outcome;
        }
        // A finished outcome is wrapped in a Result before it is returned.
        Result r2 = Result.box_impl(outcome);
        TraceLogger.end("PNSCoroutineNetworkRetryManager@dd99.requestWithRetry$1");
        return r2;
    }
}
