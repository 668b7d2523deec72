/*
 * Callable behind AiSelfStickerDao.updateLastUseTime. It binds lastUseTime, uid and id to
 * placeholders 1, 2 and 3 of the DAO's __preparedStmtOfTouch statement and executes it in a single
 * transaction between trace markers. For example, time 1000, uid "u1" and id "s9" bind as 1000,
 * "u1", "s9".
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AiSelfStickerLastUseUpdater implements Callable {
  public final AiSelfStickerDao dao;

  public final long lastUseTime;

  public final String uid;

  public final String id;

  public AiSelfStickerLastUseUpdater(AiSelfStickerDao dao, long lastUseTime, String uid, String id) {
    this.dao = dao;
    this.lastUseTime = lastUseTime;
    this.uid = uid;
    this.id = id;
  }

  @Override
  public Object call() {
    TraceLogger.begin("AISelfStickerDao_Impl@4cb5.updateLastUseTime$1");
    final SqlStatement _stmt = dao.__preparedStmtOfTouch.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastUseTime);
    _argIndex = 2;
    // A null string is bound as SQL NULL rather than skipped, so every placeholder is always
    // filled.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // endTransaction and release run in the finally block even if the update throws, but the trace
    // end call below runs only after success.
    dao.__db.beginTransaction();
    Unit unit;
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      unit = Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfTouch.release(_stmt);
    }
    TraceLogger.end("AISelfStickerDao_Impl@4cb5.updateLastUseTime$1");
    return unit;
  }
}
