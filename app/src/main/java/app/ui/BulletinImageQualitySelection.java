/*
 * Reads the bulletin image quality int setting once, at class initialization, and keeps it as a
 * fixed value.
 */
package app.ui;

public final class BulletinImageQualitySelection {

    public static final int value;

    static {
        Integer setting = Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "bulletin_image_quality_selection", true));
        value = setting.intValue();
    }
}
