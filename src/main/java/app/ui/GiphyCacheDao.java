/*
 * Runs one two-argument write statement against the sticker database and exposes GIPHY_CACHE rows
 * for a user as a QueryFlow. notify acquires a statement from notifyProvider, binds both strings
 * or NULL, and executes it inside a transaction. observeCache only builds a bound query and hands
 * it, along with this DAO, to createFlow.
 */
package app.ui;

import app.lambda.MergedCallable;

import com.ss.android.ugc.aweme.im.sticker.impl.database.IMStickerDataBase;

public final class GiphyCacheDao implements ConversationDataSource {
    public final AppDatabase database;
    public final SqlQueryProvider notifyProvider;

    public GiphyCacheDao(IMStickerDataBase imStickerDataBase) {
        this.database = imStickerDataBase;
        new UpsertStatementAdapter(imStickerDataBase, 1);
        this.notifyProvider = new SqlQueryProvider(imStickerDataBase, 48);
        new SqlQueryProvider(imStickerDataBase, 49);
    }

    @Override
    public final void notify(final String firstValue, final String secondValue) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins, and released in
        // finally after endTransaction.
        final SqlStatement statement = this.notifyProvider.acquire();
        if (firstValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, firstValue);
        }
        if (secondValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, secondValue);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.notifyProvider.release(statement);
        }
    }

    @Override
    public final QueryFlow observeCache(final String currentUid) {
        // Rows for the given user, newest UPDATE_TIME first; a null currentUid is bound as NULL
        // and so matches no row.
        final RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM GIPHY_CACHE WHERE CURR_UID = ? ORDER BY UPDATE_TIME DESC");
        if (currentUid == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, currentUid);
        }
        // The query is not released here; it is handed to MergedCallable, and GIPHY_CACHE is the
        // only table name given to createFlow.
        return RoomCoroutineHelper.createFlow(this.database, new String[]{"GIPHY_CACHE"}, new MergedCallable(sqlQuery, this, 28));
    }
}
