/*
 * Continuation for the suspending getPeerUserBlockStatus call on a ClientWrapperBridge. Each
 * resumption stores the result and marks label. It then calls the bridge again with a null first
 * argument and itself, returning that call's value inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.ies.im.core.bridge.ClientWrapperBridgeImpl$buildClientOptions$1", f = "ClientWrapperBridgeImpl.kt", l = 208, m = "getPeerUserBlockStatus")
public final class PeerBlockStatusContinuation extends SuspendContinuationImpl {
    public Object boxedResult;
    public Object savedState;
    public Object result;
    public int label;
    /**
     * The bridge is fixed at construction, so every resumption goes back into the same object.
     */
    public final ClientWrapperBridge bridge;

    public PeerBlockStatusContinuation(ClientWrapperBridge bridge, Continuation<? super PeerBlockStatusContinuation> completion) {
        super(completion);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ClientWrapperBridgeImpl@2a44.buildClientOptions$1$getPeerUserBlockStatus$1");
        this.result = result;
        // Setting the sign bit on label lets the bridge method treat this object as its own
        // resuming continuation.
        int mask = label | Integer.MIN_VALUE;
        label = mask;
        Object status = bridge.getPeerUserBlockStatus(null, this);
        TraceLogger.end("ClientWrapperBridgeImpl@2a44.buildClientOptions$1$getPeerUserBlockStatus$1");
        return status;
    }
}
