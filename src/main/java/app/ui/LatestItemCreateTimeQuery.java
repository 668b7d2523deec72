/*
 * Finds the newest create time among a bulletin board's stored items, packaged as a one-argument
 * suspend block that invoke runs on a fresh copy made by create. invokeSuspend queries the
 * create-time column of bulletin_item_base for rows matching the board id, ordered descending, and
 * reads only the first row. The outcome is logged and reported through a DbEventReporter tagged
 * "get_items". Unlike the other board operations, no LJI(true)/endTransaction span surrounds this
 * read.
 */
package app.ui;

import com.tencent.wcdb.database.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$getBulletinBoardChannelVersion$2", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class LatestItemCreateTimeQuery extends SuspendLambdaBase implements Function1 {
    public final String bulletinBoardId;

    public LatestItemCreateTimeQuery(String str, CoroutineHandle<? super LatestItemCreateTimeQuery> cVar) {
        super(1, (CoroutineHandle) cVar);
        this.bulletinBoardId = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardChannelVersion$2");
        SuspendMarker.get();
        ResultChecks.throwOnFailure(obj);
        BulletinItemDao bulletinItemDao = DbContext.daos.bulletinItemDao;
        String str = this.bulletinBoardId;
        String fallbackMessage = "";
        SQLiteDatabase database = bulletinItemDao.holder.getHolder().getDatabase();
        Long l2 = null;
        // There are three outcomes. The result is null when the database is missing or an
        // Exception is caught, 0 when no row matches or the value reads as null, and otherwise the
        // largest create time.
        if (database != null) {
            DbEventReporter dbEventReporter = new DbEventReporter("get_items", bulletinItemDao.holder);
            try {
                String[] columns = new String[1];
                ItemColumns column = ItemColumns.CREATE_TIME;
                columns[0] = column.getKey();
                // Descending order puts the maximum first. For example, rows with create times
                // 100, 300 and 200 come back as 300, 200, 100, so 300 is read.
                DbCursor rawQuery = database.LJJZZIII("bulletin_item_base", columns,
                        StringBuilderPool.release(StringBuilderPool.obtain().append(ItemColumns.BULLETIN_BOARD_ID.getKey()).append(" = ?")),
                        new String[]{str}, StringBuilderPool.release(StringBuilderPool.obtain().append(column.getKey()).append(" DESC")));
                Long result;
                try {
                    Long latest;
                    if (rawQuery.moveToFirst()) {
                        latest = CursorReader.readLong(rawQuery, column.getKey());
                    } else {
                        latest = null;
                    }
                    // Success is reported even when no row matched. In that case the log line
                    // prints null for createTime while the returned value becomes 0.
                    dbEventReporter.reportEvent(DbScene.DB_SCENE_SUCCESS, "", null);
                    bulletinItemDao.holder.flush();
                    BulletinLogger2.info("BulletinItemBaseDao",
                            StringBuilderPool.release(StringBuilderPool.obtain().append("queryBulletinBoardLatestItemCreateTime success, bbid: ")
                            .append(str).append(", createTime: ").append(latest)));
                    result = latest != null ? latest.longValue() : 0L;
                } catch (Throwable t) {
                    // Closes the cursor, attaching the pending failure.
                    CloseableUtils.closeFinally(rawQuery, t);
                    // Rethrown after closing the cursor. An Exception reaches the catch below and
                    // yields null, while an Error leaves the block.
                    throw t;
                }
                CloseableUtils.closeFinally(rawQuery, null);
                l2 = result;
            } catch (Exception e) {
                bulletinItemDao.holder.flush();
                BulletinLogger2.error("BulletinItemBaseDao",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("queryBulletinBoardLatestItemCreateTime failed, bbid: ")
                        .append(str)), e);
                String message = e.getMessage();
                // getMessage() can be null, so the report falls back to fallbackMessage.
                dbEventReporter.reportEvent(DbScene.DB_SCENE_FAIL, message != null ? message : fallbackMessage, null);
            }
        }
        TraceSection.end("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardChannelVersion$2");
        return l2;
    }

    @Override
    public final CoroutineHandle<Unit> create(CoroutineHandle<?> cVar) {
        return (CoroutineHandle<Unit>) (CoroutineHandle) new LatestItemCreateTimeQuery(this.bulletinBoardId, (CoroutineHandle) cVar);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SuspendBlock) (Object) create((CoroutineHandle) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
