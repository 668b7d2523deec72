/*
 * A JsMethodDispatcher that reports BridgeScope.LYNX as its container type.
 */
package app.ui;

public final class LynxPlatformMethod extends JsMethodDispatcher {

    public final BridgeScope platform = BridgeScope.LYNX;

    @Override
    public final BridgeScope getContainerType() {
        return platform;
    }
}
