/*
 * Reads and writes the aweme_detail table, whose rows map to AwemeCacheEntity. The data column
 * holds an Aweme stored as text, which AwemeConverter.fromJson turns back into an object. Writes
 * go through a prebuilt insertion adapter or one of two shared statements, each run inside a
 * transaction on __db. Reads compile a query, bind its arguments and walk the returned Cursor.
 * Every query or write method first calls assertNotSuspendingTransaction, and every acquired
 * statement or query is released in a finally block.
 */
package app.ui;

import android.database.Cursor;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeDetailDaoImpl implements AwemeCacheDao {
    public final _12P2 __db;
    public final DaoSharedStatement __deleteBeforeStatement;
    public final DaoSharedStatement __deleteByPathStatement;
    public final DaoInsertionAdapter __insertionAdapterOfAwemeCacheEntity;
    /**
     * One converter instance is shared by every read in this DAO.
     */
    public final AwemeConverter converter = new AwemeConverter();

    @Override
    public final void deleteBefore(long j) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and handed back in the finally block whether or
        // not LJIIL throws.
        _12NW acquire = this.__deleteBeforeStatement.acquire();
        acquire.LJIILL(1, j);
        this.__db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only when LJIIL returns normally, and
            // endTransaction runs in either case.
            acquire.LJIIL();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteBeforeStatement.release(acquire);
        }
    }

    public AwemeDetailDaoImpl(_12P2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAwemeCacheEntity = new DaoInsertionAdapter(this, roomDatabase, 0);
        this.__deleteByPathStatement = new DaoSharedStatement(roomDatabase, 4);
        this.__deleteBeforeStatement = new DaoSharedStatement(roomDatabase, 5);
    }

    @Override
    public final void insertAwemes(List<AwemeCacheEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, which is marked successful only after
            // insert returns.
            this.__insertionAdapterOfAwemeCacheEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List<AwemeCacheEntity> queryAwemes(long j, String str) {
        // The comparison is strictly greater. With j = 100, a row whose start_time is 100 is left
        // out and a row at 101 is returned.
        _12Mq acquire = _12Mq.LIZLLL(2, "SELECT * FROM aweme_detail where api_path = ? and start_time > ?");
        acquire.LJIILIIL(1, str);
        acquire.LJIILL(2, j);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = _11L1.LIZIZ(this.__db, acquire, false);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int columnIndexOrThrow = _0hjt.LIZIZ(query, "aweme_id");
            int columnIndexOrThrow2 = _0hjt.LIZIZ(query, "api_path");
            int columnIndexOrThrow3 = _0hjt.LIZIZ(query, "data");
            int columnIndexOrThrow4 = _0hjt.LIZIZ(query, "start_time");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                // A row whose data converts to null throws, which discards every row gathered so
                // far. The cursor and the query are still released by the finally block.
                Aweme fromJson = this.converter.fromJson(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                if (fromJson != null) {
                    arrayList.add(new AwemeCacheEntity(query.getLong(columnIndexOrThrow4), fromJson, string, string2));
                } else {
                    throw new IllegalStateException("Expected non-null com.ss.android.ugc.aweme.feed.model.Aweme, but it was null.");
                }
            }
            // When no row matches, the result is an empty list, not null.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final AwemeCacheEntity findAweme(long j, String str, String str2) {
        AwemeCacheEntity awemeCacheEntity;
        _12Mq acquire = _12Mq.LIZLLL(3, "SELECT * FROM aweme_detail where aweme_id = ? and api_path = ? and start_time > ?");
        // A null argument binds SQL NULL. Because aweme_id = NULL is never true, the query then
        // matches nothing and the method returns null.
        if (str == null) {
            acquire.LLFF(1);
        } else {
            acquire.LJIILIIL(1, str);
        }
        if (str2 == null) {
            acquire.LLFF(2);
        } else {
            acquire.LJIILIIL(2, str2);
        }
        acquire.LJIILL(3, j);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = _11L1.LIZIZ(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = _0hjt.LIZIZ(query, "aweme_id");
            int columnIndexOrThrow2 = _0hjt.LIZIZ(query, "api_path");
            int columnIndexOrThrow3 = _0hjt.LIZIZ(query, "data");
            int columnIndexOrThrow4 = _0hjt.LIZIZ(query, "start_time");
            // Only the first row is read. The primary key on aweme_id and api_path allows at most
            // one match.
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                Aweme fromJson = this.converter.fromJson(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                if (fromJson != null) {
                    awemeCacheEntity = new AwemeCacheEntity(query.getLong(columnIndexOrThrow4), fromJson, string, string2);
                    return awemeCacheEntity;
                }
                throw new IllegalStateException("Expected non-null com.ss.android.ugc.aweme.feed.model.Aweme, but it was null.");
            }
            awemeCacheEntity = null;
            return awemeCacheEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final int countAwemes(String str) {
        _12Mq acquire = _12Mq.LIZLLL(1, "SELECT count(*) FROM aweme_detail where api_path = ?");
        if (str == null) {
            acquire.LLFF(1);
        } else {
            acquire.LJIILIIL(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = _11L1.LIZIZ(this.__db, acquire, false);
        try {
            // count(*) yields one row even when nothing matches, giving 0. A null path binds NULL
            // and also counts 0.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void deleteByPath(int i, String str) {
        this.__db.assertNotSuspendingTransaction();
        _12NW acquire = this.__deleteByPathStatement.acquire();
        // str is bound to the first parameter and i to the second parameter of the statement that
        // __deleteByPathStatement prepares.
        if (str == null) {
            acquire.LLFF(1);
        } else {
            acquire.LJIILIIL(1, str);
        }
        acquire.LJIILL(2, i);
        this.__db.beginTransaction();
        try {
            acquire.LJIIL();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteByPathStatement.release(acquire);
        }
    }
}
