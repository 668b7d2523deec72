/*
 * Reads tt_photo_template_count once at class initialization, with 50 passed beside the key.
 */
package app.ui;

public final class PhotoTemplateCount {

    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 50, "tt_photo_template_count", true);
}
