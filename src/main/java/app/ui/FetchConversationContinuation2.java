/*
 * Saved state for a suspended TakoServiceImpl.fetchConversation call. On resume, invokeSuspend
 * stores the incoming result, marks label and calls fetchConversation again with 0, 0L and this
 * object as continuation, inside a named trace section, passing its return value straight back.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.TakoServiceImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.TakoServiceImpl", f = "TakoServiceImpl.kt", l = {737}, m = "fetchConversation")
public final class FetchConversationContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public long spilledLong;
    public int spilledInt;
    public final TakoServiceImpl service;

    public FetchConversationContinuation2(TakoServiceImpl takoServiceImpl, SuspendContinuation<? super FetchConversationContinuation2> continuation) {
        super(continuation);
        this.service = takoServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        java.lang.Object outcome;

        TraceLogger.begin("TakoServiceImpl@d56d.fetchConversation$1");
        this.result = result;
        // Setting bit 31 keeps the lower label bits but makes label negative.
        this.label |= 1 << 31;
        outcome = this.service.fetchConversation(0, 0L, this);
        TraceLogger.end("TakoServiceImpl@d56d.fetchConversation$1");

        return outcome;
    }
}
