/*
 * Reads and writes the MESSAGE, CONVERSATION_NEW and CONFIG_NEW tables of a MessageDatabase
 * synchronously, as the MessageStore implementation. Each read acquires a RoomSqlQuery, binds its
 * arguments by position, runs it through TriggerUtil.query, resolves column positions by name and
 * maps every row into a MessageEntity, PullState2 or ConversationConfigEntity, then closes the
 * cursor and releases the query. Writes go through statement holders built once as fields, and
 * each write runs in its own transaction. The merging methods, insertOrUpdateMessage,
 * mergeConversation, updateMessageExt and the conversation cursor and status updaters, first read
 * the stored row and then write a combined object. The paging queries leave out messages in client
 * status 8, 9 or 10 and hidden messages.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.tako.base.internal.db.MessageDatabase
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig
import java.lang.reflect.Type

/**
 * Holds one MessageDatabase for its whole lifetime. Every statement holder below is built from
 * that database when the instance is constructed, so reads and writes all go to the same database.
 * Each method calls assertNotSuspendingTransaction before it touches the database.
 */
class MessageDaoImpl(
    val database: MessageDatabase
) : MessageStore {

    init {
        EntityInserter(database, 5)
    }

    /**
     * Used only by insertConfig, which passes it a ConversationConfigEntity inside a transaction.
     */
    val insertConfigStatement = EntityInserter(database, 6)

    init {
        EntityInserter(database, 7)
    }

    /**
     * Used only by insertConversation, which passes it a PullState2. insertConversationIfAbsent
     * and mergeConversation reach it through that method when no stored row exists.
     */
    val insertConversationStatement = EntityInserter(database, 8)

    /**
     * Used only by insertMessage. insertOrUpdateMessage reaches it when no stored row has the
     * incoming uuid.
     */
    val insertMessageStatement = EntityInserter(database, 9)

    /**
     * Called through handle() by updateConversation, which is the only update path for
     * mergeConversation, updateConversationError503, updateReadCursor and
     * updateConversationStatus.
     */
    val conversationUpserter = ConversationUpdateAdapter(database)

    /**
     * Called through handle() by updateMessage, the path used by updateMessageExt and by the
     * existing-row branch of insertOrUpdateMessage.
     */
    val messageUpserter = MessageUpdateAdapter(database)

    init {
        CleanupStatement(database, 17)
    }

    /**
     * Acquired and released around each call of clearConversationStatus, which binds the
     * conversation id at position 1 and the sub-conversation id at position 2.
     */
    val clearStatusStatement = CleanupStatement(database, 18)

    /**
     * Acquired and released by updateSubConversationShort, which binds in the opposite order:
     * sub-conversation id at position 1, conversation id at position 2.
     */
    val updateStatement = CleanupStatement(database, 16)

    /**
     * Returns the stored message whose UUID equals the argument, wrapped in a list that is empty
     * when nothing matches. insertOrUpdateMessage and updateMessageExt use it as the existence
     * check that decides between insert and update.
     */
    override fun getMessageByUuid(uuid: String?): List<MessageEntity> {
        // The inner LIMIT 1 caps the result at one row. The 1 passed to acquire is the number of
        // placeholders, and it matches the single ? in the SQL, in the same way as the 0, 2, 4 and
        // 5 used by the other queries.
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(
            1,
            "SELECT * FROM (SELECT * FROM MESSAGE WHERE UUID = ? LIMIT 1) "
        )
        // A null uuid is bound as SQL NULL. Because UUID = NULL is never true in SQL, that case
        // returns an empty list rather than rows whose UUID is null.
        if (uuid == null) sqlQuery.bindNull(1) else sqlQuery.bindString(1, uuid)
        // Every read and write in this class makes this check before it touches the database, so a
        // call made while a suspending transaction is open is caught before any query runs.
        this.database.assertNotSuspendingTransaction()
        // Every query in this class passes false as the third argument. The cursor this returns is
        // closed in the finally block below.
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        // The try/finally closes the cursor and releases the query object even when a column
        // lookup or a row read throws.
        try {
            // Column positions are resolved by name once, before the loop, so rows are then read
            // by position and the column order that SELECT * produces does not matter.
            val uuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UUID")
            val messageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_ID")
            val serverSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_SEQ")
            val subServerSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SERVER_SEQ")
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val subSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SESSION_ID")
            val botIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_ID")
            val actionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ACTION_ID")
            val clientStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_STATUS")
            val messageTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_TYPE")
            val senderTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_TYPE")
            val senderBotIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_BOT_ID")
            val senderUserIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_USER_ID")
            val senderIsSelfIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_IS_SELF")
            val serverTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_TIME")
            val clientSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_SEQ")
            val messageSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_SESSION_ID")
            val versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION")
            val bodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BODY")
            val serverStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_STATUS")
            val extLogIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_LOG")
            val extActiveActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_ACTION_BAR")
            val extActiveTemplateTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_TEMPLATE_TYPE")
            val extHashtagsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_HASHTAGS")
            val extActiveAiImageActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_AI_IMAGE_ACTION_BAR")
            val extImageShortcutKeyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_IMAGE_SHORTCUT_KEY")
            val retryTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRY_TIME")
            val replyUuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_UUID")
            val replyMessageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_MESSAGE_ID")
            val readIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ")
            val channelIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CHANNEL")
            val updateActionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UPDATE_ACTION")
            val lynxDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LYNX_DATE")
            val pushReceiveTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "PUSH_RECEIVE_TIME")
            val thinkInfoExpandedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "THINK_INFO_EXPANDED")
            val genStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "GEN_STYLE")
            val versionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_ID")
            val versionSeqIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_SEQ_ID")
            val isHiddenIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_HIDDEN")
            val retriedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRIED")
            val hidePushMessageButtonIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HIDE_PUSH_MESSAGE_BUTTON")
            val modeSourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MODE_SOURCE")
            val aigcStandardRatioIndex = CursorColumns.getColumnIndexOrThrow(cursor, "AIGC_STANDARD_RATIO")
            val inputSkillModeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "INPUT_SKILL_MODE")
            val imageTemplateIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_ID")
            val imageTabIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TAB_ID")
            val imageTemplateTabIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_TAB")
            val imageStyleNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_STYLE_NAME")
            val editInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EDIT_INFO")
            val referenceInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REFERENCE_INFO")
            val isPushMsgIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_PUSH_MSG")
            // The list is sized to the cursor's row count, which is 0 or 1 here because of LIMIT
            // 1.
            val result = ArrayList<MessageEntity>(cursor.getCount())
            // moveToNext starts before the first row and returns false after the last one. With an
            // empty result the loop never runs and the empty list is returned.
            while (cursor.moveToNext()) {
                // Text columns are checked with isNull first, so SQL NULL becomes Kotlin null.
                // Numeric columns such as SERVER_SEQ just below are read without that check.
                val rowUuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val rowMessageId = if (cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
                // SERVER_SEQ and SUB_SERVER_SEQ are read with getLong and reach the entity as
                // primitives, unlike the nullable text columns around them.
                val rowServerSeq = cursor.getLong(serverSeqIndex)
                val subServerSeq = cursor.getLong(subServerSeqIndex)
                val rowConversationId = if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex)
                val rowSubConversationId = if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex)
                val subSessionId = if (cursor.isNull(subSessionIdIndex)) null else cursor.getString(subSessionIdIndex)
                val botId = cursor.getLong(botIdIndex)
                val actionId = cursor.getLong(actionIdIndex)
                // CLIENT_STATUS is copied as the raw integer. insertOrUpdateMessage and the paging
                // queries compare it with fixed numbers such as 8, 9 and 10.
                val rowClientStatus = cursor.getInt(clientStatusIndex)
                val messageType = cursor.getInt(messageTypeIndex)
                val senderType = cursor.getInt(senderTypeIndex)
                val senderBotId = cursor.getLong(senderBotIdIndex)
                val senderUserId = cursor.getLong(senderUserIdIndex)
                // Integer flags become booleans by comparing with 0. A stored 1 gives true, a
                // stored 0 gives false, and any other non-zero value, such as 2, also gives true.
                val senderIsSelf = cursor.getInt(senderIsSelfIndex) != 0
                val serverTime = cursor.getLong(serverTimeIndex)
                // CLIENT_SEQ is the first sort key of every ordered message query here.
                // insertOrUpdateMessage keeps the stored value once it is non-zero.
                val rowClientSeq = cursor.getLong(clientSeqIndex)
                val messageSessionId = if (cursor.isNull(messageSessionIdIndex)) null else cursor.getString(messageSessionIdIndex)
                val version = cursor.getInt(versionIndex)
                val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                val serverStatus = cursor.getInt(serverStatusIndex)
                val extLog = cursor.getLong(extLogIndex)
                val extActiveActionBar = cursor.getInt(extActiveActionBarIndex)
                // Nullable integer columns are boxed only when they are present, so NULL stays
                // null instead of turning into 0. EXT_ACTIVE_TEMPLATE_TYPE, THINK_INFO_EXPANDED
                // and AIGC_STANDARD_RATIO follow this rule.
                val extActiveTemplateType = if (cursor.isNull(extActiveTemplateTypeIndex)) null else Integer.valueOf(cursor.getInt(extActiveTemplateTypeIndex))
                val extHashtags = if (cursor.isNull(extHashtagsIndex)) null else cursor.getString(extHashtagsIndex)
                val extActiveAiImageActionBar = cursor.getInt(extActiveAiImageActionBarIndex)
                val extImageShortcutKey = if (cursor.isNull(extImageShortcutKeyIndex)) null else cursor.getString(extImageShortcutKeyIndex)
                // RETRY_TIME is the column that getRetryableMessages compares with 3.
                val retryTime = cursor.getInt(retryTimeIndex)
                val rowReplyUuid = if (cursor.isNull(replyUuidIndex)) null else cursor.getString(replyUuidIndex)
                val replyMessageId = if (cursor.isNull(replyMessageIdIndex)) null else cursor.getString(replyMessageIdIndex)
                // READ becomes a boolean that insertOrUpdateMessage treats as one-way: once it is
                // true in storage, it stays true.
                val read = cursor.getInt(readIndex) != 0
                val channel = cursor.getInt(channelIndex)
                val updateAction = if (cursor.isNull(updateActionIndex)) null else cursor.getString(updateActionIndex)
                val lynxDate = if (cursor.isNull(lynxDateIndex)) null else cursor.getString(lynxDateIndex)
                val pushReceiveTime = cursor.getLong(pushReceiveTimeIndex)
                // Read as a nullable Integer, then turned into a three-state Boolean in the
                // constructor call: NULL gives null, 0 gives false and 1 gives true.
                val thinkInfoExpanded = if (cursor.isNull(thinkInfoExpandedIndex)) null else Integer.valueOf(cursor.getInt(thinkInfoExpandedIndex))
                // The arguments are positional and must follow MessageEntity's parameter order,
                // which the index lookups above mirror. Adding a column means placing its value at
                // the same constructor position in all six methods that build MessageEntity rows.
                result.add(
                    MessageEntity(
                        rowUuid, rowMessageId, rowServerSeq, subServerSeq, rowConversationId, rowSubConversationId,
                        subSessionId, botId, actionId, rowClientStatus, messageType, senderType, senderBotId,
                        senderUserId, senderIsSelf, serverTime, rowClientSeq, messageSessionId, version, body,
                        serverStatus, extLog, extActiveActionBar, extActiveTemplateType, extHashtags,
                        extActiveAiImageActionBar, extImageShortcutKey, retryTime, rowReplyUuid, replyMessageId,
                        read, channel, updateAction, lynxDate, pushReceiveTime,
                        if (thinkInfoExpanded == null) null else thinkInfoExpanded != 0,
                        cursor.getInt(genStyleIndex),
                        if (cursor.isNull(versionIdIndex)) null else cursor.getString(versionIdIndex),
                        cursor.getLong(versionSeqIdIndex),
                        cursor.getInt(isHiddenIndex) != 0,
                        cursor.getInt(retriedIndex),
                        cursor.getInt(hidePushMessageButtonIndex),
                        if (cursor.isNull(modeSourceIndex)) null else cursor.getString(modeSourceIndex),
                        if (cursor.isNull(aigcStandardRatioIndex)) null else Integer.valueOf(cursor.getInt(aigcStandardRatioIndex)),
                        if (cursor.isNull(inputSkillModeIndex)) null else cursor.getString(inputSkillModeIndex),
                        if (cursor.isNull(imageTemplateIdIndex)) null else cursor.getString(imageTemplateIdIndex),
                        if (cursor.isNull(imageTabIdIndex)) null else cursor.getString(imageTabIdIndex),
                        if (cursor.isNull(imageTemplateTabIndex)) null else cursor.getString(imageTemplateTabIndex),
                        if (cursor.isNull(imageStyleNameIndex)) null else cursor.getString(imageStyleNameIndex),
                        if (cursor.isNull(editInfoIndex)) null else cursor.getString(editInfoIndex),
                        if (cursor.isNull(referenceInfoIndex)) null else cursor.getString(referenceInfoIndex),
                        cursor.getInt(isPushMsgIndex) != 0
                    )
                )
            }
            // The return happens inside the try, but the finally block still runs afterwards, so
            // the cursor is closed before the caller gets the list.
            return result
        } finally {
            // The cursor is closed before the query object is released, the same order every read
            // in this class uses.
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * The same lookup as getMessageByUuid, keyed on MESSAGE_ID. The inner LIMIT 1 has no ORDER BY,
     * so if several rows share a message id, the query does not fix which one comes back.
     */
    override fun getMessageByMessageId(messageId: String?): List<MessageEntity> {
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(
            1,
            "SELECT * FROM (SELECT * FROM MESSAGE WHERE MESSAGE_ID = ? LIMIT 1) "
        )
        // A null message id binds NULL and matches nothing, which gives an empty list.
        if (messageId == null) sqlQuery.bindNull(1) else sqlQuery.bindString(1, messageId)
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            // The column set and row mapping here are identical to getMessageByUuid, so a schema
            // change has to be applied to both.
            val uuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UUID")
            val messageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_ID")
            val serverSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_SEQ")
            val subServerSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SERVER_SEQ")
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val subSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SESSION_ID")
            val botIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_ID")
            val actionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ACTION_ID")
            val clientStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_STATUS")
            val messageTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_TYPE")
            val senderTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_TYPE")
            val senderBotIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_BOT_ID")
            val senderUserIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_USER_ID")
            val senderIsSelfIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_IS_SELF")
            val serverTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_TIME")
            val clientSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_SEQ")
            val messageSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_SESSION_ID")
            val versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION")
            val bodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BODY")
            val serverStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_STATUS")
            val extLogIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_LOG")
            val extActiveActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_ACTION_BAR")
            val extActiveTemplateTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_TEMPLATE_TYPE")
            val extHashtagsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_HASHTAGS")
            val extActiveAiImageActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_AI_IMAGE_ACTION_BAR")
            val extImageShortcutKeyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_IMAGE_SHORTCUT_KEY")
            val retryTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRY_TIME")
            val replyUuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_UUID")
            val replyMessageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_MESSAGE_ID")
            val readIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ")
            val channelIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CHANNEL")
            val updateActionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UPDATE_ACTION")
            val lynxDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LYNX_DATE")
            val pushReceiveTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "PUSH_RECEIVE_TIME")
            val thinkInfoExpandedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "THINK_INFO_EXPANDED")
            val genStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "GEN_STYLE")
            val versionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_ID")
            val versionSeqIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_SEQ_ID")
            val isHiddenIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_HIDDEN")
            val retriedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRIED")
            val hidePushMessageButtonIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HIDE_PUSH_MESSAGE_BUTTON")
            val modeSourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MODE_SOURCE")
            val aigcStandardRatioIndex = CursorColumns.getColumnIndexOrThrow(cursor, "AIGC_STANDARD_RATIO")
            val inputSkillModeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "INPUT_SKILL_MODE")
            val imageTemplateIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_ID")
            val imageTabIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TAB_ID")
            val imageTemplateTabIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_TAB")
            val imageStyleNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_STYLE_NAME")
            val editInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EDIT_INFO")
            val referenceInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REFERENCE_INFO")
            val isPushMsgIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_PUSH_MSG")
            // The capacity is 0 or 1 here because of the inner LIMIT 1.
            val result = ArrayList<MessageEntity>(cursor.getCount())
            // The loop rebuilds a MessageEntity from every column of the row, so the returned
            // object carries the full stored state and not just the key.
            while (cursor.moveToNext()) {
                val rowUuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                // A row's MESSAGE_ID can itself be NULL, but such rows are never matched by the =
                // ? filter, so this value always equals the argument.
                val rowMessageId = if (cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
                val rowServerSeq = cursor.getLong(serverSeqIndex)
                val subServerSeq = cursor.getLong(subServerSeqIndex)
                val rowConversationId = if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex)
                val rowSubConversationId = if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex)
                val subSessionId = if (cursor.isNull(subSessionIdIndex)) null else cursor.getString(subSessionIdIndex)
                val botId = cursor.getLong(botIdIndex)
                val actionId = cursor.getLong(actionIdIndex)
                val rowClientStatus = cursor.getInt(clientStatusIndex)
                val messageType = cursor.getInt(messageTypeIndex)
                val senderType = cursor.getInt(senderTypeIndex)
                val senderBotId = cursor.getLong(senderBotIdIndex)
                val senderUserId = cursor.getLong(senderUserIdIndex)
                val senderIsSelf = cursor.getInt(senderIsSelfIndex) != 0
                val serverTime = cursor.getLong(serverTimeIndex)
                val rowClientSeq = cursor.getLong(clientSeqIndex)
                val messageSessionId = if (cursor.isNull(messageSessionIdIndex)) null else cursor.getString(messageSessionIdIndex)
                val version = cursor.getInt(versionIndex)
                val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                val serverStatus = cursor.getInt(serverStatusIndex)
                val extLog = cursor.getLong(extLogIndex)
                val extActiveActionBar = cursor.getInt(extActiveActionBarIndex)
                val extActiveTemplateType = if (cursor.isNull(extActiveTemplateTypeIndex)) null else Integer.valueOf(cursor.getInt(extActiveTemplateTypeIndex))
                val extHashtags = if (cursor.isNull(extHashtagsIndex)) null else cursor.getString(extHashtagsIndex)
                val extActiveAiImageActionBar = cursor.getInt(extActiveAiImageActionBarIndex)
                val extImageShortcutKey = if (cursor.isNull(extImageShortcutKeyIndex)) null else cursor.getString(extImageShortcutKeyIndex)
                val retryTime = cursor.getInt(retryTimeIndex)
                val rowReplyUuid = if (cursor.isNull(replyUuidIndex)) null else cursor.getString(replyUuidIndex)
                val replyMessageId = if (cursor.isNull(replyMessageIdIndex)) null else cursor.getString(replyMessageIdIndex)
                val read = cursor.getInt(readIndex) != 0
                val channel = cursor.getInt(channelIndex)
                val updateAction = if (cursor.isNull(updateActionIndex)) null else cursor.getString(updateActionIndex)
                val lynxDate = if (cursor.isNull(lynxDateIndex)) null else cursor.getString(lynxDateIndex)
                val pushReceiveTime = cursor.getLong(pushReceiveTimeIndex)
                val thinkInfoExpanded = if (cursor.isNull(thinkInfoExpandedIndex)) null else Integer.valueOf(cursor.getInt(thinkInfoExpandedIndex))
                result.add(
                    MessageEntity(
                        rowUuid, rowMessageId, rowServerSeq, subServerSeq, rowConversationId, rowSubConversationId,
                        subSessionId, botId, actionId, rowClientStatus, messageType, senderType, senderBotId,
                        senderUserId, senderIsSelf, serverTime, rowClientSeq, messageSessionId, version, body,
                        serverStatus, extLog, extActiveActionBar, extActiveTemplateType, extHashtags,
                        extActiveAiImageActionBar, extImageShortcutKey, retryTime, rowReplyUuid, replyMessageId,
                        read, channel, updateAction, lynxDate, pushReceiveTime,
                        if (thinkInfoExpanded == null) null else thinkInfoExpanded != 0,
                        cursor.getInt(genStyleIndex),
                        if (cursor.isNull(versionIdIndex)) null else cursor.getString(versionIdIndex),
                        cursor.getLong(versionSeqIdIndex),
                        cursor.getInt(isHiddenIndex) != 0,
                        cursor.getInt(retriedIndex),
                        cursor.getInt(hidePushMessageButtonIndex),
                        if (cursor.isNull(modeSourceIndex)) null else cursor.getString(modeSourceIndex),
                        if (cursor.isNull(aigcStandardRatioIndex)) null else Integer.valueOf(cursor.getInt(aigcStandardRatioIndex)),
                        if (cursor.isNull(inputSkillModeIndex)) null else cursor.getString(inputSkillModeIndex),
                        if (cursor.isNull(imageTemplateIdIndex)) null else cursor.getString(imageTemplateIdIndex),
                        if (cursor.isNull(imageTabIdIndex)) null else cursor.getString(imageTabIdIndex),
                        if (cursor.isNull(imageTemplateTabIndex)) null else cursor.getString(imageTemplateTabIndex),
                        if (cursor.isNull(imageStyleNameIndex)) null else cursor.getString(imageStyleNameIndex),
                        if (cursor.isNull(editInfoIndex)) null else cursor.getString(editInfoIndex),
                        if (cursor.isNull(referenceInfoIndex)) null else cursor.getString(referenceInfoIndex),
                        cursor.getInt(isPushMsgIndex) != 0
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * Lists stored messages whose REPLY_UUID equals the argument, skipping rows in client status
     * 8, 10 or 9, oldest first by CLIENT_SEQ and then SERVER_SEQ. Unlike the paging queries it has
     * no IS_HIDDEN filter and no LIMIT, so every matching reply, hidden or not, is returned.
     */
    override fun getRepliesByReplyUuid(replyUuid: String?): List<MessageEntity> {
        // An example of the ordering: rows with (CLIENT_SEQ, SERVER_SEQ) of (5, 9), (5, 2) and (3,
        // 7) come back as (3, 7), (5, 2), (5, 9), because SERVER_SEQ only breaks ties on
        // CLIENT_SEQ.
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(
            1,
            "SELECT * FROM (SELECT * FROM MESSAGE WHERE REPLY_UUID = ? AND CLIENT_STATUS != 8 AND CLIENT_STATUS != 10 AND CLIENT_STATUS != 9 ) ORDER BY CLIENT_SEQ ASC, SERVER_SEQ ASC"
        )
        // A null replyUuid binds NULL, and REPLY_UUID = NULL matches no row, so messages whose
        // REPLY_UUID is null are never returned here.
        if (replyUuid == null) sqlQuery.bindNull(1) else sqlQuery.bindString(1, replyUuid)
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val uuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UUID")
            val messageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_ID")
            val serverSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_SEQ")
            val subServerSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SERVER_SEQ")
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val subSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SESSION_ID")
            val botIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_ID")
            val actionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ACTION_ID")
            // CLIENT_STATUS is filtered in the SQL and also read into the entity, so no returned
            // reply carries status 8, 9 or 10.
            val clientStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_STATUS")
            val messageTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_TYPE")
            val senderTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_TYPE")
            val senderBotIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_BOT_ID")
            val senderUserIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_USER_ID")
            val senderIsSelfIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_IS_SELF")
            val serverTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_TIME")
            val clientSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_SEQ")
            val messageSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_SESSION_ID")
            val versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION")
            val bodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BODY")
            val serverStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_STATUS")
            val extLogIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_LOG")
            val extActiveActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_ACTION_BAR")
            val extActiveTemplateTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_TEMPLATE_TYPE")
            val extHashtagsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_HASHTAGS")
            val extActiveAiImageActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_AI_IMAGE_ACTION_BAR")
            val extImageShortcutKeyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_IMAGE_SHORTCUT_KEY")
            val retryTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRY_TIME")
            // Because the filter is an exact match, the REPLY_UUID of each returned row equals the
            // argument.
            val replyUuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_UUID")
            val replyMessageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_MESSAGE_ID")
            val readIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ")
            val channelIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CHANNEL")
            val updateActionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UPDATE_ACTION")
            val lynxDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LYNX_DATE")
            val pushReceiveTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "PUSH_RECEIVE_TIME")
            val thinkInfoExpandedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "THINK_INFO_EXPANDED")
            val genStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "GEN_STYLE")
            val versionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_ID")
            val versionSeqIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_SEQ_ID")
            val isHiddenIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_HIDDEN")
            val retriedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRIED")
            val hidePushMessageButtonIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HIDE_PUSH_MESSAGE_BUTTON")
            val modeSourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MODE_SOURCE")
            val aigcStandardRatioIndex = CursorColumns.getColumnIndexOrThrow(cursor, "AIGC_STANDARD_RATIO")
            val inputSkillModeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "INPUT_SKILL_MODE")
            val imageTemplateIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_ID")
            val imageTabIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TAB_ID")
            val imageTemplateTabIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_TAB")
            val imageStyleNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_STYLE_NAME")
            val editInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EDIT_INFO")
            val referenceInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REFERENCE_INFO")
            val isPushMsgIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_PUSH_MSG")
            // There is no LIMIT here, so the capacity follows however many replies match.
            val result = ArrayList<MessageEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                val rowUuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val rowMessageId = if (cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
                val rowServerSeq = cursor.getLong(serverSeqIndex)
                val subServerSeq = cursor.getLong(subServerSeqIndex)
                val rowConversationId = if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex)
                val rowSubConversationId = if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex)
                val subSessionId = if (cursor.isNull(subSessionIdIndex)) null else cursor.getString(subSessionIdIndex)
                val botId = cursor.getLong(botIdIndex)
                val actionId = cursor.getLong(actionIdIndex)
                val rowClientStatus = cursor.getInt(clientStatusIndex)
                val messageType = cursor.getInt(messageTypeIndex)
                val senderType = cursor.getInt(senderTypeIndex)
                val senderBotId = cursor.getLong(senderBotIdIndex)
                val senderUserId = cursor.getLong(senderUserIdIndex)
                val senderIsSelf = cursor.getInt(senderIsSelfIndex) != 0
                val serverTime = cursor.getLong(serverTimeIndex)
                val rowClientSeq = cursor.getLong(clientSeqIndex)
                val messageSessionId = if (cursor.isNull(messageSessionIdIndex)) null else cursor.getString(messageSessionIdIndex)
                val version = cursor.getInt(versionIndex)
                val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                val serverStatus = cursor.getInt(serverStatusIndex)
                val extLog = cursor.getLong(extLogIndex)
                val extActiveActionBar = cursor.getInt(extActiveActionBarIndex)
                val extActiveTemplateType = if (cursor.isNull(extActiveTemplateTypeIndex)) null else Integer.valueOf(cursor.getInt(extActiveTemplateTypeIndex))
                val extHashtags = if (cursor.isNull(extHashtagsIndex)) null else cursor.getString(extHashtagsIndex)
                val extActiveAiImageActionBar = cursor.getInt(extActiveAiImageActionBarIndex)
                val extImageShortcutKey = if (cursor.isNull(extImageShortcutKeyIndex)) null else cursor.getString(extImageShortcutKeyIndex)
                val retryTime = cursor.getInt(retryTimeIndex)
                val rowReplyUuid = if (cursor.isNull(replyUuidIndex)) null else cursor.getString(replyUuidIndex)
                val replyMessageId = if (cursor.isNull(replyMessageIdIndex)) null else cursor.getString(replyMessageIdIndex)
                val read = cursor.getInt(readIndex) != 0
                val channel = cursor.getInt(channelIndex)
                val updateAction = if (cursor.isNull(updateActionIndex)) null else cursor.getString(updateActionIndex)
                val lynxDate = if (cursor.isNull(lynxDateIndex)) null else cursor.getString(lynxDateIndex)
                val pushReceiveTime = cursor.getLong(pushReceiveTimeIndex)
                val thinkInfoExpanded = if (cursor.isNull(thinkInfoExpandedIndex)) null else Integer.valueOf(cursor.getInt(thinkInfoExpandedIndex))
                result.add(
                    MessageEntity(
                        rowUuid, rowMessageId, rowServerSeq, subServerSeq, rowConversationId, rowSubConversationId,
                        subSessionId, botId, actionId, rowClientStatus, messageType, senderType, senderBotId,
                        senderUserId, senderIsSelf, serverTime, rowClientSeq, messageSessionId, version, body,
                        serverStatus, extLog, extActiveActionBar, extActiveTemplateType, extHashtags,
                        extActiveAiImageActionBar, extImageShortcutKey, retryTime, rowReplyUuid, replyMessageId,
                        read, channel, updateAction, lynxDate, pushReceiveTime,
                        if (thinkInfoExpanded == null) null else thinkInfoExpanded != 0,
                        cursor.getInt(genStyleIndex),
                        if (cursor.isNull(versionIdIndex)) null else cursor.getString(versionIdIndex),
                        cursor.getLong(versionSeqIdIndex),
                        cursor.getInt(isHiddenIndex) != 0,
                        cursor.getInt(retriedIndex),
                        cursor.getInt(hidePushMessageButtonIndex),
                        if (cursor.isNull(modeSourceIndex)) null else cursor.getString(modeSourceIndex),
                        if (cursor.isNull(aigcStandardRatioIndex)) null else Integer.valueOf(cursor.getInt(aigcStandardRatioIndex)),
                        if (cursor.isNull(inputSkillModeIndex)) null else cursor.getString(inputSkillModeIndex),
                        if (cursor.isNull(imageTemplateIdIndex)) null else cursor.getString(imageTemplateIdIndex),
                        if (cursor.isNull(imageTabIdIndex)) null else cursor.getString(imageTabIdIndex),
                        if (cursor.isNull(imageTemplateTabIndex)) null else cursor.getString(imageTemplateTabIndex),
                        if (cursor.isNull(imageStyleNameIndex)) null else cursor.getString(imageStyleNameIndex),
                        if (cursor.isNull(editInfoIndex)) null else cursor.getString(editInfoIndex),
                        if (cursor.isNull(referenceInfoIndex)) null else cursor.getString(referenceInfoIndex),
                        cursor.getInt(isPushMsgIndex) != 0
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * Returns up to five messages that are in the given client status and have RETRY_TIME below 3.
     * It takes the five with the highest CLIENT_SEQ (then SERVER_SEQ) and returns them in
     * ascending order. clientStatus is the only filter the caller controls.
     */
    override fun getRetryableMessages(clientStatus: Int): List<MessageEntity> {
        // The inner query sorts descending and applies LIMIT to keep the newest matches. The outer
        // SELECT then re-sorts those few rows ascending.
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(
            5,
            "SELECT * FROM (SELECT * FROM MESSAGE WHERE SERVER_SEQ < ? AND CLIENT_SEQ < ? AND CLIENT_STATUS = ? AND RETRY_TIME < ? ORDER BY CLIENT_SEQ DESC, SERVER_SEQ DESC LIMIT ?) ORDER BY CLIENT_SEQ ASC, SERVER_SEQ ASC"
        )
        // Using Long.MAX_VALUE for both sequence bounds excludes only rows whose SERVER_SEQ or
        // CLIENT_SEQ equals Long.MAX_VALUE. Every other row passes the two sequence conditions.
        sqlQuery.bindLong(1, Long.MAX_VALUE)
        sqlQuery.bindLong(2, Long.MAX_VALUE)
        // The status is widened to Long because the placeholder is bound with bindLong.
        // CLIENT_STATUS = ? keeps only exact matches.
        sqlQuery.bindLong(3, clientStatus.toLong())
        // RETRY_TIME < 3: a row with RETRY_TIME 2 is returned, and one with 3 or more is not.
        sqlQuery.bindLong(4, 3)
        // LIMIT 5 example: with eight qualifying rows at CLIENT_SEQ 1 to 8, the inner query keeps
        // 8, 7, 6, 5 and 4, and the caller receives 4, 5, 6, 7, 8.
        sqlQuery.bindLong(5, 5)
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val uuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UUID")
            val messageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_ID")
            val serverSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_SEQ")
            val subServerSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SERVER_SEQ")
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val subSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SESSION_ID")
            val botIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_ID")
            val actionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ACTION_ID")
            val clientStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_STATUS")
            val messageTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_TYPE")
            val senderTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_TYPE")
            val senderBotIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_BOT_ID")
            val senderUserIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_USER_ID")
            val senderIsSelfIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_IS_SELF")
            val serverTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_TIME")
            val clientSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_SEQ")
            val messageSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_SESSION_ID")
            val versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION")
            val bodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BODY")
            val serverStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_STATUS")
            val extLogIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_LOG")
            val extActiveActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_ACTION_BAR")
            val extActiveTemplateTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_TEMPLATE_TYPE")
            val extHashtagsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_HASHTAGS")
            val extActiveAiImageActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_AI_IMAGE_ACTION_BAR")
            val extImageShortcutKeyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_IMAGE_SHORTCUT_KEY")
            val retryTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRY_TIME")
            val replyUuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_UUID")
            val replyMessageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_MESSAGE_ID")
            val readIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ")
            val channelIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CHANNEL")
            val updateActionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UPDATE_ACTION")
            val lynxDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LYNX_DATE")
            val pushReceiveTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "PUSH_RECEIVE_TIME")
            val thinkInfoExpandedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "THINK_INFO_EXPANDED")
            val genStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "GEN_STYLE")
            val versionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_ID")
            val versionSeqIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_SEQ_ID")
            val isHiddenIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_HIDDEN")
            val retriedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRIED")
            val hidePushMessageButtonIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HIDE_PUSH_MESSAGE_BUTTON")
            val modeSourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MODE_SOURCE")
            val aigcStandardRatioIndex = CursorColumns.getColumnIndexOrThrow(cursor, "AIGC_STANDARD_RATIO")
            val inputSkillModeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "INPUT_SKILL_MODE")
            val imageTemplateIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_ID")
            val imageTabIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TAB_ID")
            val imageTemplateTabIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_TAB")
            val imageStyleNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_STYLE_NAME")
            val editInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EDIT_INFO")
            val referenceInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REFERENCE_INFO")
            val isPushMsgIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_PUSH_MSG")
            val result = ArrayList<MessageEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                // Declared before the reads and filled only when REFERENCE_INFO is not NULL. This
                // gives the same null-for-NULL result as the inline checks in the other mapping
                // methods.
                var referenceInfo: String? = null
                val rowUuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val rowMessageId = if (cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
                val rowServerSeq = cursor.getLong(serverSeqIndex)
                val subServerSeq = cursor.getLong(subServerSeqIndex)
                val rowConversationId = if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex)
                val rowSubConversationId = if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex)
                val subSessionId = if (cursor.isNull(subSessionIdIndex)) null else cursor.getString(subSessionIdIndex)
                val botId = cursor.getLong(botIdIndex)
                val actionId = cursor.getLong(actionIdIndex)
                // The CLIENT_STATUS of every returned row equals the clientStatus argument,
                // because the SQL filters on it.
                val rowClientStatus = cursor.getInt(clientStatusIndex)
                val messageType = cursor.getInt(messageTypeIndex)
                val senderType = cursor.getInt(senderTypeIndex)
                val senderBotId = cursor.getLong(senderBotIdIndex)
                val senderUserId = cursor.getLong(senderUserIdIndex)
                val senderIsSelf = cursor.getInt(senderIsSelfIndex) != 0
                val serverTime = cursor.getLong(serverTimeIndex)
                val rowClientSeq = cursor.getLong(clientSeqIndex)
                val messageSessionId = if (cursor.isNull(messageSessionIdIndex)) null else cursor.getString(messageSessionIdIndex)
                val version = cursor.getInt(versionIndex)
                val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                val serverStatus = cursor.getInt(serverStatusIndex)
                val extLog = cursor.getLong(extLogIndex)
                val extActiveActionBar = cursor.getInt(extActiveActionBarIndex)
                val extActiveTemplateType = if (cursor.isNull(extActiveTemplateTypeIndex)) null else Integer.valueOf(cursor.getInt(extActiveTemplateTypeIndex))
                val extHashtags = if (cursor.isNull(extHashtagsIndex)) null else cursor.getString(extHashtagsIndex)
                val extActiveAiImageActionBar = cursor.getInt(extActiveAiImageActionBarIndex)
                val extImageShortcutKey = if (cursor.isNull(extImageShortcutKeyIndex)) null else cursor.getString(extImageShortcutKeyIndex)
                // For every row this query returns, RETRY_TIME is below 3, because the WHERE
                // clause filters on it.
                val retryTime = cursor.getInt(retryTimeIndex)
                val rowReplyUuid = if (cursor.isNull(replyUuidIndex)) null else cursor.getString(replyUuidIndex)
                val replyMessageId = if (cursor.isNull(replyMessageIdIndex)) null else cursor.getString(replyMessageIdIndex)
                val read = cursor.getInt(readIndex) != 0
                val channel = cursor.getInt(channelIndex)
                val updateAction = if (cursor.isNull(updateActionIndex)) null else cursor.getString(updateActionIndex)
                val lynxDate = if (cursor.isNull(lynxDateIndex)) null else cursor.getString(lynxDateIndex)
                val pushReceiveTime = cursor.getLong(pushReceiveTimeIndex)
                // The same three-state conversion as elsewhere, done in two steps: NULL keeps
                // null, 0 becomes false and any other value becomes true.
                val thinkInfoExpandedValue = if (cursor.isNull(thinkInfoExpandedIndex)) null else Integer.valueOf(cursor.getInt(thinkInfoExpandedIndex))
                val thinkInfoExpanded = if (thinkInfoExpandedValue == null) null else thinkInfoExpandedValue.toInt() != 0
                val genStyle = cursor.getInt(genStyleIndex)
                val versionId = if (cursor.isNull(versionIdIndex)) null else cursor.getString(versionIdIndex)
                val versionSeqId = cursor.getLong(versionSeqIdIndex)
                val isHidden = cursor.getInt(isHiddenIndex) != 0
                val retried = cursor.getInt(retriedIndex)
                val hidePushMessageButton = cursor.getInt(hidePushMessageButtonIndex)
                val modeSource = if (cursor.isNull(modeSourceIndex)) null else cursor.getString(modeSourceIndex)
                val aigcStandardRatio = if (cursor.isNull(aigcStandardRatioIndex)) null else Integer.valueOf(cursor.getInt(aigcStandardRatioIndex))
                val inputSkillMode = if (cursor.isNull(inputSkillModeIndex)) null else cursor.getString(inputSkillModeIndex)
                val imageTemplateId = if (cursor.isNull(imageTemplateIdIndex)) null else cursor.getString(imageTemplateIdIndex)
                val imageTabId = if (cursor.isNull(imageTabIdIndex)) null else cursor.getString(imageTabIdIndex)
                val imageTemplateTab = if (cursor.isNull(imageTemplateTabIndex)) null else cursor.getString(imageTemplateTabIndex)
                val imageStyleName = if (cursor.isNull(imageStyleNameIndex)) null else cursor.getString(imageStyleNameIndex)
                val editInfo = if (cursor.isNull(editInfoIndex)) null else cursor.getString(editInfoIndex)
                if (!cursor.isNull(referenceInfoIndex)) {
                    referenceInfo = cursor.getString(referenceInfoIndex)
                }
                val isPushMsg = cursor.getInt(isPushMsgIndex) != 0
                // Every value was read into a local first, so the constructor receives them in the
                // order MessageEntity declares. The result matches what the other mapping methods
                // build for the same row.
                result.add(
                    MessageEntity(
                        rowUuid, rowMessageId, rowServerSeq, subServerSeq, rowConversationId, rowSubConversationId,
                        subSessionId, botId, actionId, rowClientStatus, messageType, senderType, senderBotId,
                        senderUserId, senderIsSelf, serverTime, rowClientSeq, messageSessionId, version, body,
                        serverStatus, extLog, extActiveActionBar, extActiveTemplateType, extHashtags,
                        extActiveAiImageActionBar, extImageShortcutKey, retryTime, rowReplyUuid, replyMessageId,
                        read, channel, updateAction, lynxDate, pushReceiveTime, thinkInfoExpanded, genStyle,
                        versionId, versionSeqId, isHidden, retried, hidePushMessageButton, modeSource,
                        aigcStandardRatio, inputSkillMode, imageTemplateId, imageTabId, imageTemplateTab,
                        imageStyleName, editInfo, referenceInfo, isPushMsg
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * Returns every row of CONFIG_NEW with no filter and no ordering, mapped to
     * ConversationConfigEntity. An empty table gives an empty list.
     */
    override fun getConfigs(): List<ConversationConfigEntity> {
        // The query has zero placeholders, so nothing is bound before it runs.
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(0, "SELECT * FROM CONFIG_NEW")
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val tikBotConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "TIK_BOT_CONVERSATION_ID")
            val messageCursorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_CURSOR")
            val showedDisclaimerPopupIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SHOWED_DISCLAIMER_POPUP")
            val acceptedDisclaimerPopupIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ACCEPTED_DISCLAIMER_POPUP")
            val disclaimerPopupTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "DISCLAIMER_POPUP_TYPE")
            val showedMemoryGuidePopupIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SHOWED_MEMORY_GUIDE_POPUP")
            val switchStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SWITCH_STATUS")
            val userSendIndex = CursorColumns.getColumnIndexOrThrow(cursor, "USER_SEND")
            val botIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_ID")
            val botSourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_SOURCE")
            val showedLanguageStyleGuidePopupIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SHOWED_LANGUAGE_STYLE_GUIDE_POPUP")
            val result = ArrayList<ConversationConfigEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                // The constructor is positional. The first column and SWITCH_STATUS are the only
                // values that can come back null. The four popup flags and USER_SEND become
                // booleans by comparing with 0, while DISCLAIMER_POPUP_TYPE and BOT_SOURCE stay
                // integers.
                result.add(ConversationConfigEntity(if (cursor.isNull(tikBotConversationIdIndex)) null else cursor.getString(tikBotConversationIdIndex), cursor.getLong(messageCursorIndex), cursor.getInt(showedDisclaimerPopupIndex) != 0, cursor.getInt(acceptedDisclaimerPopupIndex) != 0, cursor.getInt(disclaimerPopupTypeIndex), cursor.getInt(showedMemoryGuidePopupIndex) != 0, if (cursor.isNull(switchStatusIndex)) null else cursor.getString(switchStatusIndex), cursor.getInt(userSendIndex) != 0, cursor.getLong(botIdIndex), cursor.getInt(botSourceIndex), cursor.getInt(showedLanguageStyleGuidePopupIndex) != 0))
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * Chooses the paging query by whether a sub-conversation is given. An empty subConversationId
     * pages across the whole conversation through getMessagesBefore, and any other value restricts
     * paging to that exact sub-conversation through queryMessagesBefore. Both return at most limit
     * rows that are strictly before both sequence bounds, oldest first.
     */
    override fun getMessagesBeforeInConversation(
        limit: Int,
        serverSeq: Long,
        clientSeq: Long,
        conversationId: String?,
        subConversationId: String
    ): List<MessageEntity> {
        // Only the length is checked. A non-empty value such as a single space still takes the
        // sub-conversation path and must match SUB_CONVERSATION_ID exactly.
        if (subConversationId.length == 0) {
            return getMessagesBefore(limit, serverSeq, clientSeq, conversationId)
        }
        return queryMessagesBefore(limit, serverSeq, clientSeq, conversationId, subConversationId)
    }

    /**
     * Returns every CONVERSATION_NEW row whose STATUS is 1, in no particular order, mapped to
     * PullState2.
     */
    override fun getActiveConversations(): List<PullState2> {
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(
            1,
            "SELECT * FROM CONVERSATION_NEW WHERE STATUS = ?"
        )
        // The status value is fixed here rather than passed in. getConversationsById uses 6, which
        // is written into its SQL.
        sqlQuery.bindLong(1, 1)
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val statusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "STATUS")
            val historyCursorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HISTORY_CURSOR")
            val readCursorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ_CURSOR")
            val titleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "TITLE")
            val unreadCountIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UNREAD_COUNT")
            val latestMessageTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LATEST_MESSAGE_TIME")
            val relatedVideoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RELATED_VIDEO")
            // PullState2 takes status, history cursor, read cursor, unread count and latest
            // message time first, then the four text columns. This differs from the lookup order
            // above, so a new column must be placed by its constructor position.
            val result = ArrayList<PullState2>(cursor.getCount())
            while (cursor.moveToNext()) {
                result.add(PullState2(cursor.getInt(statusIndex), cursor.getLong(historyCursorIndex), cursor.getLong(readCursorIndex), cursor.getLong(unreadCountIndex), cursor.getLong(latestMessageTimeIndex), if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex), if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex), if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex), if (cursor.isNull(relatedVideoIndex)) null else cursor.getString(relatedVideoIndex)))
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * Returns CONVERSATION_NEW rows for one conversation id across all its sub-conversations, but
     * only those whose STATUS is 6. A null id matches nothing.
     */
    override fun getConversationsById(conversationId: String?): List<PullState2> {
        // The status is written into the SQL text, so only the conversation id is bound. The
        // result can hold several rows, one for each sub-conversation stored with STATUS 6.
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM CONVERSATION_NEW WHERE CONVERSATION_ID = ? AND (STATUS = 6)")
        if (conversationId == null) sqlQuery.bindNull(1) else sqlQuery.bindString(1, conversationId)
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val statusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "STATUS")
            val historyCursorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HISTORY_CURSOR")
            val readCursorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ_CURSOR")
            val titleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "TITLE")
            val unreadCountIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UNREAD_COUNT")
            val latestMessageTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LATEST_MESSAGE_TIME")
            val relatedVideoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RELATED_VIDEO")
            val result = ArrayList<PullState2>(cursor.getCount())
            while (cursor.moveToNext()) {
                // Uses the same positional mapping as getActiveConversations and
                // queryConversations.
                result.add(PullState2(cursor.getInt(statusIndex), cursor.getLong(historyCursorIndex), cursor.getLong(readCursorIndex), cursor.getLong(unreadCountIndex), cursor.getLong(latestMessageTimeIndex), if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex), if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex), if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex), if (cursor.isNull(relatedVideoIndex)) null else cursor.getString(relatedVideoIndex)))
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * Inserts only when getConversation finds no row for the pair. A null or empty
     * subConversationId is looked up as "", so the check only sees rows stored with
     * SUB_CONVERSATION_ID equal to "".
     */
    override fun insertConversationIfAbsent(conversation: PullState2) {
        // getConversation normalises the key the same way as the lookup in mergeConversation, so
        // both methods agree on whether a row exists.
        if (getConversation(conversation.conversationId, conversation.subConversationId).isEmpty()) {
            insertConversation(conversation)
        }
    }

    /**
     * Wraps a single insert in its own transaction. If insert throws, setTransactionSuccessful is
     * skipped, and endTransaction in the finally block still closes the transaction without
     * marking it successful.
     */
    override fun insertConfig(config: ConversationConfigEntity) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.insertConfigStatement.insert(config)
            // Reached only when the insert returned normally.
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Follows the same transaction pattern as insertConfig, for one PullState2 row.
     * insertConversationIfAbsent and mergeConversation call it when no stored row exists.
     */
    override fun insertConversation(conversation: PullState2) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.insertConversationStatement.insert(conversation)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Not an override of MessageStore. insertOrUpdateMessage calls it with the output of
     * MessageMapper.toRecord when the uuid is not stored yet, and the insert is committed only if
     * it returns normally.
     */
    fun insertMessage(entity: MessageEntity) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.insertMessageStatement.insert(entity)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Passes a complete PullState2 to conversationUpserter inside one transaction. Callers build
     * that object either as a copy of the stored row or as the merged incoming object, so it
     * already holds the values they intend to keep.
     */
    fun updateConversation(conversation: PullState2) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.conversationUpserter.handle(conversation)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * The only write path for an existing message. It receives a complete MessageEntity, so
     * callers first merge stored values into the Message and convert it with
     * MessageMapper.toRecord.
     */
    fun updateMessage(message: MessageEntity) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.messageUpserter.handle(message)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Merges parsed lynx data into message and saves it, but only when a row with the given uuid
     * is already stored. Otherwise nothing is written and message is left unchanged.
     */
    override fun updateMessageExt(uuid: String, lynxDataJson: String, message: Message) {
        // The Type from MapTypeToken tells JsonUtils.fromJson which map type to build. The result
        // is then cast to a nullable map.
        val mapType: Type = MapTypeToken().type
        // Because the cast targets Map<String, Any>?, a null result from fromJson is passed on to
        // MapHelpers.plus rather than failing at the cast.
        val incomingMap = JsonUtils.fromJson(lynxDataJson, mapType) as Map<String, Any>?

        if (CollectionsJvm.firstOrNull(getMessageByUuid(uuid)) != null) {
            // The stored row is used only as an existence check, and its own lynx data is not
            // read. The merge combines message.lynxData with the parsed map.
            message.lynxData = MapHelpers.plus(message.lynxData, incomingMap)
            // All of message's fields go through MessageMapper.toRecord and updateMessage, not
            // only the lynx data.
            updateMessage(MessageMapper.toRecord(message))
        }
    }

    /**
     * Merges locally stored state into [message] and saves it.
     * Returns true only when the message was not stored before and has been inserted.
     */
    override fun insertOrUpdateMessage(message: Message, lockLocalData: Boolean, forceUpdate: Boolean): Boolean {
        // The stored row with the same uuid, if there is one. When none exists, the method skips
        // all merging, inserts at the end and returns true.
        val existing = CollectionsJvm.firstOrNull(getMessageByUuid(message.uuid))
        if (existing != null) {
            // When the setting is on, the stored row is converted to a Message once and every
            // merge step below reuses it. When it is off, each step converts the row again through
            // MessageMapper.toMessage.
            val reuseConverted: Boolean = TakoMessageSettings.reuseConvertedMessage.value
            // Stays null unless the stored message's msgExt has a lock_local_data entry. It is
            // read only on the path where lockLocalData is false.
            var lockValue: String? = null
            val cachedMessage: Message? = if (reuseConverted) MessageMapper.toMessage(existing) else null
            val existingClientSeq = existing.clientSeq
            // A stored non-zero clientSeq always wins: stored 42 with incoming 100 keeps 42, while
            // a stored 0 lets the incoming value through. This keeps the message at its place in
            // the CLIENT_SEQ ordering used by the paging queries.
            if (existingClientSeq != 0L) {
                message.clientSeq = existingClientSeq
            }
            // TextUtils.isEmpty treats null and "" alike, so either incoming value is replaced by
            // the stored conversation id.
            if (TextUtils.isEmpty(message.conversationId)) {
                message.conversationId = existing.conversationId
            }
            // Read never goes back to false. A stored true overrides an incoming false, and a
            // stored false leaves the incoming value as it is.
            if (existing.read) {
                message.read = true
            }
            // An incoming status 6 becomes 2 when the stored status is 1, 2 or 3. Any other
            // incoming status, or a stored status outside that set, is left alone by this rule.
            if (listOf(1, 3, 2).contains(existing.clientStatus) && message.clientStatus == 6) {
                message.clientStatus = 2
            }
            // Stored statuses 10, 8 and 9 override whatever status arrives. This rule runs after
            // the one above, and the two never both fire because their stored-status sets do not
            // overlap.
            if (listOf(10, 8, 9).contains(existing.clientStatus)) {
                message.clientStatus = existing.clientStatus
            }
            val existingThinkInfoExpanded = existing.thinkInfoExpanded
            // Only fills in a missing value. An incoming non-null thinkInfoExpanded, even false,
            // is kept over the stored one.
            if (existingThinkInfoExpanded != null && message.thinkInfoExpanded == null) {
                message.thinkInfoExpanded = existingThinkInfoExpanded
            }
            // Carries cacheSug over from the stored mixFeed when the incoming message has a
            // mixFeed without one. If the incoming mixFeed is null, nothing is copied, because
            // targetFeed is then null too.
            val sugFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
            if (sugFeed != null && sugFeed.cacheSug != null) {
                val incomingFeed = message.mixFeed
                if (incomingFeed == null || incomingFeed.cacheSug == null) {
                    val targetFeed = message.mixFeed
                    if (targetFeed != null) {
                        val sourceFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
                        targetFeed.cacheSug = sourceFeed?.cacheSug
                    }
                }
            }
            // Zero counts as unset for the action bar: stored 3 with incoming 0 gives 3, stored 3
            // with incoming 5 keeps 5, and a stored 0 changes nothing.
            val activeActionBar = existing.extActiveActionBar
            if (activeActionBar != 0) {
                val ext = message.ext
                if (ext.activeActionBar == 0) {
                    ext.activeActionBar = activeActionBar
                }
            }
            // The same zero-as-unset rule, applied to the EXT_ACTIVE_AI_IMAGE_ACTION_BAR value and
            // written into ext.activeAiImageSubBar.
            val activeAiImageSubBar = existing.extActiveAiImageActionBar
            if (activeAiImageSubBar != 0) {
                val ext = message.ext
                if (ext.activeAiImageSubBar == 0) {
                    ext.activeAiImageSubBar = activeAiImageSubBar
                }
            }
            // This check and the four after it fill empty incoming ext strings from the stored
            // row, comparing lengths only. A non-empty incoming value always wins, and an empty
            // stored value never clears one.
            if (existing.modeSource.length > 0 && message.ext.modeSource.length == 0) {
                message.ext.modeSource = existing.modeSource
            }
            if (existing.imageTemplateId.length > 0 && message.ext.imageTemplateId.length == 0) {
                message.ext.imageTemplateId = existing.imageTemplateId
            }
            if (existing.imageTabId.length > 0 && message.ext.imageTabId.length == 0) {
                message.ext.imageTabId = existing.imageTabId
            }
            if (existing.imageTemplateTab.length > 0 && message.ext.imageTemplateTab.length == 0) {
                message.ext.imageTemplateTab = existing.imageTemplateTab
            }
            if (existing.imageStyleName.length > 0 && message.ext.imageStyleName.length == 0) {
                message.ext.imageStyleName = existing.imageStyleName
            }
            // The disclaimer follows the cacheSug rule: it is copied only when the stored mixFeed
            // has one and the incoming mixFeed exists but lacks it.
            val disclaimerFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
            if (disclaimerFeed != null && disclaimerFeed.disclaimer != null) {
                val incomingFeed = message.mixFeed
                if (incomingFeed == null || incomingFeed.disclaimer == null) {
                    val targetFeed = message.mixFeed
                    if (targetFeed != null) {
                        val sourceFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
                        targetFeed.disclaimer = sourceFeed?.disclaimer
                    }
                }
            }
            // TextUtils.isEmpty is used on both sides, so a null stored key counts as absent and a
            // null incoming key counts as empty.
            if (!TextUtils.isEmpty(existing.extImageShortcutKey) && TextUtils.isEmpty(message.ext.imageShortcutKey)) {
                message.ext.imageShortcutKey = existing.extImageShortcutKey
            }
            // A non-empty stored interactionStatus list is copied when the incoming mixFeed exists
            // with a null or empty list. emptyList() is the fallback if the second conversion
            // yields no list.
            val statusFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
            if (statusFeed != null) {
                val interactionStatus: List<TakoInteractionConfig>? = statusFeed.interactionStatus
                if (interactionStatus != null && !interactionStatus.isEmpty()) {
                    val incomingFeed = message.mixFeed
                    val incomingStatus = incomingFeed?.interactionStatus
                    if (incomingFeed == null || incomingStatus == null || incomingStatus.isEmpty()) {
                        val targetFeed = message.mixFeed
                        if (targetFeed != null) {
                            val sourceFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
                            targetFeed.interactionStatus = sourceFeed?.interactionStatus ?: emptyList()
                        }
                    }
                }
            }
            val videoFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
            // Once the stored msgExt holds a video_gen_finish_flag that parses as true, the
            // incoming message is marked finished too. parseBoolean ignores case and returns false
            // for null or any other text.
            if (videoFeed != null && java.lang.Boolean.parseBoolean(videoFeed.msgExt.get("video_gen_finish_flag"))) {
                val targetFeed = message.mixFeed
                if (targetFeed != null) {
                    targetFeed.msgExt.put("video_gen_finish_flag", "true")
                    // A stored message without videoGenCard keeps it absent, so an incoming card
                    // is dropped. A stored card leaves the incoming value untouched.
                    if (videoFeed.videoGenCard == null && targetFeed.videoGenCard != null) {
                        targetFeed.videoGenCard = null
                    }
                }
            }
            // Reply links are preserved only when the stored message has msgType 3.
            val storedMessage = cachedMessage ?: MessageMapper.toMessage(existing)
            if (storedMessage.msgType == 3) {
                // On the incoming side, "0" and "" both count as an unset reply message id. The
                // stored id is copied only when it is not "0" and passes TextChecks.hasText.
                if (storedMessage.replyMsgId != "0" && TextChecks.hasText(storedMessage.replyMsgId)
                    && (message.replyMsgId == "0" || message.replyMsgId.length == 0)
                ) {
                    message.replyMsgId = storedMessage.replyMsgId
                }
                // The incoming replyUuid counts as unset only when it is empty. A stored one that
                // passes TextChecks.hasText fills it in.
                if (TextChecks.hasText(storedMessage.replyUuid) && message.replyUuid.length == 0) {
                    message.replyUuid = storedMessage.replyUuid
                }
            }
            // Stored statuses 13 and 14 block the write unless forceUpdate is set. In that case
            // the method returns false after changing message in memory but not in the database.
            if (!listOf(13, 14).contains(existing.clientStatus) || forceUpdate) {
                val retried = existing.retried
                // Zero counts as unset here too: a stored retried count replaces an incoming 0.
                if (retried != 0 && message.retried == 0) {
                    message.retried = retried
                }
                val hidePushMessageButton = existing.hidePushMessageButton
                // The stored HIDE_PUSH_MESSAGE_BUTTON value feeds the message's
                // hidePushMessageImageButton field under the same zero-as-unset rule.
                if (hidePushMessageButton != 0 && message.hidePushMessageImageButton == 0) {
                    message.hidePushMessageImageButton = hidePushMessageButton
                }
                // Without lockLocalData, the call respects an earlier lock. With it, the call sets
                // the lock on the incoming message instead of checking one.
                if (!lockLocalData) {
                    val lockFeed = (cachedMessage ?: MessageMapper.toMessage(existing)).mixFeed
                    if (lockFeed != null) {
                        val msgExt = lockFeed.msgExt
                        if (msgExt != null) {
                            // A missing mixFeed or msgExt leaves lockValue null, which
                            // parseBoolean reads as false, so the update goes ahead.
                            lockValue = msgExt.get("lock_local_data")
                        }
                    }
                    // Locally locked data is only overwritten by a deleting/recalling status
                    if (java.lang.Boolean.parseBoolean(lockValue)) {
                        val status = message.clientStatus
                        // Example: for a locked stored message, an incoming status 2 returns false
                        // with no write, while an incoming status 9 passes and is saved.
                        if (status != 8 && status != 9 && status != 10) {
                            return false
                        }
                    }
                } else {
                    val targetFeed = message.mixFeed
                    if (targetFeed != null) {
                        val msgExt = targetFeed.msgExt
                        if (msgExt != null) {
                            // The flag is written into the incoming message's msgExt, so the
                            // update below stores it. Later calls with lockLocalData false are
                            // then blocked.
                            msgExt.put("lock_local_data", "true")
                        }
                    }
                }
                // Runs after every merge above, so the record written combines the incoming values
                // with the stored ones those rules kept.
                updateMessage(MessageMapper.toRecord(message))
            }
            // Returns false for every existing-row outcome: updated, blocked by status 13 or 14,
            // or blocked by the lock.
            return false
        }
        // A new uuid: the message is inserted exactly as given, with no merging, and true tells
        // the caller that a row was created.
        insertMessage(MessageMapper.toRecord(message))
        return true
    }

    /**
     * Runs the statement held by clearStatusStatement for one conversation and sub-conversation
     * pair inside a transaction. Null ids are bound as NULL.
     */
    override fun clearConversationStatus(conversationId: String?, subConversationId: String?) {
        this.database.assertNotSuspendingTransaction()
        // The acquired statement must be given back through release, which the finally block does
        // after the transaction ends, even when execution throws.
        val statement = this.clearStatusStatement.acquire()
        if (conversationId == null) statement.bindNull(1) else statement.bindString(1, conversationId)
        if (subConversationId == null) statement.bindNull(2) else statement.bindString(2, subConversationId)
        // Binding happens before the transaction begins, and only executeUpdateDelete runs inside
        // it.
        this.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
            this.clearStatusStatement.release(statement)
        }
    }

    /**
     * Normalises the sub-conversation id before querying: null and "" both become "". Rows whose
     * SUB_CONVERSATION_ID is NULL are therefore never matched, while rows stored with "" are. A
     * null conversationId still binds NULL and returns an empty list.
     */
    override fun getConversation(conversationId: String?, subConversationId: String?): List<PullState2> {
        if (subConversationId != null && subConversationId.length != 0) {
            return queryConversations(conversationId, subConversationId)
        }
        return queryConversations(conversationId, "")
    }

    /**
     * Binds subConversationId at position 1 and conversationId at position 2, the reverse of
     * clearConversationStatus. Those positions must match the placeholders of the statement that
     * updateStatement holds. A null subConversationId binds NULL, and conversationId is always
     * bound as a string.
     */
    override fun updateSubConversationShort(conversationId: String, subConversationId: String?) {
        this.database.assertNotSuspendingTransaction()
        val statement = this.updateStatement.acquire()
        if (subConversationId == null) statement.bindNull(1) else statement.bindString(1, subConversationId)
        statement.bindString(2, conversationId)
        this.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
            // Released in the finally block after endTransaction, so the holder gets the statement
            // back even when the update throws.
            this.updateStatement.release(statement)
        }
    }

    /**
     * Combines an incoming PullState2 with the stored row for the same pair and saves it. It
     * changes conversation in place, so the caller sees the merged cursors. With no stored row,
     * the object is inserted unchanged.
     */
    override fun mergeConversation(conversation: PullState2) {
        val existing = CollectionsJvm.firstOrNull(getConversation(conversation.conversationId, conversation.subConversationId))
        if (existing == null) {
            insertConversation(conversation)
            return
        }
        // The stored historyCursor wins whenever it is -1 or higher, and only a stored value below
        // -1 lets the incoming one through. Example: stored 10 with incoming 50 writes 10, while
        // stored -2 with incoming 50 writes 50.
        if (existing.historyCursor >= -1) {
            conversation.historyCursor = existing.historyCursor
        }
        // readCursor keeps the larger value: stored 7 with incoming 5 writes 7, and stored 7 with
        // incoming 9 writes 9.
        if (existing.readCursor >= conversation.readCursor) {
            conversation.readCursor = existing.readCursor
        }
        // All other fields, such as status and title, come from the incoming object.
        updateConversation(conversation)
    }

    /**
     * Pages backwards through one conversation regardless of sub-conversation. It returns up to
     * limit messages whose SERVER_SEQ and CLIENT_SEQ are both below the given bounds, skipping
     * client status 8, 10 and 9 and hidden rows, oldest first.
     */
    fun getMessagesBefore(
        limit: Int,
        serverSeq: Long,
        clientSeq: Long,
        conversationId: String?
    ): List<MessageEntity> {
        // The inner query orders newest first and applies LIMIT, so the page holds the rows
        // nearest the bounds. The outer query then puts them in ascending order.
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(
            4,
            "SELECT * FROM (SELECT * FROM MESSAGE WHERE SERVER_SEQ < ? AND CLIENT_SEQ < ? AND CONVERSATION_ID = ? AND CLIENT_STATUS != 8 AND CLIENT_STATUS != 10 AND CLIENT_STATUS != 9 AND IS_HIDDEN != 1 ORDER BY CLIENT_SEQ DESC, SERVER_SEQ DESC LIMIT ?) ORDER BY CLIENT_SEQ ASC, SERVER_SEQ ASC"
        )
        // Both bounds are strict and joined with AND, so a row at exactly serverSeq or clientSeq
        // is excluded. Example: with CLIENT_SEQ 1 to 10, clientSeq 8, a large serverSeq and limit
        // 3, the result is rows 5, 6, 7.
        sqlQuery.bindLong(1, serverSeq)
        sqlQuery.bindLong(2, clientSeq)
        // A null conversationId binds NULL and yields an empty page.
        if (conversationId == null) sqlQuery.bindNull(3) else sqlQuery.bindString(3, conversationId)
        // A limit of 0 returns an empty list.
        sqlQuery.bindLong(4, limit.toLong())
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val uuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UUID")
            val messageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_ID")
            val serverSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_SEQ")
            val subServerSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SERVER_SEQ")
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val subSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SESSION_ID")
            val botIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_ID")
            val actionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ACTION_ID")
            val clientStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_STATUS")
            val messageTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_TYPE")
            val senderTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_TYPE")
            val senderBotIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_BOT_ID")
            val senderUserIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_USER_ID")
            val senderIsSelfIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_IS_SELF")
            val serverTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_TIME")
            val clientSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_SEQ")
            val messageSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_SESSION_ID")
            val versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION")
            val bodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BODY")
            val serverStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_STATUS")
            val extLogIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_LOG")
            val extActiveActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_ACTION_BAR")
            val extActiveTemplateTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_TEMPLATE_TYPE")
            val extHashtagsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_HASHTAGS")
            val extActiveAiImageActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_AI_IMAGE_ACTION_BAR")
            val extImageShortcutKeyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_IMAGE_SHORTCUT_KEY")
            val retryTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRY_TIME")
            val replyUuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_UUID")
            val replyMessageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_MESSAGE_ID")
            val readIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ")
            val channelIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CHANNEL")
            val updateActionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UPDATE_ACTION")
            val lynxDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LYNX_DATE")
            val pushReceiveTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "PUSH_RECEIVE_TIME")
            val thinkInfoExpandedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "THINK_INFO_EXPANDED")
            val genStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "GEN_STYLE")
            val versionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_ID")
            val versionSeqIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_SEQ_ID")
            // Only rows where IS_HIDDEN != 1 holds reach this point. In SQL that comparison is not
            // true for NULL, so a row whose IS_HIDDEN is NULL is filtered out too, and a stored 2
            // would arrive and map to true.
            val isHiddenIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_HIDDEN")
            val retriedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRIED")
            val hidePushMessageButtonIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HIDE_PUSH_MESSAGE_BUTTON")
            val modeSourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MODE_SOURCE")
            val aigcStandardRatioIndex = CursorColumns.getColumnIndexOrThrow(cursor, "AIGC_STANDARD_RATIO")
            val inputSkillModeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "INPUT_SKILL_MODE")
            val imageTemplateIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_ID")
            val imageTabIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TAB_ID")
            val imageTemplateTabIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_TAB")
            val imageStyleNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_STYLE_NAME")
            val editInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EDIT_INFO")
            val referenceInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REFERENCE_INFO")
            val isPushMsgIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_PUSH_MSG")
            val result = ArrayList<MessageEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                val rowUuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val rowMessageId = if (cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
                val rowServerSeq = cursor.getLong(serverSeqIndex)
                val subServerSeq = cursor.getLong(subServerSeqIndex)
                val rowConversationId = if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex)
                val rowSubConversationId = if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex)
                val subSessionId = if (cursor.isNull(subSessionIdIndex)) null else cursor.getString(subSessionIdIndex)
                val botId = cursor.getLong(botIdIndex)
                val actionId = cursor.getLong(actionIdIndex)
                val rowClientStatus = cursor.getInt(clientStatusIndex)
                val messageType = cursor.getInt(messageTypeIndex)
                val senderType = cursor.getInt(senderTypeIndex)
                val senderBotId = cursor.getLong(senderBotIdIndex)
                val senderUserId = cursor.getLong(senderUserIdIndex)
                val senderIsSelf = cursor.getInt(senderIsSelfIndex) != 0
                val serverTime = cursor.getLong(serverTimeIndex)
                val rowClientSeq = cursor.getLong(clientSeqIndex)
                val messageSessionId = if (cursor.isNull(messageSessionIdIndex)) null else cursor.getString(messageSessionIdIndex)
                val version = cursor.getInt(versionIndex)
                val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                val serverStatus = cursor.getInt(serverStatusIndex)
                val extLog = cursor.getLong(extLogIndex)
                val extActiveActionBar = cursor.getInt(extActiveActionBarIndex)
                val extActiveTemplateType = if (cursor.isNull(extActiveTemplateTypeIndex)) null else Integer.valueOf(cursor.getInt(extActiveTemplateTypeIndex))
                val extHashtags = if (cursor.isNull(extHashtagsIndex)) null else cursor.getString(extHashtagsIndex)
                val extActiveAiImageActionBar = cursor.getInt(extActiveAiImageActionBarIndex)
                val extImageShortcutKey = if (cursor.isNull(extImageShortcutKeyIndex)) null else cursor.getString(extImageShortcutKeyIndex)
                val retryTime = cursor.getInt(retryTimeIndex)
                val rowReplyUuid = if (cursor.isNull(replyUuidIndex)) null else cursor.getString(replyUuidIndex)
                val replyMessageId = if (cursor.isNull(replyMessageIdIndex)) null else cursor.getString(replyMessageIdIndex)
                val read = cursor.getInt(readIndex) != 0
                val channel = cursor.getInt(channelIndex)
                val updateAction = if (cursor.isNull(updateActionIndex)) null else cursor.getString(updateActionIndex)
                val lynxDate = if (cursor.isNull(lynxDateIndex)) null else cursor.getString(lynxDateIndex)
                val pushReceiveTime = cursor.getLong(pushReceiveTimeIndex)
                val thinkInfoExpanded = if (cursor.isNull(thinkInfoExpandedIndex)) null else Integer.valueOf(cursor.getInt(thinkInfoExpandedIndex))
                result.add(
                    MessageEntity(
                        rowUuid, rowMessageId, rowServerSeq, subServerSeq, rowConversationId, rowSubConversationId,
                        subSessionId, botId, actionId, rowClientStatus, messageType, senderType, senderBotId,
                        senderUserId, senderIsSelf, serverTime, rowClientSeq, messageSessionId, version, body,
                        serverStatus, extLog, extActiveActionBar, extActiveTemplateType, extHashtags,
                        extActiveAiImageActionBar, extImageShortcutKey, retryTime, rowReplyUuid, replyMessageId,
                        read, channel, updateAction, lynxDate, pushReceiveTime,
                        if (thinkInfoExpanded == null) null else thinkInfoExpanded != 0,
                        cursor.getInt(genStyleIndex),
                        if (cursor.isNull(versionIdIndex)) null else cursor.getString(versionIdIndex),
                        cursor.getLong(versionSeqIdIndex),
                        cursor.getInt(isHiddenIndex) != 0,
                        cursor.getInt(retriedIndex),
                        cursor.getInt(hidePushMessageButtonIndex),
                        if (cursor.isNull(modeSourceIndex)) null else cursor.getString(modeSourceIndex),
                        if (cursor.isNull(aigcStandardRatioIndex)) null else Integer.valueOf(cursor.getInt(aigcStandardRatioIndex)),
                        if (cursor.isNull(inputSkillModeIndex)) null else cursor.getString(inputSkillModeIndex),
                        if (cursor.isNull(imageTemplateIdIndex)) null else cursor.getString(imageTemplateIdIndex),
                        if (cursor.isNull(imageTabIdIndex)) null else cursor.getString(imageTabIdIndex),
                        if (cursor.isNull(imageTemplateTabIndex)) null else cursor.getString(imageTemplateTabIndex),
                        if (cursor.isNull(imageStyleNameIndex)) null else cursor.getString(imageStyleNameIndex),
                        if (cursor.isNull(editInfoIndex)) null else cursor.getString(editInfoIndex),
                        if (cursor.isNull(referenceInfoIndex)) null else cursor.getString(referenceInfoIndex),
                        cursor.getInt(isPushMsgIndex) != 0
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * The same paging as getMessagesBefore, plus a SUB_CONVERSATION_ID = ? filter, for five
     * placeholders in all. getMessagesBeforeInConversation chooses it when a non-empty
     * sub-conversation id is given.
     */
    fun queryMessagesBefore(
        limit: Int,
        serverSeq: Long,
        clientSeq: Long,
        conversationId: String?,
        subConversationId: String
    ): List<MessageEntity> {
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(
            5,
            "SELECT * FROM (SELECT * FROM MESSAGE WHERE SERVER_SEQ < ? AND CLIENT_SEQ < ? AND CONVERSATION_ID = ? AND SUB_CONVERSATION_ID = ? AND CLIENT_STATUS != 8 AND CLIENT_STATUS != 10 AND CLIENT_STATUS != 9 AND IS_HIDDEN != 1 ORDER BY CLIENT_SEQ DESC, SERVER_SEQ DESC LIMIT ?) ORDER BY CLIENT_SEQ ASC, SERVER_SEQ ASC"
        )
        // The binding positions follow the ? order in the SQL: server bound, client bound,
        // conversation, sub-conversation, and limit last because LIMIT comes at the end of the
        // inner query.
        sqlQuery.bindLong(1, serverSeq)
        sqlQuery.bindLong(2, clientSeq)
        if (conversationId == null) sqlQuery.bindNull(3) else sqlQuery.bindString(3, conversationId)
        // subConversationId is non-nullable, so it is always bound as a string and compared
        // exactly.
        sqlQuery.bindString(4, subConversationId)
        sqlQuery.bindLong(5, limit.toLong())
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val uuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UUID")
            val messageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_ID")
            val serverSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_SEQ")
            val subServerSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SERVER_SEQ")
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val subSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_SESSION_ID")
            val botIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BOT_ID")
            val actionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ACTION_ID")
            val clientStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_STATUS")
            val messageTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_TYPE")
            val senderTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_TYPE")
            val senderBotIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_BOT_ID")
            val senderUserIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_USER_ID")
            val senderIsSelfIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SENDER_IS_SELF")
            val serverTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_TIME")
            val clientSeqIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CLIENT_SEQ")
            val messageSessionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MESSAGE_SESSION_ID")
            val versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION")
            val bodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "BODY")
            val serverStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SERVER_STATUS")
            val extLogIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_LOG")
            val extActiveActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_ACTION_BAR")
            val extActiveTemplateTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_TEMPLATE_TYPE")
            val extHashtagsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_HASHTAGS")
            val extActiveAiImageActionBarIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_ACTIVE_AI_IMAGE_ACTION_BAR")
            val extImageShortcutKeyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EXT_IMAGE_SHORTCUT_KEY")
            val retryTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRY_TIME")
            val replyUuidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_UUID")
            val replyMessageIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REPLY_MESSAGE_ID")
            val readIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ")
            val channelIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CHANNEL")
            val updateActionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UPDATE_ACTION")
            val lynxDateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LYNX_DATE")
            val pushReceiveTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "PUSH_RECEIVE_TIME")
            val thinkInfoExpandedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "THINK_INFO_EXPANDED")
            val genStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "GEN_STYLE")
            val versionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_ID")
            val versionSeqIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "VERSION_SEQ_ID")
            val isHiddenIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_HIDDEN")
            val retriedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RETRIED")
            val hidePushMessageButtonIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HIDE_PUSH_MESSAGE_BUTTON")
            val modeSourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "MODE_SOURCE")
            val aigcStandardRatioIndex = CursorColumns.getColumnIndexOrThrow(cursor, "AIGC_STANDARD_RATIO")
            val inputSkillModeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "INPUT_SKILL_MODE")
            val imageTemplateIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_ID")
            val imageTabIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TAB_ID")
            val imageTemplateTabIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_TEMPLATE_TAB")
            val imageStyleNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IMAGE_STYLE_NAME")
            val editInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "EDIT_INFO")
            val referenceInfoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "REFERENCE_INFO")
            val isPushMsgIndex = CursorColumns.getColumnIndexOrThrow(cursor, "IS_PUSH_MSG")
            val result = ArrayList<MessageEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                val rowUuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val rowMessageId = if (cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex)
                val rowServerSeq = cursor.getLong(serverSeqIndex)
                val subServerSeq = cursor.getLong(subServerSeqIndex)
                val rowConversationId = if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex)
                // For every row this query returns, the SUB_CONVERSATION_ID read back equals the
                // bound subConversationId.
                val rowSubConversationId = if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex)
                val subSessionId = if (cursor.isNull(subSessionIdIndex)) null else cursor.getString(subSessionIdIndex)
                val botId = cursor.getLong(botIdIndex)
                val actionId = cursor.getLong(actionIdIndex)
                val rowClientStatus = cursor.getInt(clientStatusIndex)
                val messageType = cursor.getInt(messageTypeIndex)
                val senderType = cursor.getInt(senderTypeIndex)
                val senderBotId = cursor.getLong(senderBotIdIndex)
                val senderUserId = cursor.getLong(senderUserIdIndex)
                val senderIsSelf = cursor.getInt(senderIsSelfIndex) != 0
                val serverTime = cursor.getLong(serverTimeIndex)
                val rowClientSeq = cursor.getLong(clientSeqIndex)
                val messageSessionId = if (cursor.isNull(messageSessionIdIndex)) null else cursor.getString(messageSessionIdIndex)
                val version = cursor.getInt(versionIndex)
                val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                val serverStatus = cursor.getInt(serverStatusIndex)
                val extLog = cursor.getLong(extLogIndex)
                val extActiveActionBar = cursor.getInt(extActiveActionBarIndex)
                val extActiveTemplateType = if (cursor.isNull(extActiveTemplateTypeIndex)) null else Integer.valueOf(cursor.getInt(extActiveTemplateTypeIndex))
                val extHashtags = if (cursor.isNull(extHashtagsIndex)) null else cursor.getString(extHashtagsIndex)
                val extActiveAiImageActionBar = cursor.getInt(extActiveAiImageActionBarIndex)
                val extImageShortcutKey = if (cursor.isNull(extImageShortcutKeyIndex)) null else cursor.getString(extImageShortcutKeyIndex)
                val retryTime = cursor.getInt(retryTimeIndex)
                val rowReplyUuid = if (cursor.isNull(replyUuidIndex)) null else cursor.getString(replyUuidIndex)
                val replyMessageId = if (cursor.isNull(replyMessageIdIndex)) null else cursor.getString(replyMessageIdIndex)
                val read = cursor.getInt(readIndex) != 0
                val channel = cursor.getInt(channelIndex)
                val updateAction = if (cursor.isNull(updateActionIndex)) null else cursor.getString(updateActionIndex)
                val lynxDate = if (cursor.isNull(lynxDateIndex)) null else cursor.getString(lynxDateIndex)
                val pushReceiveTime = cursor.getLong(pushReceiveTimeIndex)
                val thinkInfoExpanded = if (cursor.isNull(thinkInfoExpandedIndex)) null else Integer.valueOf(cursor.getInt(thinkInfoExpandedIndex))
                result.add(
                    MessageEntity(
                        rowUuid, rowMessageId, rowServerSeq, subServerSeq, rowConversationId, rowSubConversationId,
                        subSessionId, botId, actionId, rowClientStatus, messageType, senderType, senderBotId,
                        senderUserId, senderIsSelf, serverTime, rowClientSeq, messageSessionId, version, body,
                        serverStatus, extLog, extActiveActionBar, extActiveTemplateType, extHashtags,
                        extActiveAiImageActionBar, extImageShortcutKey, retryTime, rowReplyUuid, replyMessageId,
                        read, channel, updateAction, lynxDate, pushReceiveTime,
                        if (thinkInfoExpanded == null) null else thinkInfoExpanded != 0,
                        cursor.getInt(genStyleIndex),
                        if (cursor.isNull(versionIdIndex)) null else cursor.getString(versionIdIndex),
                        cursor.getLong(versionSeqIdIndex),
                        cursor.getInt(isHiddenIndex) != 0,
                        cursor.getInt(retriedIndex),
                        cursor.getInt(hidePushMessageButtonIndex),
                        if (cursor.isNull(modeSourceIndex)) null else cursor.getString(modeSourceIndex),
                        if (cursor.isNull(aigcStandardRatioIndex)) null else Integer.valueOf(cursor.getInt(aigcStandardRatioIndex)),
                        if (cursor.isNull(inputSkillModeIndex)) null else cursor.getString(inputSkillModeIndex),
                        if (cursor.isNull(imageTemplateIdIndex)) null else cursor.getString(imageTemplateIdIndex),
                        if (cursor.isNull(imageTabIdIndex)) null else cursor.getString(imageTabIdIndex),
                        if (cursor.isNull(imageTemplateTabIndex)) null else cursor.getString(imageTemplateTabIndex),
                        if (cursor.isNull(imageStyleNameIndex)) null else cursor.getString(imageStyleNameIndex),
                        if (cursor.isNull(editInfoIndex)) null else cursor.getString(editInfoIndex),
                        if (cursor.isNull(referenceInfoIndex)) null else cursor.getString(referenceInfoIndex),
                        cursor.getInt(isPushMsgIndex) != 0
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * An exact lookup on both CONVERSATION_NEW keys with no status filter. getConversation calls
     * it after replacing a null or empty sub-conversation id with "".
     */
    fun queryConversations(conversationId: String?, subConversationId: String?): List<PullState2> {
        val sqlQuery: RoomSqlQuery = RoomSqlQuery.acquire(2, "SELECT * FROM CONVERSATION_NEW WHERE CONVERSATION_ID = ? AND SUB_CONVERSATION_ID = ?")
        // A null in either key binds NULL and matches nothing, because = NULL is never true in
        // SQL.
        if (conversationId == null) sqlQuery.bindNull(1) else sqlQuery.bindString(1, conversationId)
        if (subConversationId == null) sqlQuery.bindNull(2) else sqlQuery.bindString(2, subConversationId)
        this.database.assertNotSuspendingTransaction()
        val cursor = TriggerUtil.query(database, sqlQuery, false)
        try {
            val conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "CONVERSATION_ID")
            val subConversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "SUB_CONVERSATION_ID")
            val statusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "STATUS")
            val historyCursorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "HISTORY_CURSOR")
            val readCursorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "READ_CURSOR")
            val titleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "TITLE")
            val unreadCountIndex = CursorColumns.getColumnIndexOrThrow(cursor, "UNREAD_COUNT")
            val latestMessageTimeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "LATEST_MESSAGE_TIME")
            val relatedVideoIndex = CursorColumns.getColumnIndexOrThrow(cursor, "RELATED_VIDEO")
            val result = ArrayList<PullState2>(cursor.getCount())
            while (cursor.moveToNext()) {
                // Rows use the same positional PullState2 order described for
                // getActiveConversations.
                result.add(PullState2(cursor.getInt(statusIndex), cursor.getLong(historyCursorIndex), cursor.getLong(readCursorIndex), cursor.getLong(unreadCountIndex), cursor.getLong(latestMessageTimeIndex), if (cursor.isNull(conversationIdIndex)) null else cursor.getString(conversationIdIndex), if (cursor.isNull(subConversationIdIndex)) null else cursor.getString(subConversationIdIndex), if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex), if (cursor.isNull(relatedVideoIndex)) null else cursor.getString(relatedVideoIndex)))
            }
            return result
        } finally {
            cursor.close()
            sqlQuery.release()
        }
    }

    /**
     * Replaces only historyCursor on the stored row, keeps every other field, and writes the copy
     * through updateConversation. Nothing happens when no row exists for the pair.
     */
    override fun updateConversationError503(historyCursor: Long, conversationId: String?, subConversationId: String?) {
        // getConversation maps a null or empty sub-conversation id to "" before the lookup.
        val existing = CollectionsJvm.firstOrNull(getConversation(conversationId, subConversationId))
        if (existing != null) {
            // copy leaves existing untouched and builds a new PullState2 with historyCursor set.
            // Unlike mergeConversation, the new value is written whatever the stored one was.
            updateConversation(existing.copy(historyCursor = historyCursor))
        }
    }

    /**
     * Sets readCursor to the given value even when it is lower than the stored one, unlike
     * mergeConversation, which keeps the larger of the two. A missing row is ignored.
     */
    override fun updateReadCursor(readCursor: Long, conversationId: String?, subConversationId: String?) {
        val existing = CollectionsJvm.firstOrNull(getConversation(conversationId, subConversationId))
        if (existing != null) {
            updateConversation(existing.copy(readCursor = readCursor))
        }
    }

    /**
     * Writes a new STATUS for an existing row, leaving its other fields as stored. This is how a
     * conversation moves into or out of the sets selected by getActiveConversations (1) and
     * getConversationsById (6).
     */
    override fun updateConversationStatus(status: Int, conversationId: String?, subConversationId: String?) {
        val existing = CollectionsJvm.firstOrNull(getConversation(conversationId, subConversationId))
        if (existing != null) {
            updateConversation(existing.copy(status = status))
        }
    }
}
