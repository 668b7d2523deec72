/*
 * Holds the coroutine state of SkylightLiveStoreServiceImpl.batchWrite across its suspension: L$1
 * keeps a BatchWriteStats, J$0 to J$2 three long locals, and the other L$ fields further objects.
 * On resume, invokeSuspend records the result and calls batchWrite again with this object between
 * trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.service.SkylightLiveStoreServiceImpl", f = "SkylightLiveStoreServiceImpl.kt", l = {114}, m = "batchWrite")
public final class BatchWriteContinuation extends ContinuationImpl {
    public Object L$0;
    public BatchWriteStats L$1;
    public Object L$2;
    public Object L$3;
    public long J$0;
    public long J$1;
    public long J$2;
    public int label;
    public Object result;

    public final SkylightLiveStoreServiceImpl this$0;

    public BatchWriteContinuation(SkylightLiveStoreServiceImpl service, Continuation<? super BatchWriteContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SkylightLiveStoreServiceImpl@14e4.batchWrite$1");
        this.result = $result;
        // Sign bit marks a resume, so batchWrite picks up this saved state instead of starting a
        // new continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.batchWrite(null, this);
        TraceLogger.end("SkylightLiveStoreServiceImpl@14e4.batchWrite$1");
        return outcome;
    }
}
