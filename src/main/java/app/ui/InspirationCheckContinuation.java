/*
 * Continuation object for InspirationSetting.isCheckSuspend. On resume it stores the result, flags
 * itself and calls isCheckSuspend(this) again. It returns that call's value unchanged, including a
 * suspension marker, between matching trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.creatorcenter.InspirationSetting", f = "InspirationSetting.kt", l = 50, m = "isCheckSuspend")
public final class InspirationCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InspirationSetting setting;

    public InspirationCheckContinuation(InspirationSetting inspirationSetting, Continuation<? super InspirationCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.setting = inspirationSetting;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InspirationSetting@a510.isCheckSuspend$1");
        // The result is stored first, so isCheckSuspend, which receives this object, can read it
        // on re-entry.
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object checked = this.setting.isCheckSuspend(this);
        TraceLogger.end("InspirationSetting@a510.isCheckSuspend$1");
        return checked;
    }
}
