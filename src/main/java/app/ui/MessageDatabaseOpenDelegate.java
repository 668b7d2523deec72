/*
 * Creates, drops and checks the message store's schema: five tables (CONFIG, MESSAGE,
 * CONVERSATION, CONFIG_NEW, CONVERSATION_NEW) plus a room_master_table row. The
 * MessageDatabase_Impl given to the constructor is shared state. onOpen stores the connection in
 * its mDatabase field, starts its invalidation tracker, then calls onOpen on each entry of its
 * mCallbacks list, while onCreate and dropAllTables only walk that same list. onValidateSchema
 * checks the five tables in a fixed order and stops at the first mismatch. The column lists in
 * createAllTables and onValidateSchema mirror each other, so a column change must be made in both
 * places.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tako.base.internal.db.MessageDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class MessageDatabaseOpenDelegate extends SchemaOpenHelperDelegate {
   /**
    * The owning database object; onOpen writes its mDatabase field, and onCreate, onOpen and
    * dropAllTables read its mCallbacks list each time they run rather than caching it.
    */
   public final MessageDatabase_Impl database;

   public MessageDatabaseOpenDelegate(MessageDatabase_Impl database) {
      // The number handed to the superclass is a fixed literal; nothing in this class reads it
      // again, so editing the table statements below does not change it.
      super(41);
      this.database = database;
   }

   @Override
   public final void createAllTables(SqliteDatabase db) {
      // Every CREATE here uses IF NOT EXISTS, so running this on a file that already holds a table
      // leaves that table and its rows as they are instead of failing. A table with an older shape
      // therefore survives unchanged, and only onValidateSchema would report the difference.
      db.LJIILJJIL("CREATE TABLE IF NOT EXISTS `CONFIG` (`ID` INTEGER NOT NULL, `TIK_BOT_CONVERSATION_ID` TEXT NOT NULL, `MESSAGE_CURSOR` INTEGER NOT NULL, `SHOWED_DISCLAIMER_POPUP` INTEGER NOT NULL, `ACCEPTED_DISCLAIMER_POPUP` INTEGER NOT NULL, `DISCLAIMER_POPUP_TYPE` INTEGER NOT NULL, `SHOWED_MEMORY_GUIDE_POPUP` INTEGER NOT NULL, `SWITCH_STATUS` TEXT NOT NULL, `USER_SEND` INTEGER NOT NULL, `BOT_ID` INTEGER NOT NULL, `BOT_SOURCE` INTEGER NOT NULL, `SHOWED_LANGUAGE_STYLE_GUIDE_POPUP` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
      // MESSAGE has 52 columns keyed by the text UUID. CHANNEL is the only column with a DEFAULT
      // (0). EXT_ACTIVE_TEMPLATE_TYPE, THINK_INFO_EXPANDED, AIGC_STANDARD_RATIO and
      // INPUT_SKILL_MODE are the only ones that may hold NULL, and the validation map below marks
      // exactly those four as not required.
      db.LJIILJJIL("CREATE TABLE IF NOT EXISTS `MESSAGE` (`UUID` TEXT NOT NULL, `MESSAGE_ID` TEXT NOT NULL, `SERVER_SEQ` INTEGER NOT NULL, `SUB_SERVER_SEQ` INTEGER NOT NULL, `CONVERSATION_ID` TEXT NOT NULL, `SUB_CONVERSATION_ID` TEXT NOT NULL, `SUB_SESSION_ID` TEXT NOT NULL, `BOT_ID` INTEGER NOT NULL, `ACTION_ID` INTEGER NOT NULL, `CLIENT_STATUS` INTEGER NOT NULL, `MESSAGE_TYPE` INTEGER NOT NULL, `SENDER_TYPE` INTEGER NOT NULL, `SENDER_BOT_ID` INTEGER NOT NULL, `SENDER_USER_ID` INTEGER NOT NULL, `SENDER_IS_SELF` INTEGER NOT NULL, `SERVER_TIME` INTEGER NOT NULL, `CLIENT_SEQ` INTEGER NOT NULL, `MESSAGE_SESSION_ID` TEXT NOT NULL, `VERSION` INTEGER NOT NULL, `BODY` TEXT NOT NULL, `SERVER_STATUS` INTEGER NOT NULL, `EXT_LOG` INTEGER NOT NULL, `EXT_ACTIVE_ACTION_BAR` INTEGER NOT NULL, `EXT_ACTIVE_TEMPLATE_TYPE` INTEGER, `EXT_HASHTAGS` TEXT NOT NULL, `EXT_ACTIVE_AI_IMAGE_ACTION_BAR` INTEGER NOT NULL, `EXT_IMAGE_SHORTCUT_KEY` TEXT NOT NULL, `RETRY_TIME` INTEGER NOT NULL, `REPLY_UUID` TEXT NOT NULL, `REPLY_MESSAGE_ID` TEXT NOT NULL, `READ` INTEGER NOT NULL, `CHANNEL` INTEGER NOT NULL DEFAULT 0, `UPDATE_ACTION` TEXT NOT NULL, `LYNX_DATE` TEXT NOT NULL, `PUSH_RECEIVE_TIME` INTEGER NOT NULL, `THINK_INFO_EXPANDED` INTEGER, `GEN_STYLE` INTEGER NOT NULL, `VERSION_ID` TEXT NOT NULL, `VERSION_SEQ_ID` INTEGER NOT NULL, `IS_HIDDEN` INTEGER NOT NULL, `RETRIED` INTEGER NOT NULL, `HIDE_PUSH_MESSAGE_BUTTON` INTEGER NOT NULL, `MODE_SOURCE` TEXT NOT NULL, `AIGC_STANDARD_RATIO` INTEGER, `INPUT_SKILL_MODE` TEXT, `IMAGE_TEMPLATE_ID` TEXT NOT NULL, `IMAGE_TAB_ID` TEXT NOT NULL, `IMAGE_TEMPLATE_TAB` TEXT NOT NULL, `IMAGE_STYLE_NAME` TEXT NOT NULL, `EDIT_INFO` TEXT NOT NULL, `REFERENCE_INFO` TEXT NOT NULL, `IS_PUSH_MSG` INTEGER NOT NULL, PRIMARY KEY(`UUID`))");
      db.LJIILJJIL("CREATE TABLE IF NOT EXISTS `CONVERSATION` (`CONVERSATION_ID` TEXT NOT NULL, `HISTORY_CURSOR` INTEGER NOT NULL, `READ_CURSOR` INTEGER NOT NULL, PRIMARY KEY(`CONVERSATION_ID`))");
      db.LJIILJJIL("CREATE TABLE IF NOT EXISTS `CONFIG_NEW` (`TIK_BOT_CONVERSATION_ID` TEXT NOT NULL, `MESSAGE_CURSOR` INTEGER NOT NULL, `SHOWED_DISCLAIMER_POPUP` INTEGER NOT NULL, `ACCEPTED_DISCLAIMER_POPUP` INTEGER NOT NULL, `DISCLAIMER_POPUP_TYPE` INTEGER NOT NULL, `SHOWED_MEMORY_GUIDE_POPUP` INTEGER NOT NULL, `SWITCH_STATUS` TEXT NOT NULL, `USER_SEND` INTEGER NOT NULL, `BOT_ID` INTEGER NOT NULL, `BOT_SOURCE` INTEGER NOT NULL, `SHOWED_LANGUAGE_STYLE_GUIDE_POPUP` INTEGER NOT NULL, PRIMARY KEY(`TIK_BOT_CONVERSATION_ID`))");
      // The composite key lets one CONVERSATION_ID appear in several rows, one per
      // SUB_CONVERSATION_ID, unlike the single-column key of CONVERSATION above.
      db.LJIILJJIL("CREATE TABLE IF NOT EXISTS `CONVERSATION_NEW` (`CONVERSATION_ID` TEXT NOT NULL, `SUB_CONVERSATION_ID` TEXT NOT NULL, `STATUS` INTEGER NOT NULL, `HISTORY_CURSOR` INTEGER NOT NULL, `READ_CURSOR` INTEGER NOT NULL, `TITLE` TEXT, `UNREAD_COUNT` INTEGER NOT NULL, `LATEST_MESSAGE_TIME` INTEGER NOT NULL, `RELATED_VIDEO` TEXT, PRIMARY KEY(`CONVERSATION_ID`, `SUB_CONVERSATION_ID`))");
      // This table is created here but is not in dropAllTables, so it and its row outlive a drop
      // of the other tables.
      db.LJIILJJIL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on the fixed id 42 means repeated calls overwrite the same row instead
      // of adding rows, so the table holds one entry per id; the hash literal is kept exactly as
      // written.
      db.LJIILJJIL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c81347cf9ef148dc39ac95e90d0f458')");
   }

   @Override
   public final void dropAllTables(SqliteDatabase db) {
      // Only the five data tables are dropped, each with IF EXISTS, so a table that is already
      // absent does not make the call fail partway through.
      db.LJIILJJIL("DROP TABLE IF EXISTS `CONFIG`");
      db.LJIILJJIL("DROP TABLE IF EXISTS `MESSAGE`");
      db.LJIILJJIL("DROP TABLE IF EXISTS `CONVERSATION`");
      db.LJIILJJIL("DROP TABLE IF EXISTS `CONFIG_NEW`");
      db.LJIILJJIL("DROP TABLE IF EXISTS `CONVERSATION_NEW`");
      // The callback pass runs only after all five drops. A null list skips it, and the size is
      // read once before the loop, so the loop covers the entries present at that moment.
      List callbacks = this.database.mCallbacks;
      if (callbacks != null) {
         int size = callbacks.size();

         for(int i = 0; i < size; ++i) {
            // callbacks do nothing here, but each one must be present
            Objects.requireNonNull(ListProtector.get(this.database.mCallbacks, i));
         }
      }

   }

   @Override
   public final void onCreate(SqliteDatabase db) {
      // No table work happens here; the tables come from createAllTables. This method only repeats
      // the callback presence pass, with the same null-list guard.
      List callbacks = this.database.mCallbacks;
      if (callbacks != null) {
         int size = callbacks.size();

         for(int i = 0; i < size; ++i) {
            // callbacks do nothing here, but each one must be present
            Objects.requireNonNull(ListProtector.get(this.database.mCallbacks, i));
         }
      }

   }

   @Override
   public final void onOpen(SqliteDatabase db) {
      // The connection is stored before the invalidation tracker is set up and before any callback
      // runs, so both already see mDatabase referring to this db.
      this.database.mDatabase = db;
      this.database.internalInitInvalidationTracker(db);
      // Unlike onCreate and dropAllTables, each callback here actually receives onOpen(db), in
      // list order and after the tracker set-up; a null list means none are called.
      List callbacks = this.database.mCallbacks;
      if (callbacks != null) {
         int size = callbacks.size();

         for(int i = 0; i < size; ++i) {
            ListProtector.get(this.database.mCallbacks, i).onOpen(db);
         }
      }

   }

   /**
    * Left empty, so nothing runs after a migration; any post-migration step would have to be added
    * here.
    */
   @Override
   public final void onPostMigrate(SqliteDatabase db) {
   }

   @Override
   public final void onPreMigrate(SqliteDatabase db) {
      // Runs before a migration, handing the connection to TriggerUtil.createdSource.
      TriggerUtil.createdSource(db);
   }

   @Override
   public final SchemaValidationResult onValidateSchema(SqliteDatabase db) {
      // The initial capacity equals the number of columns put below (12 for CONFIG); it is only a
      // sizing hint, so a wrong count affects resizing, not the result.
      HashMap columns = new HashMap(12);
      // The first argument matches the column's place in the PRIMARY KEY clause (1 for ID, 0 for
      // non-key columns), the type string matches the declared SQL type, and the last flag is true
      // exactly where the CREATE statement says NOT NULL.
      columns.put("ID", new ColumnInfo(1, 1, "ID", "INTEGER", (String)null, true));
      columns.put("TIK_BOT_CONVERSATION_ID", new ColumnInfo(0, 1, "TIK_BOT_CONVERSATION_ID", "TEXT", (String)null, true));
      columns.put("MESSAGE_CURSOR", new ColumnInfo(0, 1, "MESSAGE_CURSOR", "INTEGER", (String)null, true));
      columns.put("SHOWED_DISCLAIMER_POPUP", new ColumnInfo(0, 1, "SHOWED_DISCLAIMER_POPUP", "INTEGER", (String)null, true));
      columns.put("ACCEPTED_DISCLAIMER_POPUP", new ColumnInfo(0, 1, "ACCEPTED_DISCLAIMER_POPUP", "INTEGER", (String)null, true));
      columns.put("DISCLAIMER_POPUP_TYPE", new ColumnInfo(0, 1, "DISCLAIMER_POPUP_TYPE", "INTEGER", (String)null, true));
      columns.put("SHOWED_MEMORY_GUIDE_POPUP", new ColumnInfo(0, 1, "SHOWED_MEMORY_GUIDE_POPUP", "INTEGER", (String)null, true));
      columns.put("SWITCH_STATUS", new ColumnInfo(0, 1, "SWITCH_STATUS", "TEXT", (String)null, true));
      columns.put("USER_SEND", new ColumnInfo(0, 1, "USER_SEND", "INTEGER", (String)null, true));
      columns.put("BOT_ID", new ColumnInfo(0, 1, "BOT_ID", "INTEGER", (String)null, true));
      columns.put("BOT_SOURCE", new ColumnInfo(0, 1, "BOT_SOURCE", "INTEGER", (String)null, true));
      columns.put("SHOWED_LANGUAGE_STYLE_GUIDE_POPUP", new ColumnInfo(0, 1, "SHOWED_LANGUAGE_STYLE_GUIDE_POPUP", "INTEGER", (String)null, true));
      // None of the five expected schemas declares a foreign key or an index, so each comparison
      // is made against empty sets for both.
      HashSet foreignKeys = new HashSet(0);
      HashSet indices = new HashSet(0);
      TableSchema expected = new TableSchema("CONFIG", columns, foreignKeys, indices);
      // The live shape of CONFIG is read from db and compared with equals; CONFIG is checked
      // first, so a mismatch here returns before any later table is read.
      TableSchema found = TableSchema.createdSource(db, "CONFIG");
      if (!expected.equals(found)) {
         // The failure reason is built as table name, entity class in parentheses, then
         // "Expected:" and "Found:" blocks. For example, a missing BOT_SOURCE column gives
         // "CONFIG(...ConfigEntity).\n Expected:\n" followed by both schema dumps, which differ by
         // that column.
         return new SchemaValidationResult(false, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("CONFIG(com.ss.android.ugc.aweme.tako.base.internal.db.ConfigEntity).\n Expected:\n").append(expected).append("\n Found:\n").append(found)));
      } else {
         // The same local variables are reused for each table; 52 matches the count of MESSAGE
         // columns put below.
         columns = new HashMap(52);
         columns.put("UUID", new ColumnInfo(1, 1, "UUID", "TEXT", (String)null, true));
         columns.put("MESSAGE_ID", new ColumnInfo(0, 1, "MESSAGE_ID", "TEXT", (String)null, true));
         columns.put("SERVER_SEQ", new ColumnInfo(0, 1, "SERVER_SEQ", "INTEGER", (String)null, true));
         columns.put("SUB_SERVER_SEQ", new ColumnInfo(0, 1, "SUB_SERVER_SEQ", "INTEGER", (String)null, true));
         columns.put("CONVERSATION_ID", new ColumnInfo(0, 1, "CONVERSATION_ID", "TEXT", (String)null, true));
         columns.put("SUB_CONVERSATION_ID", new ColumnInfo(0, 1, "SUB_CONVERSATION_ID", "TEXT", (String)null, true));
         columns.put("SUB_SESSION_ID", new ColumnInfo(0, 1, "SUB_SESSION_ID", "TEXT", (String)null, true));
         columns.put("BOT_ID", new ColumnInfo(0, 1, "BOT_ID", "INTEGER", (String)null, true));
         columns.put("ACTION_ID", new ColumnInfo(0, 1, "ACTION_ID", "INTEGER", (String)null, true));
         columns.put("CLIENT_STATUS", new ColumnInfo(0, 1, "CLIENT_STATUS", "INTEGER", (String)null, true));
         columns.put("MESSAGE_TYPE", new ColumnInfo(0, 1, "MESSAGE_TYPE", "INTEGER", (String)null, true));
         columns.put("SENDER_TYPE", new ColumnInfo(0, 1, "SENDER_TYPE", "INTEGER", (String)null, true));
         columns.put("SENDER_BOT_ID", new ColumnInfo(0, 1, "SENDER_BOT_ID", "INTEGER", (String)null, true));
         columns.put("SENDER_USER_ID", new ColumnInfo(0, 1, "SENDER_USER_ID", "INTEGER", (String)null, true));
         columns.put("SENDER_IS_SELF", new ColumnInfo(0, 1, "SENDER_IS_SELF", "INTEGER", (String)null, true));
         columns.put("SERVER_TIME", new ColumnInfo(0, 1, "SERVER_TIME", "INTEGER", (String)null, true));
         columns.put("CLIENT_SEQ", new ColumnInfo(0, 1, "CLIENT_SEQ", "INTEGER", (String)null, true));
         columns.put("MESSAGE_SESSION_ID", new ColumnInfo(0, 1, "MESSAGE_SESSION_ID", "TEXT", (String)null, true));
         columns.put("VERSION", new ColumnInfo(0, 1, "VERSION", "INTEGER", (String)null, true));
         columns.put("BODY", new ColumnInfo(0, 1, "BODY", "TEXT", (String)null, true));
         columns.put("SERVER_STATUS", new ColumnInfo(0, 1, "SERVER_STATUS", "INTEGER", (String)null, true));
         columns.put("EXT_LOG", new ColumnInfo(0, 1, "EXT_LOG", "INTEGER", (String)null, true));
         columns.put("EXT_ACTIVE_ACTION_BAR", new ColumnInfo(0, 1, "EXT_ACTIVE_ACTION_BAR", "INTEGER", (String)null, true));
         // false here, and for the other nullable columns, mirrors the absence of NOT NULL on
         // EXT_ACTIVE_TEMPLATE_TYPE in the CREATE statement.
         columns.put("EXT_ACTIVE_TEMPLATE_TYPE", new ColumnInfo(0, 1, "EXT_ACTIVE_TEMPLATE_TYPE", "INTEGER", (String)null, false));
         columns.put("EXT_HASHTAGS", new ColumnInfo(0, 1, "EXT_HASHTAGS", "TEXT", (String)null, true));
         columns.put("EXT_ACTIVE_AI_IMAGE_ACTION_BAR", new ColumnInfo(0, 1, "EXT_ACTIVE_AI_IMAGE_ACTION_BAR", "INTEGER", (String)null, true));
         columns.put("EXT_IMAGE_SHORTCUT_KEY", new ColumnInfo(0, 1, "EXT_IMAGE_SHORTCUT_KEY", "TEXT", (String)null, true));
         columns.put("RETRY_TIME", new ColumnInfo(0, 1, "RETRY_TIME", "INTEGER", (String)null, true));
         columns.put("REPLY_UUID", new ColumnInfo(0, 1, "REPLY_UUID", "TEXT", (String)null, true));
         columns.put("REPLY_MESSAGE_ID", new ColumnInfo(0, 1, "REPLY_MESSAGE_ID", "TEXT", (String)null, true));
         columns.put("READ", new ColumnInfo(0, 1, "READ", "INTEGER", (String)null, true));
         // CHANNEL is the only entry with a default string, "0", matching DEFAULT 0 in the CREATE
         // statement; every other entry passes null.
         columns.put("CHANNEL", new ColumnInfo(0, 1, "CHANNEL", "INTEGER", "0", true));
         columns.put("UPDATE_ACTION", new ColumnInfo(0, 1, "UPDATE_ACTION", "TEXT", (String)null, true));
         columns.put("LYNX_DATE", new ColumnInfo(0, 1, "LYNX_DATE", "TEXT", (String)null, true));
         columns.put("PUSH_RECEIVE_TIME", new ColumnInfo(0, 1, "PUSH_RECEIVE_TIME", "INTEGER", (String)null, true));
         columns.put("THINK_INFO_EXPANDED", new ColumnInfo(0, 1, "THINK_INFO_EXPANDED", "INTEGER", (String)null, false));
         columns.put("GEN_STYLE", new ColumnInfo(0, 1, "GEN_STYLE", "INTEGER", (String)null, true));
         columns.put("VERSION_ID", new ColumnInfo(0, 1, "VERSION_ID", "TEXT", (String)null, true));
         columns.put("VERSION_SEQ_ID", new ColumnInfo(0, 1, "VERSION_SEQ_ID", "INTEGER", (String)null, true));
         columns.put("IS_HIDDEN", new ColumnInfo(0, 1, "IS_HIDDEN", "INTEGER", (String)null, true));
         columns.put("RETRIED", new ColumnInfo(0, 1, "RETRIED", "INTEGER", (String)null, true));
         columns.put("HIDE_PUSH_MESSAGE_BUTTON", new ColumnInfo(0, 1, "HIDE_PUSH_MESSAGE_BUTTON", "INTEGER", (String)null, true));
         columns.put("MODE_SOURCE", new ColumnInfo(0, 1, "MODE_SOURCE", "TEXT", (String)null, true));
         columns.put("AIGC_STANDARD_RATIO", new ColumnInfo(0, 1, "AIGC_STANDARD_RATIO", "INTEGER", (String)null, false));
         columns.put("INPUT_SKILL_MODE", new ColumnInfo(0, 1, "INPUT_SKILL_MODE", "TEXT", (String)null, false));
         columns.put("IMAGE_TEMPLATE_ID", new ColumnInfo(0, 1, "IMAGE_TEMPLATE_ID", "TEXT", (String)null, true));
         columns.put("IMAGE_TAB_ID", new ColumnInfo(0, 1, "IMAGE_TAB_ID", "TEXT", (String)null, true));
         columns.put("IMAGE_TEMPLATE_TAB", new ColumnInfo(0, 1, "IMAGE_TEMPLATE_TAB", "TEXT", (String)null, true));
         columns.put("IMAGE_STYLE_NAME", new ColumnInfo(0, 1, "IMAGE_STYLE_NAME", "TEXT", (String)null, true));
         columns.put("EDIT_INFO", new ColumnInfo(0, 1, "EDIT_INFO", "TEXT", (String)null, true));
         columns.put("REFERENCE_INFO", new ColumnInfo(0, 1, "REFERENCE_INFO", "TEXT", (String)null, true));
         columns.put("IS_PUSH_MSG", new ColumnInfo(0, 1, "IS_PUSH_MSG", "INTEGER", (String)null, true));
         foreignKeys = new HashSet(0);
         indices = new HashSet(0);
         expected = new TableSchema("MESSAGE", columns, foreignKeys, indices);
         found = TableSchema.createdSource(db, "MESSAGE");
         if (!expected.equals(found)) {
            return new SchemaValidationResult(false, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("MESSAGE(com.ss.android.ugc.aweme.tako.base.internal.db.MessageEntity).\n Expected:\n").append(expected).append("\n Found:\n").append(found)));
         } else {
            // CONVERSATION is checked only after CONFIG and MESSAGE both matched.
            columns = new HashMap(3);
            columns.put("CONVERSATION_ID", new ColumnInfo(1, 1, "CONVERSATION_ID", "TEXT", (String)null, true));
            columns.put("HISTORY_CURSOR", new ColumnInfo(0, 1, "HISTORY_CURSOR", "INTEGER", (String)null, true));
            columns.put("READ_CURSOR", new ColumnInfo(0, 1, "READ_CURSOR", "INTEGER", (String)null, true));
            foreignKeys = new HashSet(0);
            indices = new HashSet(0);
            expected = new TableSchema("CONVERSATION", columns, foreignKeys, indices);
            found = TableSchema.createdSource(db, "CONVERSATION");
            if (!expected.equals(found)) {
               return new SchemaValidationResult(false, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("CONVERSATION(com.ss.android.ugc.aweme.tako.base.internal.db.ConversationEntity).\n Expected:\n").append(expected).append("\n Found:\n").append(found)));
            } else {
               // CONFIG_NEW repeats the CONFIG columns without ID, so its 11 entries make
               // TIK_BOT_CONVERSATION_ID the key with position 1.
               columns = new HashMap(11);
               columns.put("TIK_BOT_CONVERSATION_ID", new ColumnInfo(1, 1, "TIK_BOT_CONVERSATION_ID", "TEXT", (String)null, true));
               columns.put("MESSAGE_CURSOR", new ColumnInfo(0, 1, "MESSAGE_CURSOR", "INTEGER", (String)null, true));
               columns.put("SHOWED_DISCLAIMER_POPUP", new ColumnInfo(0, 1, "SHOWED_DISCLAIMER_POPUP", "INTEGER", (String)null, true));
               columns.put("ACCEPTED_DISCLAIMER_POPUP", new ColumnInfo(0, 1, "ACCEPTED_DISCLAIMER_POPUP", "INTEGER", (String)null, true));
               columns.put("DISCLAIMER_POPUP_TYPE", new ColumnInfo(0, 1, "DISCLAIMER_POPUP_TYPE", "INTEGER", (String)null, true));
               columns.put("SHOWED_MEMORY_GUIDE_POPUP", new ColumnInfo(0, 1, "SHOWED_MEMORY_GUIDE_POPUP", "INTEGER", (String)null, true));
               columns.put("SWITCH_STATUS", new ColumnInfo(0, 1, "SWITCH_STATUS", "TEXT", (String)null, true));
               columns.put("USER_SEND", new ColumnInfo(0, 1, "USER_SEND", "INTEGER", (String)null, true));
               columns.put("BOT_ID", new ColumnInfo(0, 1, "BOT_ID", "INTEGER", (String)null, true));
               columns.put("BOT_SOURCE", new ColumnInfo(0, 1, "BOT_SOURCE", "INTEGER", (String)null, true));
               columns.put("SHOWED_LANGUAGE_STYLE_GUIDE_POPUP", new ColumnInfo(0, 1, "SHOWED_LANGUAGE_STYLE_GUIDE_POPUP", "INTEGER", (String)null, true));
               foreignKeys = new HashSet(0);
               indices = new HashSet(0);
               expected = new TableSchema("CONFIG_NEW", columns, foreignKeys, indices);
               // A separate local holds the CONFIG_NEW result, but it plays the same role as
               // found, both in the comparison and in the failure reason.
               TableSchema foundConfigNew = TableSchema.createdSource(db, "CONFIG_NEW");
               if (!expected.equals(foundConfigNew)) {
                  return new SchemaValidationResult(false, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("CONFIG_NEW(com.ss.android.ugc.aweme.tako.base.internal.db.ConfigEntityNew).\n Expected:\n").append(expected).append("\n Found:\n").append(foundConfigNew)));
               } else {
                  columns = new HashMap(9);
                  columns.put("CONVERSATION_ID", new ColumnInfo(1, 1, "CONVERSATION_ID", "TEXT", (String)null, true));
                  // The 2 marks SUB_CONVERSATION_ID as the second key column, matching PRIMARY
                  // KEY(`CONVERSATION_ID`, `SUB_CONVERSATION_ID`); swapping the positions would
                  // make the expected schema disagree with the table createAllTables builds.
                  columns.put("SUB_CONVERSATION_ID", new ColumnInfo(2, 1, "SUB_CONVERSATION_ID", "TEXT", (String)null, true));
                  columns.put("STATUS", new ColumnInfo(0, 1, "STATUS", "INTEGER", (String)null, true));
                  columns.put("HISTORY_CURSOR", new ColumnInfo(0, 1, "HISTORY_CURSOR", "INTEGER", (String)null, true));
                  columns.put("READ_CURSOR", new ColumnInfo(0, 1, "READ_CURSOR", "INTEGER", (String)null, true));
                  columns.put("TITLE", new ColumnInfo(0, 1, "TITLE", "TEXT", (String)null, false));
                  columns.put("UNREAD_COUNT", new ColumnInfo(0, 1, "UNREAD_COUNT", "INTEGER", (String)null, true));
                  columns.put("LATEST_MESSAGE_TIME", new ColumnInfo(0, 1, "LATEST_MESSAGE_TIME", "INTEGER", (String)null, true));
                  columns.put("RELATED_VIDEO", new ColumnInfo(0, 1, "RELATED_VIDEO", "TEXT", (String)null, false));
                  foreignKeys = new HashSet(0);
                  indices = new HashSet(0);
                  expected = new TableSchema("CONVERSATION_NEW", columns, foreignKeys, indices);
                  found = TableSchema.createdSource(db, "CONVERSATION_NEW");
                  // A true result with a null reason is reached only when all five tables matched;
                  // CONVERSATION_NEW is the last check, so its mismatch is the only one reported
                  // through this final conditional.
                  return !expected.equals(found) ? new SchemaValidationResult(false, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("CONVERSATION_NEW(com.ss.android.ugc.aweme.tako.base.internal.db.ConversationEntityNew).\n Expected:\n").append(expected).append("\n Found:\n").append(found))) : new SchemaValidationResult(true, (String)null);
               }
            }
         }
      }
   }
}
