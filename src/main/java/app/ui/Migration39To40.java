/*
 * Migration from version 39 to 40 that makes conversations keyed by a pair of ids. It creates
 * CONFIG_NEW and CONVERSATION_NEW, adds three MESSAGE columns, then copies rows from CONFIG and
 * CONVERSATION into the new tables. Each statement depends on the ones before it, and the whole
 * sequence sits in one try block.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration39To40 extends DatabaseMigration {
    public Migration39To40() {
        super(39, 40);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            // Create the new CONFIG and CONVERSATION tables, extend MESSAGE, then copy the existing rows over.
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS CONFIG_NEW (\n    TIK_BOT_CONVERSATION_ID TEXT NOT NULL PRIMARY KEY,\n    MESSAGE_CURSOR INTEGER NOT NULL,\n    SHOWED_DISCLAIMER_POPUP INTEGER NOT NULL,\n    ACCEPTED_DISCLAIMER_POPUP INTEGER NOT NULL,\n    DISCLAIMER_POPUP_TYPE INTEGER NOT NULL,\n    SHOWED_MEMORY_GUIDE_POPUP INTEGER NOT NULL,\n    SWITCH_STATUS TEXT NOT NULL,\n    USER_SEND INTEGER NOT NULL,\n    BOT_ID INTEGER NOT NULL,\n    BOT_SOURCE INTEGER NOT NULL,\n    SHOWED_LANGUAGE_STYLE_GUIDE_POPUP INTEGER NOT NULL\n)");
            // The primary key is the pair CONVERSATION_ID and SUB_CONVERSATION_ID, so one
            // conversation id may appear once per sub id.
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS CONVERSATION_NEW (\n    CONVERSATION_ID TEXT NOT NULL,\n    SUB_CONVERSATION_ID TEXT NOT NULL DEFAULT '',\n    STATUS INTEGER NOT NULL DEFAULT 0,\n    HISTORY_CURSOR INTEGER NOT NULL DEFAULT -1,\n    READ_CURSOR INTEGER NOT NULL DEFAULT -1,\n    TITLE TEXT DEFAULT NULL,\n    UNREAD_COUNT INTEGER NOT NULL,\n    LATEST_MESSAGE_TIME INTEGER NOT NULL,\n    RELATED_VIDEO TEXT DEFAULT NULL,\n    PRIMARY KEY (CONVERSATION_ID, SUB_CONVERSATION_ID)\n)");
            // The empty-string default matches the empty sub id given to copied conversations
            // below, so existing messages line up with those rows.
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN SUB_CONVERSATION_ID TEXT NOT NULL DEFAULT ''");
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN IS_PUSH_MSG INTEGER NOT NULL DEFAULT 0");
            // Existing messages get -1 as the default sequence value.
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN SUB_SERVER_SEQ INTEGER NOT NULL DEFAULT -1");
            // Copies every CONFIG column one to one; INSERT OR REPLACE overwrites a row with the
            // same TIK_BOT_CONVERSATION_ID that is already present in CONFIG_NEW instead of
            // failing.
            supportDatabase.execSQL("INSERT OR REPLACE INTO CONFIG_NEW (\n    TIK_BOT_CONVERSATION_ID, MESSAGE_CURSOR, SHOWED_DISCLAIMER_POPUP,\n    ACCEPTED_DISCLAIMER_POPUP, DISCLAIMER_POPUP_TYPE, SHOWED_MEMORY_GUIDE_POPUP,\n    SWITCH_STATUS, USER_SEND, BOT_ID, BOT_SOURCE, SHOWED_LANGUAGE_STYLE_GUIDE_POPUP\n)\nSELECT \n    TIK_BOT_CONVERSATION_ID, MESSAGE_CURSOR, SHOWED_DISCLAIMER_POPUP,\n    ACCEPTED_DISCLAIMER_POPUP, DISCLAIMER_POPUP_TYPE, SHOWED_MEMORY_GUIDE_POPUP,\n    SWITCH_STATUS, USER_SEND, BOT_ID, BOT_SOURCE, SHOWED_LANGUAGE_STYLE_GUIDE_POPUP\nFROM CONFIG");
            // Keeps only the id and both cursors and resets the rest; for example, a row with
            // CONVERSATION_ID c1 and HISTORY_CURSOR 5 becomes c1, empty sub id, status 0, cursor
            // 5, its read cursor, NULL title, 0 unread, time 0, NULL video. If two source rows
            // share an id, OR REPLACE leaves only one.
            supportDatabase.execSQL("INSERT OR REPLACE INTO CONVERSATION_NEW (\n    CONVERSATION_ID, SUB_CONVERSATION_ID, STATUS, HISTORY_CURSOR,\n    READ_CURSOR, TITLE, UNREAD_COUNT, LATEST_MESSAGE_TIME, RELATED_VIDEO\n)\nSELECT \n    CONVERSATION_ID, '', 0, HISTORY_CURSOR,\n    READ_CURSOR, NULL, 0, 0, NULL\nFROM CONVERSATION");
        } catch (SQLException e) {
            // A throw at any step leaves earlier statements applied and skips the rest; the
            // failure is only reported under the tako tag.
            Npth.reportBizException("tako", e, "migration_39_to_40 fail", MapUtilsKt.emptyMap());
        }
    }
}
