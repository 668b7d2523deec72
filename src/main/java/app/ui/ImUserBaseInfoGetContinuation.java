/*
 * Resumption frame for ImUserBaseInfoDaoErrorReporter.getIMUserBaseInfo, which saves the delivered
 * value and re-enters the lookup with itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBaseInfoDaoErrorReporter", f = "IMUserBaseInfoDaoErrorReporter.kt", l = {89}, m = "getIMUserBaseInfo")
public final class ImUserBaseInfoGetContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ImUserBaseInfoDaoErrorReporter api;

    public ImUserBaseInfoGetContinuation(ImUserBaseInfoDaoErrorReporter imUserBaseInfoDaoErrorReporter, Continuation<? super ImUserBaseInfoGetContinuation> continuation) {
        super((Continuation) continuation);
        this.api = imUserBaseInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section is limited to this re-entry and closes after the call returns.
        TraceLogger.begin("IMUserBaseInfoDaoErrorReporter@2f48.getIMUserBaseInfo$1");
        this.result = obj;
        // Setting the sign bit marks a resumption so the method continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        // Passes null and this frame, and returns the method's result, which may be the suspension
        // marker.
        Object iMUserBaseInfo = this.api.getIMUserBaseInfo(null, this);
        TraceLogger.end("IMUserBaseInfoDaoErrorReporter@2f48.getIMUserBaseInfo$1");
        return iMUserBaseInfo;
    }
}
