/*
 * Data class for an effect-change event with an isAigc flag that defaults to false.
 */
package app.ui

data class EffectChanged(
    val action: String = "Effect Changed",
    val isAigc: Boolean = false
) : AbstractPlaceholder7()
