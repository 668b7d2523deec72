/*
 * Records a loading flag, an integer progress, a loading position and an optional IconHolder7.
 * Equality and hashing cover all four fields in declaration order.
 */
package app.ui

class CarouselElementLoading(val isLoading: Boolean, val progress: Int, val loadingPosition: Int, val slipEffect: IconHolder7?)
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("CarouselElementLoading(isLoading=").append(isLoading).append(", progress=").
		append(progress).append(", loadingPosition=").append(loadingPosition).append(", slipEffect=").append(slipEffect).append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is CarouselElementLoading) return false
		if (isLoading != other.isLoading) return false
		if (progress != other.progress) return false
		if (loadingPosition != other.loadingPosition) return false
		if (slipEffect != other.slipEffect) return false
		return true
	}

	/**
	 * Starts from the flag's hash via ViewUtils5.hashBoolean. After each multiply by 31 it adds
	 * progress and then position unscaled, and it uses 0 for a null slipEffect.
	 */
	override fun hashCode(): Int
	{
		var result = ViewUtils5.hashBoolean(isLoading)
		result = result * 31 + progress
		result = result * 31 + loadingPosition
		result = result * 31 + (slipEffect?.hashCode() ?: 0)
		return result
	}

}
