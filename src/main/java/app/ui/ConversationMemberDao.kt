/*
 * Reads and writes the participant table, where each row links a user id to a conversation id with
 * its role, sort order, alias, sec uid and silent fields. Most read methods build SQL, run it
 * through imComponent.proxy.rawQuery and turn rows into ConversationMember2 with readParticipant.
 * When a read fails, they log the error, report it to the event tracker and return what was
 * gathered so far or an empty default. Writes go through saveMembers, which updates members that
 * already have a row with one CASE statement and inserts the rest; the transactional upsert and
 * remove variants open a transaction only when none is active. After a successful save, the same
 * member list is pushed to component.domain.memberStore, and cursors and statements are closed
 * through closeAfter whether or not the work throws.
 */
package app.ui

/**
 * 会话成员（participant 表）的增删改查。
 */
class ConversationMemberDao(
    val session: DelegatingImContext,
) : ParticipantCache {

    /**
     * Both handles are fetched once when the DAO is built and reused by every query; component
     * also supplies the services used for error reporting and timing, and the domain member store
     * that the upserts refresh.
     */
    val component = session.syncState()
    val imComponent = component.database()

    /**
     * Returns the highest stored sort order for the conversation by sorting descending and taking
     * one row; an empty id, a conversation with no rows and a query error all give 0, so a caller
     * cannot tell these apart from a real maximum of 0.
     */
    override fun queryLargestSortOrder(conversationId: String): Long {
        if (conversationId.isEmpty()) return 0L
        var value = 0L
        val executedSQL = """
            SELECT ${ParticipantColumn.COLUMN_SORT_ORDER.key} FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?
            ORDER BY ${ParticipantColumn.COLUMN_SORT_ORDER.key} DESC LIMIT 1
        """.trimIndent()
        try {
            val cursor = imComponent.proxy.rawQuery(executedSQL, "getLargestOrder", arrayOf(conversationId))
            cursor?.useCursor { c ->
                if (c.moveToFirst()) {
                    value = c.getLong(c.getColumnIndex(ParticipantColumn.COLUMN_SORT_ORDER.key))
                }
            }
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "getLargestOrder failed", e)
            component.services().eventTracker.trackException(e)
        }
        return value
    }

    /**
     * Same save as upsertMembers but opens no transaction, so the caller must hold one if the
     * update and the inserts should commit together. The list is copied but its elements are not,
     * so the conversationType that saveMembers sets on new members shows on the caller's objects.
     * Returns false for an empty id, a null or empty list, or any exception.
     */
    override fun upsertMembersNoTrans(
        conversationClass: Int,
        conversationId: String,
        members: List<ConversationMember2>?,
    ): Boolean {
        val list = members?.toMutableList()
        if (conversationId.isEmpty() || list.isNullOrEmpty()) return false
        try {
            saveMembers(conversationClass, conversationId, list)
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "insertOrUpdateMemberNoTrans failed", e)
            component.services().eventTracker.trackException(e)
            return false
        }
        component.domain.memberStore.updateMembers(list)
        return true
    }

    /**
     * Returns members whose role is OWNER or ADMIN, ordered by sort order, or an empty list for a
     * null or empty id.
     */
    override fun getGroupManagers(conversationId: String?): List<ConversationMember2> {
        if (conversationId.isNullOrEmpty()) return emptyList()
        val startTime = System.currentTimeMillis()
        val result = ArrayList<ConversationMember2>()
        // The two role values are inlined as literals joined with ", ", giving a clause of the
        // form IN (x, y); only conversationId is bound as a parameter.
        val roles = listOf(MemberRole2.OWNER.value, MemberRole2.ADMIN.value).joinToString()
        val executedSQL = """
            SELECT * FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?
            AND ${ParticipantColumn.COLUMN_ROLE.key} IN ($roles)
            ORDER BY ${ParticipantColumn.COLUMN_SORT_ORDER.key}
        """.trimIndent()
        queryAndCollect(executedSQL, "getGroupManagerList", arrayOf(conversationId), result, startTime)
        return result
    }

    /**
     * Returns only the user ids of the conversation in sort order; on error the list holds
     * whatever rows were read before the failure, and no cost is recorded.
     */
    override fun getMemberIds(conversationId: String?): List<Long> {
        if (conversationId.isNullOrEmpty()) return emptyList()
        val startTime = System.currentTimeMillis()
        val result = ArrayList<Long>()
        val executedSQL = """
            SELECT ${ParticipantColumn.COLUMN_USER_ID.key} FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?
            ORDER BY ${ParticipantColumn.COLUMN_SORT_ORDER.key}
        """.trimIndent()
        try {
            val cursor = imComponent.proxy.rawQuery(executedSQL, "getMemberId", arrayOf(conversationId))
            cursor?.useCursor { c ->
                val idx = c.getColumnIndex(ParticipantColumn.COLUMN_USER_ID.key)
                while (c.moveToNext()) result.add(c.getLong(idx))
            }
            component.services().perfMonitor().recordCost(startTime, "getMemberId")
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "getMemberId failed", e)
            component.services().eventTracker.trackException(e)
        }
        return result
    }

    /**
     * Transactional upsert. If a transaction is already active, the work joins it and this method
     * neither commits nor rolls back; otherwise it begins one. On failure the exception is logged
     * and swallowed and false is returned, which leaves any outer transaction for its owner to
     * resolve.
     */
    override fun upsertMembers(
        conversationClass: Int,
        conversationId: String,
        members: List<ConversationMember2>?,
    ): Boolean {
        val list = members?.toMutableList()
        if (conversationId.isEmpty() || list.isNullOrEmpty()) return false
        var inTransaction = false
        if (!imComponent.proxy.inTransaction()) {
            imComponent.proxy.beginTransaction("IMConversationMemberDao.insertOrUpdateMember")
            // Set from a second inTransaction check rather than to true, so endTransaction is
            // called only for a transaction that this call actually started.
            inTransaction = imComponent.proxy.inTransaction()
        }
        try {
            saveMembers(conversationClass, conversationId, list)
            if (inTransaction) imComponent.proxy.endTransaction("IMConversationMemberDao.insertOrUpdateMember", true)
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "insertOrUpdateMember failed", e)
            if (inTransaction) imComponent.proxy.endTransaction("IMConversationMemberDao.insertOrUpdateMember", false)
            component.services().eventTracker.trackException(e)
            return false
        }
        // The in-memory store is updated only after the write has succeeded, and after the commit
        // when this call owns the transaction, so the store never receives a list whose write
        // threw.
        component.domain.memberStore.updateMembers(list)
        return true
    }

    /**
     * Fetches the listed users of one conversation in sort order. The ids are longs joined into
     * the IN list as literals, so [5, 9] becomes IN (5,9) and only conversationId is bound; users
     * without a row are simply missing from the result.
     */
    override fun getMemberListByIds(conversationId: String?, userIds: List<Long>?): List<ConversationMember2> {
        val ids = userIds?.toMutableList()
        if (conversationId.isNullOrEmpty() || ids.isNullOrEmpty()) return emptyList()
        val result = ArrayList<ConversationMember2>()
        val idList = ids.joinToString(",")
        val executedSQL = """
            SELECT * FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?
            AND ${ParticipantColumn.COLUMN_USER_ID.key} IN ($idList)
            ORDER BY ${ParticipantColumn.COLUMN_SORT_ORDER.key}
        """.trimIndent()
        try {
            val cursor = imComponent.proxy.rawQuery(executedSQL, "getMemberList_byIds", arrayOf(conversationId))
            cursor?.useCursor { c ->
                while (c.moveToNext()) {
                    result.add(readParticipant(c))
                }
            }
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "getMemberList by ids failed", e)
            component.services().eventTracker.trackException(e)
        }
        return result
    }

    /**
     * Loads the members of several conversations in one query and groups them by conversation id.
     * Empty ids are dropped first, and one ? is made per remaining id, so three ids give IN (?, ?,
     * ?). Conversations without rows get no key. Rows come back ordered by sort order across all
     * conversations, so key order follows each conversation's first row, not the input order.
     */
    override fun getMembersMap(conversationIds: List<String>): Map<String, List<ConversationMember2>> {
        val list = conversationIds.toMutableList().filter { it.isNotEmpty() }
        if (list.isEmpty()) return emptyMap()
        val startTime = System.currentTimeMillis()
        val result = LinkedHashMap<String, MutableList<ConversationMember2>>()
        val placeholders = list.joinToString { "?" }
        val executedSQL = """
            SELECT * FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} IN ($placeholders)
            ORDER BY ${ParticipantColumn.COLUMN_SORT_ORDER.key}
        """.trimIndent()
        try {
            val args = list.toTypedArray()
            val cursor = imComponent.proxy.rawQuery(executedSQL, "getMembersMap", args)
            cursor?.useCursor { c ->
                val convIdx = c.getColumnIndex(ParticipantColumn.COLUMN_CONVERSATION_ID.key)
                while (c.moveToNext()) {
                    val convId = c.getString(convIdx)
                    // getOrPut creates the bucket on a conversation's first row and later rows
                    // append to it, so each list stays in sort order.
                    result.getOrPut(convId) { arrayListOf() }.add(readParticipant(c))
                }
            }
            component.services().perfMonitor().recordCost(startTime, "getMembersMap")
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "getMembersMap failed", e)
            component.services().eventTracker.trackException(e)
        }
        return result
    }

    /**
     * Loads one conversation's members in sort order; loading, timing and error handling are
     * shared with getGroupManagers and getAllMembers through queryAndCollect.
     */
    override fun getMemberList(conversationId: String): List<ConversationMember2> {
        if (conversationId.isEmpty()) return emptyList()
        val startTime = System.currentTimeMillis()
        val result = ArrayList<ConversationMember2>()
        val executedSQL = """
            SELECT * FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?
            ORDER BY ${ParticipantColumn.COLUMN_SORT_ORDER.key}
        """.trimIndent()
        queryAndCollect(executedSQL, "getMemberList", arrayOf(conversationId), result, startTime)
        return result
    }

    /**
     * Groups rows the same way as getMembersMap but selects only the two needed columns, so each
     * value is the conversation's user ids in sort order.
     */
    override fun getMemberIdMap(conversationIds: List<String>): Map<String, List<Long>> {
        val list = conversationIds.toMutableList().filter { it.isNotEmpty() }
        if (list.isEmpty()) return emptyMap()
        val startTime = System.currentTimeMillis()
        val result = LinkedHashMap<String, MutableList<Long>>()
        val placeholders = list.joinToString { "?" }
        val executedSQL = """
            SELECT ${ParticipantColumn.COLUMN_CONVERSATION_ID.key}, ${ParticipantColumn.COLUMN_USER_ID.key}
            FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} IN ($placeholders)
            ORDER BY ${ParticipantColumn.COLUMN_SORT_ORDER.key}
        """.trimIndent()
        try {
            val args = list.toTypedArray()
            val cursor = imComponent.proxy.rawQuery(executedSQL, "getMemberIdMap", args)
            cursor?.useCursor { c ->
                val convIdx = c.getColumnIndex(ParticipantColumn.COLUMN_CONVERSATION_ID.key)
                val memIdx = c.getColumnIndex(ParticipantColumn.COLUMN_USER_ID.key)
                while (c.moveToNext()) {
                    val convId = c.getString(convIdx)
                    val memId = c.getLong(memIdx)
                    result.getOrPut(convId) { arrayListOf() }.add(memId)
                }
            }
            component.services().perfMonitor().recordCost(startTime, "getMemberIdMap")
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "getMemberIdMap failed", e)
            component.services().eventTracker.trackException(e)
        }
        return result
    }

    /**
     * Looks up one member by conversation id and user id, both bound as strings, and reads only
     * the first matching row; it returns null for empty input, no match or an error.
     */
    override fun queryMember(conversationId: String, userId: String): ConversationMember2? {
        if (conversationId.isEmpty() || userId.isEmpty()) return null
        val startTime = System.currentTimeMillis()
        var result: ConversationMember2? = null
        val executedSQL = """
            SELECT * FROM participant
            WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?
            AND ${ParticipantColumn.COLUMN_USER_ID.key} = ?
        """.trimIndent()
        try {
            val cursor = imComponent.proxy.rawQuery(executedSQL, "queryMember", arrayOf(conversationId, userId))
            cursor?.useCursor { c ->
                if (c.moveToNext()) result = readParticipant(c)
            }
            component.services().perfMonitor().recordCost(startTime, "queryMember")
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "queryMember failed", e)
            component.services().eventTracker.trackException(e)
        }
        return result
    }

    /**
     * Removes members without opening a transaction, for callers that already hold one; null or
     * empty input and any exception give 0.
     */
    override fun removeMembersNoTrans(conversationId: String?, userIds: List<Long>?): Int {
        if (conversationId.isNullOrEmpty() || userIds.isNullOrEmpty()) return 0
        return try {
            removeMembersInternal(conversationId, userIds)
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "removeMemberNoTrans failed", e)
            component.services().eventTracker.trackException(e)
            0
        }
    }

    /**
     * Handles transactions like upsertMembers. It begins one only when none is active and ends it
     * only if this call started it: committing on success, rolling back on failure. The count
     * comes from removeMembersInternal and stays 0 after a failure.
     */
    override fun removeMembers(conversationId: String?, userIds: List<Long>): Int {
        if (conversationId.isNullOrEmpty() || userIds.isEmpty()) return 0
        var inTransaction = false
        if (!imComponent.proxy.inTransaction()) {
            imComponent.proxy.beginTransaction("IMConversationMemberDao.removeMember")
            inTransaction = imComponent.proxy.inTransaction()
        }
        var deleted = 0
        try {
            deleted = removeMembersInternal(conversationId, userIds)
            if (inTransaction) imComponent.proxy.endTransaction("IMConversationMemberDao.removeMember", true)
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "removeMember failed", e)
            if (inTransaction) imComponent.proxy.endTransaction("IMConversationMemberDao.removeMember", false)
            component.services().eventTracker.trackException(e)
        }
        return deleted
    }

    /**
     * Deletes every participant row of the conversation and returns the proxy's delete result
     * directly. Unlike the other methods it has no try/catch, so exceptions reach the caller, and
     * it does not touch the member store.
     */
    override fun deleteByConversation(conversationId: String): Boolean {
        if (conversationId.isEmpty()) return false
        val whereClause = "${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?"
        return imComponent.proxy.delete(TABLE_NAME, whereClause, arrayOf(conversationId))
    }

    /** 读取一条参与者行 */
    fun readParticipant(cursor: Cursor4): ConversationMember2 {
        // Columns are found by name, so the mapping works for any SELECT * result whatever the
        // column order; conversationType is not set here.
        return ConversationMember2().apply {
            alias = cursor.getString(cursor.getColumnIndex(ParticipantColumn.COLUMN_ALIAS.key))
            conversationId = cursor.getString(cursor.getColumnIndex(ParticipantColumn.COLUMN_CONVERSATION_ID.key))
            role = cursor.getInt(cursor.getColumnIndex(ParticipantColumn.COLUMN_ROLE.key))
            sortOrder = cursor.getLong(cursor.getColumnIndex(ParticipantColumn.COLUMN_SORT_ORDER.key))
            uid = cursor.getLong(cursor.getColumnIndex(ParticipantColumn.COLUMN_USER_ID.key))
            secUid = cursor.getString(cursor.getColumnIndex(ParticipantColumn.COLUMN_SEC_UID.key))
            silent = cursor.getInt(cursor.getColumnIndex(ParticipantColumn.COLUMN_SILENT.key))
            silentTime = cursor.getLong(cursor.getColumnIndex(ParticipantColumn.COLUMN_SILENT_TIME.key))
        }
    }

    /** 保存成员：已存在的成员批量更新，其余插入。*/
    fun saveMembers(conversationClass: Int, conversationId: String, members: List<ConversationMember2>) {
        // Works in three steps. One query finds which of the given uids already have a row in this
        // conversation; those members are updated with a single statement, and the rest are
        // inserted one by one with a reused statement. No transaction is opened and exceptions
        // propagate to the upsert methods, which decide whether to roll back.
        val startTime = System.currentTimeMillis()
        val uids = members.map { it.uid }
        // The upsert methods already reject empty lists, but this guard keeps the IN clause from
        // ever being empty.
        val dbUids: Set<Long> = if (uids.isEmpty()) emptySet() else {
            val set = LinkedHashSet<Long>()
            val idList = uids.joinToString(",")
            val query = """
                SELECT ${ParticipantColumn.COLUMN_USER_ID.key} FROM participant
                WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?
                AND ${ParticipantColumn.COLUMN_USER_ID.key} IN ($idList)
            """.trimIndent()
            // If rawQuery gives null, the set stays empty and every member is treated as new and
            // inserted.
            imComponent.proxy.rawQuery(query, "queryExistingUids", arrayOf(conversationId))?.useCursor { c ->
                val idx = c.getColumnIndex(ParticipantColumn.COLUMN_USER_ID.key)
                while (c.moveToNext()) set.add(c.getLong(idx))
            }
            set
        }

        val toUpdate = ArrayList<ConversationMember2>()
        val toInsert = ArrayList<ConversationMember2>()
        // Membership is checked against the database, not against earlier members, so a uid
        // repeated in members lands on the same side each time.
        for (m in members) {
            if (dbUids.contains(m.uid)) toUpdate.add(m) else toInsert.add(m)
        }
        // Only new members get the conversation type stamped, on the caller's own objects; the
        // update below does not write this field.
        toInsert.forEach { it.conversationType = conversationClass }

        if (toUpdate.isNotEmpty()) {
            // One UPDATE covers all existing members. Each column becomes a CASE on user id with
            // one WHEN ? THEN ? pair per member, and the WHERE clause limits the update to this
            // conversation and these uids.
            val columns = arrayOf(
                ParticipantColumn.COLUMN_SORT_ORDER,
                ParticipantColumn.COLUMN_ROLE,
                ParticipantColumn.COLUMN_ALIAS,
                ParticipantColumn.COLUMN_SEC_UID,
                ParticipantColumn.COLUMN_SILENT,
                ParticipantColumn.COLUMN_SILENT_TIME
            )
            val sb = StringBuilder("UPDATE $TABLE_NAME SET ")
            // Arguments are added in placeholder order: for each column, each member's uid and
            // then its value, and finally conversationId for the WHERE clause. For 2 members that
            // is 6 columns × 2 members × 2 arguments = 24, plus 1, giving 25 bindings; the uid IN
            // list is written as literals and takes no slot.
            val args = ArrayList<Any?>()
            for ((ci, column) in columns.withIndex()) {
                sb.append("${column.key} = CASE ${ParticipantColumn.COLUMN_USER_ID.key} ")
                for (m in toUpdate) {
                    sb.append("WHEN ? THEN ? ")
                    args.add(m.uid)
                    when (column) {
                        ParticipantColumn.COLUMN_SORT_ORDER -> args.add(m.sortOrder)
                        ParticipantColumn.COLUMN_ROLE -> args.add(m.role.toLong())
                        // A null alias or sec uid is stored as an empty string, because bindArgs
                        // rejects null.
                        ParticipantColumn.COLUMN_ALIAS -> args.add(m.alias ?: "")
                        ParticipantColumn.COLUMN_SEC_UID -> args.add(m.secUid ?: "")
                        ParticipantColumn.COLUMN_SILENT -> args.add(m.silent.toLong())
                        ParticipantColumn.COLUMN_SILENT_TIME -> args.add(m.silentTime)
                        else -> {}
                    }
                }
                sb.append("END")
                // The comma goes only between CASE expressions, not after the last one.
                if (ci < columns.size - 1) sb.append(", ")
            }
            sb.append(" WHERE ${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ?")
            sb.append(" AND ${ParticipantColumn.COLUMN_USER_ID.key} IN (${toUpdate.joinToString(",") { it.uid.toString() }})")
            args.add(conversationId)

            // If compileStatement gives null, the update is skipped without an error.
            val updateStmt = imComponent.proxy.compileStatement(sb.toString())
            updateStmt?.closeAfter({ it.close() }) { stmt ->
                bindArgs(stmt, args)
                // The row count from executeUpdateDelete is not used; success means only that no
                // exception was thrown.
                stmt.executeUpdateDelete()
            }
        }

        if (toInsert.isNotEmpty()) {
            val cols = arrayOf(
                ParticipantColumn.COLUMN_USER_ID,
                ParticipantColumn.COLUMN_SORT_ORDER,
                ParticipantColumn.COLUMN_ROLE,
                ParticipantColumn.COLUMN_CONVERSATION_ID,
                ParticipantColumn.COLUMN_ALIAS,
                ParticipantColumn.COLUMN_SEC_UID,
                ParticipantColumn.COLUMN_SILENT,
                ParticipantColumn.COLUMN_SILENT_TIME
            )
            // The column list and the placeholders are built from the same cols array, so the
            // eight ? slots follow its order.
            val insertSQL = "INSERT INTO $TABLE_NAME (${cols.joinToString { it.key }}) VALUES (${cols.joinToString { "?" }})"
            val stmt = imComponent.proxy.compileStatement(insertSQL)
            stmt?.closeAfter({ it.close() }) { s ->
                var idx: Int
                for (m in toInsert) {
                    // Bindings are cleared for each member because the single compiled statement
                    // is reused for every insert.
                    s.clearBindings()
                    // Each slot index is the column's enum ordinal plus one. This is correct only
                    // while every column's ordinal equals its zero-based position in cols;
                    // reordering either the enum or cols changes which value lands in which
                    // column.
                    idx = ParticipantColumn.COLUMN_USER_ID.ordinal + 1; s.bindLong(idx, m.uid)
                    idx = ParticipantColumn.COLUMN_ALIAS.ordinal + 1; s.bindString(idx, m.alias ?: "")
                    idx = ParticipantColumn.COLUMN_CONVERSATION_ID.ordinal + 1; s.bindString(idx, m.conversationId ?: "")
                    idx = ParticipantColumn.COLUMN_ROLE.ordinal + 1; s.bindLong(idx, m.role.toLong())
                    idx = ParticipantColumn.COLUMN_SORT_ORDER.ordinal + 1; s.bindLong(idx, m.sortOrder)
                    idx = ParticipantColumn.COLUMN_SEC_UID.ordinal + 1; s.bindString(idx, m.secUid ?: "")
                    idx = ParticipantColumn.COLUMN_SILENT.ordinal + 1; s.bindLong(idx, m.silent.toLong())
                    idx = ParticipantColumn.COLUMN_SILENT_TIME.ordinal + 1; s.bindLong(idx, m.silentTime)
                    // Each row is inserted separately, so a failure partway through leaves the
                    // earlier inserts in place unless an enclosing transaction rolls them back.
                    s.executeInsert()
                }
            }
        }

        // The cost is recorded only when all steps finish; an exception skips it.
        component.services().perfMonitor().recordCost(startTime, "insertOrUpdateMemberInternal")
    }

    /** 内部删除实现 */
    fun removeMembersInternal(conversationId: String, userIds: List<Long>): Int {
        // The user ids are longs written into the IN list as literals; conversationId is the only
        // bound argument.
        val in_clause = userIds.joinToString(",")
        val whereClause = "${ParticipantColumn.COLUMN_CONVERSATION_ID.key} = ? AND ${ParticipantColumn.COLUMN_USER_ID.key} IN ($in_clause)"
        val boolean = imComponent.proxy.delete(TABLE_NAME, whereClause, arrayOf(conversationId))
        // Returns userIds.size whenever the proxy reports success, so the result is the number of
        // ids requested, not a row count read from the database.
        return if (boolean) userIds.size else 0
    }

    /**
     * Reads every participant row of every conversation with no ordering; args is null because the
     * statement has no placeholders.
     */
    override fun getAllMembers(): List<ConversationMember2> {
        val startTime = System.currentTimeMillis()
        val result = ArrayList<ConversationMember2>()
        val executedSQL = "SELECT * FROM $TABLE_NAME"
        queryAndCollect(executedSQL, "getAllMemberList", null, result, startTime)
        return result
    }

    /** 执行查询并收集结果到给定列表，成功后记录耗时 */
    private fun queryAndCollect(
        sql: String,
        method: String,
        args: Array<String>?,
        result: MutableList<ConversationMember2>,
        startTime: Long,
    ) {
        // On failure the error is logged and reported, no cost is recorded, and result keeps any
        // rows added before the exception.
        try {
            val cursor = imComponent.proxy.rawQuery(sql, method, args)
            cursor?.useCursor { c ->
                while (c.moveToNext()) {
                    result.add(readParticipant(c))
                }
            }
            component.services().perfMonitor().recordCost(startTime, method)
        } catch (e: Exception) {
            session.config().logError(DAO_TAG, "$method failed", e)
            component.services().eventTracker.trackException(e)
        }
    }

    /** 执行 block 后通过数据库关闭游标 */
    private inline fun <R> Cursor4.useCursor(block: (Cursor4) -> R): R =
        closeAfter({ imComponent.cursorHelper().closeCursor(it) }, block)

    /** 执行 block 后关闭资源；block 正常结束时忽略关闭异常，否则把关闭异常附加为 suppressed */
    private inline fun <T, R> T.closeAfter(close: (T) -> Unit, block: (T) -> R): R {
        // failure keeps the exception from block so that the finally block can attach a close
        // error to it. If block succeeded, failure is null and a close error is dropped, so the
        // returned value still reaches the caller.
        var failure: Throwable? = null
        try {
            return block(this)
        } catch (e: Throwable) {
            failure = e
            // Rethrown unchanged, so callers still see the original exception.
            throw e
        } finally {
            try {
                close(this)
            } catch (closeError: Throwable) {
                failure?.addSuppressed(closeError)
            }
        }
    }

    companion object {
        private const val DAO_TAG = "IMConversationMemberDao "
        private const val TABLE_NAME = "participant"

        /** 批量绑定 SQL 参数 */
        fun bindArgs(blueStatement: DbStatement, args: List<Any?>) {
            // Statement parameters are 1-based, so list position 0 binds to the first ?.
            for ((index, arg) in args.withIndex()) {
                val argIndex = index + 1
                when (arg) {
                    // Null is refused rather than bound as SQL NULL, which is why saveMembers
                    // substitutes empty strings for a null alias or sec uid.
                    null -> throw IllegalArgumentException("Cannot bind argument of type null to statement")
                    is String -> blueStatement.bindString(argIndex, arg)
                    is Long -> blueStatement.bindLong(argIndex, arg)
                    is Int -> blueStatement.bindLong(argIndex, arg.toLong())
                    is Double -> blueStatement.bindDouble(argIndex, arg)
                    is ByteArray -> blueStatement.bindBlob(argIndex, arg)
                    else -> throw IllegalArgumentException("Cannot bind argument of type ${arg.javaClass} to statement")
                }
            }
        }
    }
}
