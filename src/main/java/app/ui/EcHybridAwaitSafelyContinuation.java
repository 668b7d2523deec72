/*
 * Holds the suspended state of a ChannelRegistry.awaitSafely call: its saved values, the last
 * result and the label that marks where to resume. On resume it stores the result and calls
 * awaitSafely again with itself.
 */
package app.ui;

/**
 * Coroutine continuation for EcHybridPbResourceManager.awaitSafely().
 */
@DebugMetadata(
    m = "awaitSafely",
    c = "com.ss.android.ugc.aweme.ecommerce.proto.hybrid.EcHybridPbResourceManager",
    f = "EcHybridPbResourceManager.kt",
    l = {65}
)
public final class EcHybridAwaitSafelyContinuation extends ContinuationImpl {
    public Object L$0;
    public PendingResult L$1;
    public Object result;
    public int label;
    public final ChannelRegistry this$0;

    public EcHybridAwaitSafelyContinuation(ChannelRegistry registry, Continuation<? super EcHybridAwaitSafelyContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = registry;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EcHybridPbResourceManager@a9f1.awaitSafely$1");
        this.result = $result;
        // Setting the sign bit marks this call as a resumption, so awaitSafely reuses this object
        // instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        Object result = this.this$0.awaitSafely(null, this, null);
        TraceLogger.end("EcHybridPbResourceManager@a9f1.awaitSafely$1");
        return result;
    }
}
