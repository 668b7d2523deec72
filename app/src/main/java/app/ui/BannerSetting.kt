/*
 * Holds two nullable string settings, each fetched lazily from Field.default under its own key.
 */
package app.ui

object BannerSetting {

    val setting: Lazy<String?> = lazy { Field.default("ly_home_franame_tabs") }

    val fallbackSetting: Lazy<String?> = lazy { Field.default("ly_pause_rotate") }
}
