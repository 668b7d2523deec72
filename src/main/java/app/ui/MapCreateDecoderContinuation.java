/*
 * Holds the resumable state of one PbMapDecoderFactory.createDecoder call. On resume,
 * invokeSuspend saves the resume value in suspendResult, sets the top label bit and calls
 * createDecoder with two nulls and this object as the continuation, between TraceLogger begin and
 * end, and returns that call's result.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.proto.hybrid.adapt.PbMapDecoderFactory",
        f = "PbMapDecoderFactory.kt",
        l = {24},
        m = "createDecoder"
)
public final class MapCreateDecoderContinuation<T> extends SuspendContinuationImpl {
    public final PbMapDecoderFactory provider;
    public Object result;
    public int label;
    public Object suspendResult;

    public MapCreateDecoderContinuation(PbMapDecoderFactory pbMapDecoderFactory, CoroutineContinuation<? super MapCreateDecoderContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.provider = pbMapDecoderFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PbMapDecoderFactory@6625.createDecoder$1");
        this.suspendResult = obj;
        // The top bit is added without touching the lower bits of label.
        this.label |= 0x80000000;
        Object createDecoder = this.provider.createDecoder(null, null, this);
        TraceLogger.end("PbMapDecoderFactory@6625.createDecoder$1");
        return createDecoder;
    }
}
