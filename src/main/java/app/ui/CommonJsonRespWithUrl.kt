/*
 * Pairs a url string with a non-null n value and compares instances by both, relying on n's own
 * equals and hashCode.
 */
package app.ui

import com.google.gson.n

class CommonJsonRespWithUrl(val url: String, val resp: n)
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("CommonJsonRespWithUrl(url=").append(url).append(", resp=").append(resp).
		append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is CommonJsonRespWithUrl) return false
		if (url != other.url) return false
		if (resp != other.resp) return false
		return true
	}

	/**
	 * The hash is url.hashCode() * 31 + resp.hashCode(), which wraps on Int overflow.
	 */
	override fun hashCode(): Int
	{
		var result = url.hashCode()
		result = result * 31 + resp.hashCode()
		return result
	}

}
