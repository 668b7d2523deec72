package app.ui;

/**
 * Catches Throwable, so even an Error during the read leaves this false and the class usable.
 */
public final class EnablePostUpdateDataFrontFlag {
    public static final boolean enabled;

    static {
        boolean current;
        current = false;
        try {
            current = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                    "enable_post_updateData_front", true, false);
        } catch (Throwable ex) {
            // keep the default when the setting can't be read
        }
        enabled = current;
    }
}
