/*
 * Builds the retry_request create statement from each RetryRequestColumn's key and type.
 */
package app.ui

object RetryRequestTable {
    private const val TABLE_NAME = "retry_request"

    /**
     * 重试请求表的创建SQL语句
     */
    fun createTableSql() =
        "CREATE TABLE IF NOT EXISTS $TABLE_NAME (${RetryRequestColumn.values().joinToString(", ") { "${it.key} ${it.type}" }});"
}
