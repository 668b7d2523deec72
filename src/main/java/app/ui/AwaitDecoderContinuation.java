/*
 * Holds the resumable state of one PbDecodersProvider.awaitDecoder call. When resumed,
 * invokeSuspend stores the resume value, marks the label and calls awaitDecoder again with this
 * object as its continuation, between TraceLogger begin and end markers, and returns whatever that
 * call returns.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.proto.hybrid.PbDecodersProvider",
        f = "PbDecodersProvider.kt",
        l = {123},
        m = "awaitDecoder"
)
public final class AwaitDecoderContinuation extends SuspendContinuationImpl {
    public final PbDecodersProvider provider;
    public Object result;
    public int label;
    public Object suspendResult;
    public DeferredValue deferred;

    public AwaitDecoderContinuation(PbDecodersProvider pbDecodersProvider, CoroutineContinuation<? super AwaitDecoderContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.provider = pbDecodersProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PbDecodersProvider@f829.awaitDecoder$1");
        this.suspendResult = obj;
        // ORing in the top bit keeps the low bits of label as they were.
        this.label |= 0x80000000;
        Object result = this.provider.awaitDecoder(null, this, null);
        TraceLogger.end("PbDecodersProvider@f829.awaitDecoder$1");
        return result;
    }
}
