/*
 * Reads the boolean "optimize_attachtask" from SettingsProvider once, at class initialization.
 */
package app.ui;

public final class AttachTaskFlag {
    public static final boolean attachTask;

    static {
        attachTask = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_attachtask", true, false);
    }
}
