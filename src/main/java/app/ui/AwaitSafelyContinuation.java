/*
 * Holds the resumable state of one GeckoPbDefinitionsProvider.awaitSafely call. On resume,
 * invokeSuspend stores the resume value in suspendResult, sets the top label bit and re-enters
 * awaitSafely with this object as the continuation, bracketed by TraceLogger begin and end, then
 * returns that call's result unchanged.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.proto.hybrid.def.GeckoPbDefinitionsProvider",
        f = "GeckoPbDefinitionsProvider.kt",
        l = {49},
        m = "awaitSafely"
)
public final class AwaitSafelyContinuation extends SuspendContinuationImpl {
    public final GeckoPbDefinitionsProvider owner;
    public Object result;
    public int label;
    public Object suspendResult;
    public DeferredValue deferred;

    public AwaitSafelyContinuation(GeckoPbDefinitionsProvider geckoPbDefinitionsProvider, CoroutineContinuation<? super AwaitSafelyContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = geckoPbDefinitionsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeckoPbDefinitionsProvider@7922.awaitSafely$1");
        this.suspendResult = obj;
        // Only the top bit is added, so the low bits of label are kept.
        this.label |= 0x80000000;
        Object awaitSafely = this.owner.awaitSafely(null, this, null);
        TraceLogger.end("GeckoPbDefinitionsProvider@7922.awaitSafely$1");
        return awaitSafely;
    }
}
