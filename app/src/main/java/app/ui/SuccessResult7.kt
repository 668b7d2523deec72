/*
 * Wraps an Effect as a BaseAction2 that prints as SUCCESS(effect=...).
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class SuccessResult7(val effect: Effect) : BaseAction2() {
    override fun toString(): String = "SUCCESS(effect=$effect)"
}
