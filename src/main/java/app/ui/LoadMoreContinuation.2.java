/*
 * Resumption state for the repository's load-more call. Its fields keep the context, request,
 * parser, a shared value box and the start time across suspension.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository", f = "ShopMallRepository.kt", l = 1544, m = "loadMore")
public final class LoadMoreContinuation extends SuspendContinuationImpl {
    public MixMallContext context;
    public ShopMallRequest request;
    public ShopMallPageParser parser;
    public ValueBox ref;
    public long startTime;
    public Object result;
    public int label;
    public final ShopMallRepository repository;

    public LoadMoreContinuation(ShopMallRepository shopMallRepository, Continuation<? super LoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = shopMallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.loadMore$1");
        // The resume value is saved and label's sign bit set before re-entering loadMoreInternal,
        // whose return value, a result or the suspension marker, is handed back unchanged.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadMoreInternal = this.repository.loadMoreInternal(null, null, null, null, this);
        TraceLogger.end("ShopMallRepository@92e8.loadMore$1");
        return loadMoreInternal;
    }
}
