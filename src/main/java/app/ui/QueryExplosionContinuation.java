/*
 * Holds resume state for the static queryEligibleForExplosion and re-enters it on resume, with
 * trace markers around the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.messagelist.database.AwemeMessageKvDao$DefaultImpls", f = "AwemeMessageKvDao.kt", l = 158, m = "queryEligibleForExplosion")
public final class QueryExplosionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AwemeMessageKvDao@4453.queryEligibleForExplosion$1");
        result = object;
        // Sets label's top bit, keeping its lower bits, then calls back in with nulls, zero times
        // and this continuation, returning the result unchanged.
        this.label |= Integer.MIN_VALUE;
        Object obj = MessageBatchCheckKt.queryEligibleForExplosion(null, null, null, 0L, 0L, this);
        TraceLogger.end("AwemeMessageKvDao@4453.queryEligibleForExplosion$1");
        return obj;
    }

    public QueryExplosionContinuation(Continuation<? super QueryExplosionContinuation> continuation) {
        super((Continuation) continuation);
    }
}
