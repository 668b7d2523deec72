/*
 * Holds the suspension state for ChatStickerServiceImpl.requestStickers, which is the service, the
 * last resume result and the label. On resume it hands itself back to that method inside a
 * TraceLogger span.
 */
package app.ui;

import kotlin.jvm.internal.IntCompanionObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = {633}, m = "batchGetStickers")
public final class BatchGetStickersContinuation extends ContinuationImpl {
    // Stored before re-entry so the value the coroutine resumed with is available through this
    // continuation.
    public Object result;
    public int label;
    public final ChatStickerServiceImpl service;

    public BatchGetStickersContinuation(ChatStickerServiceImpl stickerStoreService, Continuation<? super BatchGetStickersContinuation> continuation) {
        this.service = stickerStoreService;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMStickerStoreService@4740.batchGetStickers$1");
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= IntCompanionObject.MIN_VALUE;
        // Passes null for the other argument, and the resumed state travels in this continuation.
        // The return is either the final result or the suspension marker.
        Object requestStickers = this.service.requestStickers(null, this);
        TraceLogger.end("IMStickerStoreService@4740.batchGetStickers$1");
        return requestStickers;
    }
}
