/*
 * Holds the same url and n pair as CommonJsonRespWithUrl but is a separate type. Its equals checks
 * for CommonJsonRespWithUrlAlt, so it never equals a CommonJsonRespWithUrl with identical fields.
 */
package app.ui

import com.google.gson.n

class CommonJsonRespWithUrlAlt(val url: String, val resp: n)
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
		if (other !is CommonJsonRespWithUrlAlt) return false
		if (url != other.url) return false
		if (resp != other.resp) return false
		return true
	}

	/**
	 * Uses the same 31-based mix of url and resp as CommonJsonRespWithUrl.
	 */
	override fun hashCode(): Int
	{
		var result = url.hashCode()
		result = result * 31 + resp.hashCode()
		return result
	}

}
