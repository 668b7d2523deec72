/*
 * Maps a page name to an AutoCutConfig2 constant and returns DEFAULT for any unrecognised name.
 */
package app.ui

import java.util.Locale

object AutoCutPageParser {

    fun parse(value: String?): AutoCutConfig2 {
        val page = value ?: return AutoCutConfig2.DEFAULT
        // A null value gives DEFAULT, and matching ignores case because both sides are uppercased
        // with the root locale.
        val upper = page.uppercase(Locale.ROOT)
        // For example, "preview_page" and "Preview_Page" both become PREVIEW_PAGE.
        if (upper == "UPLOAD_PAGE") {
            return AutoCutConfig2.UPLOAD_PAGE
        }
        if (upper == "PREVIEW_PAGE") {
            return AutoCutConfig2.PREVIEW_PAGE
        }
        if (upper == "EDIT_PAGE") {
            return AutoCutConfig2.EDIT_PAGE
        }
        if (upper == "ANCHOR") {
            return AutoCutConfig2.ANCHOR
        }
        if (upper == "MUSIC_DETAIL") {
            return AutoCutConfig2.MUSIC_DETAIL
        }
        // This tab is gated by settings: it is returned only when autocut_loading_change_title is
        // on or studio_auto_cut_cancel_delay_seconds is above zero, otherwise the name falls
        // through to DEFAULT. For example, a delay of 3 with the flag off still gives
        // SHOOT_PAGE_EDIT_TAB, while the flag off with a delay of 0 gives DEFAULT.
        if (upper == "shoot_page_edit_tab".uppercase(Locale.ROOT)) {
            val settingsProvider = SettingsManager2.getPrimaryProvider()
            val enable = settingsProvider.getBoolean(31744, "autocut_loading_change_title", true, false)
            if (enable || settingsProvider.getInt(31744, 0, "studio_auto_cut_cancel_delay_seconds", true) > 0) {
                return AutoCutConfig2.SHOOT_PAGE_EDIT_TAB
            }
        }
        return AutoCutConfig2.DEFAULT
    }
}
