/*
 * Moves the schema from version 4 to 5 by adding the non-null text column ai_creation_id to
 * creation_async_task, with the default filling existing rows.
 */
package app.ui;

import android.database.SQLException;

public final class CreationTaskMigration4To5 extends DatabaseMigration {

    public CreationTaskMigration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execute("ALTER TABLE creation_async_task ADD COLUMN 'ai_creation_id' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // Failures are logged, not rethrown, so migrate returns normally.
            AigcLogger.logError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MIGRATION_4_5 error, e=").append(e)));
        }
    }
}
