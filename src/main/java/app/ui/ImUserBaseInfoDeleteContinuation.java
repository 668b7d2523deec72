/*
 * Resumption frame for ImUserBaseInfoDaoErrorReporter.delete: it keeps the label and delivered
 * value and re-enters delete with itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBaseInfoDaoErrorReporter", f = "IMUserBaseInfoDaoErrorReporter.kt", l = {49}, m = "delete")
public final class ImUserBaseInfoDeleteContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ImUserBaseInfoDaoErrorReporter api;

    public ImUserBaseInfoDeleteContinuation(ImUserBaseInfoDaoErrorReporter imUserBaseInfoDaoErrorReporter, Continuation<? super ImUserBaseInfoDeleteContinuation> continuation) {
        super((Continuation) continuation);
        this.api = imUserBaseInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps this re-entry only and closes once delete returns or suspends.
        TraceLogger.begin("IMUserBaseInfoDaoErrorReporter@2f48.delete$1");
        this.result = obj;
        // The sign bit tells delete that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The return value, final or suspended, is handed back unchanged.
        Object delete = this.api.delete(null, this);
        TraceLogger.end("IMUserBaseInfoDaoErrorReporter@2f48.delete$1");
        return delete;
    }
}
