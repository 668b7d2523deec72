/*
 * Stores and looks up publish-user entries in the "bulletin_publish_user" table, each pairing a
 * user id with a stored value carried in a BulletinExtraDB. Both paths fetch the writable database
 * from the shared DatabaseHolder and do nothing when it is null. A DB_SCENE_FAIL event is reported
 * only when an exception is caught; successes are not reported.
 */
package app.ui;

import android.content.ContentValues;

import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class BulletinPublishUserDao {
   public static final int DEFAULT_VALUE = 0;
   /**
    * The DbContext passed to the constructor, used for database access and as the context of each
    * DbEventReporter.
    */
   public final DatabaseHolder databaseHolder;

   public BulletinPublishUserDao(final DbContext dbContext) {
      this.databaseHolder = dbContext;
   }

   /**
    * Writes publishUser.key as the user id and publishUser.value as the stored value through
    * db.LJJLIIIJL. Exceptions are caught and not rethrown.
    */
   public final void insertPublishUser(final BulletinExtraDB publishUser) {
      SQLiteDatabase db = this.databaseHolder.getHelper().getWritableDatabase();
      if (db == null) {
         return;
      }
      DbEventReporter eventReporter = new DbEventReporter("write_publish_user", this.databaseHolder);
      try {
         ContentValues value = new ContentValues();
         value.put(BulletinPublishUserColumn.USER_ID.getKey(), publishUser.key);
         value.put(BulletinPublishUserColumn.PUBLISH_USER.getKey(), publishUser.value);
         db.LJJLIIIJL("bulletin_publish_user", value, 5);
         return;
      } catch (Exception error) {
         // On failure, endTransaction runs before logging, and the event message falls back to an
         // empty string when the exception has none.
         this.databaseHolder.endTransaction();
         String tag = "BulletinBoardPublishUserDao";
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append("insertBulletinBoardPublishUser failed, userId: ");
         builder.append(publishUser.key);
         String msg = StringBuilderUtils.buildString(builder);
         BulletinLogger.error(tag, msg, error);
         DbScene scene = DbScene.DB_SCENE_FAIL;
         String errMsg = error.getMessage();
         eventReporter.reportEvent(scene, errMsg == null ? "" : errMsg, null);
      }
   }

   /**
    * Runs one query per id, in the order of userIds, and keeps only ids that yield a row. Missing
    * rows, failed queries and a null database are skipped, so the result can be shorter than the
    * input. A repeated id is queried and added again.
    */
   public final List<BulletinExtraDB> queryPublishUsers(final List<String> userIds) {
      ArrayList<BulletinExtraDB> publishUsers = new ArrayList<>();
      for (String userId : userIds) {
         SQLiteDatabase db = this.databaseHolder.getHelper().getWritableDatabase();
         BulletinExtraDB publishUser = null;
         if (db != null) {
            DbEventReporter eventReporter = new DbEventReporter("get_publish_user", this.databaseHolder);
            try {
               BulletinPublishUserColumn publishUserColumn = BulletinPublishUserColumn.PUBLISH_USER;
               String[] columns = new String[]{publishUserColumn.getKey()};
               String selection = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(BulletinPublishUserColumn.USER_ID.getKey()).append(" = ?"));
               WcdbCursor cursor = db.LJJZZIII("bulletin_publish_user", columns, selection, new String[]{userId}, null);
               BulletinExtraDB found;
               try {
                  // Only the first matching row is used. Its value comes through a nullable
                  // getter, so a row without a stored value still gives an entry whose value is
                  // null.
                  found = cursor.moveToFirst() ? new BulletinExtraDB(userId, CursorReader.getStringOrNull(cursor, publishUserColumn.getKey())) : null;
               } catch (Throwable failure) {
                  // close the cursor and keep the original failure
                  CloseableUtils.close(cursor, failure);
                  throw failure;
               }
               // Closed with no pending failure once reading succeeds. The failure path above
               // closes the cursor itself before rethrowing to the outer catch.
               CloseableUtils.close(cursor, null);
               publishUser = found;
            } catch (Exception error) {
               this.databaseHolder.endTransaction();
               BulletinLogger.error("BulletinBoardPublishUserDao",
                     StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("queryBulletinBoardPublishUser failed, userId: ").append(userId)),
                     error);
               DbScene scene = DbScene.DB_SCENE_FAIL;
               String errMsg = error.getMessage();
               if (errMsg == null) {
                  errMsg = "";
               }
               eventReporter.reportEvent(scene, errMsg, null);
            }
         }
         if (publishUser != null) {
            publishUsers.add(publishUser);
         }
      }
      return publishUsers;
   }
}
