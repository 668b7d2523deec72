/*
 * Deletes everything stored for one bulletin board, packaged as a one-argument suspend block that
 * invoke runs on a fresh copy made by create. invokeSuspend first removes the board's rows from
 * the setting, ui and base channel tables through the channel DAO. It then runs the item deletion
 * statements built by BulletinItemSql through the item DAO. The two phases use separate database
 * handles and separate LJI(true)/endTransaction spans, and each phase is skipped when its database
 * is null. An Exception in either phase is caught and logged, so the item phase still runs after a
 * failed channel phase and the block returns Unit.
 */
package app.ui;

import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$deleteBulletinBoardAsync$1", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteBulletinBoardAction extends SuspendLambdaBase implements Function1 {
    public final String bulletinBoardId;

    public DeleteBulletinBoardAction(String str, CoroutineHandle<? super DeleteBulletinBoardAction> cVar) {
        super(1, (CoroutineHandle) cVar);
        this.bulletinBoardId = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinBoardDataServiceImplInternal@8dc8.deleteBulletinBoardAsync$1");
        SuspendMarker.get();
        ResultChecks.throwOnFailure(obj);
        BulletinChannelDao bulletinChannelDao = DbContext.daos.bulletinChannelDao;
        String str = this.bulletinBoardId;
        SQLiteDatabase database = bulletinChannelDao.holder.getHolder().getDatabase();
        if (database != null) {
            try {
                database.LJI(true);
                // All three deletes sit in one try. If any of them throws,
                // setTransactionSuccessful is skipped and the channel tables reach endTransaction
                // without being marked successful.
                database.delete("bulletin_board_channel_setting",
                        StringBuilderPool.release(StringBuilderPool.obtain().append(ChannelSettingColumns.BULLETIN_BOARD_ID.getKey()).append(" = ?")),
                        new String[]{str});
                database.delete("bulletin_board_channel_ui",
                        StringBuilderPool.release(StringBuilderPool.obtain().append(UiColumns.BULLETIN_BOARD_ID.getKey()).append(" = ?")),
                        new String[]{str});
                database.delete("bulletin_board_channel_base",
                        StringBuilderPool.release(StringBuilderPool.obtain().append(ChannelBaseColumns.BULLETIN_BOARD_ID.getKey()).append(" = ?")),
                        new String[]{str});
                database.setTransactionSuccessful();
                bulletinChannelDao.holder.flush();
                BulletinLogger2.info("BulletinBoardChannelBaseDao",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("deleteBulletinBoardChannel success, bulletinBoardId: ")
                        .append(str)));
            } catch (Exception e) {
                bulletinChannelDao.holder.flush();
                BulletinLogger2.error("BulletinBoardChannelBaseDao",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("deleteBulletinBoardChannel failed, bulletinBoardId: ").append(str)),
                        e);
            } finally {
                // Runs on both paths, so the item phase below starts only after the channel
                // transaction has ended.
                database.endTransaction();
            }
        }
        BulletinItemDao bulletinItemDao = DbContext.daos.bulletinItemDao;
        String itemBoardId = this.bulletinBoardId;
        SQLiteDatabase itemDatabase = bulletinItemDao.holder.getHolder().getDatabase();
        if (itemDatabase != null) {
            // Built outside the try and before LJI(true), so only the execution of the statements
            // is covered by the catch below.
            List statements = BulletinItemSql.buildDeleteStatements(Long.MAX_VALUE, 0L, itemBoardId);
            try {
                itemDatabase.LJI(true);
                for (Pair pair : (ArrayList<Pair>) statements) {
                    itemDatabase.execSQL((String) pair.getFirst(), (Object[]) pair.getSecond());
                }
                itemDatabase.setTransactionSuccessful();
                bulletinItemDao.holder.flush();
                BulletinLogger2.info("BulletinItemBaseDao",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("deleteBulletinBoardItems success, bbid: ").append(itemBoardId)));
            } catch (Exception e) {
                // Unlike the channel phase, the logged text includes e.getMessage() alongside the
                // board id, as well as passing the exception itself.
                String message = StringBuilderPool.release(StringBuilderPool.obtain().append("deleteBulletinBoardItems failed\uff1abbid=").append(itemBoardId)
                        .append(", errorMsg\uff1a").append(e.getMessage()));
                bulletinItemDao.holder.flush();
                BulletinLogger2.error("BulletinItemBaseDao", message, e);
            } finally {
                itemDatabase.endTransaction();
            }
        }
        Unit rVar = Unit.INSTANCE;
        TraceSection.end("BulletinBoardDataServiceImplInternal@8dc8.deleteBulletinBoardAsync$1");
        return rVar;
    }

    @Override
    public final CoroutineHandle<Unit> create(CoroutineHandle<?> cVar) {
        // Copies the board id into a new instance with the given handle, so each invoke works on
        // fresh state.
        return (CoroutineHandle<Unit>) (CoroutineHandle) new DeleteBulletinBoardAction(this.bulletinBoardId, (CoroutineHandle) cVar);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SuspendBlock) (Object) create((CoroutineHandle) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
