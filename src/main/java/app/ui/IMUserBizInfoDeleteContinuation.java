/*
 * Carries the suspended state of IMUserBizInfoDaoErrorReporter.delete. The reporter field holds
 * the target and result receives the value a resume delivers. invokeSuspend calls delete again
 * with a null argument and this object, wrapped between TraceLogger begin and end calls that share
 * one fixed tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = 58, m = "delete")
public final class IMUserBizInfoDeleteContinuation extends SuspendContinuationImpl {
    public final IMUserBizInfoDaoErrorReporter reporter;
    public int label;
    public Object result;

    public IMUserBizInfoDeleteContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super IMUserBizInfoDeleteContinuation> continuation) {
        super((Continuation) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.delete$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention of flagging the
        // call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.reporter.delete(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.delete$1");
        return returned;
    }
}
