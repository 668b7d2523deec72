/*
 * Moves the schema from version 6 to 7 by adding the non-null integer column remain_time_stage to
 * creation_async_task, with existing rows set to 0.
 */
package app.ui;

import android.database.SQLException;

public final class CreationTaskMigration6To7 extends DatabaseMigration {

    public CreationTaskMigration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execute("ALTER TABLE creation_async_task ADD COLUMN 'remain_time_stage' INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            // Failures are logged, not rethrown, so migrate returns normally.
            AigcLogger.logError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MIGRATION_6_7 error, e=").append(e)));
        }
    }
}
