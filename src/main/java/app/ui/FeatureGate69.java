/*
 * Feature gate whose isEnabled reports only whether the network monitor currently sees the device
 * online.
 */
package app.ui;

@StrategyMarker
public final class FeatureGate69 implements DefaultsHolder3 {
    public static final FeatureGate69 INSTANCE = new FeatureGate69();

    public final DefaultImpl reporter = DefaultsHolder3.INSTANCE;

    public static boolean isEnabled() {
        return NetworkMonitor.INSTANCE.isOnline();
    }
}
