/*
 * Data access for the im_sticker table, where stickers are grouped by a numeric set id. Inserts
 * and deletion by set id run as callables through RoomCoroutineHelper.executeSuspend. getStickers
 * returns a Flow5 over one set, and replaceStickerSet runs a ReplaceStickersInSetAction inside
 * RoomTransactionHelper.runInTransaction.
 */
package app.ui;

import lambdas.QueryCallable;
import lambdas.SetIdCallable;

import com.ss.android.ugc.aweme.im.sticker.impl.database.IMStickerDataBase;

import java.util.List;

public final class ImStickerDao extends SetStickerDao {
  public final AppDatabase __db;

  public final StickerStatementBinder __insertionAdapterOfImStickerEntity;

  public final DataBaseInnerPreparedStatement __preparedStmtOfDeleteStickersByList;

  public final MapJsonConverter mapJsonConverter = new MapJsonConverter();

  public ImStickerDao(IMStickerDataBase database) {
    this.__db = database;
    this.__insertionAdapterOfImStickerEntity = new StickerStatementBinder(this, database, 6);
    this.__preparedStmtOfDeleteStickersByList = new DataBaseInnerPreparedStatement(database, 16);
  }

  @Override
  public Object insertStickers(final List sticker,
      final SetStickersReplaceAllContinuation $completion) {
    // The raw list is passed to QueryCallable as given, with no element checks.
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(sticker, this, 16), $completion);
  }

  @Override
  public Object deleteStickersBySetId(final long setId,
      final SuspendContinuationImpl $completion) {
    // The long setId is captured by SetIdCallable, and no statement is acquired in this method.
    return RoomCoroutineHelper.executeSuspend(__db, new SetIdCallable(this, setId, 2), $completion);
  }

  @Override
  public Flow5 getStickers(final long setId) {
    // setId is a primitive long, so, unlike the string lookups, it can never bind NULL.
    final String _sql = "SELECT * FROM im_sticker where set_id=? ";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, setId);
    // Returns a stream built by createFlow over im_sticker rather than a list, and no query runs
    // in this method.
    return RoomCoroutineHelper.createFlow(__db, new String[]{"im_sticker"}, new QueryCallable(_statement, this, 18));
  }

  @Override
  public Object replaceStickerSet(final long setId, final List stickers,
      final SetStickerRefreshKey $completion) {
    // The set id and the new list go to ReplaceStickersInSetAction, which runs inside
    // runInTransaction.
    return RoomTransactionHelper.runInTransaction(__db, new ReplaceStickersInSetAction(this, setId, stickers), $completion);
  }
}
