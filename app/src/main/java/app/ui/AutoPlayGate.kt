/*
 * Exposes a Boolean flag read lazily from Field.default, so the lookup runs only when first
 * needed.
 */
package app.ui

object AutoPlayGate {

    val setting: Lazy<Boolean> = lazy { Field.default("ly_playInSwitchAutoNext") }

    val isEnabled by setting
}
