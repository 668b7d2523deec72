/*
 * Holds the resumable state of AwemeManageServiceImpl.batchInsertEntities, as the annotation
 * records, and re-enters that method when resumed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl", f = "AwemeManageServiceImpl.kt", l = 149, m = "batchInsertEntities")
public final class BatchInsertContinuation extends SuspendContinuationImpl {
    /**
     * dao, savedState and savedResult are neither read nor written in this class.
     */
    public AwemeMessageDao dao;
    public Object savedState;
    public Object savedResult;
    public Object result;
    public int label;
    public final AwemeManageServiceImpl service;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AwemeManageServiceImpl@876f.batchInsertEntities$1");
        result = object;
        // Sets the top bit of label while keeping its lower bits, then passes this continuation
        // back into batchInsertEntities with a null list; the return value goes back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objInsertEntitiesInBatches = service.batchInsertEntities(null, this);
        TraceLogger.end("AwemeManageServiceImpl@876f.batchInsertEntities$1");
        return objInsertEntitiesInBatches;
    }

    public BatchInsertContinuation(AwemeManageServiceImpl manageServiceImpl, Continuation<? super BatchInsertContinuation> continuation) {
        service = manageServiceImpl;
        super((Continuation) continuation);
    }
}
