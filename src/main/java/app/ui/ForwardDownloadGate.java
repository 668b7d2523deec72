/*
 * Forward download of received media is enabled only when its setting, which defaults to 0, is
 * positive.
 */
package app.ui;

public final class ForwardDownloadGate {
    public static boolean isForwardDownloadEnabled() {
        SettingsProvider sp = SettingsProvider.getPrimaryProvider();
        return sp.getInt(31744, 0, "im_support_forward_download_received_media_exp", true) > 0;
    }
}
