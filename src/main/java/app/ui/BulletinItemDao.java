/*
 * Writes a batch of bulletin items. BulletinItemSql turns the records into SQL strings paired with
 * bound arguments, and insertItems executes them in one pass between LJI(true) and endTransaction.
 * The outcome is logged and reported through a DbEventReporter tagged "write_items".
 */
package app.ui;

import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class BulletinItemDao {
    public static final int ZERO = 0;
    /**
     * Connection source, whose getHolder().getDatabase() may give null. flush is called after both
     * success and failure.
     */
    public final DbConfig holder;

    public BulletinItemDao(DbContext dbContext) {
        this.holder = dbContext;
    }

    public final boolean insertItems(List<BulletinItemRecord> list) {
        String fallbackMessage = "";
        SQLiteDatabase database = this.holder.getHolder().getDatabase();
        if (database == null) {
            return false;
        }
        // Nothing is reported when the database is missing or no statements are built. Both cases
        // return false before any transaction work.
        ArrayList buildInsertStatements = (ArrayList) BulletinItemSql.buildInsertStatements(list);
        if (buildInsertStatements.isEmpty()) {
            return false;
        }
        DbEventReporter dbEventReporter = new DbEventReporter("write_items", this.holder);
        try {
            database.LJI(true);
            for (Pair next : (ArrayList<Pair>) buildInsertStatements) {
                database.execSQL((String) next.getFirst(), (Object[]) next.getSecond());
            }
            database.setTransactionSuccessful();
            this.holder.flush();
            BulletinLogger2.info("BulletinItemBaseDao",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("insertBulletinItems success, itemSize: ").append(list.size())));
            dbEventReporter.reportEvent(DbScene.DB_SCENE_SUCCESS, "", null);
        } catch (Exception e) {
            this.holder.flush();
            BulletinLogger2.error("BulletinItemBaseDao",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("insertBulletinItems failed, itemSize: ").append(list.size())), e);
            String message = e.getMessage();
            dbEventReporter.reportEvent(DbScene.DB_SCENE_FAIL, message != null ? message : fallbackMessage, null);
            // Returning false here still runs the finally block. true is returned only when every
            // statement executed without an Exception.
            return false;
        } finally {
            database.endTransaction();
        }
        return true;
    }
}
