/*
 * Callable behind AddedStickerSetDao.prepareForInsertion. It binds index and id into the DAO's
 * __preparedStmtOfDeleteByUid_1 statement and runs that statement inside its own transaction,
 * between trace begin and end markers.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AddedStickerSetOrderUpdater implements Callable {
  public final AddedStickerSetDao dao;

  public final int index;

  public final String id;

  public AddedStickerSetOrderUpdater(AddedStickerSetDao dao, int index, String id) {
    this.dao = dao;
    this.index = index;
    this.id = id;
  }

  @Override
  public Object call() {
    TraceLogger.begin("AddedStickerSetsDao_Impl@a133.prepareForInsertion$1");
    // Each acquired statement goes back through release, which the finally block below does.
    final SqlStatement _stmt = dao.__preparedStmtOfDeleteByUid_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, but endTransaction and
    // release still run; TraceLogger.end sits after the block, so it runs only when the update
    // succeeded.
    dao.__db.beginTransaction();
    Unit unit;
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      unit = Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteByUid_1.release(_stmt);
    }
    TraceLogger.end("AddedStickerSetsDao_Impl@a133.prepareForInsertion$1");
    return unit;
  }
}
