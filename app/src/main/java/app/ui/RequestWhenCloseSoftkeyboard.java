/*
 * Reads request_when_close_softkeyboard once at class initialization; the local starts true and is
 * cleared only when the lookup returns false, so enabled equals the setting.
 */
package app.ui;

public final class RequestWhenCloseSoftkeyboard {

    public static final RequestWhenCloseSoftkeyboard INSTANCE = new RequestWhenCloseSoftkeyboard();

    public static final boolean enabled;

    static {
        boolean z = true;
        if (!SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "request_when_close_softkeyboard", true, false)) {
            z = false;
        }
        enabled = z;
    }
}
