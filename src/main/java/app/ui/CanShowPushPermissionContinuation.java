/*
 * Holds the suspended state of the notice's canShow call. When resumed, it stores the incoming
 * result, marks its label and calls canShow again with itself as the continuation, so that canShow
 * picks up where it suspended.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.notice.handler.MRDefaultOpenPushPermissionHandler", f = "MRDefaultOpenPushPermissionHandler.kt", l = 60, m = "canShow")
public final class CanShowPushPermissionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MessageRequestPushPermissionNotice notice;

    public CanShowPushPermissionContinuation(MessageRequestPushPermissionNotice messageRequestPushPermissionNotice, Continuation<? super CanShowPushPermissionContinuation> continuation) {
        super((Continuation) continuation);
        this.notice = messageRequestPushPermissionNotice;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MRDefaultOpenPushPermissionHandler@1036.canShow$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, which lets canShow tell a
        // resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object canShow = this.notice.canShow(null, this);
        TraceLogger.end("MRDefaultOpenPushPermissionHandler@1036.canShow$1");
        return canShow;
    }
}
