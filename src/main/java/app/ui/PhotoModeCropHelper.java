/*
 * Reads the boolean setting that turns on cropping photo mode images to 3:4.
 */
package app.ui;

public final class PhotoModeCropHelper {
    public static final boolean isPhotoModeCropTo3v4Enabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "photo_mode_crop_to_3v4", true, false);
    }
}
