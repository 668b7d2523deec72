/*
 * Resumption state for the repository's refresh. Four value boxes, a boolean holder, the parser,
 * request, context and start time survive each suspension here.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository", f = "ShopMallRepository.kt", l = 968, m = "refresh")
public final class RefreshContinuation extends SuspendContinuationImpl {
    public MixMallContext context;
    public ShopMallRequest request;
    public ShopMallPageParser parser;
    public ValueBox firstRef;
    public ValueBox secondRef;
    public ValueBox thirdRef;
    public BooleanHolder flag;
    public ValueBox fourthRef;
    public long startTime;
    public Object result;
    public int label;
    public final ShopMallRepository repository;

    public RefreshContinuation(ShopMallRepository shopMallRepository, Continuation<? super RefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = shopMallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.refresh$1");
        this.result = obj;
        // With the result saved and the sign bit of label set, refreshInternal sees a resumed
        // call, and its return value, a result or the suspension marker, passes straight back.
        this.label |= Integer.MIN_VALUE;
        Object refreshInternal = this.repository.refreshInternal(null, null, null, null, this);
        TraceLogger.end("ShopMallRepository@92e8.refresh$1");
        return refreshInternal;
    }
}
