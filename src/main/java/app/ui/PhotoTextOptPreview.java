/*
 * Returns the boolean photo_text_opt_preview from the primary SettingsProvider, false by default.
 */
package app.ui;

public final class PhotoTextOptPreview {
    public static boolean isPhotoTextOptPreviewEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "photo_text_opt_preview", true, false);
    }
}
