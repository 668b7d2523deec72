/*
 * Carries the suspended state of IMUserBizInfoDaoErrorReporter.getIMUserBizInfo. result takes the
 * value handed in on resume. invokeSuspend calls getIMUserBizInfo again with a null argument and
 * this continuation, between TraceLogger begin and end calls with one fixed tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = 41, m = "getIMUserBizInfo")
public final class IMUserBizInfoGetContinuation extends SuspendContinuationImpl {
    public final IMUserBizInfoDaoErrorReporter reporter;
    public int label;
    public Object result;

    public IMUserBizInfoGetContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super IMUserBizInfoGetContinuation> continuation) {
        super((Continuation) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.getIMUserBizInfo$1");
        this.result = obj;
        // The sign bit on label follows the Kotlin coroutine convention that marks this call as
        // resuming a prior suspension.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.reporter.getIMUserBizInfo(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.getIMUserBizInfo$1");
        return returned;
    }
}
