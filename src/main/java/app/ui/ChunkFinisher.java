/*
 * Runs when a chunk stream finishes. It reads the page result left in a shared holder and posts a
 * PageError with no chunk type to onResult on the repository's handler. It then reports the chunk
 * result and the chunk end through ShopMallRepository. invoke ignores its collector and Throwable
 * arguments, so the outcome comes only from the holder and the other shared refs. Each invoke
 * builds a fresh copy with the same captured values and runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$requestChunk$1$2", f = "ShopMallRepository.kt", l = {}, m = "invokeSuspend")
public final class ChunkFinisher extends SuspendBlock implements ThreeArgCallback<FlowCollector2<? super MixMallChunkState>, Throwable, ResumeCallback<? super Unit>, Object> {
    public final ValueRef<PageResult4> resultHolder;

    public final ShopMallRepository repository;

    // Request start time, passed unchanged to reportChunkResult.
    public final long requestStartTime;

    public final MixMallRequest request;

    public final MixMallContext context;

    // The index, detail, flag and message refs are read only when this block runs, so they carry
    // whatever earlier steps stored in them by then.
    public final ValueRef<Integer> indexRef;

    public final ValueRef<String> detailRef;

    public final FlagRef flagRef;

    public final ValueRef<String> messageRef;

    public final Function1<PageResult4, Unit> onResult;

    public ChunkFinisher(ValueRef<PageResult4> objectRef, ShopMallRepository shopMallRepository, long startTime, MixMallRequest mixMallRequest, MixMallContext mixMallContext, ValueRef<Integer> objectRef2, ValueRef<String> objectRef3, FlagRef booleanRef, ValueRef<String> objectRef4, Function1<? super PageResult4, Unit> function1, ResumeCallback<? super ChunkFinisher> continuation) {
        super(3, (ResumeCallback) continuation);
        this.resultHolder = objectRef;
        this.repository = shopMallRepository;
        this.requestStartTime = startTime;
        this.request = mixMallRequest;
        this.context = mixMallContext;
        this.indexRef = objectRef2;
        this.detailRef = objectRef3;
        this.flagRef = booleanRef;
        this.messageRef = objectRef4;
        this.onResult = (Function1<PageResult4, Unit>) function1;
    }

    @Override
    public final Object invoke(FlowCollector2<? super MixMallChunkState> flowCollector2, Throwable th, ResumeCallback<? super Unit> continuation) {
        return new ChunkFinisher(this.resultHolder, this.repository, this.requestStartTime, this.request, this.context, this.indexRef, this.detailRef, this.flagRef, this.messageRef, this.onResult, (ResumeCallback) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.requestChunk$1$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwIfFailure(obj);
        Object obj2 = this.resultHolder.element;
        // A PageError with a set chunkType, a success result or a null holder is not posted here
        // and only reaches the reports below.
        if (obj2 instanceof PageError) {
            PageError pageError = (PageError) obj2;
            if (pageError.chunkType == null) {
                Function1<PageResult4, Unit> callback = this.onResult;
                // 在仓库的线程上回调错误结果
                Boolean.valueOf(ThreadUtils.postRunnable(this.repository.handler, () -> callback.invoke(pageError)));
            }
        }
        Integer index = this.indexRef.element;
        // A missing index is reported as chunk 0.
        int chunkIndex = index != null ? index.intValue() : 0;
        // Both reports run for every outcome, the result report before the end report.
        ShopMallRepository.reportChunkResult(this.requestStartTime, this.request, this.context, chunkIndex, this.detailRef.element, this.resultHolder.element);
        ShopMallRepository.reportChunkEnd(this.request, this.messageRef.element, this.flagRef.element);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShopMallRepository@92e8.requestChunk$1$2");
        return unit;
    }
}
