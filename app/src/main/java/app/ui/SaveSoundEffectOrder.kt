/*
 * Effect state that carries a list of effects and compares by value.
 */
package app.ui

data class SaveSoundEffectOrder<T>(
    val effectList: List<T>
) : EffectState<T>()
