/*
 * Saved state for a suspended TakoServiceImpl.initTakoConversationId call. On resume,
 * invokeSuspend stores the incoming result, sets the top bit of label, keeping its lower bits, and
 * calls initTakoConversationId again with false and this object, inside a named trace section,
 * returning that call's value.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.TakoServiceImpl;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.TakoServiceImpl", f = "TakoServiceImpl.kt", l = {612, 615}, m = "initTakoConversationId")
public final class InitTakoConversationIdContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public boolean spilledFlag;
    public final TakoServiceImpl service;

    public InitTakoConversationIdContinuation(TakoServiceImpl takoServiceImpl, SuspendContinuation<? super InitTakoConversationIdContinuation> continuation) {
        super(continuation);
        this.service = takoServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;

        TraceLogger.begin("TakoServiceImpl@d56d.initTakoConversationId$1");

        this.result = obj;
        this.label |= 1 << 31;

        outcome = this.service.initTakoConversationId(false, this);

        TraceLogger.end("TakoServiceImpl@d56d.initTakoConversationId$1");
        return outcome;
    }
}
