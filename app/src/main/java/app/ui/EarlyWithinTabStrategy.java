/*
 * Reads the early-within-tab strategy setting once at class initialization; any Throwable from the
 * lookup is swallowed and the value falls back to 0, so this lookup cannot fail class loading.
 */
package app.ui;

public final class EarlyWithinTabStrategy {

    public static final EarlyWithinTabStrategy INSTANCE = new EarlyWithinTabStrategy();

    public static final int value;

    static {
        int i;
        try {
            i = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "enable_show_early_within_tab_strategy", true);
        } catch (Throwable unused) {
            i = 0;
        }
        value = i;
    }
}
