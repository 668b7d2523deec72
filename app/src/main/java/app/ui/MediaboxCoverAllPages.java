/*
 * Holds mediabox_cover_enable_all_pages as a boolean that is read once at class initialization.
 */
package app.ui;

public final class MediaboxCoverAllPages {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "mediabox_cover_enable_all_pages", true, false);
}
