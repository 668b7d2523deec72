/*
 * Pairs a nullable Effect with a name as a value: wrappers are equal only when effectName and
 * effect are both equal, and hashCode is effectName's hash times 31 plus the effect's hash, or 0
 * for a null effect.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class NaviEffectWrapper(val effect: Effect?, val effectName: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NaviEffectWrapper) {
            return false
        }
        if (effectName != other.effectName) {
            return false
        }
        if (effect != other.effect) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return effectName.hashCode() * 31 + (effect?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "NaviEffectWrapper(effectName=$effectName, effect=$effect)"
    }
}
