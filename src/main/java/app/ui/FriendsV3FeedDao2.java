/*
 * Room-style DAO over friends_v3_feeds_table that runs deletes, inserts and uid lookups as
 * coroutine calls on the shared database. Writes go through RoomCoroutineHelper.execute with a
 * callable holding this DAO and its argument. The lookup acquires a one-placeholder RoomSqlQuery,
 * binds the uid, and runs it with a CancellationSignal. The type holder made here supplies the
 * Gson list type for the feed models.
 */
package app.ui;

import Y.ACallableS222S0200000_19;
import Y.ACallableS64S1100000_19;

import android.os.CancellationSignal;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3DataBase;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity;

import java.util.List;

import kotlin.Unit;

public final class FriendsV3FeedDao2 implements FriendsV3FeedDao {
    public final AppDatabase database;
    public final CacheRowBinder cacheRowBinder;
    public final CleanupStatement cleanupStatement;
    public final FriendsV3FeedTypeHolder typeHolder;

    public FriendsV3FeedDao2(FriendsV3DataBase database) {
        this.typeHolder = new FriendsV3FeedTypeHolder();
        this.database = database;
        this.cacheRowBinder = new CacheRowBinder(this, database, 1);
        this.cleanupStatement = new CleanupStatement(database, 15);
    }

    @Override
    public Object deleteFeedsByUserId(String str, Continuation<? super Unit> continuation) {
        return RoomCoroutineHelper.execute(database,  new ACallableS64S1100000_19(this, str, 2), continuation);
    }

    @Override
    public Object getFeedsByUserId(String str, Continuation<? super List<FriendsV3FeedDBEntity>> continuation) {
        // The 1 passed to acquire matches the single ? placeholder that is bound just below.
        RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM friends_v3_feeds_table WHERE uid = ?");
        // A null uid binds SQL NULL, and uid = NULL matches no rows, so the result then has no
        // feeds.
        if (str == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, str);
        }
        // A fresh signal per call ties cancelling this query to its coroutine.
        CancellationSignal cancellationSignalAcquire = new CancellationSignal();
        return RoomCoroutineHelper.executeWithSignal(database, cancellationSignalAcquire, new ACallableS222S0200000_19(this, sqlQuery, 19), continuation);
    }

    @Override
    public Object insertFeed(FriendsV3FeedDBEntity entity, Continuation<? super Unit> continuation) {
        // Inserts need no query object; the entity travels inside the callable.
        return RoomCoroutineHelper.execute(this.database, new ACallableS222S0200000_19(this, entity, 18), continuation);
    }
}
