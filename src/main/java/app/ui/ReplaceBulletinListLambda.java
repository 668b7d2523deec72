/*
 * Coroutine body that replaces a board's stored items for a time range. It converts the list
 * response into item entities, then applies range-delete statements followed by insert statements
 * on the writable database, between db.LJI(true) and db.LJJIIJ, with db.LJJIIJZLJL in a finally
 * block. Success logs the item count and boundary create times and reports DB_SCENE_SUCCESS. A
 * caught exception is logged and reported as DB_SCENE_FAIL without being rethrown. The response's
 * users are saved afterwards either way.
 */
package app.ui;

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemBase;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.SuspendContinuation;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$replaceBulletinBoardItemList$2",
   f = "BulletinBoardDataServiceImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReplaceBulletinListLambda extends SuspendLambdaBase implements Function1 {
   public final String boardId;
   public final BulletinListResponse response;
   public final BulletinBoardDataServiceImpl dataService;
   public final Long startTime;
   public final Long endTime;
   public final boolean flag;

   public ReplaceBulletinListLambda(final BulletinListResponse response, final String boardId, final boolean flag, final BulletinBoardDataServiceImpl dataService, final Long startTime, final Long endTime, final CoroutineContinuation<? super ReplaceBulletinListLambda> continuation) {
      super(1, (CoroutineContinuation) continuation);
      this.response = response;
      this.boardId = boardId;
      this.flag = flag;
      this.dataService = dataService;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   // Builds a fresh instance with the same captured arguments bound to the given continuation.
   // invoke runs that copy, with Unit as the resumed value, rather than this instance.
   @Override
   public final CoroutineContinuation<Unit> create(final CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ReplaceBulletinListLambda(this.response, this.boardId, this.flag, this.dataService, this.startTime, this.endTime, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(final Object o) {
      return ((SuspendContinuation) (Object) this.create((CoroutineContinuation) o)).invokeSuspend(Unit.INSTANCE);
   }

   // The body has no suspension point: the value from getCoroutineSuspended is discarded and
   // saveBulletinUsers's Unit is returned directly. If an exception escapes, TraceLogger.end is
   // skipped.
   @Override
   public final Object invokeSuspend(final Object o) {
      TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.replaceBulletinBoardItemList$2");
      SuspendIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(o);
      // Conversion happens before the database is touched, so an exception here escapes with
      // nothing written.
      List items = BulletinListConverter.convertResponse(this.response, this.boardId, this.flag);
      String bbid = this.boardId;
      Long rangeStart = this.startTime;
      Long rangeEnd = this.endTime;
      DbContext.INSTANCE.getClass();
      BulletinItemDao itemDao = DbContext.daoHolder.itemDao;
      String fallbackMessage = "";
      // With no writable database the delete-and-insert step is skipped, but users are still saved
      // below.
      SQLiteDatabase db = itemDao.databaseHolder.getHelper().getWritableDatabase();
      if (db != null) {
         long start;
         // A null start becomes Long.MAX_VALUE and a null end becomes 0. For example, startTime
         // null and endTime 1700 give the bounds (Long.MAX_VALUE, 1700).
         if (rangeStart != null) {
            start = rangeStart.longValue();
         } else {
            start = Long.MAX_VALUE;
         }

         long end;
         if (rangeEnd != null) {
            end = rangeEnd.longValue();
         } else {
            end = 0L;
         }

         // Both lists are built outside the try, so an exception from building them escapes
         // without db.LJJIIJZLJL or any event.
         List deleteStatements = BulletinItemSql.buildDeleteStatements(start, end, bbid);
         List insertStatements = BulletinItemSql.buildInsertStatements(items);
         DbEventReporter eventReporter = new DbEventReporter("write_items", itemDao.databaseHolder);

         try {
            db.LJI(true);
            // Each pair is an SQL string with its argument array. All delete pairs run before any
            // insert pair, each in list order.
            for (Object entry : deleteStatements) {
               Pair statement = (Pair) entry;
               db.LJJIZ((String) statement.getFirst(), (Object[]) statement.getSecond());
            }

            for (Object entry : insertStatements) {
               Pair statement = (Pair) entry;
               db.LJJIZ((String) statement.getFirst(), (Object[]) statement.getSecond());
            }

            // Reached only when every statement succeeded. A throwing statement jumps to the
            // catch, which calls endTransaction without db.LJJIIJ.
            db.LJJIIJ();
            itemDao.databaseHolder.endTransaction();
            StringBuilder logBuilder = StringBuilderUtils.newBuilder().append("updateRangeAndInsert, bbid: ").append(bbid)
                  .append(", TimeRange[").append(rangeStart).append(", ").append(rangeEnd).append("], insertItemSize: ")
                  .append(items.size()).append(", insertItemRange: [");
            // For example, items whose first and last create times are 100 and 300 log [100, 300].
            // An absent item, or one with a null itemBase, logs null.
            BulletinItemEntity firstItem = (BulletinItemEntity) ListUtils.getFirst(items);
            BulletinItemBase firstBase;
            Long firstCreateTime;
            if (firstItem != null && (firstBase = firstItem.itemBase) != null) {
               firstCreateTime = firstBase.getCreateTime();
            } else {
               firstCreateTime = null;
            }
            StringBuilder rangeBuilder = logBuilder.append(firstCreateTime).append(", ");
            BulletinItemEntity lastItem = (BulletinItemEntity) ListUtils.getLast(items);
            BulletinItemBase lastBase;
            Long lastCreateTime;
            if (lastItem != null && (lastBase = lastItem.itemBase) != null) {
               lastCreateTime = lastBase.getCreateTime();
            } else {
               lastCreateTime = null;
            }
            BulletinLogger.info("BulletinBoardItemBaseDao", StringBuilderUtils.buildString(rangeBuilder.append(lastCreateTime).append(']')));
            eventReporter.reportEvent(DbScene.DB_SCENE_SUCCESS, "", null);
         } catch (Exception error) {
            // Records the raw nullable bounds, not the defaulted ones, along with the board id,
            // the item count and the error message.
            String failMessage = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("updateRangeAndInsert failed\uff1abbid=").append(bbid)
                  .append(", TimeRange[").append(rangeStart).append(", ").append(rangeEnd).append("], insertItemSize=")
                  .append(items.size()).append(", errorMsg\uff1a").append(error.getMessage()));
            // The failure is not rethrown. Its event message is an empty string when the exception
            // has none.
            itemDao.databaseHolder.endTransaction();
            BulletinLogger.error("BulletinBoardItemBaseDao", failMessage, error);
            DbScene scene = DbScene.DB_SCENE_FAIL;
            String message = error.getMessage();
            eventReporter.reportEvent(scene, message != null ? message : fallbackMessage, null);
         } finally {
            db.LJJIIJZLJL();
         }
      }

      List<BulletinItem> bulletinItems = this.response.getBulletinItems();
      // A null item list is replaced by EmptyListHolder.INSTANCE so saveBulletinUsers is not
      // handed null.
      List users = bulletinItems == null ? EmptyListHolder.INSTANCE : bulletinItems;

      Unit unit = BulletinBoardDataServiceImpl.saveBulletinUsers(users);
      TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.replaceBulletinBoardItemList$2");
      return unit;
   }
}
