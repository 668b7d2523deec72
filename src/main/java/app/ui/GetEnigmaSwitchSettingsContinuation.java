/*
 * Holds the saved state of CommentSettingsDataCenter's suspendable getEnigmaSwitchSettings across
 * its suspension point: the step label and the value delivered on resume.
 */
package app.ui;

/* compiled from: CommentSettingsDataCenter.kt */
@DebugMetadata(c = "com.bytedance.android.livesdk.adminsetting.CommentSettingsDataCenter", f = "CommentSettingsDataCenter.kt", l = {58}, m = "getEnigmaSwitchSettings")
public final class GetEnigmaSwitchSettingsContinuation extends ContinuationImpl {
    public int label;
    public final CommentSettingsDataCenter dataCenter;
    public Object result;

    public GetEnigmaSwitchSettingsContinuation(CommentSettingsDataCenter dataCenter, Continuation<? super GetEnigmaSwitchSettingsContinuation> continuation) {
        super(continuation);
        this.dataCenter = dataCenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentSettingsDataCenter@6d3f.getEnigmaSwitchSettings$1");
        this.result = obj;
        // The sign bit of label marks a resumption, so getEnigmaSwitchSettings continues from the
        // saved step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object enigmaSettings = this.dataCenter.getEnigmaSwitchSettings(null, this);
        TraceLogger.end("CommentSettingsDataCenter@6d3f.getEnigmaSwitchSettings$1");
        return enigmaSettings;
    }
}
