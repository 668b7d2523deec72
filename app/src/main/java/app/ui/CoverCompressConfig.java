/*
 * Treats the publish_choose_cover_compress setting as enabled when its value is nonzero, with 0 as
 * the default.
 */
package app.ui;

public final class CoverCompressConfig {
    public static final boolean isCoverCompressEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "publish_choose_cover_compress", true) != 0;
    }
}
