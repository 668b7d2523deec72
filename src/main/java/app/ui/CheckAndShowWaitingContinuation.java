/*
 * Saved state for a suspended PromptSession.checkAndShow call: a long value, the prompt, its
 * window, a Mutex and the resumed result. When resumed it flags the label and calls checkAndShow
 * again with null and itself, so that method can restore these fields and continue where it
 * stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.freqcontrol.room.PromptUFCWaitingWindow", f = "PromptUFCWaitingWindow.kt", l = {319, 98, 107, 329}, m = "checkAndShow")
public final class CheckAndShowWaitingContinuation extends SuspendContinuationImpl {
    public long J$0;
    public PromptItem2 L$0;
    public PromptWindow L$1;
    public Mutex L$2;
    public Object result;
    public int label;
    public final PromptSession this$0;

    public CheckAndShowWaitingContinuation(PromptSession promptSession, Continuation<? super CheckAndShowWaitingContinuation> continuation) {
        super(continuation);
        this.this$0 = promptSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PromptUFCWaitingWindow@117c.checkAndShow$1");
        this.result = obj;
        // The sign bit in label tells checkAndShow this is a resumption, not a new call.
        this.label |= Integer.MIN_VALUE;
        Object checkAndShow = this.this$0.checkAndShow(null, this);
        TraceLogger.end("PromptUFCWaitingWindow@117c.checkAndShow$1");
        return checkAndShow;
    }
}
