/*
 * Stores the BridgeConfig2 given at construction; subclasses implement handleCall and
 * handleNamedCall, and handleOptionalCall defaults to a no-op.
 */
package app.ui;

public abstract class BridgeHandlerBase {
    public final BridgeConfig2 config;

    public abstract void handleCall();

    public abstract void handleNamedCall(Object obj, String str);

    public void handleOptionalCall(Object obj, String str) {
    }

    public BridgeHandlerBase(BridgeConfig2 bridgeConfig2) {
        this.config = bridgeConfig2;
    }
}
