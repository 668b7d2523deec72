package app.ui;

/** Series shortcut navigation page size. Reads int settings key {@code series_shortcut_navigation_video_page_size_settings} with default 10. */
public final class SeriesShortcutPageSizeSettings {

    /**
     * Video page size for series shortcut navigation. Read-flag:
     * {@code getInt(key="series_shortcut_navigation_video_page_size_settings", default=10)}.
     */
    public static int getVideoPageSize() {
        // Read fresh on each call and returned unchecked, so a configured 0 or negative page size
        // reaches callers unchanged.
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                /*default*/ 10,
                "series_shortcut_navigation_video_page_size_settings",
                /*catchException*/ true);
    }
}
