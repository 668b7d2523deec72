/*
 * Suspension state for the requestPigeonAuthInfo coroutine. When resumed, invokeSuspend stores the
 * result, flags the label and calls requestAuthConfig(false, this) again on the same source,
 * between trace begin and end markers.
 */
package app.ui;

@DebugMetadataAnnotation(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.PigeonPaasBridge", f = "PigeonPaasBridge.kt", l = 43, m = "requestPigeonAuthInfo")
public final class PigeonAuthInfoContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final PigeonAuthSource source;

    public PigeonAuthInfoContinuation(PigeonAuthSource pigeonAuthSource, Continuation<? super PigeonAuthInfoContinuation> continuation) {
        super(continuation);
        this.source = pigeonAuthSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonPaasBridge@84dd.requestPigeonAuthInfo$1");
        this.result = obj;
        // The sign bit of label tells the re-entered call that it is resuming rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        obj = this.source.requestAuthConfig(false, this);
        TraceLogger.end("PigeonPaasBridge@84dd.requestPigeonAuthInfo$1");
        return obj;
    }
}
