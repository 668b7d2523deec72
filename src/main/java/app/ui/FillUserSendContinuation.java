/*
 * Continuation for MessageOperatorHandler.fillUserSend. On resume it saves the result, sets
 * label's sign bit and re-enters fillUserSend on the same handler with itself. That lets the
 * method continue from the saved label instead of restarting. TraceLogger begin and end wrap the
 * call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = 998, m = "fillUserSend")
public final class FillUserSendContinuation extends SuspendContinuationImpl {
    public final MessageOperatorHandler handler;
    /**
     * Boolean kept across suspension; it starts false and this class never sets it.
     */
    public boolean isSending;
    public int label;
    public Object result;

    public FillUserSendContinuation(MessageOperatorHandler handler, Continuation<? super FillUserSendContinuation> completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageOperatorHandler@b589.fillUserSend$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.handler.fillUserSend(false, this);
        TraceLogger.end("MessageOperatorHandler@b589.fillUserSend$1");
        return result2;
    }
}
