/*
 * Holds the resumable state of one PbDecodersProvider.get call, with a ProtoType field and a
 * DeferredValue field. On resume, invokeSuspend saves the resume value in suspendResult, sets the
 * top label bit, then calls get with two nulls and this object as the continuation inside
 * TraceLogger begin and end, returning that call's result.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.proto.hybrid.PbDecodersProvider",
        f = "PbDecodersProvider.kt",
        l = {40, 47},
        m = "get$ecommerce_protobuf_release"
)
public final class GetDecoderContinuation<T> extends SuspendContinuationImpl {
    public final PbDecodersProvider provider;
    public ProtoType protoType;
    public Object result;
    public Object resultValue;
    public int label;
    public Object suspendResult;
    public DeferredValue deferred;

    public GetDecoderContinuation(PbDecodersProvider pbDecodersProvider, CoroutineContinuation<? super GetDecoderContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.provider = pbDecodersProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PbDecodersProvider@f829.get$1");
        this.suspendResult = obj;
        // ORing keeps the low bits of label and adds only the top one.
        this.label |= 0x80000000;
        Object decoder = this.provider.get(null, null, this);
        TraceLogger.end("PbDecodersProvider@f829.get$1");
        return decoder;
    }
}
