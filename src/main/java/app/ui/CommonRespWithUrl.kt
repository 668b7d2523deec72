/*
 * Pairs a url with an optional k value and gives value equality over both.
 */
package app.ui

import com.google.gson.k

class CommonRespWithUrl(val url: String, val resp: k?)
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("CommonRespWithUrl(url=").append(url).append(", resp=").append(resp).
		append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is CommonRespWithUrl) return false
		if (url != other.url) return false
		if (resp != other.resp) return false
		return true
	}

	/**
	 * A null resp adds 0, so in that case the hash is just url.hashCode() * 31.
	 */
	override fun hashCode(): Int
	{
		var result = url.hashCode()
		result = result * 31 + (resp?.hashCode() ?: 0)
		return result
	}

}
