/*
 * Stores and reads FRIENDS_UNREAD_RECORD rows as FriendsUnreadRecord objects. insertEntities
 * writes a batch through an EntityInsertAdapter, and getUnreportedRecords lists one user's rows
 * with REPORTED = 0, oldest first. clear runs a single statement from a SqlQueryProvider with no
 * arguments bound. Each write runs in a transaction that commits only if its statement finishes
 * without throwing.
 */
package app.ui;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class FriendsUnreadRecordDao implements NotifyTaskDao {
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final SqlQueryProvider clearProvider;

    public FriendsUnreadRecordDao(AppDatabase protocolDatabase) {
        this.database = protocolDatabase;
        this.insertAdapter = new EntityInsertAdapter(protocolDatabase, 18);
        this.clearProvider = new SqlQueryProvider(protocolDatabase, 63);
    }

    @Override
    public final void insertEntities(final List<FriendsUnreadRecord> list) {
        this.database.assertNotSuspendingTransaction();
        // The list goes in as one transaction; if insert throws, nothing from the batch is
        // committed.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<FriendsUnreadRecord> getUnreportedRecords(final String userId) {
        // Filters only on REPORTED = 0 and the user id. Stored INSERT_TIME values 300, 100, 200
        // come back as 100, 200, 300; a null userId matches no row.
        final RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM FRIENDS_UNREAD_RECORD WHERE REPORTED = 0 AND USER_ID = ? ORDER BY INSERT_TIME ASC");
        if (userId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, userId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DbHelper.query(this.database, sqlQuery, false);
        try {
            final int awemeIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_ID");
            final int readTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "READ_TIME");
            final int reportedIndex = CursorHelper.getColumnIndexOrThrow(cursor, "REPORTED");
            final int userIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "USER_ID");
            final int insertTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "INSERT_TIME");
            final int awemeTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_TYPE");
            final ArrayList list = new ArrayList<FriendsUnreadRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the FriendsUnreadRecord constructor order: type, aweme id,
                // reported, user, read time, insert time. Any non-zero REPORTED becomes true.
                list.add(new FriendsUnreadRecord(cursor.getInt(awemeTypeIndex), cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex), cursor.getInt(reportedIndex) != 0, cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getLong(readTimeIndex), cursor.getLong(insertTimeIndex)));
            }
            return list;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        final SqlQueryProvider clearProvider = this.clearProvider;
        // Nothing is bound, and the affected-row count from executeUpdateDelete is discarded, so
        // callers cannot tell how many rows changed.
        final SqlStatement statement = clearProvider.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally after endTransaction, so a failing execution still releases the
            // statement.
            clearProvider.release(statement);
        }
    }
}
