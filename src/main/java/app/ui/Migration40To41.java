/*
 * Migration from version 40 to 41 that adds a HIDE_PUSH_MESSAGE_BUTTON integer to MESSAGE;
 * existing rows read 0 through the NOT NULL default.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration40To41 extends DatabaseMigration {
    public Migration40To41() {
        super(40, 41);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN HIDE_PUSH_MESSAGE_BUTTON INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            // Failures are reported under the tako tag and not rethrown.
            Npth.reportBizException("tako", e, "migration_40_to_41 fail", MapUtilsKt.emptyMap());
        }
    }
}
