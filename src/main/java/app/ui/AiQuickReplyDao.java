/*
 * Room-style store for the ai_quick_reply table that runs each operation as a coroutine call
 * through RoomCoroutineHelper on the shared database. Writes go through execute with a callable.
 * Reads first acquire a RoomSqlQuery, bind any uid, and run through executeWithSignal with a fresh
 * CancellationSignal. The codec, row binder and cleanup statement are built once in the
 * constructor.
 */
package app.ui;

import Y.ACallableS222S0200000_19;
import Y.ACallableS91S0101000_19;

import android.os.CancellationSignal;

import java.util.List;

import kotlin.Unit;

public final class AiQuickReplyDao implements AIQuickReplyStore {
    public final AppDatabase database;
    public final CacheRowBinder cacheRowBinder;
    public final CleanupStatement cleanupStatement;
    public final ReplyListCodec replyListCodec;

    public AiQuickReplyDao(AppDatabase database) {
        this.replyListCodec = new ReplyListCodec();
        this.database = database;

        // The binder and cleanup statement take this DAO and database, so the database must
        // already be non-null here.
        this.cacheRowBinder = new CacheRowBinder(this, database, 2);
        this.cleanupStatement = new CleanupStatement(database, 19);
    }

    @Override
    public Object clearReplies(TryClearContinuation continuation) {
        return RoomCoroutineHelper.execute(database, new ACallableS91S0101000_19(this, 1), continuation);
    }

    @Override
    public Object loadQuickReplies(TryClearContinuation continuation) {
        // Despite the method name, this query returns a row count, not reply rows; the leading 0
        // matches the SQL having no ? placeholders.
        RoomSqlQuery statement = RoomSqlQuery.acquire(0, "SELECT COUNT(*) FROM ai_quick_reply");
        // A new signal per call lets this one query be cancelled with its coroutine.
        CancellationSignal signal = new CancellationSignal();
        return RoomCoroutineHelper.executeWithSignal(database, signal, new ACallableS222S0200000_19(this, statement, 22), continuation);
    }

    @Override
    public Object getReplies(String str, Continuation<? super List<AIQuickReply>> continuation) {
        RoomSqlQuery statement = RoomSqlQuery.acquire(1, "SELECT * FROM ai_quick_reply WHERE uid = ?");
        // A null uid binds SQL NULL, and since uid = NULL is never true in SQL, that call yields
        // no rows.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        CancellationSignal signal = new CancellationSignal();
        return RoomCoroutineHelper.executeWithSignal(database, signal, new ACallableS222S0200000_19(this, statement, 21), continuation);
    }

    @Override
    public Object insertReply(AIQuickReply reply, Continuation<? super Unit> continuation) {
        return RoomCoroutineHelper.execute(database, new ACallableS222S0200000_19(this, reply, 20), continuation);
    }
}
