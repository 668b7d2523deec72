/*
 * Reads the photo_mode_full_page_preview_entrance setting and treats full-page preview as enabled
 * only when the value is exactly 1.
 */
package app.ui;

public final class PhotoModePreviewConfig {
    public static final int DEFAULT_VALUE = 0;

    public static final boolean isFullPagePreviewEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "photo_mode_full_page_preview_entrance", true) == 1;
    }
}
