/*
 * Holds the suspension state for ChatStickerServiceImpl.loadStickersAsync: the service, a
 * callback, the last resume result and the label. On resume it passes itself back to that method
 * inside a TraceLogger span.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.IntCompanionObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = {569}, m = "getMixStickersById")
public final class GetMixStickersByIdContinuation extends ContinuationImpl {
    // Kept on the continuation so the callback survives across a suspension of loadStickersAsync.
    public Function1 callback;
    public Object result;
    public int label;
    public final ChatStickerServiceImpl service;

    public GetMixStickersByIdContinuation(ChatStickerServiceImpl stickerStoreService, Continuation<? super GetMixStickersByIdContinuation> continuation) {
        this.service = stickerStoreService;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMStickerStoreService@4740.getMixStickersById$1");
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= IntCompanionObject.MIN_VALUE;
        // Passes null for both other arguments, and the resumed state travels in this
        // continuation. The return is the final result or the suspension marker.
        Object loadStickersAsync = this.service.loadStickersAsync(null, this, null);
        TraceLogger.end("IMStickerStoreService@4740.getMixStickersById$1");
        return loadStickersAsync;
    }
}
