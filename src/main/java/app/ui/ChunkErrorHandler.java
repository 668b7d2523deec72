/*
 * Turns an error caught in a chunk stream into a PageError written to a shared result holder. Each
 * invoke makes a fresh copy that shares the holder, stores the error in that copy and runs it at
 * once. The stored PageError has a null chunkType, which is the case ChunkFinisher posts to its
 * callback.
 */
package app.ui;

import kotlin.Unit;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$requestChunk$1$1", f = "ShopMallRepository.kt", l = {}, m = "invokeSuspend")
public final class ChunkErrorHandler extends SuspendBlock implements ThreeArgCallback {
    public Object error;
    public final ValueRef<PageResult4> resultHolder;

    public ChunkErrorHandler(ValueRef<PageResult4> objectRef, ResumeCallback<? super ChunkErrorHandler> continuation) {
        super(3, (ResumeCallback) continuation);
        this.resultHolder = objectRef;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        ResumeCallback callback = (ResumeCallback) continuation;
        ChunkErrorHandler chunkErrorHandler = new ChunkErrorHandler(this.resultHolder, callback);
        chunkErrorHandler.error = error;
        return chunkErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.requestChunk$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwIfFailure(obj);
        // Requires invoke to have passed a non-null Throwable as the error.
        Throwable th = (Throwable) this.error;
        String message = th.getMessage();
        if (message == null) {
            message = "unknown error";
        }
        // Example: an error whose message is "bad json" stores "chunk convert data error:bad
        // json", with no space after the colon.
        this.resultHolder.element = new PageError(
                StringBuilders.finish(StringBuilders.obtain().append("chunk convert data error:").append(message)), null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShopMallRepository@92e8.requestChunk$1$1");
        return unit;
    }
}
