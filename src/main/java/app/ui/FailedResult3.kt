/*
 * Wraps a Throwable as an EffectResult3. Two results are equal when their errors are equal, which
 * for a Throwable without an equals override means the same instance.
 */
package app.ui

class FailedResult3(val error: Throwable) : EffectResult3
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Failed(error=").append(error).append(')'))
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is FailedResult3) return false
		if (error != other.error) return false
		return true
	}

	override fun hashCode(): Int
	{
		return error.hashCode()
	}

}
