/*
 * Continuation state for one suspend call on M2BannerAssem. When it is resumed, it saves the
 * incoming result, marks its label, and calls recordNotClicked(false, this) again, so that
 * function picks up at its suspension point rather than starting over. Trace begin and end wrap
 * each resumption.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem;

@DebugMetadata(c = "com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem", f = "M2BannerAssem.kt", l = {276}, m = "recordClickForExitStrategy")
public final class RecordClickExitStrategySuspend extends ContinuationImpl {
    public boolean Z$0;
    public BannerRecord L$0;
    public Object result;
    public int label;
    public final M2BannerAssem this$0;

    public RecordClickExitStrategySuspend(M2BannerAssem m2BannerAssem, Continuation<? super RecordClickExitStrategySuspend> continuation) {
        super(continuation);
        this.this$0 = m2BannerAssem;
    }

    @Override
    public final Object invokeSuspend(Object mResult) {
        TraceLogger.begin("M2BannerAssem@ec5e.recordClickForExitStrategy$1");
        this.result = mResult;
        // Setting the sign bit tells the re-entered function that this continuation is resuming,
        // not being newly created.
        this.label |= Integer.MIN_VALUE;
        Object objRecordNotClicked = this.this$0.recordNotClicked(false, this);
        TraceLogger.end("M2BannerAssem@ec5e.recordClickForExitStrategy$1");
        return objRecordNotClicked;
    }
}
