/*
 * IconHolder7 that carries an optional Effect; its toString prints under the name
 * PlaceHolderEffect, not EmptyEffectPlaceholder.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class EmptyEffectPlaceholder(val effect: Effect? = null) : IconHolder7 {
    override fun toString(): String = "PlaceHolderEffect(effect=$effect)"
}
