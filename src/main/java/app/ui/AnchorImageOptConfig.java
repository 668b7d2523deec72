/*
 * Holds one feature flag for anchor image loading, read from the primary settings provider once,
 * when the class is first initialised.
 */
package app.ui;

@StrategyMarker
public final class AnchorImageOptConfig {
    public static final boolean enabled;

    static {
        IPrimaryProvider primaryProvider = SettingsManager2.getPrimaryProvider();
        enabled = primaryProvider.getBoolean(31744, "ecom_anchor_image_opt", true, false);
    }
}
