/*
 * Carries the parameters of a horizontal search request and implements value semantics by hand.
 * equals compares all ten properties, hashCode folds them with the multiplier 31, and toString
 * prints them in property order. Both hashCode and toString also include a panelStateEvent slot
 * that is always null and is not a property.
 */
package app.ui

class SearchHorizontalParam(
    val originType: Int?,
    val searchId: String,
    val query: String,
    val backtrace: String,
    val logId: String,
    val tokenType: String,
    val cursor: Long,
    val count: Long,
    val tabIndex: Int?,
    val containerId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHorizontalParam) return false

        if (originType != other.originType) return false
        if (searchId != other.searchId) return false
        if (query != other.query) return false
        if (backtrace != other.backtrace) return false
        if (logId != other.logId) return false
        if (tokenType != other.tokenType) return false
        if (cursor != other.cursor) return false
        if (count != other.count) return false
        if (tabIndex != other.tabIndex) return false
        if (containerId != other.containerId) return false

        return true
    }

    /**
     * Nullable values count as 0; for example with originType null and a searchId hash of 5, the
     * running value after two steps is 31*0+5=5.
     */
    override fun hashCode(): Int {
        var result = originType?.hashCode() ?: 0
        result = 31 * result + searchId.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + backtrace.hashCode()
        result = 31 * result + logId.hashCode()
        result = 31 * result + tokenType.hashCode()
        result = 31 * result + cursor.hashCode()
        result = 31 * result + count.hashCode()
        // null.hashCode() resolves to Kotlin's nullable extension and gives 0, so this step only
        // multiplies the running value by 31; dropping it would change every hash but not
        // equality.
        result = 31 * result + (null.hashCode()) // 特殊处理 panelStateEvent
        result = 31 * result + (tabIndex?.hashCode() ?: 0)
        result = 31 * result + containerId.hashCode()
        return result
    }

    override fun toString(): String {
        // 手动复现 Kotlin 数据类的默认格式化逻辑
        return "SearchHorizontalParam(" +
                "originType=$originType, " +
                "searchId=$searchId, " +
                "query=$query, " +
                "backtrace=$backtrace, " +
                "logId=$logId, " +
                "tokenType=$tokenType, " +
                "cursor=$cursor, " +
                "count=$count, " +
                "panelStateEvent=${null}, " + // 显式标记为 null
                "tabIndex=$tabIndex, " +
                "containerId=$containerId" +
                ")"
    }
}
