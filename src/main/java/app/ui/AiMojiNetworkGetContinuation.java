/*
 * Resume state for the network's suspending get call. On resume it records the result and calls
 * get again with itself. A suspended marker is passed through unchanged; any other value is
 * returned wrapped in a Result box.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.api.AiMojiNetwork", f = "AiMojiNetwork.kt", l = {22}, m = "get-gIAlu-s")
public final class AiMojiNetworkGetContinuation extends SuspendContinuationImpl {
    public final /* synthetic */ AiMojiNetwork network;
    public Object result;
    public int label;

    public AiMojiNetworkGetContinuation(AiMojiNetwork aiMojiNetwork, Continuation<? super AiMojiNetworkGetContinuation> continuation) {
        super((Continuation) continuation);
        this.network = aiMojiNetwork;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiMojiNetwork@6f98.get$1");
        this.result = obj;
        // Only the top bit is set, so the resume point held in the low bits of label survives the
        // re-entry.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.network.get(null, this);
        // When get suspends again, the marker must go up unwrapped so the caller suspends too;
        // boxing it would hide the suspension.
        if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("AiMojiNetwork@6f98.get$1");
            return outcome;
        }
        Result boxed = Result.box_impl(outcome);
        TraceLogger.end("AiMojiNetwork@6f98.get$1");
        return boxed;
    }
}
