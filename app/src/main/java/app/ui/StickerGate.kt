/*
 * Exposes a Boolean flag whose Field.default lookup runs once, on first access.
 */
package app.ui

object StickerGate {

    val setting: Lazy<Boolean> = lazy { Field.default("kro_evaluate_leftright") }

    val isEnabled by setting
}
