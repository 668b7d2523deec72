/*
 * Pairs a LiveEffect with a mutable progress value; equality, hash and string form are all built
 * from both.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class LiveEffectWrapper2(val effect: LiveEffect) {
    var progress: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveEffectWrapper2) return false

        if (effect != other.effect) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * progress is a var and feeds the hash, so changing it while the wrapper is held in a
     * hash-based set or as a map key breaks lookup.
     */
    override fun hashCode(): Int {
        var result = effect.hashCode()
        result = 31 * result + progress
        return result
    }

    override fun toString(): String {
        return "LiveEffectWrapper(liveEffect=$effect, progress=$progress)"
    }
}
