/*
 * Reports HEIC choosing as enabled when the first support check passes; otherwise it reads a
 * media-choose setting that defaults to true.
 */
package app.ui;

public final class HeicChooseUtils {
    public static boolean isHeicEnabled() {
        if (SamsungHeicsSupport.isSamsungHeicsEnabled() || SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "tt_media_choose_enable_heics", true, false)) {
            return true;
        }
        return false;
    }
}
