/*
 * Reads the boolean "optimize_asyncinflatefragmentmainpage_v2" from SettingsProvider once, when
 * the class initializes.
 */
package app.ui;

public final class AsyncInflateFragmentMainPageFlag {
    public static final boolean asyncInflateFragmentMainPage;

    static {
        asyncInflateFragmentMainPage = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_asyncinflatefragmentmainpage_v2", true, false);
    }
}
