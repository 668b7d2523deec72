/*
 * Creates, drops, opens and validates the creation_async_task table of a
 * CreationAsyncTaskDatabase_Impl. The schema appears twice: once as the CREATE TABLE text in
 * createAllTables and once as the expected column map in onValidateSchema. A column change must be
 * made in both places, or validation reports a mismatch. onOpen writes the live handle back into
 * the shared database object before notifying that object's callbacks. onPreMigrate removes
 * triggers before migration runs.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class CreationAsyncTaskOpenDelegate extends OpenHelperDelegate {
    /**
     * Owning database object; onOpen writes its mDatabase field and walks its mCallbacks list,
     * which may be null.
     */
    public final CreationAsyncTaskDatabase_Impl database;

    public CreationAsyncTaskOpenDelegate(CreationAsyncTaskDatabase_Impl database) {
        super(9);
        this.database = database;
    }

    @Override
    public final void createAllTables(final SupportDatabase db) {
        // Every column is NOT NULL and id is the only primary key; onValidateSchema expects
        // exactly these 27 columns with the same names and types.
        db.execSql("CREATE TABLE IF NOT EXISTS `creation_async_task` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `async_status` TEXT NOT NULL, `step` TEXT NOT NULL, `progress` INTEGER NOT NULL, `child_task_id` TEXT NOT NULL, `parent_task_id` TEXT NOT NULL, `creation_id` TEXT NOT NULL, `creation_version` INTEGER NOT NULL, `source` TEXT NOT NULL, `extra` TEXT NOT NULL, `prompt` TEXT NOT NULL, `error_code` INTEGER NOT NULL, `error_msg` TEXT NOT NULL, `fail_reason_msg` TEXT NOT NULL, `resource_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `server_task_id` TEXT NOT NULL, `remain_time` INTEGER NOT NULL, `log_extra` TEXT NOT NULL, `ai_creation_id` TEXT NOT NULL, `remain_time_stage` INTEGER NOT NULL, `input_cache` TEXT NOT NULL, `quota_result` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keeps one identity-hash row in room_master_table; INSERT OR REPLACE overwrites the row
        // with the same id instead of adding a second one.
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc6ddf3bab18be6174fb5a016d91de95')");
    }

    @Override
    public final void dropAllTables(final SupportDatabase db) {
        // Only creation_async_task is dropped; room_master_table is left in place.
        db.execSql("DROP TABLE IF EXISTS `creation_async_task`");
        final List list = this.database.mCallbacks;
        if (list != null) {
            for (int size = this.database.mCallbacks.size(), i = 0; i < size; ++i) {
                ListProtector.get(this.database.mCallbacks, i).getClass();
            }
        }
    }

    @Override
    public final void onCreate(final SupportDatabase db) {
        final List list = this.database.mCallbacks;
        if (list != null) {
            for (int size = this.database.mCallbacks.size(), i = 0; i < size; ++i) {
                ListProtector.get(this.database.mCallbacks, i).getClass();
            }
        }
    }

    @Override
    public final void onOpen(final SupportDatabase mDatabase) {
        // The handle and the invalidation tracker are set before the callback loop, so each
        // onDatabaseOpened call runs after both are in place.
        this.database.mDatabase = mDatabase;
        this.database.internalInitInvalidationTracker(mDatabase);
        final List mCallbacks = this.database.mCallbacks;
        // A null callback list skips notification entirely; otherwise the size is read once before
        // the loop.
        if (mCallbacks != null) {
            for (int size = this.database.mCallbacks.size(), i = 0; i < size; ++i) {
                ListProtector.get(this.database.mCallbacks, i).onDatabaseOpened(mDatabase);
            }
        }
    }

    @Override
    public final void onPostMigrate(final SupportDatabase db) {}

    @Override
    public final void onPreMigrate(final SupportDatabase db) {
        // Runs before migration, so triggers are gone by the time any migration step executes.
        DbHelper.dropTriggers(db);
    }

    @Override
    public final SchemaValidationResult onValidateSchema(final SupportDatabase db) {
        // Capacity 27 matches the 27 columns below. Each entry must mirror createAllTables in name
        // and type, and the first argument is 1 only for id, the table's primary key.
        final HashMap<String, TableColumn> columns = new HashMap<String, TableColumn>(27);
        columns.put("id", new TableColumn(1, 1, "id", "TEXT", null, true));
        columns.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
        columns.put("icon", new TableColumn(0, 1, "icon", "TEXT", null, true));
        columns.put("type", new TableColumn(0, 1, "type", "TEXT", null, true));
        columns.put("status", new TableColumn(0, 1, "status", "TEXT", null, true));
        columns.put("async_status", new TableColumn(0, 1, "async_status", "TEXT", null, true));
        columns.put("step", new TableColumn(0, 1, "step", "TEXT", null, true));
        columns.put("progress", new TableColumn(0, 1, "progress", "INTEGER", null, true));
        columns.put("child_task_id", new TableColumn(0, 1, "child_task_id", "TEXT", null, true));
        columns.put("parent_task_id", new TableColumn(0, 1, "parent_task_id", "TEXT", null, true));
        columns.put("creation_id", new TableColumn(0, 1, "creation_id", "TEXT", null, true));
        columns.put("creation_version", new TableColumn(0, 1, "creation_version", "INTEGER", null, true));
        columns.put("source", new TableColumn(0, 1, "source", "TEXT", null, true));
        columns.put("extra", new TableColumn(0, 1, "extra", "TEXT", null, true));
        columns.put("prompt", new TableColumn(0, 1, "prompt", "TEXT", null, true));
        columns.put("error_code", new TableColumn(0, 1, "error_code", "INTEGER", null, true));
        columns.put("error_msg", new TableColumn(0, 1, "error_msg", "TEXT", null, true));
        columns.put("fail_reason_msg", new TableColumn(0, 1, "fail_reason_msg", "TEXT", null, true));
        columns.put("resource_id", new TableColumn(0, 1, "resource_id", "TEXT", null, true));
        columns.put("created_at", new TableColumn(0, 1, "created_at", "INTEGER", null, true));
        columns.put("server_task_id", new TableColumn(0, 1, "server_task_id", "TEXT", null, true));
        columns.put("remain_time", new TableColumn(0, 1, "remain_time", "INTEGER", null, true));
        columns.put("log_extra", new TableColumn(0, 1, "log_extra", "TEXT", null, true));
        columns.put("ai_creation_id", new TableColumn(0, 1, "ai_creation_id", "TEXT", null, true));
        columns.put("remain_time_stage", new TableColumn(0, 1, "remain_time_stage", "INTEGER", null, true));
        columns.put("input_cache", new TableColumn(0, 1, "input_cache", "TEXT", null, true));
        columns.put("quota_result", new TableColumn(0, 1, "quota_result", "TEXT", null, true));
        // Both sets are empty because createAllTables declares no foreign keys and no indices.
        final HashSet foreignKeys = new HashSet(0);
        final HashSet indices = new HashSet(0);
        final TableSchema expected = new TableSchema("creation_async_task", columns, foreignKeys, indices);
        // existing is what TableSchema.read reports for the table on disk; any inequality with
        // expected fails validation.
        final TableSchema existing = TableSchema.read(db, "creation_async_task");
        if (!expected.equals(existing)) {
            // The failure message names the table and entity class, then prints the expected and
            // found schemas one after the other for comparison.
            final StringBuilder message = StringBuilderUtils.newBuilder().append("creation_async_task(com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskEntity).\n Expected:\n");
            message.append(expected);
            message.append("\n Found:\n");
            message.append(existing);
            return new SchemaValidationResult(false, StringBuilderUtils.buildString(message));
        }
        // Success carries a null message.
        return new SchemaValidationResult(true, null);
    }
}
