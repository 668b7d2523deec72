/*
 * Concrete BridgeHandlerBase whose handlers do no work on the call: handleCall only reads two
 * static fields, handleNamedCall is empty, and handleOptionalCall keeps the inherited no-op.
 */
package app.ui;

public final class DefaultBridgeHandler extends BridgeHandlerBase {

    public DefaultBridgeHandler(BridgeConfig2 bridgeConfig2) {
        super(bridgeConfig2);
        ContainerHolder3 containerHolder = bridgeConfig2.containerHolder;
        if (containerHolder != null) {
            containerHolder.getUrl();
        }
    }

    @Override
    public final void handleCall() {
        // Static reads kept for their class-initialization side effects.
        int envFlag = BridgeEnv.FLAG;
        PreloadTask preloadTask = BridgeContextWrapper.preloadTask;
    }

    @Override
    public final void handleNamedCall(Object obj, String str) {
    }
}
