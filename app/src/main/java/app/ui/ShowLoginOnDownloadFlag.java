/*
 * Returns the show-login-on-download integer setting unchanged, read from the provider each call.
 */
package app.ui;

public final class ShowLoginOnDownloadFlag {
    public static int getShowLoginOnDownloadValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "show_login_on_download",
                true
        );
    }
}
