/*
 * Holds the suspended state of pollingCheckOrder on a SubscribeStatusListener. The public fields
 * keep the request, error callback, shared status-code and retry-count holders, and start time
 * across suspension. invokeSuspend re-enters pollingCheckOrder with this object when the coroutine
 * resumes.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/* compiled from: QueryOrderRepo.kt */
@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pgcsubscription.payment.v2.implement.pay.QueryOrderRepo", f = "QueryOrderRepo.kt", l = {116,
        171}, m = "pollingCheckOrder")
public final class PgcPollingCheckOrderContinuation extends SuspendContinuationImpl {
    public Object savedReceiver;
    public SubscribeResponse2 request;
    public Object savedOrderId;
    public Function2 onError;
    public IntHolder statusCodeRef;
    public Object savedParams;
    public IntHolder retryCountRef;
    public long startTime;
    public Object result;
    public int label;
    public final SubscribeStatusListener repo;

    public PgcPollingCheckOrderContinuation(SubscribeStatusListener repo, Continuation<? super PgcPollingCheckOrderContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QueryOrderRepo@b672.pollingCheckOrder$1");
        this.result = obj;
        // Stores the resume value in result and sets the sign bit of label before re-entry.
        // pollingCheckOrder gets this object as its last argument, so state travels through these
        // fields and not through the null and false arguments.
        this.label |= Integer.MIN_VALUE;
        Object pollResult = this.repo.pollingCheckOrder(null, null, false, null, null, this);
        TraceLogger.end("QueryOrderRepo@b672.pollingCheckOrder$1");
        return pollResult;
    }
}
