/*
 * Continuation state for a suspend call on M2BannerAssem. Each resumption stores the delivered
 * result, flags its label, and re-enters appendNotClickedTime(this), which continues from its
 * saved point. Its return value is passed straight back, and it may be the suspended marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem;

@DebugMetadata(c = "com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem", f = "M2BannerAssem.kt", l = {276}, m = "recordShowForExitStrategy")
public final class RecordShowExitStrategySuspend extends ContinuationImpl {
    public BannerRecord L$0;
    public Object result;
    public int label;
    public final M2BannerAssem this$0;

    public RecordShowExitStrategySuspend(M2BannerAssem m2BannerAssem, Continuation<? super RecordShowExitStrategySuspend> continuation) {
        super(continuation);
        this.this$0 = m2BannerAssem;
    }

    @Override
    public final Object invokeSuspend(Object mResult) {
        TraceLogger.begin("M2BannerAssem@ec5e.recordShowForExitStrategy$1");
        this.result = mResult;
        // The sign bit marks this object as an existing continuation being resumed, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        Object objAppendNotClickedTime = this.this$0.appendNotClickedTime(this);
        TraceLogger.end("M2BannerAssem@ec5e.recordShowForExitStrategy$1");
        return objAppendNotClickedTime;
    }
}
