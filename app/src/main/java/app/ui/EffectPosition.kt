/*
 * Pairs an effect model with its position in a list as a value object. Equality, hash and text
 * form all use both fields, so two instances match only when the same effect sits at the same
 * position.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import kotlin.jvm.internal.Intrinsics

class EffectPosition(public val position: Int, public val effect: EffectModel) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is EffectPosition)) return false
        return Intrinsics.areEqual(effect, other.effect) && position == other.position
    }

    /**
     * Combines the effect's hash times 31 with the position; for example, an effect hash of 2 at
     * position 3 gives 65.
     */
    override fun hashCode(): Int = effect.hashCode() * 31 + position

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("EffectPosition(effect=")
        sb.append(effect)
        sb.append(", position=")
        sb.append(position)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
