/*
 * Edit page preloading counts as enabled only when the integer setting is exactly 1, so 2 or -1
 * give false.
 */
package app.ui;

public final class AutocutEditPagePreloadFlag {
    public static boolean isAutocutEditPagePreloadingEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "autocut_enable_edit_page_preloading",
                true
        ) == 1;
    }
}
