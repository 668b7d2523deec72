/*
 * Reads and writes FOLLOWING_READ_RECORD. It counts and lists rows for one user, inserts batches,
 * and deletes rows at or before a time across all users. Writes go through the statements of
 * FollowingReadRecordInsertAdapter and FollowingReadRecordDeleteQuery, each inside its own
 * transaction. Reads acquire a RoomSqlQuery and release it, together with the cursor, in a finally
 * block. Every method first asserts that no suspending transaction is open.
 */
package app.ui;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class FollowingReadRecordDao implements FollowFeedDao {
    public final AppDatabase database;
    public final FollowingReadRecordInsertAdapter insertAdapter;
    public final FollowingReadRecordDeleteQuery deleteQuery;

    public FollowingReadRecordDao(AppDatabase protocolDatabase) {
        this.database = protocolDatabase;
        this.insertAdapter = new FollowingReadRecordInsertAdapter(protocolDatabase);
        this.deleteQuery = new FollowingReadRecordDeleteQuery(protocolDatabase);
    }

    @Override
    public final int countByUser(final String userId) {
        final RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(1, "SELECT COUNT(*) FROM FOLLOWING_READ_RECORD WHERE USER_ID = ?");
        // A null user id is bound as NULL; since USER_ID = NULL is never true in SQL, the count is
        // then 0.
        if (userId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, userId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DbHelper.query(this.database, sqlQuery, false);
        try {
            int count = 0;
            // COUNT(*) always yields one row, so the 0 default only matters for an empty cursor.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void insertRecords(final List<FollowingReadRecord> list) {
        this.database.assertNotSuspendingTransaction();
        // The whole list is one transaction. If insert throws, setTransactionSuccessful is skipped
        // and endTransaction does not commit, so none of the batch is kept.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List queryRecords(final int limit, final long insertTime, final String userId) {
        // Returns only unreported rows of the user with INSERT_TIME strictly after insertTime,
        // newest first. Example: limit 2, insertTime 100 and stored times 100, 150, 200, 250 give
        // the rows at 250 and 200.
        final RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(3, "SELECT * FROM FOLLOWING_READ_RECORD WHERE REPORTED = 0 AND USER_ID = ? AND INSERT_TIME > ? ORDER BY INSERT_TIME DESC LIMIT ?");
        if (userId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, userId);
        }
        sqlQuery.bindLong(2, insertTime);
        // limit is widened to long; SQLite treats a negative LIMIT as no upper bound.
        sqlQuery.bindLong(3, limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DbHelper.query(this.database, sqlQuery, false);
        try {
            final int awemeIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_ID");
            final int reportedIndex = CursorHelper.getColumnIndexOrThrow(cursor, "REPORTED");
            final int awemeTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_TYPE");
            final int userIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "USER_ID");
            final int insertTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "INSERT_TIME");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Argument order is reported, type, aweme id, user, insert time, not the column
                // order. REPORTED stays an int, and null AWEME_ID or USER_ID stay null.
                list.add(new FollowingReadRecord(cursor.getInt(reportedIndex), cursor.getInt(awemeTypeIndex), cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getLong(insertTimeIndex)));
            }
            return list;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final int deleteBefore(final long insertTime) {
        this.database.assertNotSuspendingTransaction();
        // The DELETE has no user filter and is inclusive, so deleteBefore(t) removes every row at
        // or before t for all users. These are exactly the rows queryRecords with the same t can
        // never return.
        final FollowingReadRecordDeleteQuery deleteQuery = this.deleteQuery;
        final SqlStatement statement = deleteQuery.acquire();
        statement.bindLong(1, insertTime);
        this.database.beginTransaction();
        try {
            // The deleted-row count is the result; the statement is released only after the
            // transaction has ended.
            final int deleted = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
            deleteQuery.release(statement);
        }
    }
}
