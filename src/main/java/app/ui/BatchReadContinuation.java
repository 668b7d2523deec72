/*
 * Holds the coroutine state of SkylightLiveStoreServiceImpl.batchRead across its suspension:
 * result is the value it resumes with, label the point to resume at, and L$0 a saved local. On
 * resume, invokeSuspend stores the result and calls batchRead again with this object, wrapped in
 * trace begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.service.SkylightLiveStoreServiceImpl", f = "SkylightLiveStoreServiceImpl.kt", l = {135}, m = "batchRead")
public final class BatchReadContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;

    public final SkylightLiveStoreServiceImpl this$0;

    public BatchReadContinuation(SkylightLiveStoreServiceImpl service, Continuation<? super BatchReadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SkylightLiveStoreServiceImpl@14e4.batchRead$1");
        this.result = $result;
        // Setting the sign bit flags this continuation as resumed, the marker Kotlin suspend
        // functions check so they reuse it rather than allocate a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.batchRead(null, this);
        TraceLogger.end("SkylightLiveStoreServiceImpl@14e4.batchRead$1");
        return outcome;
    }
}
