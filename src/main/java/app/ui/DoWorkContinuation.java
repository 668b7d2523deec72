/*
 * Resumption state for the repository's doWork. Its fields hold the context, request, job,
 * callback and partial result across suspension, and invokeSuspend re-enters doWork with this
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository", f = "ShopMallRepository.kt", l = {821, 823, 826}, m = "doWork")
public final class DoWorkContinuation extends SuspendContinuationImpl {
    public MixMallContext context;
    public ChunkState chunkState;
    public ShopMallRequest request;
    public ChunkJob job;
    public Function1 callback;
    public PageResult pageResult;
    public Object result;
    public int label;
    public final ShopMallRepository repository;

    public DoWorkContinuation(ShopMallRepository shopMallRepository, Continuation<? super DoWorkContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = shopMallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.doWork$1");
        // The resume value is stored first so the re-entered doWork can read it; the sign bit on
        // label then marks the call as a resume.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object doWork = this.repository.doWork(null, null, null, null, null, null, null, this);
        TraceLogger.end("ShopMallRepository@92e8.doWork$1");
        return doWork;
    }
}
