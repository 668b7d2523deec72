package app.ui;

/**
 * Catches Throwable, so even an Error during the read leaves the value at 0.
 */
public final class EcSeoDiscoverGroup {
    public static final int value;

    static {
        int current;
        current = 0;
        try {
            current = SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                    "ec_seo_discover_group", true);
        } catch (Throwable error) {
            // keep the default when the setting can't be read
        }
        value = current;
    }
}
