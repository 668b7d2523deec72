package app.ui;

/**
 * Catches Throwable; on any failure the value stays 1, not 0.
 */
public final class EcCardDebugSwitchFlag {
    public static final int value;

    static {
        int current;
        current = 1;
        try {
            current = SettingsManager2.getPrimaryProvider().getInt(31744, 1,
                    "ec_card_debug_switch", true);
        } catch (Throwable error) {
            // keep the default when the setting can't be read
        }
        value = current;
    }
}
