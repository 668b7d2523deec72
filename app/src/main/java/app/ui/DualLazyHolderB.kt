/*
 * Exposes two lazily read integer keys, each evaluated separately on its first access.
 */
package app.ui

object DualLazyHolderB {
    val flagValue = lazy { intValue("ankh_ott_materialplayer_opt_v2") }
    val secondaryValue = lazy { intValue("ankh_ott_sticker_opt") }
}
