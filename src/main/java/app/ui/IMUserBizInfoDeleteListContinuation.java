/*
 * Carries the suspended state of IMUserBizInfoDaoErrorReporter.deleteList. result keeps the value
 * delivered on resume. invokeSuspend calls deleteList again with a null list and this
 * continuation, bracketed by TraceLogger begin and end calls using one fixed tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = 66, m = "deleteList")
public final class IMUserBizInfoDeleteListContinuation extends SuspendContinuationImpl {
    public final IMUserBizInfoDaoErrorReporter reporter;
    public int label;
    public Object result;

    public IMUserBizInfoDeleteListContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super IMUserBizInfoDeleteListContinuation> continuation) {
        super((Continuation) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.deleteList$1");
        this.result = obj;
        // The sign bit set on label follows the Kotlin coroutine convention that marks this as a
        // resumed call.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.reporter.deleteList(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.deleteList$1");
        return returned;
    }
}
