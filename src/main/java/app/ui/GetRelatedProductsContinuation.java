/*
 * Holds the state of a suspended PdpRequestUtils call. When resumed, it stores the incoming
 * result, flags label and calls getPromotionInfoByIds again with itself as the continuation, so
 * that method can continue from its saved state. The call sits inside a trace section, and
 * whatever the call returns, including a suspension marker, is passed back unchanged.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/* JADX INFO: Compiled from: PdpApi.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = {479}, m = "getRelatedProducts")
public final class GetRelatedProductsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PdpRequestUtils api;

    public GetRelatedProductsContinuation(@NotNull PdpRequestUtils pdpRequestUtils, Continuation<? super GetRelatedProductsContinuation> continuation) {
        super((Continuation) continuation);
        this.api = pdpRequestUtils;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        TraceLogger.com_bytedance_mt_logger_MTLTrace_beginSection("PdpApi$Companion@3fbe.getRelatedProducts$1");
        this.result = obj;
        // Under the Kotlin suspend convention, the sign bit in label marks a resumed call, so the
        // state machine reuses this continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object promotionInfoByIds = this.api.getPromotionInfoByIds(0, null, this);
        TraceLogger.com_bytedance_mt_logger_MTLTrace_endSection("PdpApi$Companion@3fbe.getRelatedProducts$1");
        return promotionInfoByIds;
    }
}
