/*
 * Resume state for the network's suspending getQuota call. On resume it stores the result and
 * calls getQuota again with itself. A suspended marker is returned as it is; any other value comes
 * back wrapped in a Result box.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.api.AiMojiNetwork", f = "AiMojiNetwork.kt", l = {38}, m = "getQuota-IoAF18A")
public final class AiMojiNetworkGetQuotaContinuation extends SuspendContinuationImpl {
    public final /* synthetic */ AiMojiNetwork network;
    public Object result;
    public int label;

    public AiMojiNetworkGetQuotaContinuation(AiMojiNetwork aiMojiNetwork, Continuation<? super AiMojiNetworkGetQuotaContinuation> continuation) {
        super((Continuation) continuation);
        this.network = aiMojiNetwork;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiMojiNetwork@6f98.getQuota$1");
        this.result = obj;
        // Sets the top bit of label with OR, which leaves the low bits holding the resume point
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object quota = this.network.getQuota(this);
        // A second suspension returns the marker unboxed so that suspension reaches the caller;
        // only a finished value is wrapped below.
        if (quota == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("AiMojiNetwork@6f98.getQuota$1");
            return quota;
        }
        Result boxed = Result.box_impl(quota);
        TraceLogger.end("AiMojiNetwork@6f98.getQuota$1");
        return boxed;
    }
}
