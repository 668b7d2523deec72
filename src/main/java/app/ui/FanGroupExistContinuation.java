/*
 * Continuation used to resume FanGroupUtil.hasExistFanGroupForSelf: it stores the resumed value in
 * result, sets the high bit of label and calls the method again with itself, passing the return
 * value back between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.util.FanGroupUtil", f = "FanGroupUtil.kt", l = 100, m = "hasExistFanGroupForSelf")
public final class FanGroupExistContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    /**
     * Holds the FanGroupUtil whose method is re-entered on every resume.
     */
    public final FanGroupUtil repository;

    public FanGroupExistContinuation(FanGroupUtil fanGroupUtil, Continuation<? super FanGroupExistContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = fanGroupUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FanGroupUtil@f711.hasExistFanGroupForSelf$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object objHasExistFanGroupForSelf = this.repository.hasExistFanGroupForSelf(this);
        TraceLogger.end("FanGroupUtil@f711.hasExistFanGroupForSelf$1");
        return objHasExistFanGroupForSelf;
    }
}
