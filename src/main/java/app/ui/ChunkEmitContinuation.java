/*
 * Saved state for a suspended emit on a chunk flow. Its fields keep values across suspension, and
 * invokeSuspend resumes by calling the flow's emit again with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$requestChunk$1$3", f = "ShopMallRepository.kt", l = {481, 706}, m = "emit")
public final class ChunkEmitContinuation extends SuspendContinuationImpl {
    public ShopMallRequest request;
    public ShopMallRepository repository;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public Object fifthValue;
    public long startTime;
    public Object result;
    public int label;
    public final ChunkFlow flow;

    public ChunkEmitContinuation(ChunkFlow chunkFlow, Continuation continuation) {
        super(continuation);
        this.flow = chunkFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.requestChunk$1$3$emit$1");
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one,
        // while the lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.flow.emit(null, this);
        TraceLogger.end("ShopMallRepository@92e8.requestChunk$1$3$emit$1");
        return emit;
    }
}
