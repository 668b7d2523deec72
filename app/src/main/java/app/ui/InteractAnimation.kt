/*
 * Bundles an optional Animator with a string id and a delay. Two instances are equal when all
 * three match, with the animator compared by its own equals.
 */
package app.ui

import android.animation.Animator

class InteractAnimation(val animator: Animator?, val id: String, val delay: Long)
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("InteractAnimation(animator=").append(animator).append(", id=").append(id).
		append(", delay=").append(delay).append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is InteractAnimation) return false
		if (animator != other.animator) return false
		if (id != other.id) return false
		if (delay != other.delay) return false
		return true
	}

	/**
	 * A null animator adds 0 before id and delay are folded in with multiplier 31.
	 */
	override fun hashCode(): Int
	{
		var result = animator?.hashCode() ?: 0
		result = result * 31 + id.hashCode()
		result = result * 31 + ViewUtils5.hashLong(delay)
		return result
	}

}
