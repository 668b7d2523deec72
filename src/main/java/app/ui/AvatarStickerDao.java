/*
 * Data access for the avatar_sticker table, where rows are scoped by both uid and conversation_id.
 * The two reads share the same SQL and bind order: getAvatarStickers runs it once as a suspend
 * query, and observeAvatarStickers returns it as a Flow5. Deletions run through StringPairCallable
 * or QueryCallable via RoomCoroutineHelper.executeSuspend. replaceAvatarStickers runs a
 * StickerBatchAction inside RoomTransactionHelper.runInTransaction.
 */
package app.ui;

import lambdas.QueryCallable;
import lambdas.StringPairCallable;

import android.os.CancellationSignal;

import java.util.List;

import kotlin.Unit;

public final class AvatarStickerDao extends AvatarStickersDao {
  public final AppDatabase __db;

  public final StickerStatementBinder __insertionAdapterOfAvatarStickerEntity;

  public final DataBaseInnerPreparedStatement __preparedStmtOfDeleteAll;

  public final MapJsonConverter mapJsonConverter = new MapJsonConverter();

  public AvatarStickerDao(AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvatarStickerEntity = new StickerStatementBinder(this, __db, 7);
    // Built but never kept.
    new DataBaseInnerPreparedStatement(__db, 18);
    this.__preparedStmtOfDeleteAll = new DataBaseInnerPreparedStatement(__db, 19);
  }

  @Override
  public Object getAvatarStickers(final String uid, final String conversationId,
      final Continuation<? super List<AvatarStickerEntity>> $completion) {
    // Both placeholders compare with =, so a null uid or a null conversationId yields no rows; the
    // trailing space in the SQL has no effect on the query.
    final String _sql = "SELECT * FROM avatar_sticker WHERE uid=? AND conversation_id=? ";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(2, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Each call gets a fresh CancellationSignal, and the callable is handed the bound statement,
    // not the raw strings.
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 20), $completion);
  }

  @Override
  public Flow5 observeAvatarStickers(final String uid, final String conversationId) {
    final String _sql = "SELECT * FROM avatar_sticker WHERE uid=? AND conversation_id=? ";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(2, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // Same query and bindings as getAvatarStickers, but it is handed to createFlow with the single
    // table name avatar_sticker instead of being run once.
    return RoomCoroutineHelper.createFlow(__db, new String[]{"avatar_sticker"}, new QueryCallable(_statement, this, 2));
  }

  @Override
  public Object deleteConversationStickers(final String uid, final String conversationId,
      final Continuation<? super Unit> $completion) {
    // uid and conversationId are captured in that order for the deletion, and nulls pass through
    // unchanged.
    return RoomCoroutineHelper.executeSuspend(__db, new StringPairCallable(this, uid, conversationId, 1), $completion);
  }

  @Override
  public Object deleteAvatarStickersByIds(final List uniqueIds,
      final AvatarStickersDaoContinuation $completion) {
    // Deletes by a list of unique ids, forwarded to QueryCallable without element checks.
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(uniqueIds, this, 23), $completion);
  }

  @Override
  public Object replaceAvatarStickers(final List stickers, final String uid,
      final String conversationId, final Continuation $completion) {
    // The parameter order changes here: the action receives uid and conversationId before the
    // sticker list, and it runs inside runInTransaction rather than executeSuspend.
    return RoomTransactionHelper.runInTransaction(__db, new StickerBatchAction(this, uid, conversationId, stickers), $completion);
  }
}
