/*
 * Holds the saved state of CommentSettingsDataCenter's suspendable getCommentSwitchSettings across
 * its suspension point: the data channel, the step label and the value delivered on resume.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/* compiled from: CommentSettingsDataCenter.kt */
@DebugMetadata(c = "com.bytedance.android.livesdk.adminsetting.CommentSettingsDataCenter", f = "CommentSettingsDataCenter.kt", l = {37}, m = "getCommentSwitchSettings")
public final class GetCommentSwitchSettingsContinuation extends ContinuationImpl {
    public DataChannel dataChannel;
    public int label;
    public final CommentSettingsDataCenter dataCenter;
    public Object result;

    public GetCommentSwitchSettingsContinuation(CommentSettingsDataCenter dataCenter, Continuation<? super GetCommentSwitchSettingsContinuation> continuation) {
        super(continuation);
        this.dataCenter = dataCenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentSettingsDataCenter@6d3f.getCommentSwitchSettings$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption. getCommentSwitchSettings
        // then restores its state from this object, not from the null argument.
        this.label |= Integer.MIN_VALUE;
        Object commentSettings = this.dataCenter.getCommentSwitchSettings(null, this);
        TraceLogger.end("CommentSettingsDataCenter@6d3f.getCommentSwitchSettings$1");
        return commentSettings;
    }
}
