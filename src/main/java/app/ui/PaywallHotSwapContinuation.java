/*
 * Holds the resumption state for fetching full hot-swapped awemes. When resumed, it re-enters
 * HotSwapProtocol.fetchFullAwemes with itself as the continuation, passing null for the other
 * argument.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.videohotswap.protocols.VideoHotSwapProtocol",
        f = "VideoHotSwapProtocol.kt",
        l = {143},
        m = "getHotSwappedVideoAwemes$suspendImpl"
)
public final class PaywallHotSwapContinuation extends SuspendContinuationImpl {
    public final HotSwapProtocol protocol;
    public int label;
    public Object result;

    public PaywallHotSwapContinuation(HotSwapProtocol protocol, ContinuationHandle<? super PaywallHotSwapContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.protocol = protocol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoHotSwapProtocol@72c7.getHotSwappedVideoAwemes$1");
        this.result = obj;
        // Sets the sign bit of label before re-entering, marking this call as a resumption rather
        // than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object fullAwemes = HotSwapProtocol.fetchFullAwemes(this.protocol, null, this);
        TraceLogger.end("VideoHotSwapProtocol@72c7.getHotSwappedVideoAwemes$1");
        return fullAwemes;
    }
}
