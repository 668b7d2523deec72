/*
 * Loads one page of a board's bulletin items from three tables. query builds an inner select that
 * pages through bulletin_item_base rows by board id and optional create time bounds, then left
 * joins the content and interaction rows and hands the result to BulletinItemParser.parseItems. It
 * fetches one item more than the page size to decide hasMore, and it returns the page together
 * with the cursor for the next call. It returns null when no database is open or when reading
 * fails. Each outcome is logged and reported through BulletinDbTrackReporter.
 */
package app.ui

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemCursor

/**
 * 分页 + cursor
 */
class BulletinItemQuery(
    val bulletinBoardId: String,
    val cursor: BulletinItemCursor?,
) {
    /**
     * A null cursor starts at page 0 with no time bounds; the returned cursor carries pageNum + 1
     * and the same pageSize and minTime.
     */
    fun query(): Pair<List<BulletinItemRecord>, BulletinItemCursor>? {
        TraceLogger.begin(TRACE_NAME)
        val dao = BulletinCenter.daoManager.bulletinItemBaseDao
        dao.holder.logger.d(TAG, "queryBulletinItemByPageAndCursor, bbid: $bulletinBoardId, bbCursor: $cursor")
        val db = dao.holder.dbHelper().database()
        if (db == null) {
            // The trace is ended before this early return so that begin and end stay paired.
            TraceLogger.end(TRACE_NAME)
            return null
        }

        val curCursor = cursor ?: BulletinItemCursor(
            maxTime = null,
            minTime = null,
            hasMore = true,
            pageNum = 0,
            pageSize = dao.holder.pageConfig()?.pageSize ?: 20
        )

        // The offset counts whole items: with pageNum 2 and pageSize 20, the inner query skips 40
        // base rows.
        val fromIndex = curCursor.pageNum * curCursor.pageSize
        val selectMaxCreateTime = curCursor.maxTime
        val selectMinCreateTime = curCursor.minTime

        // The same ordering is applied inside and outside the join; sorting by item id first keeps
        // all joined rows of one item adjacent, which parseItems needs in order to merge them.
        val orderBy = """b.${BulletinItemBaseColumn.ITEM_ID.key} DESC,b.${BulletinItemBaseColumn.CREATE_TIME.key} DESC"""
        // The prefixed aliases keep the same-named columns of the three tables apart and must
        // match the names BulletinItemParser reads.
        val baseColumn = BulletinItemBaseColumn.values().joinToString(separator = ", ") { "b.${it.key} AS base_${it.key}" }
        val contentColumn = BulletinItemContentColumn.values().joinToString(separator = ", ") { "content.${it.key} AS content_${it.key}" }
        val interactionColumn = BulletinItemInteractionColumn.values().joinToString(separator = ", ") { "interaction.${it.key} AS interaction_${it.key}" }

        val whereConditions = mutableListOf<String>()
        // Arguments bind by position, so they are appended in the order their placeholders appear:
        // board id, then the time bounds, then LIMIT and OFFSET.
        val whereArgs = mutableListOf<Any?>()

        // b.bulletin_board_id = ?
        whereConditions += """b.${BulletinItemBaseColumn.BULLETIN_BOARD_ID.key} = ?"""
        whereArgs += bulletinBoardId
        val createTime = """b.${BulletinItemBaseColumn.CREATE_TIME.key}"""

        if (selectMinCreateTime != null) {
            if (selectMaxCreateTime != null) {
                // 在 [minTime, maxTime] 的范围
                whereConditions += """$createTime BETWEEN ? AND ?"""
                // BETWEEN includes both ends, so items created exactly at minTime or maxTime are
                // returned.
                whereArgs += selectMinCreateTime
                whereArgs += selectMaxCreateTime
            } else {
                // >= minTime
                whereConditions += """$createTime >= ?"""
                whereArgs += selectMinCreateTime
            }
        } else if (selectMaxCreateTime != null) {
            // <= maxTime
            whereConditions += """$createTime <= ?"""
            whereArgs += selectMaxCreateTime
        }

        // LIMIT ? OFFSET ?
        val pageSize = curCursor.pageSize

        // 多取一条用于判断是否还有更多数据
        whereArgs += pageSize + 1
        whereArgs += fromIndex

        // LIMIT and OFFSET apply to base rows in the inner query, so they count items, not joined
        // rows.
        val sql = """
            SELECT $baseColumn, $contentColumn, $interactionColumn
            FROM (
                SELECT * FROM bulletin_item_base b
                WHERE ${whereConditions.joinToString(" AND ")}
                ORDER BY $orderBy
                LIMIT ? OFFSET ?
            ) b
            LEFT JOIN bulletin_item_content content 
                ON b.${BulletinItemBaseColumn.ITEM_ID.key} = content.${BulletinItemContentColumn.ITEM_ID.key}
            LEFT JOIN bulletin_item_interaction interaction
                ON b.${BulletinItemBaseColumn.ITEM_ID.key} = interaction.${BulletinItemInteractionColumn.ITEM_ID.key}
            ORDER BY $orderBy
        """
        val sqlString = sql.trimIndent()
        val bindingArgs = whereArgs.toTypedArray()
        val cursorItem = db.LJL(sqlString, bindingArgs, null)

        val dbTrackReporter = BulletinDbTrackReporter(GET_BULLETIN_BOARD_ITEM_SCENE, dao.holder)

        val result = try {
            val parseItems = BulletinItemParser.parseItems(cursorItem)
            val (itemRes, nextCursor) = parseItems.let {
                // With pageSize 20, a result of 21 items means another page exists; 20 or fewer
                // means this is the last page.
                val hasMore = it.size > pageSize
                // 添加cursor
                var nextMaxTime: Long? = null

                // 有更多数据时, 以第 pageSize 项的创建时间作为下一页的 maxTime
                if (hasMore) {
                    // Index pageSize - 1 is the last item kept on this page, the 20th when
                    // pageSize is 20. Without more data, the next cursor has no maxTime.
                    nextMaxTime = it[pageSize - 1].base?.createTime
                }
                val ct = BulletinItemCursor(
                    maxTime = nextMaxTime,
                    minTime = curCursor.minTime,
                    hasMore = hasMore,
                    pageNum = curCursor.pageNum + 1,
                    pageSize = curCursor.pageSize,
                )
                // The extra item fetched only to decide hasMore is dropped here.
                parseItems.take(pageSize) to ct
            }
            dbTrackReporter.reportEvent(DbScene.DB_SCENE_SUCCESS, "", null)
            dao.holder.logger.d(
                TAG,
                "get item by page and cursor success, bbid: $bulletinBoardId, bbItemListSize: ${itemRes.size}, nextCursor: $nextCursor"
            )
            itemRes to nextCursor
        } catch (e: Exception) {
            // Any failure while parsing gives null rather than a partial page, after it is logged
            // and reported.
            dao.holder.logger.e(TAG, "get item by page and cursor failed, bbid: $bulletinBoardId, bbCursor: $cursor", e)
            dbTrackReporter.reportEvent(DbScene.DB_SCENE_FAIL, e.message ?: "", null)
            null
        } finally {
            cursorItem.close()
        }
        TraceLogger.end(TRACE_NAME)
        return result
    }

    companion object {
        private const val GET_BULLETIN_BOARD_ITEM_SCENE = "get_items"
        private const val TAG = "BulletinBoardItemBaseDao"
        private const val TRACE_NAME = "BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardItemResponse\$result\$1"
    }
}
