/*
 * SQLite helper for the event database. It creates every table registered in the store, rebuilds
 * them on any version change, optionally turns on write-ahead logging, and runs WAL checkpoints no
 * more often than a set interval. The schema version is fixed at 58. Both upgrade and downgrade
 * drop each registered table by name and then recreate all tables through onCreate, so stored rows
 * are discarded. Failures during create, upgrade or checkpoint are logged and passed to the
 * store's exception reporter instead of being thrown.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.applog.store.DbStore;

import java.io.File;
import java.util.Iterator;

public final class DbHelper extends SQLiteOpenHelper {
    public final DbStore store;
    /**
     * Length of the database file when the helper was built, or 0 when getDatabasePath gives null
     * or the file does not exist yet; it is not refreshed later.
     */
    public final long dbSize;
    /**
     * Epoch milliseconds of the last checkpoint attempt; it starts at 0, so the first call after
     * WAL is enabled normally passes the interval check.
     */
    public long lastCheckpointTime;

    public DbHelper(DbStore store, Context context, String dbName) {
        super(context, dbName, null, 58);
        this.store = store;
        File dbFile = context.getDatabasePath(dbName);
        this.dbSize = dbFile != null ? dbFile.length() : 0;
    }

    // Runs a WAL checkpoint at most once per configured interval.
    public final void checkpointWal() {
        if (!DbStore.walEnabled) return;
        long now = System.currentTimeMillis();
        // The timestamp is updated before the attempt, so a failed checkpoint is not retried until
        // another full interval has passed.
        if (now - this.lastCheckpointTime <= DbStore.checkpointIntervalMs) return;
        this.lastCheckpointTime = now;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery("PRAGMA wal_checkpoint(2)", null);
            if (cursor != null) {
                cursor.close();
            }
            this.store.logger().log(5, "executeWALCheckpoint success");
        } catch (Throwable throwable) {
            Logger40 logger = this.store.logger();
            logger.logThrowable(5, "executeWALCheckpoint failed", throwable);
            this.store.appLog.config.exceptionReporter.report("executeWALCheckpoint failed", throwable, true);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // onConfigure runs before onCreate and onUpgrade, so WAL is already on before any schema
        // work; when the flag is off, the default journal mode stays.
        if (!DbStore.walEnabled) {
            return;
        }
        db.enableWriteAheadLogging();
        Logger40 logger = this.store.logger();
        logger.log(5, "enable sqlite WAL");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // All CREATE statements share one transaction; if any statement throws,
            // setTransactionSuccessful is never reached.
            db.beginTransaction();
            Iterator<DbTable> iterator = this.store.tables.values().iterator();
            while (iterator.hasNext()) {
                DbTable table = iterator.next();
                String sql = table.createSql();
                // Tables whose createSql returns null are skipped rather than executed.
                if (sql == null) continue;
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            Logger40 logger = this.store.logger();
            logger.logThrowable(5, "create db failed", throwable);
            this.store.appLog.config.exceptionReporter.report("DBHelper onCreate failed", throwable, true);
        } finally {
            DbUtils.endTransaction(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled exactly like an upgrade: every registered table is dropped and
        // then recreated.
        this.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger40 logger = this.store.logger();
        logger.log(5, "onUpgrade: v{} -> v{}", oldVersion, newVersion);
        try {
            db.beginTransaction();
            Iterator<DbTable> iterator = this.store.tables.values().iterator();
            while (iterator.hasNext()) {
                DbTable table = iterator.next();
                StringBuilder sql = StringBuilderUtils.newBuilder();
                // IF EXISTS lets the drop succeed for tables that never existed under the old
                // schema.
                sql.append("DROP TABLE IF EXISTS ");
                sql.append(table.tableName());
                db.execSQL(StringBuilderUtils.toStringValue(sql));
            }
            db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            Logger40 logger2 = this.store.logger();
            logger2.logThrowable(5, "upgrade db failed", throwable);
            this.store.appLog.config.exceptionReporter.report("DBHelper onUpgrade failed", throwable, true);
        } finally {
            DbUtils.endTransaction(db);
        }
        // Recreation runs after the drop transaction has ended, in its own transaction, and runs
        // even if dropping failed.
        this.onCreate(db);
    }
}
