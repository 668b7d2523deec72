/*
 * Reads and writes rows of the msg_segment table through the proxy of the session's store
 * provider. getSegmentsBetween selects rowid with every column and maps rows via cursorToSegments,
 * so each MsgSegment carries the SQLite rowid that deleteSegments later matches on.
 * replaceSegments wraps deleteSegments and batchInsertSegments in one transaction so both land
 * together or neither does. Query and replace failures are logged and reported to the event
 * tracker instead of being thrown.
 */
package app.ui

import android.util.Log

class MsgSegmentDao(private val session: DelegatingImContext) : SegmentDao {

    /**
     * Resolved once at construction; every later query, delete, transaction and cursor release
     * goes through this same component.
     */
    private val component: ImComponent2 = session.syncState.storeProvider

    /**
     * Returns the segments of the conversation whose index range touches or covers
     * [minIndex]..[maxIndex]; empty when none match or the query fails.
     */
    override fun getSegmentsBetween(minIndex: Long, maxIndex: Long, conversationId: String): List<MsgSegment> {
        ImLogger3.log(session.logger, TAG, "getSegmentsBetween, start", Log.INFO)
        // Matches any overlap with the requested range. For 10..20: a segment 5..12 matches by its
        // max, 15..30 by its min, 5..30 by the third clause, and 1..9 does not match. BETWEEN is
        // inclusive, so touching edges such as 20..25 also match.
        val sql = """
            SELECT rowid,* from msg_segment
            WHERE ${MsgSegmentColumn.COLUMN_CONV_ID.key} = ?
            AND (
                ${MsgSegmentColumn.COLUMN_MIN_INDEX.key} BETWEEN ? AND ?
                OR ${MsgSegmentColumn.COLUMN_MAX_INDEX.key} BETWEEN ? AND ?
                OR (
                    ${MsgSegmentColumn.COLUMN_MIN_INDEX.key} < ?
                    AND ${MsgSegmentColumn.COLUMN_MAX_INDEX.key} > ?
                )
            )
        """.trimIndent()
        val result = mutableListOf<MsgSegment>()
        var cursor: Cursor4? = null
        try {
            // Order must follow the seven placeholders: the conversation id first, then the
            // min/max pair three times.
            val args = arrayOf(
                conversationId,
                minIndex.toString(),
                maxIndex.toString(),
                minIndex.toString(),
                maxIndex.toString(),
                minIndex.toString(),
                maxIndex.toString(),
            )
            cursor = component.proxy.query(sql, "getSegmentsBetween", args)
            // A null cursor leaves the result empty without logging success.
            if (cursor != null) {
                result.addAll(cursorToSegments(cursor))
                ImLogger3.log(session.logger, TAG, "getSegmentsBetween, success with rows: ${result.size}", Log.INFO)
            }
        } catch (e: Exception) {
            session.logger.logError(TAG, "getSegmentsBetween, failed.", e)
            session.syncState.imService.eventTracker.trackException(e)
        } finally {
            // Runs on every path, including when the query threw and cursor is still null.
            component.conversationModel.releaseCursor(cursor)
        }
        return result
    }

    /**
     * Removes all message segments from the segment table.
     */
    override fun clearSegments(): Boolean {
        ImLogger3.log(session.logger, TAG, "deleteSegmentsForConversation, start", Log.INFO)
        // An empty where clause with no arguments targets every row of the table.
        return component.proxy.delete(TABLE_NAME, "", null)
    }

    /**
     * Deletes [messageSegmentsToDelete] and inserts [messageSegmentsToInsert] in one transaction,
     * which is committed only when both succeed. Returns false on failure.
     */
    override fun replaceSegments(messageSegmentsToDelete: List<MsgSegment>, messageSegmentsToInsert: List<MsgSegment>): Boolean {
        ImLogger3.log(session.logger, TAG, "replaceSegments, start", Log.INFO)
        // The transaction is opened before try, so each path below must pass a commit flag to
        // endTransaction.
        component.proxy.beginTransaction("IMSegmentDao_replaceSegments")
        return try {
            // An empty delete list skips deleteSegments and counts as success.
            val isDelete = if (messageSegmentsToDelete.isEmpty()) true else deleteSegments(messageSegmentsToDelete)
            // Insertion still runs when deletion returned false, but result is then false and the
            // transaction is not committed.
            val isInsert = batchInsertSegments(messageSegmentsToInsert)
            val result = isDelete && isInsert
            component.proxy.endTransaction("IMSegmentDao_replaceSegments", result)
            ImLogger3.log(
                session.logger,
                TAG,
                "replaceSegments inserted $isInsert and deleted $isDelete",
                Log.INFO,
            )
            result
        } catch (e: Exception) {
            session.logger.logError(TAG, "replaceSegments, failed", e)
            session.syncState.imService.eventTracker.trackException("IMSegmentDao: replaceSegments", e)
            // The exception path ends the transaction with false, so neither the deletes nor the
            // inserts are kept.
            component.proxy.endTransaction("IMSegmentDao_replaceSegments", false)
            false
        }
    }

