/*
 * Front for a flow that keeps the host and a NujFlowCallback built from it. It forwards listener
 * registration and user-triggered completion to that callback, logging each call.
 */
package app.ui;

public final class NujFlowController {
    public final NujFlowCallback callback;
    public final FlowHost host;

    public NujFlowController(NujFlowHost unusedHost, NujFlowHost flowHost) {
        this.host = flowHost;
        // The callback is built from the same host that is stored, so both refer to one host.
        this.callback = new NujFlowCallback(flowHost);
    }

    public final void registerListener(NujFlowListener flowListener) {
        NujFlowCallback flowCallback = this.callback;
        flowCallback.getClass();
        NujLogger.debug("NUJFlowEngineV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("registerListener flowListener:").append(flowListener)));
        // Listeners go into the same callback that later runs invokeComplete, so only those
        // registered here are reachable from complete.
        flowCallback.listeners.add(flowListener);
    }

    public final void complete() {
        NujFlowCallback flowCallback = this.callback;
        flowCallback.getClass();
        NujLogger.info("NUJFlowEngineV2", "call complete by user");

        // Completion requested by the user goes through the callback rather than the host.
        flowCallback.invokeComplete();
    }
}
