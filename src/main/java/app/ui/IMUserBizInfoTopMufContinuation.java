/*
 * Carries the suspended state of IMUserBizInfoDaoErrorReporter.getTopMufUidByAffinityScore. result
 * stores the value given on resume. invokeSuspend calls getTopMufUidByAffinityScore again with an
 * int of 0 and this continuation, wrapped in TraceLogger begin and end calls sharing one fixed
 * tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = 82, m = "getTopMufUidByAffinityScore")
public final class IMUserBizInfoTopMufContinuation extends SuspendContinuationImpl {
    public final IMUserBizInfoDaoErrorReporter reporter;
    public int label;
    public Object result;

    public IMUserBizInfoTopMufContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super IMUserBizInfoTopMufContinuation> continuation) {
        super((Continuation) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.getTopMufUidByAffinityScore$1");
        this.result = obj;
        // Following the Kotlin coroutine convention, setting the sign bit of label flags the call
        // as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.reporter.getTopMufUidByAffinityScore(0, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.getTopMufUidByAffinityScore$1");
        return returned;
    }
}
