/*
 * Reports whether the photo weak-network optimization setting read from the primary settings
 * provider is nonzero.
 */
package app.ui;

public final class PhotoWeakNetworkChecker {
    public static final int ZERO = 0;

    public static boolean isWeakNetworkOptimized() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "photo_mode_weak_network_optimization", true) != 0;
    }
}
