/*
 * Database access for outreach_records, built on the AppDatabase passed to the constructor. Reads
 * build a RoomSqlQuery with bound arguments and pass it, with a CancellationSignal, to
 * RoomCoroutineHelper.executeQuery. Writes pass a Callable to
 * RoomCoroutineHelper.performInTransaction, and each call finishes through the given continuation.
 * Trimming reuses deleteOldestStatement, which DeleteOldestCallable borrows and returns.
 */
package app.ui;

import Y.ACallableS222S0200000_19;

import android.os.CancellationSignal;

import java.util.List;

public final class OutreachRecordDao implements FrequencyDao {
    public final AppDatabase database;

    public final InsertRecordAdapter insertAdapter;

    /**
     * Shared with DeleteOldestCallable, which acquires and releases it on each trim.
     */
    public final DeleteOldestStatement deleteOldestStatement;

    @Override
    public final Object replaceAll(List list, ApplyCapacityContinuation continuation) {
        return RoomCoroutineHelper.performInTransaction(this.database, new ACallableS222S0200000_19(this, list, 26), continuation);
    }

    @Override
    public final Object queryByTypes(List list, QueryInitialContinuation2 continuation) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM outreach_records WHERE outreach_type IN (");
        int size = list.size();
        // The placeholder count must equal list.size(), since each element is bound to its own
        // index. For example, ["a", "b"] binds "a" at 1 and "b" at 2, and the results come back
        // newest first.
        SqlPlaceholders.appendPlaceholders(builder, size);
        builder.append(") ORDER BY create_time DESC");
        RoomSqlQuery acquire = RoomSqlQuery.acquire(size, builder.toString());
        int i = 1;
        for (String next : (List<String>) list) {
            // A null element binds SQL NULL, which IN never matches.
            if (next == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, next);
            }
            i++;
        }
        return RoomCoroutineHelper.executeQuery(this.database, new CancellationSignal(), new ACallableS222S0200000_19(this, acquire, 24), continuation);
    }

    @Override
    public final Object queryAll(QueryInitialContinuation2 continuation) {
        return RoomCoroutineHelper.executeQuery(this.database, new CancellationSignal(), new ACallableS222S0200000_19(this, RoomSqlQuery.acquire(0, "SELECT * FROM outreach_records ORDER BY create_time DESC"), 23), continuation);
    }

    @Override
    public final Object countByType(String str, GetCountContinuation2 continuation) {
        RoomSqlQuery acquire = RoomSqlQuery.acquire(1, "SELECT COUNT(*) FROM outreach_records WHERE outreach_type = ?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return RoomCoroutineHelper.executeQuery(this.database, new CancellationSignal(), new ACallableS222S0200000_19(this, acquire, 25), continuation);
    }

    @Override
    public final Object queryPage(int i, String str, ApplyCapacityContinuation continuation) {
        // Runs DeleteOldestCallable in a transaction, removing up to i of the oldest rows whose
        // outreach_type equals str.
        return RoomCoroutineHelper.performInTransaction(this.database, new DeleteOldestCallable(this, str, i), continuation);
    }

    public OutreachRecordDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertRecordAdapter(appDatabase);
        new DeleteByKeyStatement(appDatabase);
        this.deleteOldestStatement = new DeleteOldestStatement(appDatabase);
        new DeleteAllStatement(appDatabase);
    }
}
