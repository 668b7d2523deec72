/*
 * Deletion adapter for creation_async_task that removes the row whose id equals the given entity's
 * id, which it binds as the only argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDatabase;

public final class CreationAsyncTaskDeletionAdapter extends EntityUpdateAdapter {
  public CreationAsyncTaskDeletionAdapter(CreationAsyncTaskDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `creation_async_task` WHERE `id` = ?";
  }

  @Override
  public void bind(SqlStatement stmt, Object item) {
    // The item must be a CreationAsyncTaskEntity or the cast throws, and a null id binds NULL,
    // which deletes nothing.
    final String id = ((CreationAsyncTaskEntity) item).id;
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, id);
    }
  }
}
