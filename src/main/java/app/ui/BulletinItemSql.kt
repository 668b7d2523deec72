/*
 * Builds SQL statements with positional arguments that write and delete bulletin items across the
 * base, content and interaction tables. Each statement comes back as a pair of SQL text and
 * argument array. Column lists come from the enums' values() order, so each argument array must
 * list its fields in that same order. Insert statements are grouped by table, with base rows
 * first. Delete statements remove content and interaction rows before their base rows.
 */
package app.ui

/**
 * SQL 语句构建集合
 * 提供 bulletin_item 表的 SQL 语句构建功能
 */
object BulletinItemSql {
    const val ZERO = 0

    /**
     * 构建 VALUES 语句的占位符
     */
    fun placeholders(count: Int): String {
        // A count of 3 gives "?, ?, ?", and a count of 0 gives an empty string.
        return List(count) { "?" }.joinToString(", ")
    }

    /**
     * 构建批量插入通知项的 SQL 语句列表
     * 返回值：Pair<SQL语句, 参数数组>
     */
    fun buildInsertStatements(bbItem: List<BulletinItemRecord>): List<Pair<String, Array<Any?>>> {
        val result = mutableListOf<Pair<String, Array<Any?>>>()
        val baseStatements = mutableListOf<Pair<String, Array<Any?>>>()
        val contentStatements = mutableListOf<Pair<String, Array<Any?>>>()
        val interactionStatements = mutableListOf<Pair<String, Array<Any?>>>()
        // Empty input returns an empty list. A record with a null base adds no statements, even
        // when it has contents or an interaction.
        if (bbItem.isEmpty()) {
            return result
        }
        bbItem.forEach { record ->
            /*base*/record.base?.let { base ->
                val baseArgs = arrayOf<Any?>(
                    base.itemId,
                    base.bulletinBoardId,
                    base.lastUpdateTime,
                    base.createTime,
                    base.publishUserId,
                    base.type,
                    base.hasRead,
                    base.ttl,
                    base.status,
                    base.styleId,
                )
                /**
                 * The ten arguments above must match the BulletinItemBaseColumn values in count
                 * and order, or values land in the wrong columns.
                 */
                val placeholders = placeholders(BulletinItemBaseColumn.values().size)
                val sql = """
                INSERT OR REPLACE INTO bulletin_item_base 
                (${BulletinItemBaseColumn.values().joinToString(", ") { it.key }}) 
                VALUES ($placeholders)
            """.trimIndent()
                /**
                 * INSERT OR REPLACE replaces any existing row that conflicts on a unique key, so
                 * writing the same item again updates it.
                 */
                baseStatements += sql to baseArgs

                // content 与 interaction 仅在 base 存在时写入
                /*content*/record.contents?.forEach { content ->
                    val contentArgs = arrayOf<Any?>(
                        content.itemId,
                        content.contentKey,
                        content.contentValue,
                    )
                    // Each content entry becomes its own statement, so an item with three contents
                    // yields three content inserts.
                    val contentPlaceholders = placeholders(BulletinItemContentColumn.values().size)
                    val contentSql = """
                    INSERT OR REPLACE INTO bulletin_item_content 
                    (${BulletinItemContentColumn.values().joinToString(", ") { it.key }}) 
                    VALUES ($contentPlaceholders)
                """.trimIndent()
                    contentStatements += contentSql to contentArgs
                }
                /*interaction*/record.interaction?.let { interaction ->
                    val interactionArgs = arrayOf<Any?>(
                        interaction.itemId,
                        interaction.emoji,
                        interaction.comment,
                        interaction.viewCount,
                        interaction.bottomStruct,
                    )
                    val interactionPlaceholders = placeholders(BulletinItemInteractionColumn.values().size)
                    val interactionSql = """
                    INSERT OR REPLACE INTO bulletin_item_interaction 
                    (${BulletinItemInteractionColumn.values().joinToString(", ") { it.key }}) 
                    VALUES ($interactionPlaceholders)
                """.trimIndent()
                    interactionStatements += interactionSql to interactionArgs
                }
            }
        }

        // For two records, the result is ordered base1, base2, then every content insert, then
        // every interaction insert.
        result += baseStatements
        result += contentStatements
        result += interactionStatements
        return result
    }

    /**
     * 构建根据时间段和bulletinBoardId删除 bulletin_item 表信息的 SQL 语句列表
     * 返回值：Pair<SQL语句, 参数数组>
     */
    fun buildDeleteStatements(
        maxTime: Long,
        minTime: Long,
        bulletinBoardId: String,
    ): List<Pair<String, Array<Any>>> {
        // The statements must run in list order: the content and interaction deletes find their
        // item ids through a subquery on bulletin_item_base, so they come before the delete that
        // removes those base rows.
        val deleteStatements = mutableListOf<Pair<String, Array<Any>>>()

        // 删除 interaction 表数据
        val interactionSql = """
            DELETE FROM bulletin_item_interaction
            WHERE ${BulletinItemInteractionColumn.ITEM_ID.key} IN (
                SELECT ${BulletinItemBaseColumn.ITEM_ID.key} 
                FROM bulletin_item_base
                WHERE ${BulletinItemBaseColumn.BULLETIN_BOARD_ID.key} = ?
                  AND ${BulletinItemBaseColumn.CREATE_TIME.key} BETWEEN ? AND ?
            )
        """.trimIndent()
        // The arguments bind the board id, then minTime and maxTime for the inclusive BETWEEN;
        // when minTime exceeds maxTime, nothing matches.
        deleteStatements += interactionSql to arrayOf<Any>(bulletinBoardId, minTime, maxTime)
        // 删除 content 表数据
        val contentSql = """
            DELETE FROM bulletin_item_content
            WHERE ${BulletinItemContentColumn.ITEM_ID.key} IN (
                SELECT ${BulletinItemBaseColumn.ITEM_ID.key} 
                FROM bulletin_item_base
                WHERE ${BulletinItemBaseColumn.BULLETIN_BOARD_ID.key} = ?
                  AND ${BulletinItemBaseColumn.CREATE_TIME.key} BETWEEN ? AND ?
            )
        """.trimIndent()
        deleteStatements += contentSql to arrayOf<Any>(bulletinBoardId, minTime, maxTime)
        // 删除 base 表数据
        val baseSql = """
            DELETE FROM bulletin_item_base
            WHERE ${BulletinItemBaseColumn.BULLETIN_BOARD_ID.key} = ?
              AND ${BulletinItemBaseColumn.CREATE_TIME.key} BETWEEN ? AND ?
        """.trimIndent()
        deleteStatements += baseSql to arrayOf<Any>(bulletinBoardId, minTime, maxTime)
        return deleteStatements
    }
}
