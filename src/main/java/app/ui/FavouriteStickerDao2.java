/*
 * Data access for the favourite_sticker table, where rows are looked up by uid and sticker id.
 * Single and bulk inserts, deletion by id, per-user clearing and replaceAll are wrapped in
 * callables that hold this DAO. These run through RoomCoroutineHelper or RoomTransactionHelper.
 * getFavouriteSticker fetches at most one row, and observeFavouriteStickers streams a user's
 * favourites newest first by fav_time.
 */
package app.ui;

import lambdas.QueryCallable;
import lambdas.StringCallable;
import lambdas.StringListTransaction;
import lambdas.StringPairCallable;

import android.os.CancellationSignal;

import com.ss.android.ugc.aweme.im.sticker.impl.database.IMStickerDataBase;

import java.util.List;

import kotlin.Unit;

public final class FavouriteStickerDao2 extends FavouriteStickerDao {
  public final AppDatabase __db;
  public final StickerStatementBinder __insertionAdapterOfFavoriteRecord;
  /**
   * The prepared statements are public like the other fields, and the callables built below
   * receive this DAO rather than these fields directly.
   */
  public final DataBaseInnerPreparedStatement __preparedStmtOfDeleteById;
  public final DataBaseInnerPreparedStatement __preparedStmtOfClearUser;
  public final MapJsonConverter mapJsonConverter = new MapJsonConverter();

  public FavouriteStickerDao2(IMStickerDataBase database) {
    this.__db = database;
    this.__insertionAdapterOfFavoriteRecord = new StickerStatementBinder(this, database, 1);
    this.__preparedStmtOfDeleteById = new DataBaseInnerPreparedStatement(database, 10);
    this.__preparedStmtOfClearUser = new DataBaseInnerPreparedStatement(database, 11);
  }

  @Override
  public Object insert(final FavoriteRecord record, final Continuation<? super Unit> $completion) {
    // insert and insertAll both use QueryCallable, telling a single record from a list only by the
    // trailing integer.
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(record, this, 7), $completion);
  }

  @Override
  public Object insertAll(final List<FavoriteRecord> records,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(records, this, 6), $completion);
  }

  @Override
  public Object deleteById(final String uid, final String stickerId,
      final Continuation<? super Unit> $completion) {
    // uid and stickerId are captured in that order, and StringPairCallable with a different
    // trailing integer also serves AvatarStickerDao's conversation deletion.
    return RoomCoroutineHelper.executeSuspend(__db, new StringPairCallable(this, uid, stickerId, 0), $completion);
  }

  @Override
  public Object clearUser(final String uid,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineHelper.executeSuspend(__db, new StringCallable(this, uid, 6), $completion);
  }

  @Override
  public Object getFavouriteSticker(final String uid, final String stickerId,
      final GetFavouriteStickerContinuation $completion) {
    // LIMIT 1 caps the result at one row even if uid and id match several, and a null in either
    // argument leads to no match.
    final String _sql = "SELECT * FROM favourite_sticker WHERE uid = ? AND id = ? LIMIT 1";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(2, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (stickerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stickerId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Each call gets a fresh CancellationSignal, and the bound statement goes to the callable.
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 10), $completion);
  }

  @Override
  public Flow5 observeFavouriteStickers(final String uid) {
    // DESC on fav_time lists the most recently favourited sticker first; a null uid yields an
    // empty result.
    final String _sql = "SELECT * FROM favourite_sticker WHERE uid=? ORDER BY fav_time DESC";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RoomCoroutineHelper.createFlow(__db, new String[]{"favourite_sticker"}, new QueryCallable(_statement, this, 11));
  }

  @Override
  public Object replaceAll(final String uid, final List<FavoriteRecord> records,
      final Continuation<? super Unit> $completion) {
    // records are typed List<FavoriteRecord> here, unlike the raw lists taken by the other
    // replaceAll methods; the uid and the list go to StringListTransaction inside
    // runInTransaction.
    return RoomTransactionHelper.runInTransaction(__db, new StringListTransaction(this, uid, records, 1), $completion);
  }
}
