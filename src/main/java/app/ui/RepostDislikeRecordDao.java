/*
 * Stores and reads REPOST_DISLIKE_RECORD rows through an EntityInsertAdapter and a statement from
 * a SqlQueryProvider, with each write in its own transaction. getUnreported lists one user's
 * unreported rows disliked after a given time, oldest insert first. markReported runs the
 * provider's statement with a time and a user id and returns the affected-row count. Every method
 * first asserts that no suspending transaction is open.
 */
package app.ui;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class RepostDislikeRecordDao implements RepostDislikeGidsDao {
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final SqlQueryProvider markReportedProvider;

    public RepostDislikeRecordDao(final AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertAdapter(appDatabase, 19);
        new SqlQueryProvider(appDatabase, 64);
        this.markReportedProvider = new SqlQueryProvider(appDatabase, 65);
    }

    @Override
    public final void insertEntities(final List<RepostDislikeRecord> list) {
        this.database.assertNotSuspendingTransaction();
        // The whole list is one transaction; if insert throws, setTransactionSuccessful is skipped
        // and none of the batch is committed.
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
        // Acquired before the transaction and released in finally after endTransaction, even if
        // execution throws.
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
            // The affected-row count from executeUpdateDelete is the result; it is committed only
            // if no exception occurs.
            final int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            markReportedProvider.release(statement);
        }
    }

    @Override
    public final List getUnreported(final long dislikeTime, final String userId) {
        // DISLIKE_TIME must be strictly after dislikeTime: with dislikeTime 500, a row disliked at
        // 500 is skipped and one at 501 is kept. Results are oldest INSERT_TIME first, and a null
        // userId matches no row.
        final RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(2, "SELECT * FROM REPOST_DISLIKE_RECORD WHERE REPORTED = 0 AND DISLIKE_TIME > ? AND USER_ID = ? ORDER BY INSERT_TIME ASC");
        sqlQuery.bindLong(1, dislikeTime);
        if (userId == null) {
            sqlQuery.bindNull(2);
        } else {
            sqlQuery.bindString(2, userId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DbHelper.query(this.database, sqlQuery, false);
        try {
            final int awemeIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_ID");
            final int dislikeTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "DISLIKE_TIME");
            final int reportedIndex = CursorHelper.getColumnIndexOrThrow(cursor, "REPORTED");
            final int userIdIndex = CursorHelper.getColumnIndexOrThrow(cursor, "USER_ID");
            final int insertTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "INSERT_TIME");
            final int awemeTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "AWEME_TYPE");
            final ArrayList list = new ArrayList<RepostDislikeRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Uses the six-argument RepostDislikeRecord constructor so the stored REPORTED
                // flag and INSERT_TIME come back as saved. The four-argument one would reset them
                // to false and the current time.
                list.add(new RepostDislikeRecord(cursor.getInt(awemeTypeIndex), cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex), cursor.getInt(reportedIndex) != 0, cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getLong(dislikeTimeIndex), cursor.getLong(insertTimeIndex)));
            }
            return list;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }
}
