/*
 * Reads the boolean "optimize_asyncinflatefragmentmain" from SettingsProvider once, when the class
 * initializes.
 */
package app.ui;

public final class AsyncInflateFragmentMainFlag {
    public static final boolean asyncInflateFragmentMain;

    static {
        asyncInflateFragmentMain = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_asyncinflatefragmentmain", true, true);
    }
}
