/*
 * Continuation object for the suspending restore on the AI theater draft restore handler. When
 * resumed, invokeSuspend stores the outcome, flags the label and calls restore again with a null
 * draft and this object. Begin and end trace markers with one shared tag wrap that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.theater.config.AITheaterDraftRestoreHandler",
        f = "AITheaterDraftRestoreHandler.kt",
        l = 39,
        m = "restore"
)
public final class RestoreContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AiTheaterDraftRestoreHandler handler;
    /**
     * Not assigned in this class; only the handler's restore can set it.
     */
    public AITheaterModel theaterModel;

    public RestoreContinuation(
            AiTheaterDraftRestoreHandler aiTheaterDraftRestoreHandler,
            CoroutineContinuation<? super RestoreContinuation> continuation
    ) {
        super((CoroutineContinuation) continuation);
        this.handler = aiTheaterDraftRestoreHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITheaterDraftRestoreHandler@c8f1.restore$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits; it is
        // done before the call so the call sees the flag.
        this.label |= Integer.MIN_VALUE;
        // The draft argument is null; the call receives only this continuation, which carries the
        // stored result and label.
        Object restored = this.handler.restore((AwemeDraft) null, (CoroutineContinuation) this);
        TraceLogger.end("AITheaterDraftRestoreHandler@c8f1.restore$1");
        return restored;
    }
}
