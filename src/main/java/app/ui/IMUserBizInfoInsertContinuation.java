/*
 * Carries the suspended state of IMUserBizInfoDaoErrorReporter.insertOrReplace. result holds the
 * value supplied when resumed. invokeSuspend then calls insertOrReplace again with a null argument
 * and this object, inside a TraceLogger begin and end pair that use the same tag.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = 25, m = "insertOrReplace")
public final class IMUserBizInfoInsertContinuation extends SuspendContinuationImpl {
    public final IMUserBizInfoDaoErrorReporter reporter;
    public int label;
    public Object result;

    public IMUserBizInfoInsertContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super IMUserBizInfoInsertContinuation> continuation) {
        super((Continuation) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.insertOrReplace$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention of signalling that
        // this is a resumption.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.reporter.insertOrReplace(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.insertOrReplace$1");
        return returned;
    }
}
