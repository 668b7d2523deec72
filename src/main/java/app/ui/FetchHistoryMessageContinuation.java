/*
 * Continuation that carries state across suspension points of MessageRemote.fetchHistoryMessage.
 * Resuming stores the result, sets label's sign bit and calls fetchHistoryMessage again on
 * remoteRef with this continuation, so the call continues from the saved label. TraceLogger begin
 * and end wrap each resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageRemote;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 39, m = "fetchHistoryMessage")
public final class FetchHistoryMessageContinuation extends SuspendContinuationImpl {
    /**
     * Mutable slot the constructor leaves null; calls go through remoteRef instead.
     */
    public MessageRemote remote;
    public final MessageRemote remoteRef;
    public int label;
    public Object result;

    public FetchHistoryMessageContinuation(MessageRemote remote, Continuation<? super FetchHistoryMessageContinuation> completion) {
        super(completion);
        this.remoteRef = remote;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageRemote@7617.fetchHistoryMessage$1");
        this.result = result;
        // The sign bit tells the callee this is a resumption, following the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.remoteRef.fetchHistoryMessage(0, 0L, null, this);
        TraceLogger.end("MessageRemote@7617.fetchHistoryMessage$1");
        return result2;
    }
}
