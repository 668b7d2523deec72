/*
 * Holds the resumable state of deleteByCreatedTimeBeforeInternal and re-enters that service method
 * when resumed, with trace markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl", f = "AwemeManageServiceImpl.kt", l = 191, m = "deleteByCreatedTimeBeforeInternal")
public final class DeleteByCreatedTimeContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AwemeManageServiceImpl service;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AwemeManageServiceImpl@876f.deleteByCreatedTimeBeforeInternal$1");
        // The resumed value is stored in result before re-entry.
        result = object;
        // Sets label's top bit, keeping the lower bits, and re-enters with a zero time and this
        // continuation; the method's return value is passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objDeleteBefore = service.deleteByCreatedTimeBeforeInternal(0L, this);
        TraceLogger.end("AwemeManageServiceImpl@876f.deleteByCreatedTimeBeforeInternal$1");
        return objDeleteBefore;
    }

    public DeleteByCreatedTimeContinuation(AwemeManageServiceImpl manageServiceImpl, Continuation<? super DeleteByCreatedTimeContinuation> continuation) {
        service = manageServiceImpl;
        super((Continuation) continuation);
    }
}
