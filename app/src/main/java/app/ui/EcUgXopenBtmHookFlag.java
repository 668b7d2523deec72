/*
 * Holds the boolean setting ec_ug_enable_xopen_btm_hook, read once as the class initializes and
 * constant afterward.
 */
package app.ui;

public final class EcUgXopenBtmHookFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "ec_ug_enable_xopen_btm_hook", true, false);
    }
}
