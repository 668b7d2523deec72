package app.ui

object MsgSegmentTable {
    /**
     * Columns follow MsgSegmentColumn declaration order; IF NOT EXISTS makes repeated calls
     * harmless.
     */
    private const val TABLE_NAME = "msg_segment"

    /**
     * create Table SQL for message segment
     */
    fun createTableSql() =
        "CREATE TABLE IF NOT EXISTS $TABLE_NAME (${MsgSegmentColumn.values().joinToString(", ") { "${it.key} ${it.type}" }});"
}
