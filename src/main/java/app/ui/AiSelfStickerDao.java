/*
 * Data access for the ai_self_sticker table, keyed by user id. As in the other sticker DAOs,
 * writes are wrapped in callables that hold this DAO and run through
 * RoomCoroutineHelper.executeSuspend. replaceAll runs a StringListTransaction through
 * RoomTransactionHelper.runInTransaction, and updateLastUseTime uses AiSelfStickerLastUseUpdater
 * with the __preparedStmtOfTouch statement. The only read returns a user's stickers newest first
 * by last_sent_time.
 */
package app.ui;

import lambdas.QueryCallable;
import lambdas.StringCallable;
import lambdas.StringListTransaction;

import android.os.CancellationSignal;

import java.util.List;

import kotlin.Unit;

public final class AiSelfStickerDao extends AISelfStickerStore {
  public final AppDatabase __db;

  public final StickerStatementBinder __insertionAdapterOfAISelfStickerEntity;

  /**
   * Deletion and update each use a dedicated adapter class, while insertion uses the shared
   * StickerStatementBinder.
   */
  public final AiSelfStickerDeleteStatement __deletionAdapterOfAISelfStickerEntity;

  public final AiSelfStickerUpdateStatement __updateAdapterOfAISelfStickerEntity;

  public final DataBaseInnerPreparedStatement __preparedStmtOfClearUser;

  /**
   * AiSelfStickerLastUseUpdater acquires and releases this statement, binding time, uid and id in
   * that order.
   */
  public final DataBaseInnerPreparedStatement __preparedStmtOfTouch;

  public final MapJsonConverter mapJsonConverter = new MapJsonConverter();

  public AiSelfStickerDao(AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAISelfStickerEntity = new StickerStatementBinder(this, __db, 2);
    this.__deletionAdapterOfAISelfStickerEntity = new AiSelfStickerDeleteStatement(__db);
    this.__updateAdapterOfAISelfStickerEntity = new AiSelfStickerUpdateStatement(this, __db);
    this.__preparedStmtOfClearUser = new DataBaseInnerPreparedStatement(__db, 8);
    this.__preparedStmtOfTouch = new DataBaseInnerPreparedStatement(__db, 9);
  }

  @Override
  public Object clearUser(final String uid, final Continuation<? super Unit> $completion) {
    return RoomCoroutineHelper.executeSuspend(__db, new StringCallable(this, uid, 5), $completion);
  }

  @Override
  public Object insertEntities(final List stickers,
      final ReplaceAiSelfStickersContinuation $completion) {
    // insertEntities, updateEntities and removeEntities differ only in the trailing integer given
    // to QueryCallable; the raw list is passed on without element checks.
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(stickers, this, 8), $completion);
  }

  @Override
  public Object updateEntities(final List stickers,
      final ReplaceAiSelfStickersContinuation $completion) {
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(stickers, this, 9), $completion);
  }

  @Override
  public Object removeEntities(final List stickers,
      final ReplaceAiSelfStickersContinuation $completion) {
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(stickers, this, 5), $completion);
  }

  @Override
  public Object getStickers(final String uid, final SuspendContinuationImpl $completion) {
    // DESC puts the most recently sent sticker first, and a null uid binds NULL and matches no
    // rows.
    final String _sql = "SELECT * FROM ai_self_sticker WHERE uid=? ORDER BY last_sent_time DESC";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The callable receives the bound statement, and each call gets a new CancellationSignal.
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 4), $completion);
  }

  @Override
  public Object replaceAll(final String uid, final List stickers,
      final AiSelfStickerReplaceAllContinuation $completion) {
    return RoomTransactionHelper.runInTransaction(__db, new StringListTransaction(this, uid, stickers, 0), $completion);
  }

  @Override
  public Object updateLastUseTime(final String uid, final long lastUseTime, final String id,
      final UpdateLastUseTimeContinuation $completion) {
    // The argument order differs between the signature and the constructor: lastUseTime comes
    // before uid in the updater, which is the order it binds them.
    return RoomCoroutineHelper.executeSuspend(__db, new AiSelfStickerLastUseUpdater(this, lastUseTime, uid, id), $completion);
  }
}
