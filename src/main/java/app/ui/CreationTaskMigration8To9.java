/*
 * Moves the schema from version 8 to 9 by adding the non-null text column quota_result to
 * creation_async_task, with the default filling existing rows.
 */
package app.ui;

import android.database.SQLException;

public final class CreationTaskMigration8To9 extends DatabaseMigration {

    public CreationTaskMigration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execute("ALTER TABLE creation_async_task ADD COLUMN 'quota_result' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // Failures are logged, not rethrown, so migrate returns normally.
            AigcLogger.logError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MIGRATION_8_9 error, e=").append(e)));
        }
    }
}
