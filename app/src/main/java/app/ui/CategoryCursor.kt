/*
 * Pairs a tab id with an integer cursor and compares instances by both values.
 */
package app.ui

class CategoryCursor(val tabId: String, val cursor: Int)
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("CategoryCursor(tabId=").append(tabId).append(", cursor=").append(cursor).
		append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is CategoryCursor) return false
		if (tabId != other.tabId) return false
		if (cursor != other.cursor) return false
		return true
	}

	/**
	 * For the same tabId, cursors 3 and 4 give hashes that differ by exactly 1, since cursor is
	 * added last without being scaled.
	 */
	override fun hashCode(): Int
	{
		var result = tabId.hashCode()
		result = result * 31 + cursor
		return result
	}

}
