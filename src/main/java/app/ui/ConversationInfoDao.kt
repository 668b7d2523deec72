/*
 * Collects two views of the same conversations so that their ordering data can be checked against
 * each other. `getConversationInfo` builds the source view in one of two ways: it either picks
 * each conversation's newest message from the msg table, or it reads the in-memory map held by
 * `conversationListModel`. It then passes that view's conversation ids to `loadConversationInfo`,
 * which reads the stored rows from conversation_list joined with conversation_setting.
 * `loadConversationInfoResult` pairs the source view with the stored rows in
 * `ConversationInfoCompletenessData`. Both query helpers catch exceptions, log and track them,
 * return them as `Result.failure`, and release their cursor in `finally`.
 */
package app.ui

class ConversationInfoDao(
    private val logger: ImLogger,
    private val dbHelper: DatabaseHelper,
    private val eventTracker: EventTracker40,
    private val conversationListModel: ConversationListModel
) : ConversationInfoSource
{
    /**
     * 获取会话相关信息
     */
    override suspend fun getConversationInfo(
        count: Int,
        queryMode: ConversationQueryMode
    ): Result<ConversationInfoCompletenessData>
    {
        // 根据不同的查询模式，获取会话信息
        return when (queryMode)
        {
            // 根据msg表数据和conversation_list表中的会话数据进行一致性校验
            ConversationQueryMode.MESSAGE_VS_CONVERSATION ->
            {
                // Only column names are spliced into the SQL text; every compared value is bound
                // through a `?` placeholder.
                val id =
                    MessageColumn.COLUMN_CONVERSATION_ID.key
                val msgId =
                    MessageColumn.COLUMN_MSG_ID.key
                val time =
                    MessageColumn.COLUMN_CREATE_TIME.key
                val del =
                    MessageColumn.COLUMN_DELETED.key
                val status =
                    MessageColumn.COLUMN_NET_STATUS.key
                val order =
                    MessageColumn.COLUMN_ORDER_INDEX.key
                // The `NOT EXISTS` keeps a message only if no other message in the same
                // conversation, under the same deleted and status filters, has a higher order
                // index, or the same order index with a later create time. That leaves the top row
                // per conversation. If two messages share both order index and create time, both
                // rows are kept. The five placeholders are bound by position in
                // `getTopUserMessageInfo`.
                val sql =
                    "SELECT " +
                            "    m.$id, " +
                            "    m.$msgId, " +
                            "    m.$time " +
                            "FROM msg AS m " +
                            "WHERE " +
                            "    m.$del = ? " +
                            "    AND m.$status = ? " +
                            "    AND NOT EXISTS ( " +
                            "        SELECT 1 " +
                            "        FROM msg AS m2 " +
                            "        WHERE " +
                            "            m2.$id = m.$id " +
                            "            AND m2.$del = ? " +
                            "            AND m2.$status = ? " +
                            "            AND ( " +
                            "                m2.$order > m.$order " +
                            "                OR ( " +
                            "                    m2.$order = m.$order " +
                            "                    AND m2.$time > m.$time " +
                            "                ) " +
                            "            ) " +
                            "    ) " +
                            "ORDER BY " +
                            "    m.$order DESC, " +
                            "    m.$time DESC " +
                            "LIMIT ?"
                // A failed result is passed on unchanged; `loadConversationInfosFromMessages`
                // turns it into the returned failure.
                val messageInfoResult =
                    getTopUserMessageInfo(
                        sql,
                        count
                    )

                loadConversationInfosFromMessages(
                    messageInfoResult
                )
            }
            // 根据ConversationListModel中的会话数据和conversation_list表中的会话数据进行一致性校验
            ConversationQueryMode.CONVERSATION_VS_CONVERSATION_CACHE ->
            {
                // `map` and `mapIndexed` walk the same `values` collection, so the id list and the
                // info list line up position by position. Each `index` is that position in the
                // map's iteration order.
                val conversation = conversationListModel.getConversationMap().values
                loadConversationInfoResult(
                    conversationIds = conversation.map {
                        it.conversationId
                    },
                    infos = conversation.mapIndexed { index, item ->
                        ConversationConsistencyInfo(
                            index = index,
                            updateTime = item.updatedTime,
                            sortOrder = item.sortOrder,
                            draftTime = item.draftTime,
                            conversationId = item.conversationId,
                            lastShowMessageId = item.lastShowMessageUuid ?: "",
                            stickTop = item.isStickTop
                        )
                    }
                )
            }
        }
    }

    /**
     * 从msg表中获取每个会话顺序最高、时间戳最大的消息记录
     */
    private fun getTopUserMessageInfo(
        sql: String,
        limit: Int
    ): Result<List<MessageInfo3>>
    {
        // The cursor is declared outside `try` so that `finally` can release it. It is still null
        // when `rawQuery` throws, or when the null check returns early, and `finally` runs on that
        // early return too.
        var cursor:
                Cursor4? = null

        return try
        {
            // The binding order follows the SQL: the outer deleted and status filters, then the
            // subquery's deleted and status filters, then LIMIT. For example, `count` = 20 binds
            // "20" as the last argument.
            val args =
                arrayOf(
                    "0",
                    "0",
                    "0",
                    "0",
                    limit.toString()
                )
            cursor =
                dbHelper.proxy.rawQuery(
                    sql,
                    "getTopUserMessageInfo",
                    args
                )
                    ?: return Result.failure(
                        IllegalStateException(
                            "getTopUserMessageInfo cursor is null"
                        )
                    )

            // An empty result set is a success with an empty list, not a failure.
            if (!cursor.moveToFirst())
            {
                Result.success(
                    emptyList()
                )
            }
            else
            {
                // Column positions are looked up once by name, before the loop, and reused for
                // every row.
                val createTimeIndex =
                    cursor.getColumnIndex(
                        MessageColumn.COLUMN_CREATE_TIME.key
                    )
                val msgIdIndex =
                    cursor.getColumnIndex(
                        MessageColumn.COLUMN_MSG_ID.key
                    )
                val conversationIdIndex =
                    cursor.getColumnIndex(
                        MessageColumn.COLUMN_CONVERSATION_ID.key
                    )
                val list =
                    mutableListOf<MessageInfo3>()

                // This is a do-while because `moveToFirst` already placed the cursor on the first
                // row.
                do
                {
                    val createTime =
                        cursor.getLong(createTimeIndex)
                    val msgId =
                        cursor.getString(msgIdIndex)
                    val conversationId =
                        cursor.getString(conversationIdIndex)

                    list += MessageInfo3(
                        msgId,
                        conversationId,
                        createTime
                    )
                }
                while (cursor.moveToNext())
                Result.success(list)
            }
        }
        catch (ex: Exception)
        {
            // Any exception from the query or from reading rows is logged under this tag, sent to
            // the event tracker, and returned as a failure rather than thrown.
            logger.logError(
                "ConversationInfoConsistencyDao",
                "getTopUserMessageInfo",
                ex
            )
            eventTracker.track(ex)
            Result.failure(ex)
        }
        finally
        {
            dbHelper.cursorManager().releaseCursor(cursor)
        }
    }

    /**
     * 根据消息信息加载会话信息
     */
    private fun loadConversationInfosFromMessages(
        result: Result<List<MessageInfo3>>
    ): Result<ConversationInfoCompletenessData>
    {
        // A failure result should always carry an exception; the fallback only covers a null
        // there.
        if (result.isFailure)
        {
            return Result.failure(
                result.exceptionOrNull()
                    ?: IllegalStateException("getTopUserMessageInfo failed")
            )
        }
        val messageInfos =
            result.getOrNull()
                ?: emptyList()

        // Message rows carry no sort order, draft time or stick-top flag, so those fields get -1,
        // -1 and false. The message create time stands in as `updateTime`. `index` is the row's
        // position in the query's order-index/time ordering.
        return loadConversationInfoResult(
            conversationIds = messageInfos.map { it.conversationId },
            infos = messageInfos.mapIndexed { index, item ->
                ConversationConsistencyInfo(
                    index = index,
                    updateTime = item.createTime,
                    sortOrder = -1L,
                    draftTime = -1L,
                    conversationId = item.conversationId,
                    lastShowMessageId = item.messageId,
                    stickTop = false
                )
            }
        )
    }

    /**
     * 加载会话信息的统一处理
     */
    private fun loadConversationInfoResult(
        conversationIds: List<String>,
        infos: List<ConversationConsistencyInfo>
    ): Result<ConversationInfoCompletenessData>
    {
        // The stored rows are looked up by the same ids that the source view produced. Ids with no
        // stored row are simply absent from the result.
        val conversationInfoResult =
            loadConversationInfo(
                conversationIds
            )
        if (conversationInfoResult.isFailure)
        {
            return Result.failure(
                conversationInfoResult.exceptionOrNull()
                    ?: IllegalStateException("getConversationInfo failed")
            )
        }
        val conversationInfos =
            conversationInfoResult.getOrNull() ?: emptyList()

        // `conversationInfos` holds the source view (messages or cache), while
        // `conversationIndexes` holds the stored conversation_list rows.
        return Result.success(
            ConversationInfoCompletenessData(
                conversationInfos = infos,
                conversationIndexes = conversationInfos
            )
        )
    }

    /**
     * 加载会话信息，根据会话ID的List
     */
    fun loadConversationInfo(
        conversationIds: List<String>
    ): Result<List<ConversationConsistencyInfo>>
    {
        val id =
            ConversationColumn.COLUMN_ID.key
        val lastMessageId =
            ConversationColumn.COLUMN_LAST_MSG_UUID.key
        val updateTime =
            ConversationColumn.COLUMN_UPDATE_TIME.key
        val sortTime =
            ConversationColumn.COLUMN_SORT_ORDER.key
        val draftTime =
            ConversationColumn.COLUMN_DRAFT_TIME.key
        val conversationSettingTop =
            ConversationSettingColumn.COLUMN_STICK_TOP.key
        // The IN list gets one `?` per id, so three ids give "in (?,?,?)", and the ids are bound
        // in that order. The LEFT JOIN keeps conversations that have no conversation_setting row.
        // Each column is aliased to its bare key so the cursor can find it by that name.
        val sql =
            "select " +
                    " CV.$id as $id," +
                    " CV.$lastMessageId as $lastMessageId," +
                    " CV.$updateTime as $updateTime," +
                    " CV.$sortTime as $sortTime," +
                    " CV.$draftTime as $draftTime," +
                    " CV_SETTINGS.$conversationSettingTop as $conversationSettingTop" +
                    " " +
                    " from conversation_list as CV " +
                    " left join conversation_setting as CV_SETTINGS on CV.$id = CV_SETTINGS.${ConversationSettingColumn.COLUMN_ID.key}" +
                    " " +
                    " where CV.$id in (${conversationIds.joinToString(",") { "?" }})"

        var cursor:
                Cursor4? = null

        return try
        {
            cursor =
                dbHelper.proxy.rawQuery(
                    sql,
                    "getConversationInfo",
                    conversationIds.toTypedArray()
                )
                    ?: return Result.failure(
                        IllegalStateException(
                            "getConversationInfo cursor is null"
                        )
                    )

            if (!cursor.moveToFirst())
            {
                Result.success(
                    emptyList()
                )
            }
            else
            {
                val idIndex =
                    cursor.getColumnIndex(
                        ConversationColumn.COLUMN_ID.key
                    )
                val lastMessageIndex =
                    cursor.getColumnIndex(
                        ConversationColumn.COLUMN_LAST_MSG_UUID.key
                    )
                val updateTimeIndex =
                    cursor.getColumnIndex(
                        ConversationColumn.COLUMN_UPDATE_TIME.key
                    )
                val sortOrderIndex =
                    cursor.getColumnIndex(
                        ConversationColumn.COLUMN_SORT_ORDER.key
                    )
                val draftTimeIndex =
                    cursor.getColumnIndex(
                        ConversationColumn.COLUMN_DRAFT_TIME.key
                    )
                val stickTopIndex =
                    cursor.getColumnIndex(
                        ConversationSettingColumn.COLUMN_STICK_TOP.key
                    )
                // The query has no ORDER BY, so `index` reflects whatever row order the cursor
                // returns. It does not follow the order of `conversationIds`.
                var index =
                    0
                val items =
                    mutableListOf<ConversationConsistencyInfo>()

                do
                {
                    val conversationId =
                        cursor.getString(idIndex)
                    val lastMessageId =
                        cursor.getString(lastMessageIndex)
                    val updateTime =
                        cursor.getLong(updateTimeIndex)
                    val sortOrder =
                        cursor.getLong(sortOrderIndex)
                    val draftTime =
                        cursor.getLong(draftTimeIndex)
                    // Any stored stick-top value above zero counts as pinned.
                    val stickTop =
                        cursor.getLong(stickTopIndex) > 0L

                    // The post-increment gives the first row index 0, the second index 1, and so
                    // on.
                    items += ConversationConsistencyInfo(
                        index = index++,
                        updateTime = updateTime,
                        sortOrder = sortOrder,
                        draftTime = draftTime,
                        conversationId = conversationId,
                        lastShowMessageId = lastMessageId,
                        stickTop = stickTop
                    )
                }
                while (cursor.moveToNext())

                Result.success(items)
            }
        }
        catch (ex: Exception)
        {
            logger.logError(
                "ConversationInfoConsistencyDao",
                "getConversationInfo",
                ex
            )
            eventTracker.track(ex)
            Result.failure(ex)
        }
        finally
        {
            // Runs on every path, including the early return when `rawQuery` yields no cursor.
            dbHelper.cursorManager().releaseCursor(cursor)
        }
    }
}
