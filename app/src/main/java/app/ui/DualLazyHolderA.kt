/*
 * Exposes two lazily read integer keys, each evaluated separately on its first access.
 */
package app.ui

object DualLazyHolderA {
    val flagValue = lazy { intValue("sticker_in_sticker_panel") }
    val fallbackValue = lazy { intValue("is_show_square_tab_sticker_panel") }
}
