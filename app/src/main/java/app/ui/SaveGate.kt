/*
 * Exposes a Boolean flag delegated to a lazy Field.default lookup that is cached after use.
 */
package app.ui

object SaveGate {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_music_dividingLine_disBink") }

    val isEnabled by setting
}
