/*
 * Gives access to the handler chosen for a call and to the default handler registry.
 */
package app.ui;

public interface BridgeHost {
    BridgeMethodHandler2 getHandler(BridgeCall bridgeCall);

    HandlerRegistry getRegistry();
}
