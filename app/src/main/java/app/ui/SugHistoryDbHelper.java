/*
 * Keeps suggestion history in the local SQLite file "sug_history.db" at schema version 1, in one
 * sug_history table of text entries, each with an entity string and an integer timestamp.
 * SQLiteOpenHelper runs onConfigure on every open, before onCreate builds the table for a new file
 * or onUpgrade rebuilds it.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SugHistoryDbHelper extends SQLiteOpenHelper {

   // CREATE TABLE
   static private final String createTableRequest = "CREATE TABLE sug_history (\n" +
      "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
      "    content TEXT UNIQUE,\n" +            // 添加UNIQUE约束确保唯一性
      "    entity TEXT,\n" +
      "    timestamp INTEGER\n" + 
      ")";

   // onCreate
   @Override
   public final void onCreate(SQLiteDatabase db) {
      if (db != null) {
         // Because content is UNIQUE, SQLite rejects a second row with the same content, so each
         // text is stored at most once; rows with NULL content do not clash with each other.
         db.execSQL(createTableRequest);
      }
   }

   @Override
   public final void onConfigure(SQLiteDatabase db) {
      super.onConfigure(db);
      // 启用WAL模式
      if (db != null) {
         // If any step below throws, the rest are skipped and the exception is swallowed, so
         // opening the database still goes ahead.
         try {
            db.enableWriteAheadLogging();
            
            // 设置缓存大小（以页为单位）
            db.execSQL(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("PRAGMA cache_size = ").append(5)));
            
            // 数据库初始化完成后的额外检查
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sug_history", null)) {
               // On a brand-new file onConfigure runs before onCreate, so the query fails on the
               // missing table and the inner catch absorbs it.
               if (cursor.moveToFirst()) {
                  long count = cursor.getLong(0);
                  StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Database initialized. Total count: ").append(count));
               }
            } catch (Exception e) {
               // 忽略初始化检查中的异常
            }
         } catch (Exception e) {
            // 忽略配置中的异常
         }
      }
   }

   // onUpgrade
   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      if (db != null) {
         // Dropping the table discards every stored row, so after an upgrade the history starts
         // empty.
         db.execSQL("DROP TABLE IF EXISTS sug_history");
      }
      onCreate(db);
   }


   public SugHistoryDbHelper(Context context) {
      // The version is 1, so onUpgrade runs only once this number is raised.
      super(context, "sug_history.db", null, 1);
   }

}
