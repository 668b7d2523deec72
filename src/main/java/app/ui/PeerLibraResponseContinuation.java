/*
 * Resumption frame for the suspending getPeerLibraResponse. It keeps the resumed value in result
 * and calls back into that method with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.network.IMKitNetworkHelper", f = "IMKitNetworkHelper.kt", l = 51, m = "getPeerLibraResponse")
public final class PeerLibraResponseContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final IMKitNetworkHelper helper;

    public PeerLibraResponseContinuation(IMKitNetworkHelper networkHelper, Continuation<? super PeerLibraResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = networkHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMKitNetworkHelper@b38.getPeerLibraResponse$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention for marking a frame as being
        // resumed before the method is re-entered.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.getPeerLibraResponse(0L, null, this);
        TraceLogger.end("IMKitNetworkHelper@b38.getPeerLibraResponse$1");
        return outcome;
    }
}
