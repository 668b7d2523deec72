/*
 * Continuation for PromptSession's suspending checkAndStartBufferCountDown: on resume it stores
 * the result, marks label and re-enters that method with this object, between trace begin and end
 * calls.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.freqcontrol.room.PromptUFCWaitingWindow", f = "PromptUFCWaitingWindow.kt", l = 319, m = "checkAndStartBufferCountDown")
public final class CheckBufferCountDownContinuation extends SuspendContinuationImpl {
    public boolean flag;
    public SuspendDataSink sink;
    public Object result;
    public int label;
    public final PromptSession outer;

    public CheckBufferCountDownContinuation(PromptSession promptSession, ContinuationHandle<? super CheckBufferCountDownContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.outer = promptSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PromptUFCWaitingWindow@117c.checkAndStartBufferCountDown$1");
        this.result = obj;
        // The sign bit marks a resumed call so the re-entered method can tell it from a fresh
        // call, while the low bits keep its step.
        this.label |= Integer.MIN_VALUE;
        Object result = this.outer.checkAndStartBufferCountDown(false, this);
        TraceLogger.end("PromptUFCWaitingWindow@117c.checkAndStartBufferCountDown$1");
        return result;
    }
}
