/*
 * Data access for the added_sticker_set table, with every query scoped by user id. Write and
 * multi-step operations are wrapped in callables that receive this DAO: QueryCallable,
 * StringCallable, AddedStickerSetOrderUpdater, EntityTransaction and StringListTransaction.
 * RoomCoroutineHelper or RoomTransactionHelper runs them with the caller's continuation, and the
 * callables reach the binders and prepared statements through this DAO's public fields. Reads
 * build a RoomSqlQuery with bound arguments. getStickerSetIds runs its query at once on the
 * calling thread, while the other reads hand theirs off as a one-shot suspend query or as a Flow5
 * over the table.
 */
package app.ui;

import lambdas.EntityTransaction;
import lambdas.QueryCallable;
import lambdas.StringCallable;
import lambdas.StringListTransaction;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.ss.android.ugc.aweme.im.sticker.impl.database.IMStickerDataBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class AddedStickerSetDao extends StickerSetStore {
  /**
   * Database that every callable built here runs against; the constructor accepts an
   * IMStickerDataBase, so that subtype is what is stored.
   */
  public final AppDatabase __db;

  /**
   * The insertion and update binders are the same class, told apart only by the trailing integer
   * given to the constructor; both also receive this DAO.
   */
  public final StickerStatementBinder __insertionAdapterOfAddedStickerSetEntity;

  public final StickerStatementBinder __updateAdapterOfAddedStickerSetEntity;

  /**
   * The _1 holder is the one AddedStickerSetOrderUpdater acquires, binds with an index and an id,
   * and releases.
   */
  public final DataBaseInnerPreparedStatement __preparedStmtOfDeleteByUid;

  public final DataBaseInnerPreparedStatement __preparedStmtOfDeleteByUid_1;

  /**
   * One converter per DAO instance, public like the other fields.
   */
  public final MapJsonConverter mapJsonConverter = new MapJsonConverter();

  public AddedStickerSetDao(IMStickerDataBase database) {
    this.__db = database;
    this.__insertionAdapterOfAddedStickerSetEntity = new StickerStatementBinder(this, database, 4);
    this.__updateAdapterOfAddedStickerSetEntity = new StickerStatementBinder(this, database, 5);
    this.__preparedStmtOfDeleteByUid = new DataBaseInnerPreparedStatement(database, 14);
    this.__preparedStmtOfDeleteByUid_1 = new DataBaseInnerPreparedStatement(database, 15);
  }

  @Override
  public Object insertStickerSet(final StickerSetEntity addedStickerSet,
      final AddedStickerSetsDaoInsertContinuation $completion) {
    // The entity and this DAO are captured in the callable, and the method returns whatever
    // executeSuspend returns for this continuation.
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(addedStickerSet, this, 17), $completion);
  }

  @Override
  public Object deleteStickerSets(final List stickers,
      final AddedStickerSetsDaoReplaceAllContinuation $completion) {
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(stickers, this, 15), $completion);
  }

  @Override
  public Object clearUser(final String uid,
      final AddedStickerSetsDaoReplaceAllContinuation $completion) {
    // Only the uid travels into the callable; a null uid is passed through unchanged.
    return RoomCoroutineHelper.executeSuspend(__db, new StringCallable(this, uid, 7), $completion);
  }

  @Override
  public Object getStickerSet(final long addedSetId, final String uid,
      final AddedStickerSetsDaoInsertContinuation $completion) {
    // Binding order follows the SQL text: uid is placeholder 1 and the set id is placeholder 2.
    final String _sql = "SELECT * FROM added_sticker_set WHERE uid=? AND id=?";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(2, _sql);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL, and since uid=NULL is never true in SQL, the query then
    // matches no rows.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, addedSetId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A fresh CancellationSignal is created for each call and handed to execute with the bound
    // statement; the callable receives the statement, not the raw arguments.
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 19), $completion);
  }

  @Override
  public Flow5 observeStickerSet(final String uid) {
    // Rows come back sorted by order_index in ascending order.
    final String _sql = "SELECT * FROM added_sticker_set WHERE uid=? ORDER BY order_index";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // No query runs in this method: the bound statement and the table name are passed to
    // createFlow, which returns the stream.
    return RoomCoroutineHelper.createFlow(__db, new String[]{"added_sticker_set"}, new QueryCallable(_statement, this, 13));
  }

  @Override
  public List<Long> getStickerSetIds(final String uid) {
    final String _sql = "SELECT id FROM added_sticker_set WHERE uid=?";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Unlike the other reads, this one is synchronous, and the database's
    // assertNotSuspendingTransaction check runs before the cursor is opened.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false);
    try {
      // The list is presized from getCount, and column 0 is the only selected column, id. For
      // example, two matching rows with ids 7 and 9 yield [7, 9], in whatever order the cursor
      // returns them.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _item = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the statement whether reading succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object addStickerSet(final StickerSetEntity addedStickerSet,
      final Continuation<? super Unit> $completion) {
    // Goes through RoomTransactionHelper.runInTransaction rather than executeSuspend, with the
    // entity wrapped in an EntityTransaction.
    return RoomTransactionHelper.runInTransaction(__db, new EntityTransaction(this, addedStickerSet, 0), $completion);
  }

  @Override
  public Object prepareForInsertion(final int index, final String id,
      final AddedStickerSetsDaoInsertContinuation $completion) {
    // The index and id are forwarded unchanged to AddedStickerSetOrderUpdater, which binds them
    // and performs the write.
    return RoomCoroutineHelper.executeSuspend(__db, new AddedStickerSetOrderUpdater(this, index, id), $completion);
  }

  @Override
  public Object replaceAll(final String uid, final List stickerSets,
      final ReplaceStickerSetsContinuation $completion) {
    // The uid and the raw list go to a StringListTransaction inside runInTransaction; the same
    // class, with a different trailing integer, serves the other DAOs' replaceAll.
    return RoomTransactionHelper.runInTransaction(__db, new StringListTransaction(this, uid, stickerSets, 2), $completion);
  }
}
