/*
 * Data access for the creation_async_task table. saveTask and deleteTask wrap the entity in a
 * QueryCallable that runs through RoomCoroutineHelper.executeSuspend. Each query builds a
 * RoomSqlQuery and binds its arguments from index 1, then either runs it once through
 * RoomCoroutineHelper.execute with a fresh CancellationSignal or hands it to createFlow to
 * observe. Lookups by list build their IN clause at call time, because the placeholder count
 * equals the list size. Rows can be found by id, server task id, creation id plus a name
 * substring, type, or parent task id.
 */
package app.ui;

import lambdas.QueryCallable;

import android.os.CancellationSignal;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDatabase;

import java.util.List;

public final class CreationAsyncTaskDao2 implements CreationAsyncTaskDao {
  public final AppDatabase __db;
  /**
   * The insert binder takes only the database and a trailing integer, unlike the sticker binders,
   * which also take their DAO.
   */
  public final AsyncTaskStatementBinder __insertionAdapterOfCreationAsyncTaskEntity;
  /**
   * Deletes by id, using the SQL in CreationAsyncTaskDeletionAdapter.
   */
  public final CreationAsyncTaskDeletionAdapter __deletionAdapterOfCreationAsyncTaskEntity;
  public CreationAsyncTaskDao2(CreationAsyncTaskDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreationAsyncTaskEntity = new AsyncTaskStatementBinder(__db, 2);
    this.__deletionAdapterOfCreationAsyncTaskEntity = new CreationAsyncTaskDeletionAdapter(__db);
  }

  @Override
  public Object saveTask(final CreationAsyncTaskEntity task,
      final SuspendContinuationImpl $completion) {
    // saveTask and deleteTask differ only in QueryCallable's trailing integer, and the entity is
    // captured as given.
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(task, this, 35), $completion);
  }

  @Override
  public Object deleteTask(final CreationAsyncTaskEntity task,
      final SuspendContinuationImpl $completion) {
    return RoomCoroutineHelper.executeSuspend(__db, new QueryCallable(task, this, 36), $completion);
  }

  @Override
  public Object getAllTasks(final GetAllTasksContinuation $completion) {
    // There are no arguments, so the query is acquired with a count of 0 and nothing is bound.
    final String _sql = "SELECT * FROM creation_async_task";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 34), $completion);
  }

  @Override
  public Object getTasksByIds(final List taskIds,
      final SuspendContinuationImpl $completion) {
    // The SQL is built per call because IN needs one placeholder per element: appendPlaceholders
    // gets the list size, and acquire gets the same count, so the text and the bind slots agree.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM creation_async_task where id IN (");
    // With an empty list the count is 0 and the loop below binds nothing.
    final int _inputSize = taskIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(_inputSize, _sql);
    // Elements bind to consecutive indexes starting at 1, so ids [a, b, c] bind a to 1, b to 2 and
    // c to 3. A null element is bound as NULL, which matches nothing under IN. Because of the
    // unchecked cast, any non-String element throws ClassCastException in this loop.
    int _argIndex = 1;
    for (String _item : (List<String>) taskIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 29), $completion);
  }

  @Override
  public Object getTaskInfoByServerTaskId(final String serverTaskId,
      final GetTaskInfoByServerTaskIdContinuation $completion) {
    // Looks up by server_task_id, and a null argument binds NULL, so no rows match.
    final String _sql = "SELECT * FROM creation_async_task where server_task_id=?";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (serverTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverTaskId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 39), $completion);
  }

  @Override
  public Object getTaskInfoByCreationIdAndName(final String creationId, final String name,
      final GetTaskInfoByCreationIdAndNameContinuation $completion) {
    // The name is wrapped in % on both sides within the SQL, so it matches as a substring: "clip"
    // matches a row named "my clip 2". Any % or _ inside name keeps its LIKE meaning, and a null
    // name makes the whole pattern NULL, so nothing matches.
    final String _sql = "SELECT * FROM creation_async_task where creation_id=? AND name LIKE '%' || ? || '%'";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(2, _sql);
    // creationId binds first and name second, matching the order of the placeholders in the SQL.
    int _argIndex = 1;
    if (creationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creationId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 40), $completion);
  }

  @Override
  public Object getTasksByTypes(final List types,
      final GetTasksInfoByTaskTypeContinuation $completion) {
    // Same IN construction as getTasksByIds, applied to the type column; the list size sets both
    // the placeholder count and the argument count.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM creation_async_task where type IN (");
    final int _inputSize = types.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(_inputSize, _sql);
    int _argIndex = 1;
    for (String _item : (List<String>) types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 41), $completion);
  }

  @Override
  public Object getChildTasks(final String parentId,
      final AbsTaskStoreContinuation $completion) {
    // Returns tasks whose parent_task_id equals parentId; a null parentId binds NULL, which under
    // = does not select tasks that have no parent.
    final String _sql = "SELECT * FROM creation_async_task where parent_task_id=?";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 38), $completion);
  }

  @Override
  public Flow5 observeTaskById(final String id) {
    // Observes a single id with = rather than IN, and the flow is tied to creation_async_task.
    final String _sql = "SELECT * FROM creation_async_task where id=?";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RoomCoroutineHelper.createFlow(__db, new String[]{"creation_async_task"}, new QueryCallable(_statement, this, 30));
  }

  @Override
  public Flow5 observeTasksByIds(final List ids) {
    // The SQL and bindings are fixed when the flow is created, so later changes to the ids list do
    // not alter the observed query.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM creation_async_task where id IN (");
    final int _inputSize = ids.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(_inputSize, _sql);
    int _argIndex = 1;
    for (String _item : (List<String>) ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RoomCoroutineHelper.createFlow(__db, new String[]{"creation_async_task"}, new QueryCallable(_statement, this, 31));
  }

  @Override
  public Object restoreTaskFromCrash(final String id,
      final SuspendContinuationImpl $completion) {
    // Same SQL as observeTaskById, but it runs once as a suspend query through its own callable.
    final String _sql = "SELECT * FROM creation_async_task where id=?";
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 37), $completion);
  }

  @Override
  public Flow5 observeTasksByCreationIds(final List creationIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Flow counterpart of loadTaskInfos, built the same way over creation_id.
    _stringBuilder.append("SELECT * FROM creation_async_task where creation_id IN (");
    final int _inputSize = creationIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(_inputSize, _sql);
    int _argIndex = 1;
    for (String _item : (List<String>) creationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RoomCoroutineHelper.createFlow(__db, new String[]{"creation_async_task"}, new QueryCallable(_statement, this, 33));
  }

  @Override
  public Object loadTaskInfos(final List creationIds,
      final SuspendContinuationImpl $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // One-shot counterpart of observeTasksByCreationIds over the same creation_id IN query.
    _stringBuilder.append("SELECT * FROM creation_async_task where creation_id IN (");
    final int _inputSize = creationIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(_inputSize, _sql);
    int _argIndex = 1;
    for (String _item : (List<String>) creationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the flow version, this runs through execute with a CancellationSignal, under its own
    // QueryCallable integer.
    return RoomCoroutineHelper.execute(__db, _cancellationSignal, new QueryCallable(_statement, this, 32), $completion);
  }
}
