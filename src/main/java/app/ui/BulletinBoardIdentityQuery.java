/*
 * Looks up the identity type stored for one bulletin board by reading a single column from
 * bulletin_board_channel_base, packaged as a one-argument suspend block. invoke makes a fresh copy
 * through create and runs invokeSuspend on it. invokeSuspend takes the channel DAO from
 * DbContext.daos and runs the query between LJI(true) and endTransaction. It then logs the outcome
 * and returns the value as a Long. A null database, a missing row or a caught Exception yields
 * null instead of an error.
 */
package app.ui;

import com.tencent.wcdb.database.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$getBulletinBoardItemResponse$identityType$temp$1", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class BulletinBoardIdentityQuery extends SuspendLambdaBase implements Function1 {
    // The only state the block carries, matched against the board id column and copied into each
    // instance made by create.
    public final String bulletinBoardId;

    public BulletinBoardIdentityQuery(String str, CoroutineHandle<? super BulletinBoardIdentityQuery> cVar) {
        super(1, (CoroutineHandle) cVar);
        this.bulletinBoardId = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardItemResponse$identityType$temp$1");
        SuspendMarker.get();
        ResultChecks.throwOnFailure(obj);
        BulletinChannelDao bulletinChannelDao = DbContext.daos.bulletinChannelDao;
        String str = this.bulletinBoardId;
        SQLiteDatabase database = bulletinChannelDao.holder.getHolder().getDatabase();
        Long l2 = null;
        // With no open database the query is skipped entirely and null is returned.
        if (database != null) {
            try {
                database.LJI(true);
                String[] columns = new String[1];
                ChannelBaseColumns column = ChannelBaseColumns.IDENTITY_TYPE;
                columns[0] = column.getKey();
                DbCursor rawQuery = database.LJJZZIII("bulletin_board_channel_base", columns,
                        StringBuilderPool.release(StringBuilderPool.obtain().append(ChannelSettingColumns.BULLETIN_BOARD_ID.getKey()).append(" = ?")),
                        new String[]{str}, null);
                Long result;
                try {
                    // Only the first row is read. With no match the result stays null, and the log
                    // below reports "fail" even though the transaction is still marked successful.
                    if (rawQuery.moveToFirst()) {
                        result = CursorReader.readLong(rawQuery, column.getKey());
                    } else {
                        result = null;
                    }
                    database.setTransactionSuccessful();
                    bulletinChannelDao.holder.flush();
                    BulletinLogger2.info("BulletinBoardChannelBaseDao",
                            StringBuilderPool.release(StringBuilderPool.obtain().append("queryBulletinBoardIdentity ")
                            .append(result != null ? "success" : "fail").append("; ").append(str)));
                } catch (Throwable t) {
                    // Closes the cursor, attaching the pending failure.
                    CloseableUtils.closeFinally(rawQuery, t);
                    // Rethrown after closing the cursor. An Exception lands in the outer catch and
                    // becomes a null result, while an Error passes out after endTransaction runs.
                    throw t;
                }
                CloseableUtils.closeFinally(rawQuery, null);
                l2 = result;
            } catch (Exception e) {
                bulletinChannelDao.holder.flush();
                BulletinLogger2.error("BulletinBoardChannelBaseDao",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("queryBulletinBoardIdentity fail; ").append(str)), e);
            } finally {
                // Runs on every path once the try is entered, including when LJI(true) itself
                // throws.
                database.endTransaction();
            }
        }
        TraceSection.end("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardItemResponse$identityType$temp$1");
        return l2;
    }

    @Override
    public final CoroutineHandle<Unit> create(CoroutineHandle<?> cVar) {
        // Builds a new instance with the same id and the given handle, so each invoke runs on
        // fresh state.
        return (CoroutineHandle<Unit>) (CoroutineHandle) new BulletinBoardIdentityQuery(this.bulletinBoardId, (CoroutineHandle) cVar);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SuspendBlock) (Object) create((CoroutineHandle) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
