/*
 * True only when the integer im_media_thumbnail_controller_refactor equals 2; the default 0 and
 * the value 1 give false.
 */
package app.ui;

public final class ImMediaThumbnailRefactor {
    public static boolean isImMediaThumbnailRefactor() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "im_media_thumbnail_controller_refactor", true) == 2;
    }
}
