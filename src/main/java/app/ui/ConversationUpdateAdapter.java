/*
 * Binds a ConversationEntity2 to an UPDATE on CONVERSATION_NEW. The update rewrites all nine
 * columns of the row matched by conversation id and sub-conversation id.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.base.internal.db.MessageDatabase;

public final class ConversationUpdateAdapter extends EntityUpdateAdapter {
    @Override
    public String createQuery() {
        // Placeholders 1-9 are the SET values and 10-11 are the WHERE key. OR ABORT makes a
        // constraint conflict abort this statement.
        return "UPDATE OR ABORT `CONVERSATION_NEW` SET `CONVERSATION_ID` = ?,`SUB_CONVERSATION_ID` = ?,`STATUS` = ?,`HISTORY_CURSOR` = ?,`READ_CURSOR` = ?,`TITLE` = ?,`UNREAD_COUNT` = ?,`LATEST_MESSAGE_TIME` = ?,`RELATED_VIDEO` = ? WHERE `CONVERSATION_ID` = ? AND `SUB_CONVERSATION_ID` = ?";
    }

    public ConversationUpdateAdapter(MessageDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        // Bind indices must follow the placeholder order in createQuery. Shifting one index writes
        // values into the wrong columns.
        ConversationEntity2 conversationEntity = (ConversationEntity2) obj;
        // Each nullable string is bound with either bindNull or bindString, so a null field is
        // stored as SQL NULL.
        if (conversationEntity.conversationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversationEntity.conversationId);
        }
        if (conversationEntity.subConversationId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, conversationEntity.subConversationId);
        }
        // Status, both cursors, the unread count and the latest message time are bound as longs
        // with no null branch.
        statement.bindLong(3, conversationEntity.status);
        statement.bindLong(4, conversationEntity.historyCursor);
        statement.bindLong(5, conversationEntity.readCursor);
        if (conversationEntity.title == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, conversationEntity.title);
        }
        statement.bindLong(7, conversationEntity.unreadCount);
        statement.bindLong(8, conversationEntity.latestMessageTime);
        if (conversationEntity.relatedVideo == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, conversationEntity.relatedVideo);
        }
        // The key is bound a second time from the same entity, so the row is found by its current
        // ids and those columns are rewritten unchanged. A NULL key never equals anything in SQL,
        // so no row is updated.
        if (conversationEntity.conversationId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, conversationEntity.conversationId);
        }
        if (conversationEntity.subConversationId == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, conversationEntity.subConversationId);
        }
    }
}
