/*
 * Holds the suspended state of the fetch manager's batch cache lookup: the label, the keys being
 * processed and the last resume result. When resumed, invokeSuspend stores the result, marks the
 * label and re-enters getBatchAwemeCacheItem, passing this object as the continuation with null
 * and false in place of the other arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.impl.AwemeFetchManager;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.service.impl.AwemeFetchManager", f = "AwemeFetchManager.kt", l = {128}, m = "getBatchAwemeCacheItem")
public final class BatchAwemeCacheContinuation extends SuspendContinuationImpl {
    // Suspension point index; the sign bit is set on each resumption, as marked below.
    public int label;
    public Object keys;
    public Object result;
    public final AwemeFetchManager fetchManager;

    @Override
    public final Object invokeSuspend(Object obj) {
        Coroutine_TraceInstrumentation.begin("AwemeFetchManager@5bcc.getBatchAwemeCacheItem$1");
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object batchAwemeCacheItem = this.fetchManager.getBatchAwemeCacheItem(null, false, null, this);
        Coroutine_TraceInstrumentation.end("AwemeFetchManager@5bcc.getBatchAwemeCacheItem$1");
        return batchAwemeCacheItem;
    }

    public BatchAwemeCacheContinuation(AwemeFetchManager awemeFetchManager, Continuation<? super BatchAwemeCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.fetchManager = awemeFetchManager;
    }
}
