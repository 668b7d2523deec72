/*
 * Fixes flag once at class load: 0 when clear mode settings are enabled, otherwise 2.
 */
package app.ui;

public final class ClearModeFlag {
    public static final int flag;

    static {
        int i = ClearModeFlag.flag;
        flag = ClearModeSettings.isEnabled() ? 0 : 2;
    }
}
