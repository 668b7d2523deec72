/*
 * Holds an account type and an effect id, both defaulting to empty strings.
 */
package app.ui

data class EffectUseInfo(
    val accountType: String = "",
    val effectId: String = "",
)
