/*
 * Writes style entries into the "bulletin_style_struct" table, keyed by style id with the style
 * JSON as the value, through the shared DatabaseHolder. The class has no read path.
 */
package app.ui;

import android.content.ContentValues;

import com.tencent.wcdb.database.SQLiteDatabase;

public final class BulletinStyleStructDao {
   public static final int DEFAULT_VALUE = 0;
   public final DatabaseHolder databaseHolder;

   public BulletinStyleStructDao(final DbContext dbContext) {
      this.databaseHolder = dbContext;
   }

   /**
    * Stores extra.key as the style id and extra.value as the JSON. A null database returns with no
    * write and no event.
    */
   public final void insertStyleStruct(final BulletinExtraDB extra) {
      SQLiteDatabase db = this.databaseHolder.getHelper().getWritableDatabase();
      if (db == null) {
         return;
      }
      DbEventReporter eventReporter = new DbEventReporter("write_style_struct", this.databaseHolder);
      try {
         ContentValues value = new ContentValues();
         value.put(BulletinStyleStructColumn.STYLE_ID.getKey(), extra.key);
         value.put(BulletinStyleStructColumn.STYLE_JSON.getKey(), extra.value);
         db.LJJLIIIJL("bulletin_style_struct", value, 5);
         return;
      } catch (Exception error) {
         // Only failures are logged and reported, with an empty event message when the exception
         // has none.
         this.databaseHolder.endTransaction();
         String tag = "BulletinBoardStyleStructDao";
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append("insertBulletinBoardStyleStruct failed, styleId: ");
         builder.append(extra.key);
         String msg = StringBuilderUtils.buildString(builder);
         BulletinLogger.error(tag, msg, error);
         DbScene scene = DbScene.DB_SCENE_FAIL;
         String errMsg = error.getMessage();
         eventReporter.reportEvent(scene, errMsg == null ? "" : errMsg, null);
      }
   }
}
