/*
 * Continuation state object for StringSettingLoader.loadSetting. On resume, invokeSuspend records
 * the result and calls loadSetting again, passing itself, inside trace begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(f = "StringUtils.kt", c = "com.bytedance.android.live.liveinteract.utils.StringUtils", l = {20}, m = "loadI18nStarling")
public final class LoadI18nStarlingContinuation extends SuspendContinuationImpl {

    public int label;
    public Object result;
    public final StringSettingLoader loader;

    public LoadI18nStarlingContinuation(StringSettingLoader loader, Continuation<? super LoadI18nStarlingContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StringUtils@14d3.loadI18nStarling$1");
        this.result = result;
        // Setting the sign bit marks the call as a resume, so loadSetting reuses this object and
        // continues from label.
        this.label |= Integer.MIN_VALUE;
        Object it = this.loader.loadSetting(null, this);
        TraceLogger.end("StringUtils@14d3.loadI18nStarling$1");
        return it;
    }
}
