/*
 * Carries the suspended state of IMUserBizInfoDaoErrorReporter.getImUserBizInfoByUids. result
 * stores what the resume delivers. invokeSuspend then calls getImUserBizInfoByUids again with a
 * null id list and this continuation, inside a TraceLogger begin and end pair sharing one tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = 91, m = "getImUserBizInfoByUids")
public final class IMUserBizInfoGetByUidsContinuation extends SuspendContinuationImpl {
    public final IMUserBizInfoDaoErrorReporter reporter;
    public int label;
    public Object result;

    public IMUserBizInfoGetByUidsContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super IMUserBizInfoGetByUidsContinuation> continuation) {
        super((Continuation) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.getImUserBizInfoByUids$1");
        this.result = obj;
        // Per the Kotlin coroutine convention, the sign bit on label flags the re-entered call as
        // a resumption.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.reporter.getImUserBizInfoByUids(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.getImUserBizInfoByUids$1");
        return returned;
    }
}
