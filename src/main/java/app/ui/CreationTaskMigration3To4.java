/*
 * Moves the schema from version 3 to 4 by adding the non-null text column log_extra to
 * creation_async_task, with the default filling existing rows.
 */
package app.ui;

import android.database.SQLException;

public final class CreationTaskMigration3To4 extends DatabaseMigration {

    public CreationTaskMigration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execute("ALTER TABLE creation_async_task ADD COLUMN 'log_extra' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // Failures are logged, not rethrown, so migrate returns normally.
            AigcLogger.logError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MIGRATION_3_4 error, e=").append(e)));
        }
    }
}
