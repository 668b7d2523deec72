/*
 * Holds the suspended state of an emit call on a ConversationAlertEmitter and re-enters that call
 * when the awaited result arrives, wrapping it in begin and end trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.actions.AlertTonesActionKt$updateEnableState$1$invokeSuspend$$inlined$map$1$2", f = "AlertTonesAction.kt", l = {223}, m = "emit")
public final class AlertTonesEnableContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ConversationAlertEmitter collector;

    public AlertTonesEnableContinuation(ConversationAlertEmitter conversationAlertEmitter, ContinuationHandle continuation) {
        super(continuation);
        this.collector = conversationAlertEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlertTonesActionKt@ca19.updateEnableState$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // The result is stored first, then the sign bit of label is set, so the re-entered emit
        // can tell a resumed call from a fresh one and read the saved result.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("AlertTonesActionKt@ca19.updateEnableState$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
