/*
 * Holds the saved state of CommentSettingController's suspendable initView across its two
 * suspension points: the step label and the value delivered on resume.
 */
package app.ui;

/* compiled from: CommentSettingController.kt */
@DebugMetadata(c = "com.bytedance.android.livesdk.adminsetting.controller.CommentSettingController", f = "CommentSettingController.kt", l = {97, 109}, m = "initView")
final class CommentInitViewContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommentSettingController controller;

    public CommentInitViewContinuation(CommentSettingController controller, Continuation<? super CommentInitViewContinuation> continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentSettingController@2f69.initView$1");
        this.result = obj;
        // The sign bit of label tells initView to resume from the saved step, using this object,
        // not to start afresh.
        this.label |= Integer.MIN_VALUE;
        Object initResult = this.controller.initView(this);
        TraceLogger.end("CommentSettingController@2f69.initView$1");
        return initResult;
    }
}
