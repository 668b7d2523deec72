/*
 * Keeps the paused state of MessageOperatorHandler.handleMessageLoaded, including the BotMessage,
 * the UpdateCommonInfo and three boolean flags. invokeSuspend saves the resumed value in
 * suspendResult, sets the top bit of label and calls handleMessageLoaded again with itself as
 * final argument.
 */
package app.ui;

import unnamed.BotMessage;
import unnamed.UpdateCommonInfo;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = 1659, m = "handleMessageLoaded")
public final class HandleMessageLoadedContinuation extends ContinuationImpl2 {
    public final MessageOperatorHandler handler;
    public Object L$0;
    public Object suspendResult;
    public int label;
    public BotMessage botMessage;
    public UpdateCommonInfo commonInfo;
    public boolean forceUpdate;
    public boolean isSilent;
    public boolean needsRefresh;

    public HandleMessageLoadedContinuation(MessageOperatorHandler handler, Continuation<? super HandleMessageLoadedContinuation> $completion) {
        super($completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MessageOperatorHandler@b589.handleMessageLoaded$1");
        this.suspendResult = $result;
        this.label |= 0x80000000;
        // handleMessageLoaded takes six leading arguments before the continuation; its return
        // value is passed straight back after the trace section closes.
        Object result = this.handler.handleMessageLoaded(null, null, false, false, null, false, this);
        TraceLogger.end("MessageOperatorHandler@b589.handleMessageLoaded$1");
        return result;
    }
}
