/*
 * Wraps a loaded Effect as a success result whose text form is Success(effect=...).
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class EffectSuccess(val effect: Effect) : EmptyMarker40 {

    override fun toString(): String = "Success(effect=$effect)"
}
