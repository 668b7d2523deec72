/*
 * Wraps an optional Uri and an optional path with an isLocalCache flag, and gives value equality
 * over all three. Either reference may be null.
 */
package app.ui

import android.net.Uri

class ImageWrapperVo(val uri: Uri?, val path: String?, val isLocalCache: Boolean)
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("ImageWrapperVo(uri=").append(uri).append(", path=").append(path).
		append(", isLocalCache=").append(isLocalCache).append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is ImageWrapperVo) return false
		if (uri != other.uri) return false
		if (path != other.path) return false
		if (isLocalCache != other.isLocalCache) return false
		return true
	}

	/**
	 * A null uri or path adds 0, so an instance with both null hashes to just the flag term from
	 * ViewUtils5.hashBoolean.
	 */
	override fun hashCode(): Int
	{
		var result = uri?.hashCode() ?: 0
		result = result * 31 + (path?.hashCode() ?: 0)
		result = result * 31 + ViewUtils5.hashBoolean(isLocalCache)
		return result
	}

}
