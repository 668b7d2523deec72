/*
 * Returns the boolean photo_tap_text_mode from the primary SettingsProvider, false when unset.
 */
package app.ui;

public final class PhotoTapTextMode {
    public static final boolean isPhotoTapTextModeEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "photo_tap_text_mode", true, false);
    }
}
