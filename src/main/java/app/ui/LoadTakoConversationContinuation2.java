/*
 * Saved state for a suspended TakoServiceImpl.loadTakoConversation call. On resume, invokeSuspend
 * stores the incoming result, sets the top bit of label and calls loadTakoConversation again with
 * false and this object, inside a named trace section, returning that call's value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.TakoServiceImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.TakoServiceImpl", f = "TakoServiceImpl.kt", l = {1682, 708}, m = "loadTakoConversation")
public final class LoadTakoConversationContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public boolean spilledFlag;
    public final TakoServiceImpl service;

    public LoadTakoConversationContinuation2(TakoServiceImpl tako, SuspendContinuation<? super LoadTakoConversationContinuation2> continuation) {
        super(continuation);
        this.service = tako;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;

        TraceLogger.begin("TakoServiceImpl@d56d.loadTakoConversation$1");
        this.result = result;
        this.label |= 1 << 31;

        obj = this.service.loadTakoConversation(false, this);

        TraceLogger.end("TakoServiceImpl@d56d.loadTakoConversation$1");

        return obj;
    }
}
