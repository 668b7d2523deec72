/*
 * Reads the "mix_studio_support_co_creation" integer setting (default 0); 1, 2 and -1 mean
 * available, while only 2 and -1 mean supported.
 */
package app.ui;

public final class CoCreationSupport {

    public static int getMode() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "mix_studio_support_co_creation", true);
    }

    public static boolean isAvailable() {
        return getMode() == 1 || getMode() == 2 || getMode() == -1;
    }

    public static boolean isSupported() {
        return getMode() == 2 || getMode() == -1;
    }
}
