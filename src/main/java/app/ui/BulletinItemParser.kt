/*
 * Turns the rows of the joined bulletin item query into BulletinItemRecord objects, one per base
 * item. parseItems walks the cursor once, starts a new record whenever the base item id changes,
 * and passes every row to appendContent to add its content part, so all rows of one item must be
 * adjacent. parseBase, parseContent and parseInteraction each read the current row by prefixed
 * column names such as base_<key>, and these must match the aliases the query gives its columns.
 * Rows that fail to parse are skipped, and parseItems closes the cursor when it finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemBase
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemContent
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemInteraction

/**
 * BulletinItem 数据解析器
 * 从聚合查询游标中解析 BulletinItemBase、BulletinItemContent 和 BulletinItemInteraction
 */
object BulletinItemParser {

    /**
     * 解析聚合查询游标，返回 BulletinItemRecord 列表
     */
    fun parseItems(cursor: WcdbCursor): List<BulletinItemRecord> {
        val result = mutableListOf<BulletinItemRecord>()
        // A closed cursor, or one with no first row, yields an empty list.
        if (cursor.closed || !cursor.moveToPosition(0)) return result

        // The record being built and its base item id; a record reaches the result only when a
        // different id appears or the rows run out.
        var currentRecord: BulletinItemRecord? = null
        var currentBulletinItemId: String? = null

        try {
            // Consecutive rows with the same base item id are merged into one record, so rows
            // of one item must arrive adjacent.
            do {
                try {
                    val bulletinItemId = cursor.getNonNullString(
                        "base_${BulletinItemBaseColumn.ITEM_ID.key}"
                    )
                    // Inside a do-while, continue jumps to the moveToNext condition, so a blank id
                    // drops only this row.
                    if (bulletinItemId.isBlank()) continue

                    if (currentBulletinItemId == bulletinItemId) {
                        // 同一个 bulletinItemId，添加新的 content
                        appendContent(cursor, currentRecord)
                    } else {
                        // 新的 bulletinItemId，保存之前的记录
                        currentRecord?.let { result.add(it) }

                        currentBulletinItemId = bulletinItemId
                        // Base and interaction parts are read only from the first row of an item;
                        // later rows of the same item add only their content columns.
                        currentRecord = BulletinItemRecord(
                            base = parseBase(cursor),
                            contents = mutableListOf(),
                            interaction = parseInteraction(cursor)
                        )
                        appendContent(cursor, currentRecord)
                    }
                } catch (e: Exception) {
                    // A row whose columns cannot be read is dropped, and parsing moves on to the
                    // next row.
                    continue
                }
            } while (cursor.moveToNext())

            // 添加最后一个记录
            currentRecord?.let { result.add(it) }

        } finally {
            // The parser closes the cursor here even when reading fails.
            cursor.close()
        }

        return result
    }

    /**
     * With a LEFT JOIN, an item that has no content rows yields a null content item id, which is
     * skipped, so that item keeps an empty contents list. A null record or a failed read adds
     * nothing.
     */
    private fun appendContent(cursor: WcdbCursor, currentRecord: BulletinItemRecord?) {
        try {
            if (cursor.getNullableString("content_${BulletinItemContentColumn.ITEM_ID.key}").isNullOrBlank()) return
            val content = parseContent(cursor)
            currentRecord?.contents?.add(content)
        } catch (e: Exception) {
            // 忽略无效的 content
        }
    }

    /**
     * 解析 BulletinItemBase
     */
    fun parseBase(cursor: WcdbCursor): BulletinItemBase {
        return BulletinItemBase(
            itemId = cursor.getNonNullString("base_${BulletinItemBaseColumn.ITEM_ID.key}"),
            bulletinBoardId = cursor.getNonNullString("base_${BulletinItemBaseColumn.BULLETIN_BOARD_ID.key}"),
            lastUpdateTime = cursor.getLongValue("base_${BulletinItemBaseColumn.LAST_UPDATE_TIME.key}"),
            createTime = cursor.getLongValue("base_${BulletinItemBaseColumn.CREATE_TIME.key}"),
            publishUserId = cursor.getNullableString("base_${BulletinItemBaseColumn.PUBLISH_USER_ID.key}"),
            type = cursor.getIntValue("base_${BulletinItemBaseColumn.TYPE.key}"),
            hasRead = cursor.getIntValue("base_${BulletinItemBaseColumn.HAS_READ.key}"),
            ttl = cursor.getIntValue("base_${BulletinItemBaseColumn.TTL.key}"),
            status = cursor.getIntValue("base_${BulletinItemBaseColumn.STATUS.key}"),
            styleId = cursor.getNullableString("base_${BulletinItemBaseColumn.STYLE_ID.key}"),
        )
    }

    /**
     * 解析 BulletinItemContent
     */
    fun parseContent(cursor: WcdbCursor): BulletinItemContent {
        return BulletinItemContent(
            itemId = cursor.getNonNullString("content_${BulletinItemContentColumn.ITEM_ID.key}"),
            contentKey = cursor.getNonNullString("content_${BulletinItemContentColumn.CONTENT_KEY.key}"),
            contentValue = cursor.getNullableString("content_${BulletinItemContentColumn.CONTENT_VALUE.key}"),
        )
    }

    /**
     * 解析 BulletinItemInteraction
     */
    fun parseInteraction(cursor: WcdbCursor): BulletinItemInteraction {
        return BulletinItemInteraction(
            itemId = cursor.getNonNullString("interaction_${BulletinItemInteractionColumn.ITEM_ID.key}"),
            emoji = cursor.getNullableString("interaction_${BulletinItemInteractionColumn.EMOJI.key}"),
            comment = cursor.getNullableString("interaction_${BulletinItemInteractionColumn.COMMENT.key}"),
            viewCount = cursor.getIntValue("interaction_${BulletinItemInteractionColumn.VIEW_COUNT.key}"),
            bottomStruct = cursor.getNullableString("interaction_${BulletinItemInteractionColumn.BOTTOM_STRUCT.key}"),
        )
    }
}
