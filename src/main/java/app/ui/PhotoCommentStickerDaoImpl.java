/*
 * Data access object for photo_comment_sticker rows addressed by video id. Writes are handed to
 * CoroutineQueries.execute as callables that receive this DAO. The read builds a SqlQuery and runs
 * it through CoroutineQueries.query with a cancellation signal. The constructor creates the
 * insertion adapter and the two shared statements once, and every call on the instance reuses
 * them.
 */
package app.ui;

import callables.BoundCallable;
import callables.LongKeyCallable;

import android.os.CancellationSignal;

import kotlin.Unit;

public final class PhotoCommentStickerDaoImpl implements PhotoCommentStickerDao {
    public final MapJsonConverter mapConverter = new MapJsonConverter();

    public final BaseDatabase __db;

    public final DaoInsertionAdapter __insertionAdapterOfPhotoCommentStickerEntity;

    public final SharedStatement __preparedStmtOfDeleteAllByVideoId;

    public final SharedStatement __preparedStmtOfDeleteByVideoId;

    public PhotoCommentStickerDaoImpl(BaseDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPhotoCommentStickerEntity = new DaoInsertionAdapter(this, roomDatabase, 3);
        this.__preparedStmtOfDeleteAllByVideoId = new SharedStatement(roomDatabase, 12);
        this.__preparedStmtOfDeleteByVideoId = new SharedStatement(roomDatabase, 13);
    }

    @Override
    public final Object deleteAllByVideoId(long videoId, CoroutineContinuation<? super Unit> continuation) {
        return CoroutineQueries.execute(__db, new LongKeyCallable(this, videoId, 0), continuation);
    }

    @Override
    public final Object deleteByVideoId(long id, CoroutineContinuation<? super Unit> continuation) {
        return CoroutineQueries.execute(__db, new LongKeyCallable(this, id, 1), continuation);
    }

    @Override
    public final Object getByVideoId(long videoId, FetchStickersContinuation continuation) {
        // The query has one bind slot, filled next with the video id; bind indexes start at 1.
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM photo_comment_sticker WHERE video_id=?");
        query.bindLong(1, videoId);

        // A new signal is made for each call and passed with the query to CoroutineQueries.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(__db, cancellationSignal, new BoundCallable(query, this, 14), continuation);
    }

    @Override
    public final Object insert(PhotoCommentStickerEntity photoCommentStickerEntity, CoroutineContinuation<? super Unit> continuation) {
        return CoroutineQueries.execute(__db, new BoundCallable(photoCommentStickerEntity, this, 12), continuation);
    }
}
