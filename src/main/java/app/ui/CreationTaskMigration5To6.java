/*
 * Moves the schema from version 5 to 6 by adding the non-null text column fail_reason_msg to
 * creation_async_task, with the default filling existing rows.
 */
package app.ui;

import android.database.SQLException;

public final class CreationTaskMigration5To6 extends DatabaseMigration {

    public CreationTaskMigration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execute("ALTER TABLE creation_async_task ADD COLUMN 'fail_reason_msg' TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // Failures are logged, not rethrown, so migrate returns normally.
            AigcLogger.logError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MIGRATION_5_6 error, e=").append(e)));
        }
    }
}
