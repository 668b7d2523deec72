/*
 * Holds one feature flag for pop-card image loading, read once from the primary settings provider
 * at class initialisation.
 */
package app.ui;

public final class PopCardImageOptConfig {
    public static final boolean enabled;

    static {
        IPrimaryProvider primaryProvider = SettingsManager2.getPrimaryProvider();
        enabled = primaryProvider.getBoolean(31744, "ecom_popcard_image_opt", true, false);
    }
}
