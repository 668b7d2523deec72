/*
 * BridgeParams subclass whose buildParams does nothing, so only putParam fills a map.
 */
package app.ui;

public final class EmptyBridgeParams extends BridgeParams {
    @Override
    public final void buildParams() {
    }
}
