/*
 * Holds the single provider instance that BroadcastTunnelProvider.INSTANCE points to.
 */
package app.ui;

public final class BroadcastTunnelProviderHolder {
    public static final BroadcastTunnelProvider INSTANCE = new BroadcastTunnelProvider();
}
