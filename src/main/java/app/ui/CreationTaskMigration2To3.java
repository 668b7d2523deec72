/*
 * Moves the schema from version 2 to 3 by adding the non-null text column parent_task_id to
 * creation_async_task, with the default filling existing rows.
 */
package app.ui;

import android.database.SQLException;

public final class CreationTaskMigration2To3 extends DatabaseMigration {

    public CreationTaskMigration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execute("ALTER TABLE creation_async_task ADD COLUMN 'parent_task_id' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // Failures are logged, not rethrown, so migrate returns normally.
            AigcLogger.logError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MIGRATION_2_3 error, e=").append(e)));
        }
    }
}
