/*
 * Stores and reads FRIENDS_RED_DOT_RECORD rows through an EntityInsertAdapter and a statement from
 * a SqlQueryProvider, with each write in its own transaction. getUnreported lists one user's rows
 * with REPORTED = 0, oldest insert first. markReported runs the provider's statement with a time
 * and a user id and returns how many rows it affected. Each method asserts that no suspending
 * transaction is open before touching the database.
 */
package app.ui;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class FriendsRedDotRecordDao implements FriendsRedDotGidsDao {
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final SqlQueryProvider markReportedProvider;

    public FriendsRedDotRecordDao(final AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertAdapter(appDatabase, 17);
        new SqlQueryProvider(appDatabase, 61);
        this.markReportedProvider = new SqlQueryProvider(appDatabase, 62);
    }

    @Override
    public final void insertEntities(final List<FriendsRedDotRecord> list) {
        this.database.assertNotSuspendingTransaction();
        // The batch is one transaction: an exception from insert skips setTransactionSuccessful,
        // so endTransaction does not commit any of the list.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final int markReported(final long time, final String userId) {
        this.database.assertNotSuspendingTransaction();
        final SqlQueryProvider markReportedProvider = this.markReportedProvider;
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, even when execution throws.
        final SqlStatement statement = markReportedProvider.acquire();
        // Index 1 takes the time, and index 2 takes the user id, or NULL when userId is null.
        statement.bindLong(1, time);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the affected-row count, which becomes the method's
            // result; the change is committed only if no exception occurs.
            final int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            markReportedProvider.release(statement);
        }
    }

    @Override
    public final List<FriendsRedDotRecord> getUnreported(final String userId) {
        // There is no time filter, so all unreported rows of the user come back, oldest
        // INSERT_TIME first. A null userId matches nothing, since USER_ID = NULL is never true.
        final RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM FRIENDS_RED_DOT_RECORD WHERE REPORTED = 0 AND USER_ID = ? ORDER BY INSERT_TIME ASC");
        if (userId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, userId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DbHelper.query(this.database, sqlQuery, false);
        try {
            // Columns are located by name once before the loop, so the loop reads each row by
            // index.
            final int awemeIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_ID");
            final int readTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "READ_TIME");
            final int reportedIndex = CursorHelper.getColumnIndexOrThrow(cursor, "REPORTED");
            final int userIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "USER_ID");
            final int insertTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "INSERT_TIME");
            final int awemeTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_TYPE");
            final ArrayList list = new ArrayList<FriendsRedDotRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                // REPORTED becomes a boolean through != 0, and null AWEME_ID or USER_ID values
                // stay null.
                list.add(new FriendsRedDotRecord(cursor.getInt(awemeTypeIndex), cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex), cursor.getInt(reportedIndex) != 0, cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getLong(readTimeIndex), cursor.getLong(insertTimeIndex)));
            }
            return list;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }
}
