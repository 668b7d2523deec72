/*
 * Stores and reads rows of the live_recordings_content_mapping table, each holding a fragment id,
 * a create time and an optional local file path. Write methods take a prepared statement from a
 * helper, bind any argument, and run it inside a transaction that is marked successful only after
 * execution returns. Read methods build a query, run it through DbUtil and turn each cursor row
 * into a LiveRecordingEntity. Every method first asserts that it is not inside a suspending
 * transaction.
 */
package app.ui;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class RecordingMappingDao implements LiveRecordingDao {
    /**
     * Shared database handle that every method uses for its assertion, its transaction and its
     * queries.
     */
    public final AppDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfLiveRecordingEntity;
    /**
     * Each helper hands out a statement through acquire and takes it back through release. Every
     * method here pairs the two calls inside a finally block.
     */
    public final CleanupStatement __preparedStmtOfClearAll;
    public final CleanupStatement __preparedStmtOfDeleteRecording;
    public final CleanupStatement __preparedStmtOfDeleteRecordingCount;

    public RecordingMappingDao(AppDatabase appDatabase) {
        this.__db = appDatabase;
        // The second argument selects which statement the helper prepares.
        this.__insertionAdapterOfLiveRecordingEntity = new EntityInsertionAdapter(appDatabase, 1);
        this.__preparedStmtOfDeleteRecordingCount = new CleanupStatement(appDatabase, 6);
        this.__preparedStmtOfDeleteRecording = new CleanupStatement(appDatabase, 7);
        this.__preparedStmtOfClearAll = new CleanupStatement(appDatabase, 8);
    }

    @Override // app.ui.LiveRecordingDao
    public final int clearAll() {
        this.__db.assertNotSuspendingTransaction();
        SqlStatement acquire = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // transaction back before the exception propagates.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            // The release runs after endTransaction and sits in the finally block, so the
            // statement is returned even when the update fails.
            this.__preparedStmtOfClearAll.release(acquire);
        }
    }

    @Override // app.ui.LiveRecordingDao
    public final int deleteRecordingCount(long j) {
        this.__db.assertNotSuspendingTransaction();
        SqlStatement acquire = this.__preparedStmtOfDeleteRecordingCount.acquire();
        // SQLite placeholders are numbered from 1, so j fills the statement's first parameter.
        acquire.bindLong(1, j);
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteRecordingCount.release(acquire);
        }
    }

    @Override // app.ui.LiveRecordingDao
    public final List<LiveRecordingEntity> getAllRecordings() {
        // The first argument is the number of placeholders to bind, which is zero because this
        // query takes no arguments.
        RoomSqlQuery acquire = RoomSqlQuery.acquire(0, "SELECT * FROM live_recordings_content_mapping");
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DbUtil.query(this.__db, acquire, false);
        try {
            // Columns are looked up by name, so their order in the table does not matter. A
            // missing column throws instead of returning a bad index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "fragment_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "local_file_path");
            // The list is presized from the cursor's row count. An empty table gives an empty
            // list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Only local_file_path may be NULL; it maps to a null string, while the id and the
                // time are read as longs.
                arrayList.add(new LiveRecordingEntity(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query.close();
            // The cursor is closed before the query is released, even when mapping a row throws.
            acquire.release();
        }
    }

    @Override // app.ui.LiveRecordingDao
    public final List<LiveRecordingEntity> getRecordingsCreatedBefore(long j) {
        // The comparison is strict: with j = 1000, a row whose create_time is 999 is returned and
        // a row whose create_time is 1000 is not.
        RoomSqlQuery acquire = RoomSqlQuery.acquire(1, "SELECT * FROM live_recordings_content_mapping WHERE create_time < ?");
        acquire.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DbUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "fragment_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "local_file_path");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new LiveRecordingEntity(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.ui.LiveRecordingDao
    public final void deleteRecording(long j) {
        this.__db.assertNotSuspendingTransaction();
        SqlStatement acquire = this.__preparedStmtOfDeleteRecording.acquire();
        acquire.bindLong(1, j);
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting an id that does not exist ends
            // silently.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteRecording.release(acquire);
        }
    }

    @Override // app.ui.LiveRecordingDao
    public final long insertRecording(LiveRecordingEntity liveRecordingEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id that the adapter reports. The adapter manages its own statement,
            // so there is no acquire or release here.
            long insertAndReturnId = this.__insertionAdapterOfLiveRecordingEntity.insertAndReturnId(liveRecordingEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }
}
