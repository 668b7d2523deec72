/*
 * Continuation state object for the suspending exitBotModeOutside call. On resumption it stores
 * the result, marks the label and re-enters the helper method with itself, so that method can
 * continue from its saved state.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBotHelper", f = "TakoBotHelper.kt", l = 295, m = "exitBotModeOutside")
public final class ExitBotModeOutsideContinuation extends SuspendContinuationImpl {

    public final TakoBotActionHelper helper;
    public int label;
    public Object result;

    public ExitBotModeOutsideContinuation(TakoBotActionHelper takoBotActionHelper, Continuation<? super ExitBotModeOutsideContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = takoBotActionHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoBotHelper@93ed.exitBotModeOutside$1");
        this.result = obj;
        // Setting the sign bit of label tells the re-entered method to resume from this
        // continuation instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first argument, and the helper's return value, possibly the
        // suspend marker, goes straight back.
        Object obj2 = this.helper.exitBotModeOutside(null, this);
        TraceLogger.end("TakoBotHelper@93ed.exitBotModeOutside$1");
        return obj2;
    }
}