    /**
     * Removes all message segments belonging to the given conversation.
     */
    override fun deleteSegmentsForConversation(convId: String): Boolean {
        ImLogger3.log(session.logger, TAG, "deleteSegmentsForConversation, start", Log.INFO)
        val args = arrayOf(convId)
        return component.proxy.delete(TABLE_NAME, "${MsgSegmentColumn.COLUMN_CONV_ID.key} = ?", args)
    }

    private fun batchInsertSegments(messageSegments: List<MsgSegment>): Boolean {
        ImLogger3.log(session.logger, TAG, "batchInsertSegments, start", Log.INFO)
        // The column list and the placeholders both come from MsgSegmentColumn in declaration
        // order, so they always have the same count.
        val insertSql = """
            INSERT INTO $TABLE_NAME 
            (
                ${MsgSegmentColumn.values().joinToString(",") { it.key }}
            ) 
            VALUES (${
            MsgSegmentColumn.values().joinToString(",") {
                "?"
            }
        })
        """.trimIndent()
        // A statement that cannot be compiled yields false, which makes replaceSegments end the
        // transaction without committing.
        val sqliteStatement = component.proxy.compileStatement(insertSql) ?: return false
        try {
            for (segment in messageSegments) {
                // Bind positions 1 to 6 assume this column order in MsgSegmentColumn; rowId is not
                // bound.
                sqliteStatement.bindString(1, segment.convId)
                sqliteStatement.bindLong(2, segment.prevIndex)
                sqliteStatement.bindLong(3, segment.minIndex)
                sqliteStatement.bindLong(4, segment.maxIndex)
                sqliteStatement.bindLong(5, segment.minRegionId)
                sqliteStatement.bindLong(6, segment.maxRegionId)
                sqliteStatement.clearBindings()
                sqliteStatement.executeInsert()
            }
        } finally {
            // The statement is closed even if an insert throws, and the exception then reaches
            // replaceSegments.
            sqliteStatement.close()
        }
        // Also reached for an empty list, in which case nothing is inserted.
        return true
    }

    /**
     * Removes the specified message segments from the database.
     *
     * @param messageSegments The list of message segments to be deleted.
     * @return True if the removal is successful, false otherwise.
     */
    private fun deleteSegments(messageSegments: List<MsgSegment>): Boolean {
        ImLogger3.log(session.logger, TAG, "deleteSegments, start", Log.INFO)
        val validSegments = mutableListOf<MsgSegment>()
        for (segment in messageSegments) {
            // Segments with a negative rowId are left out of the delete.
            if (segment.rowId >= 0) {
                validSegments.add(segment)
            }
        }
        if (validSegments.isEmpty()) {
            // Nothing is deleted when no segment has a usable rowId, and this counts as success.
            return true
        }
        // For rowIds 3 and 7 this gives "rowid in (?,?)" with args ["3", "7"].
        val args = validSegments.map { it.rowId.toString() }.toTypedArray()
        val argsString = args.joinToString(",") { "?" }
        val whereClause = "rowid in ($argsString)"
        return component.proxy.delete(TABLE_NAME, whereClause, args)
    }

    companion object {
        private const val TAG = "IMSegmentDao"

        private const val TABLE_NAME = "msg_segment"

        /**
         * Column positions are looked up once before the loop. The rowid column exists only
         * because the query selects "rowid,*".
         */
        private fun cursorToSegments(cursor: Cursor4): MutableList<MsgSegment> {
            val rowIdIndex = cursor.getColumnIndex("rowid")
            val convIdIndex = cursor.getColumnIndex(MsgSegmentColumn.COLUMN_CONV_ID.key)
            val prevIndexIndex = cursor.getColumnIndex(MsgSegmentColumn.COLUMN_PREV_INDEX.key)
            val minIndexIndex = cursor.getColumnIndex(MsgSegmentColumn.COLUMN_MIN_INDEX.key)
            val maxIndexIndex = cursor.getColumnIndex(MsgSegmentColumn.COLUMN_MAX_INDEX.key)
            val minRegionIdIndex =
                cursor.getColumnIndex(MsgSegmentColumn.COLUMN_MIN_REGION_ID.key)
            val maxRegionIdIndex =
                cursor.getColumnIndex(MsgSegmentColumn.COLUMN_MAX_REGION_ID.key)
            val result = mutableListOf<MsgSegment>()
            // Each row is read once, in cursor order; the cursor is not closed here because
            // getSegmentsBetween releases it.
            while (cursor.moveToNext()) {
                val rowId = cursor.getInt(rowIdIndex)
                val convId = cursor.getString(convIdIndex)
                val prevIndex = cursor.getLong(prevIndexIndex)
                val minIndex = cursor.getLong(minIndexIndex)
                val maxIndex = cursor.getLong(maxIndexIndex)
                val minRegionId = cursor.getLong(minRegionIdIndex)
                val maxRegionId = cursor.getLong(maxRegionIdIndex)
                result.add(
                    MsgSegment(
                        rowId = rowId,
                        convId = convId,
                        minIndex = minIndex,
                        minRegionId = minRegionId,
                        maxIndex = maxIndex,
                        maxRegionId = maxRegionId,
                        prevIndex = prevIndex,
                    ),
                )
            }
            return result
        }
    }
}
