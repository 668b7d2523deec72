/*
 * Resumption state for an AICreateServiceImpl suspend lookup. Resuming stores the incoming result,
 * sets the top label bit and calls the service's fetchTags again with this continuation, returning
 * its value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AICreateServiceImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.AICreateServiceImpl", f = "AICreateServiceImpl.kt", l = 189, m = "getInputImageListIfExist")
public final class GetInputImageListContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AICreateServiceImpl service;

    public GetInputImageListContinuation(AICreateServiceImpl service, Continuation<? super GetInputImageListContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AICreateServiceImpl@9f29.getInputImageListIfExist$1");
        this.result = result;
        // The OR leaves the lower bits intact, for example 2 becomes 0x80000002.
        this.label = this.label | 0x80000000;
        Object returned = this.service.fetchTags(null, this);
        TraceLogger.end("AICreateServiceImpl@9f29.getInputImageListIfExist$1");
        return returned;
    }
}
