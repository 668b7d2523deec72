/*
 * Saved state for a suspended TakoServiceImpl.fetchTakoConversation call, also holding a dataSink.
 * On resume, invokeSuspend stores the incoming result, sets the top bit of label and calls
 * fetchTakoConversation again with this object, inside a named trace section, returning whatever
 * that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.TakoServiceImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.TakoServiceImpl", f = "TakoServiceImpl.kt", l = {566, 1687, 585}, m = "fetchTakoConversation")
public final class FetchTakoConversationContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;
    public SuspendDataSink dataSink;
    public final TakoServiceImpl service;

    public FetchTakoConversationContinuation(TakoServiceImpl tako, SuspendContinuation<? super FetchTakoConversationContinuation> continuation) {
        super(continuation);
        this.service = tako;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        java.lang.Object outcome;

        TraceLogger.begin("TakoServiceImpl@d56d.fetchTakoConversation$1");
        this.result = result;
        label |= 1 << 31;
        outcome = this.service.fetchTakoConversation(this);
        TraceLogger.end("TakoServiceImpl@d56d.fetchTakoConversation$1");

        return outcome;
    }
}
